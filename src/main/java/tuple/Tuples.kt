/*
 * Wraps two values into a Kotlin Pair through a factory call.
 */
package tuple

object PairFactory {
    fun <A, B> create(first: A, second: B): Pair<A, B> = Pair(first, second)
}
