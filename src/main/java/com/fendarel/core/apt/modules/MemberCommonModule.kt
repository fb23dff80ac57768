/*
 * Builds a RouteTable with one fragment route, /member/photoBrowse, and one injection entry for
 * the same class, keyed by its fully qualified name; no consumers are added.
 */
package com.fendarel.core.apt.modules

import app.router.loader.InjectionInfo
import app.router.loader.RouteInfo
import app.router.loader.RouteTable
import registry.RouterModule
import injecttype.InjectType

import androidx.annotation.Keep

import com.member.common.photo.PhotoBrowseFragmentInjection

@Keep
class MemberCommonModule : RouterModule{
    override fun getMeta():RouteTable {
        val meta = RouteTable()
        meta.version = -1
        val routes = meta.routes
        routes["/member/photoBrowse"] =
            RouteInfo("/member/photoBrowse", InjectType.FRAGMENT, com.member.common.photo.PhotoBrowseFragment::class.java)
        // If PhotoBrowseFragment moves package, this key string must be edited by hand, since only
        // the class literal is checked when compiling.
        meta.injections["com.member.common.photo.PhotoBrowseFragment"] =
            InjectionInfo(com.member.common.photo.PhotoBrowseFragment::class.java, PhotoBrowseFragmentInjection::class.java)
        return meta
    }
}
