/*
 * Builds a property delegate that opens a Preferences DataStore for a Context on first access,
 * stored under the given name.
 */
package app.storage.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.properties.ReadOnlyProperty

/**
 * By default there is no corruption handler and no migrations. The store runs on its own IO scope,
 * whose SupervisorJob keeps one failed child from cancelling the others.
 */
fun preferencesDataStore(
	name: String,
	corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
	produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() },
	scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): ReadOnlyProperty<Context, DataStore<Preferences>> {
	return PreferenceDataStoreDelegate(name, corruptionHandler, produceMigrations, scope)
}
