/*
 * Returns the view model kept in the store under a key, creating and storing one through the
 * factory when the stored value is missing or of another type. Lookup and creation run under one
 * lock, so two callers of this provider asking for the same key get one instance.
 */
package creationextras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass
import viewmodel.LockObject
import viewmodel.ViewModelKeyFactory

/**
 * Returns view models kept in a [ViewModelStore], creating missing ones with the given factory.
 */
class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultExtras: CreationExtras
) {

    private val lock = LockObject()

    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String = ViewModelKeyFactory.getKey(modelClass)): T {
        synchronized(lock) {
            val androidViewModel =
                store.get(key)
            // A stored value of another class counts as missing and is replaced under the same
            // key.
            return if (modelClass.isInstance(androidViewModel)) {
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(androidViewModel!!)
                }
                @Suppress("UNCHECKED_CAST")
                androidViewModel as T
            } else {
                @Suppress("LocalVariableName")
                val _extras = MutableCreationExtras(defaultExtras)
                // Each creation gets a fresh copy of defaultExtras with the key added, so
                // defaultExtras itself is left unchanged.
                _extras[ViewModelProvider.VIEW_MODEL_KEY] = key
                val newInstance = create(factory, modelClass, _extras)

                store.put(key, newInstance)
                @Suppress("UNCHECKED_CAST")
                return newInstance
            }
        }
    }
}
