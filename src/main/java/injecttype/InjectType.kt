package injecttype

/**
 * The kind of component a route opens and an injection fills: a Fragment (arguments) or an
 * Activity (intent extras).
 */
enum class InjectType {
    ACTIVITY,
    FRAGMENT
}
