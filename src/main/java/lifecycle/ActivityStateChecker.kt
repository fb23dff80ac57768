package lifecycle

/**
 * Tells a mapper about the state of the activity of type T it maps for.
 */
interface ActivityStateChecker<T>
