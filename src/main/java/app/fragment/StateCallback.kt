/*
 * Listener contract for show, hide, page selection, refresh and dismiss events.
 */
package app.fragment

interface StateCallback {
    fun onShow()

    fun onHide()

    fun onPageSelected(position: Int)

    fun onRefresh()
    fun onDismiss()
}
