package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import auth2.AuthScene
import com.quararo.login.api.guide.LoginGuideDialog
import dialog.NavigationDelegate
import dispatch.PathConsumer

/**
 * Handles /login/guest_bind_dialog: the bottom-sheet login guide in the bind scene, so the guest binds its account
 * to a Google or Facebook login.
 */
@Keep
class LoginModuleGuestBindDialogConsumer : PathConsumer(null, "/login/guest_bind_dialog") {
    override fun consume(call: BaseRouteHolder<*>): Any? =
        NavigationDelegate.showDialog(LoginGuideDialog.create("", "", AuthScene.AUTH_BIND))
}
