/*
 * Property delegate that creates one Preferences DataStore on first access and returns that same
 * instance on every later read. A volatile cache with double-checked locking makes concurrent
 * first reads agree on a single store. The file and migrations come from the application context
 * of whichever Context reads first.
 */
package app.storage.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class PreferenceDataStoreDelegate(
	private val name: String,
	private val serializer: ReplaceFileCorruptionHandler<Preferences>?,
	private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
	private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

	private val lock = Any()

	@Volatile
	private var cachedStore: DataStore<Preferences>? = null

	override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
		// The fast path reads the volatile field without locking. Only a null cache enters the
		// synchronized block, which checks again so that only one thread creates the store.
		return cachedStore ?: synchronized(lock) {
			if (cachedStore == null) {
				// The application context, not the reading Context, is passed to migrations and
				// used to locate the file.
				val applicationContext = thisRef.applicationContext
				cachedStore = PreferenceDataStoreFactory.create(
					serializer,
					produceMigrations(applicationContext),
					scope
				) {
					// The file is resolved lazily through getDataStoreFile.
					applicationContext.getDataStoreFile(name)
				}
			}
			cachedStore!!
		}
	}
}
