package tuple

/**
 * The app's pair type is Kotlin's.
 */
typealias Pair<A, B> = kotlin.Pair<A, B>

object PairFactory {
    fun <A, B> create(first: A, second: B): Pair<A, B> = Pair(first, second)
}
