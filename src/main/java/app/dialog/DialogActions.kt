/*
 * Contract for a dialog host, covering item and error reports, a single button, and show, hide and
 * cancel hooks; only onShow and onHide have default no-op bodies.
 */
package app.dialog

interface DialogActions {
    fun onItem(title: String)
    fun onError(message: String)

    fun singleButton(
        text: String,
        listener: (() -> Unit)? = null
    )

    fun onShow(count: Int) {}
    fun onHide(count: Int) {}
    fun onCancel(listener: () -> Unit)
}
