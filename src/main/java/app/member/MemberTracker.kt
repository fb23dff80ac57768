package app.member

import analytics3.ParamBundle
import analytics3.getAnalytics
import com.google.firebase.Firebase

/**
 * Reports an event the server asks for (IM FIREBASE_REPORT_COMMON) to Firebase Analytics, with its
 * string parameters.
 */
object MemberTracker {
    fun track(type: String?, params: Map<String, String>?) {
        if (type.isNullOrEmpty()) return
        val bundle = ParamBundle()
        params?.forEach { (key, value) -> bundle.putString(key, value) }
        Firebase.getAnalytics().logEvent(type, bundle.bundle)
    }
}
