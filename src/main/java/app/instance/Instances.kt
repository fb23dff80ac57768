package app.instance

/**
 * Receiver of the shared default instances (see defaultInstance).
 */
object Instances
