package registry

import app.router.loader.RouteTable

/**
 * A generated route table of one module (com.fendarel.core.apt.modules.*Module).
 */
interface RouterModule {
    fun getMeta(): RouteTable
}
