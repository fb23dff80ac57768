package com.core.uikit.view.statepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ui.statepage.MultiStateConfigHolder
import ui.statepage.StatePageAdapter

/**
 * Shows one state page (loading, empty, error, blank, ...) at a time over its content. Each
 * StatePageAdapter class is created once, by its no-argument constructor, and its view is kept
 * for the next show.
 */
class MultiStateContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val adapters = LinkedHashMap<Class<out StatePageAdapter>, StatePageAdapter>()
    private val views = HashMap<Class<out StatePageAdapter>, View>()
    private var current: Class<out StatePageAdapter>? = null

    /**
     * The adapter of the state shown now, or null before the first show.
     */
    fun getCurrentState(): StatePageAdapter? = current?.let { adapters[it] }

    fun <T : StatePageAdapter> show(
        clazz: Class<T>,
        animate: Boolean = true,
        position: Int? = null,
        callback: (T) -> Unit = {}
    ) {
        @Suppress("UNCHECKED_CAST")
        val adapter = adapters.getOrPut(clazz) { clazz.getDeclaredConstructor().newInstance() } as T
        val view = views.getOrPut(clazz) {
            adapter.createView(context, LayoutInflater.from(context), this)
        }
        current?.takeIf { it != clazz }?.let { views[it]?.let { old -> removeView(old) } }
        if (view.parent == null) addView(view)
        current = clazz
        adapter.bindView(view, position)
        callback(adapter)
        if (animate) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(MultiStateConfigHolder.getConfig().alphaDuration).start()
        } else {
            view.animate().cancel()
            view.alpha = 1f
        }
    }

    inline fun <reified T : StatePageAdapter> show(
        animate: Boolean = true,
        position: Int? = null,
        noinline callback: (T) -> Unit = {}
    ) = show(T::class.java, animate, position, callback)
}
