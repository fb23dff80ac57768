/*
 * Adapts a lambda to a LiveData Observer whose equality follows the wrapped function, so a later
 * wrapper of the same lambda matches an earlier one.
 */
package com.zaldanor.evbero.party

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function : (Any?)->Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Equal to any FunctionAdapter observer holding the same function instance, and hashCode
        // uses that function too, keeping both consistent.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
