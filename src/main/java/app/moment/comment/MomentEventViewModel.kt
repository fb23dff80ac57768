/*
 * Subclass of BaseViewModel that adds no behavior, only a log tag taken from its class name.
 */
package app.moment.comment

import base.BaseViewModel

class MomentEventViewModel : BaseViewModel() {
    companion object {
        val TAG = MomentEventViewModel::class.java.simpleName
    }
}
