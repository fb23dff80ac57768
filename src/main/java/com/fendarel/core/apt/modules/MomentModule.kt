/*
 * Builds a RouteTable with three fragment routes under /moment and injection entries for two of
 * them, detail and publish. No consumers are added.
 */
package com.fendarel.core.apt.modules

import app.router.loader.InjectionInfo
import app.router.loader.RouteInfo
import app.router.loader.RouteTable
import registry.RouterModule
import injecttype.InjectType

import androidx.annotation.Keep

import com.quararo.moment.fragment.MomentDetailFragmentInjection
import com.quararo.moment.fragment.MomentPublishFragmentInjection

@Keep
class MomentModule : RouterModule{
    override fun getMeta():RouteTable {
        val meta = RouteTable()
        meta.version = -1
        val routes = meta.routes
        routes["/moment/detail"] =
            RouteInfo("/moment/detail", InjectType.FRAGMENT, com.quararo.moment.fragment.MomentDetailFragment::class.java)
        // NotificationListFragment is the one routed class here with no injection entry. Giving it
        // one means adding a key string equal to its fully qualified name.
        routes["/moment/notification"] =
            RouteInfo("/moment/notification", InjectType.FRAGMENT, com.quararo.moment.fragment.NotificationListFragment::class.java)
        routes["/moment/publish"] =
            RouteInfo("/moment/publish", InjectType.FRAGMENT, com.quararo.moment.fragment.MomentPublishFragment::class.java)
        meta.injections["com.quararo.moment.fragment.MomentDetailFragment"] =
            InjectionInfo(com.quararo.moment.fragment.MomentDetailFragment::class.java, MomentDetailFragmentInjection::class.java)
        meta.injections["com.quararo.moment.fragment.MomentPublishFragment"] =
            InjectionInfo(com.quararo.moment.fragment.MomentPublishFragment::class.java, MomentPublishFragmentInjection::class.java)
        return meta
    }
}
