package route

/**
 * One route call as the consumers see it: an optional [schema] (the part before "://"), the
 * [path] and the parameters given with it, kept as the caller passed them.
 */
class Route(
    val schema: String?,
    val path: String?,
    val params: Map<String, Any?> = emptyMap()
) {
    fun getParam(key: String): Any? = params[key]

    operator fun get(key: String): Any? = params[key]

    override fun toString(): String = "Route(schema=$schema, path=$path, params=${params.keys})"
}
