/*
 * Observer carrying its own delivery count, starting at -1 before anything arrives.
 */
package lifecycle.bus

import androidx.lifecycle.Observer

abstract class VersionObserver<T : Any?> : Observer<T?> {
    var version: Int = -1
}
