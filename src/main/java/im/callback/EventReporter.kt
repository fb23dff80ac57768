package im.callback

/** Receives the IM client's report events (name and parameters); onEvent has an empty default. */
interface EventReporter {
    fun onEvent(event: String, params: MutableMap<String, String>) {}
    fun report(type: String, params: Map<String, String>) = onEvent(type, HashMap(params))
}
