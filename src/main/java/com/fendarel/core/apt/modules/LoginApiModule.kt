/*
 * Builds a RouteTable with two fragment routes, a nickname dialog and a birthday selector, and no
 * injections or consumers. For that reason only RouteInfo and RouteTable are imported from the
 * loader.
 */
package com.fendarel.core.apt.modules

import app.router.loader.RouteInfo
import app.router.loader.RouteTable
import registry.RouterModule
import injecttype.InjectType

import androidx.annotation.Keep

@Keep
class LoginApiModule : RouterModule{
    override fun getMeta():RouteTable {
        val meta = RouteTable()
        meta.version = -1
        val routes = meta.routes
        routes["/login/nickname"] =
            RouteInfo("/login/nickname", InjectType.FRAGMENT, com.quararo.login.register.view.dialog.NicknameDialog::class.java)
        routes["/register/birthday/selector"] =
            RouteInfo("/register/birthday/selector", InjectType.FRAGMENT, com.quararo.login.register.view.dialog.BirthdaySelectDialog::class.java)
        return meta
    }
}
