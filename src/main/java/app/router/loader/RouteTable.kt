/*
 * Holds a version plus route, injection and consumer collections, and other tables are merged into
 * it under a lock on this table.
 */
package app.router.loader


/**
 * 路由表
 */
class RouteTable {

    var version: Int = -1
    var routes: HashMap<String, RouteInfo?> = HashMap()
    var injections: HashMap<String, InjectionInfo<*>?> = HashMap()
    var consumers: ArrayList<ConsumerInfo> = ArrayList()

    /**
     * A null target is ignored. Target entries overwrite routes and injections with the same key,
     * consumers are appended with duplicates kept, and version is left unchanged.
     */
    fun merge(target: RouteTable?) {
        synchronized(this) {
            if (target != null) {
                routes.putAll(target.routes)
                injections.putAll(target.injections)
                consumers.addAll(target.consumers)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other != null && hashCode() == other.hashCode()
    }

    /**
     * Uses seed 7 and factor 31, and empty collections count as 0; for example, a new table with
     * version -1 hashes to 6434856, and equals compares only these hashes.
     */
    override fun hashCode(): Int {
        var result = 7
        result = 31 * result + version
        result = 31 * result + (if (routes.isEmpty()) 0 else routes.hashCode())
        result = 31 * result + if (injections.isEmpty()) 0 else injections.hashCode()
        result = 31 * result + if (consumers.isNotEmpty()) consumers.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return (
            """-->
            |   version:        $version
            |   routes:         $routes
            |   injections:     $injections
            |   consumers:      $consumers
        """
        ).trimMargin()
    }

}
