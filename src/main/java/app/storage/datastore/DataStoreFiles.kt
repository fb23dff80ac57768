/*
 * Maps a store name to its DataStore file, adding the .preferences_pb suffix.
 */
package app.storage.datastore

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

fun Context.getDataStoreFile(name: String): File {
	return this.dataStoreFile("$name.preferences_pb")
}
