/*
 * Pairs a cause with a coroutine context. Lookups, key removal and folding all go to the delegate,
 * so the cause can only be read through its field.
 */
package sharedflow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

internal class ExceptionContext(
    @JvmField val cause: Throwable,
    @JvmField val delegate: CoroutineContext
) : CoroutineContext {

    override fun <E : Element> get(key: Key<E>): E? {
        return delegate[key]
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        return delegate.minusKey(key)
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return delegate.fold(initial, operation)
    }

    /**
     * Adding a context returns the delegate's sum, which drops this wrapper and its cause.
     */
    override fun plus(context: CoroutineContext): CoroutineContext {
        return delegate.plus(context)
    }
}
