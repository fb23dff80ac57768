package analytics3

import com.google.firebase.analytics.FirebaseAnalytics

@Volatile
private var instance: FirebaseAnalytics? = null
private val lock = Any()

fun U9.a_2.getAnalytics(): FirebaseAnalytics {
    // Double-checked locking: the volatile read skips the lock once set, and the second check
    // keeps racing threads to one instance.
    return instance ?: synchronized(lock) {
        instance ?: FirebaseAnalytics.getInstance(
            U9.b_2.a(U9.a_2.a).k()
        ).also {
            instance = it
        }
    }
}
