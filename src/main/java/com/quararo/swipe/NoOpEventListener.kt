/*
 * A single shared (StatePageAdapter) -> Unit listener that ignores its argument and returns Unit.
 */
package com.quararo.swipe

import ui.statepage.StatePageAdapter

/**
 * 命名空对象：无副作用的事件监听器占位符
 */
internal object NoOpEventListener : (StatePageAdapter) -> Unit {
    override fun invoke(it: StatePageAdapter) = Unit
}
