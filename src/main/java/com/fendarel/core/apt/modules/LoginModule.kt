package com.fendarel.core.apt.modules

import androidx.annotation.Keep
import app.router.loader.ConsumerInfo
import app.router.loader.RouteTable
import com.fendarel.core.apt.consumers.LoginModuleGuestBindDialogConsumer
import registry.RouterModule

/**
 * The login module's table: the guest account binding (/login/guest_bind_dialog), which the pay dialogs open for a
 * guest account after a purchase, handled by its consumer.
 */
@Keep
class LoginModule : RouterModule {
    override fun getMeta(): RouteTable {
        val table = RouteTable()
        table.version = -1
        table.consumers.add(ConsumerInfo(LoginModuleGuestBindDialogConsumer::class.java))
        return table
    }
}
