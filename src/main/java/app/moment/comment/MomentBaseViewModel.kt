/*
 * Empty subclass of BaseViewModel with an empty companion object and no members of its own.
 */
package app.moment.comment

import base.BaseViewModel

class MomentBaseViewModel : BaseViewModel() {
    companion object
}
