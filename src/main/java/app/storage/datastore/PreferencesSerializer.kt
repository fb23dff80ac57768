/*
 * Parses a PreferenceMap from a stream and turns protobuf parse failures into DataStore's
 * CorruptionException.
 */
package app.storage.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.IOException
import java.io.InputStream

class PreferencesSerializer {
	companion object {
		@Throws(IOException::class)
		fun readFrom(input: InputStream): PreferencesProto.PreferenceMap {
			try {
				return PreferencesProto.PreferenceMap.parseFrom(input)
			} catch (exception: InvalidProtocolBufferException) {
				// DataStore passes CorruptionException to a corruption handler such as
				// ReplaceFileCorruptionHandler. Other IOExceptions propagate unchanged.
				throw CorruptionException("Unable to parse preferences proto.", exception)
			}
		}
	}
}
