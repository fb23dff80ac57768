/*
 * A single shared (StatePageAdapter) -> Unit handler that ignores its argument and returns Unit.
 */
package com.quararo.swipe

import ui.statepage.StatePageAdapter

/**
 * 命名空对象：无副作用的事件处理器占位符
 */
internal object NoOpEventHandler : (StatePageAdapter) -> Unit {
    override fun invoke(it: StatePageAdapter) = Unit
}
