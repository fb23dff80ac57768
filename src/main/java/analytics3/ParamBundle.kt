/*
 * Wraps an Android Bundle and exposes only a string put.
 */
package analytics3

import android.os.Bundle

class ParamBundle {
    val bundle = Bundle()

    fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }
}
