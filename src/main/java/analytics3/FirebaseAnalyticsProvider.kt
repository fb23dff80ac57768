/*
 * Lazily builds one FirebaseAnalytics shared by all callers from the default app's context, using
 * double-checked locking on a volatile field.
 */
package analytics3

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.app

@Volatile
private var instance: FirebaseAnalytics? = null
private val lock = Any()

fun Firebase.getAnalytics(): FirebaseAnalytics {
    return instance ?: synchronized(lock) {
        instance ?: FirebaseAnalytics.getInstance(
            Firebase.app.applicationContext
        ).also {
            instance = it
        }
    }
}
