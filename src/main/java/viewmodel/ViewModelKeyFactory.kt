package viewmodel

import kotlin.reflect.KClass

/** The key a view model is kept under in a ViewModelStore when the caller gives none. */
object ViewModelKeyFactory {

    private const val DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey"

    fun <T : Any> getKey(modelClass: KClass<T>): String {
        val name = requireNotNull(modelClass.qualifiedName) { "Local and anonymous classes can not be ViewModels" }
        return "$DEFAULT_KEY:$name"
    }
}
