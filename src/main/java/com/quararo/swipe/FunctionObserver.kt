/*
 * Wraps a function as a LiveData Observer whose equality and hash come from that function, so two
 * wrappers of the same function count as one observer when added or removed.
 */
package com.quararo.swipe

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * FunctionObserver：以函数为委托、可按函数区分的Observer实现
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
}
