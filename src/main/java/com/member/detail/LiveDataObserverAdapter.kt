/*
 * Wraps a lambda as a LiveData Observer that passes each changed value to it. Equality and hash
 * come from the wrapped function, so two adapters over the same lambda compare equal.
 */
package com.member.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 简单的 Observer 封装，用于将 lambda 作为 LiveData 的回调。
 */
internal class LiveDataObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality holds for any Observer that is also a FunctionAdapter with an equal delegate, not
     * only for instances of this class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()
}
