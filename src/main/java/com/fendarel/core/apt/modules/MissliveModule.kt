/*
 * Builds a RouteTable in which the root path "/" opens MainActivity and /home opens MainFragment.
 * It adds one injection entry for MainFragment and one consumer class.
 */
package com.fendarel.core.apt.modules

import app.router.loader.ConsumerInfo
import app.router.loader.InjectionInfo
import app.router.loader.RouteInfo
import app.router.loader.RouteTable
import registry.RouterModule
import injecttype.InjectType

import androidx.annotation.Keep

import com.zaldanor.home.MainFragmentInjection
import com.fendarel.core.apt.consumers.AppRouteNavigateConsumer

@Keep
class MissliveModule : RouterModule{
    override fun getMeta():RouteTable {
        val meta = RouteTable()
        meta.version = -1
        val routes = meta.routes
        // This is the only ACTIVITY route across the modules in this package; every other route is
        // FRAGMENT.
        routes["/"] =
            RouteInfo("/", InjectType.ACTIVITY, com.zaldanor.MainActivity::class.java)
        routes["/home"] =
            RouteInfo("/home", InjectType.FRAGMENT, com.zaldanor.home.MainFragment::class.java)
        meta.injections["com.zaldanor.home.MainFragment"] =
            InjectionInfo(com.zaldanor.home.MainFragment::class.java, MainFragmentInjection::class.java)
        meta.consumers.add(ConsumerInfo(AppRouteNavigateConsumer::class.java))
        return meta
    }
}
