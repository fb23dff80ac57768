/*
 * Hooks the game bridges invoke on loading, folding and closing.
 */
package app.webbridge

interface GameCallback {
    fun foldGame()
    fun hideLoading()
    fun stopLoadGame()
    fun startLoadGame()
    fun msHideLoading()
    fun close()
}
