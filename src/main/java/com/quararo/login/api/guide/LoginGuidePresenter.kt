/*
 * Turns device, Facebook and Google sign-in results into app session state for a login guide
 * screen. The verifyBy methods call AuthRepository and pass successful results to a LoginVerifier.
 * processVerifyResult decides between four outcomes: showing the already-registered dialog, saving
 * the session through saveLoginInfo, only logging a verification failure, or handing off to
 * registration. For new registrations it also reports to Adjust and the server. Errors and
 * outcomes reach the screen through view.
 */
package com.quararo.login.api.guide

import user.UserManager
import app.config3.ConfigManager
import auth2.AuthScene
import auth2.LoginChannel
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.ralnevan.core.ApmService
import com.core.common.bean.login.LoginBean
import com.core.common.bean.login.SdkAccountInfo
import com.core.common.bean.member.Member
import com.core.common.utils.CommonUtils
import com.core.member.event.LoginEvent
import com.core.member.event.LogoutEvent
import com.quararo.config.bean.AppConfiguration
import eventbus.EventBusHelper
import logging.LoggerFactory
import loginmodule.StringRes
import dialog.NavigationDelegate
import auth.AuthRepository
import app.storage.StorageInitializer
import tracking.AnalyticsManager
import app.util.JsonUtils
import app.login.verify.LoginVerifier

class LoginGuidePresenter(
    @JvmField val view: AppLogger,
    @JvmField val repo: AuthRepository
) {
    @JvmField
    val TAG: String = LoginGuidePresenter::class.java.simpleName

    /**
     * 处理校验结果
     */
    fun processVerifyResult(
        success: Boolean,
        data: LoginBean?,
        type: LoginChannel,
        action: AuthScene
    ) {
        LoggerFactory.getLogger().info(TAG, "processVerifyResult :: success = $success, type = $type, data = $data")
        // A failed result or missing data returns before any state changes.
        if (!success || data == null) return

        // 绑定操作检查账号是否被注册绑定
        UserManager.setLoginType(type.value)
        // During a bind, a server action of login means the account already exists. Only after the
        // user confirms in the dialog is the current session logged out and the returned account
        // saved. Any other bind logs out the current session before continuing.
        if ((action == AuthScene.AUTH_BIND && data.action == "login")) {
            // 账号已被注册绑定
            NavigationDelegate.showDialog(
                LoginAccountRegisteredDialog.newInstance(
                    data.avatar,
                    data.nickname,
                    type.value
                ) {
                    EventBusHelper.post(LogoutEvent(isFromSignIn = true))
                    saveLoginInfo(data)
                    view.loginSuccess()
                    UserManager.setLoginType(type.value)
                })
            return
        } else if (action == AuthScene.AUTH_BIND) {
            EventBusHelper.post(LogoutEvent(isFromSignIn = true))
            UserManager.setLoginType(type.value)
        }

        // 处理登录回调
        when (data.action) {
            "bind", "login", "new_register" -> {
                // Verification is on only when the active configuration has app_login_verify equal
                // to 1; a missing configuration or field means off.
                val isOpenAppLoginVerify =
                    (ConfigManager.getActiveConfig().get() as AppConfiguration?)?.app_login_verify?.let {
                        it == 1
                    } ?: false
                // Reduces to: not a bind, verification on, and the user still requires it.
                // Example: action login, app_login_verify 1, verify required true, so nothing is
                // saved and only verify_error is tracked. With verify required false, the session
                // is saved.
                if (data.action != "bind" && isOpenAppLoginVerify && (!isOpenAppLoginVerify || UserManager.getVerifyRequired())) {
                    //数据上传
                    ApmService.getEventService().track("login_event") {
                        put("app_verify", "$isOpenAppLoginVerify")
                        put("type", "verify_error")
                        put("member_id", data.member_id ?: "")
                    }
                } else {
                    saveLoginInfo(data)
                    view.loginSuccess()
                    ApmService.getEventService().track("login_event") {
                        put("app_verify", "$isOpenAppLoginVerify")
                        put("type", "verified")
                        put("member_id", data.member_id ?: "")
                    }
                }

                // adjust 注册回调
                if (data.action == "new_register") {

                    // 只有当新注册用户跟本地缓存的登录用户ID不一致时，才会上报注册成功事件
                    if (UserManager.getMemberId() != data.member_id) {
                        // Reached after either branch above, so a new registration is reported
                        // even when verification failed. Storing the id first makes a repeat for
                        // the same member skip these reports.
                        UserManager.setMemberId(data.member_id)
                        LoggerFactory.getLogger().debug(TAG, "channelUpload :: upload adjust")
                        reportAdjustEvent(data.member_id)
                        data.member_id?.let {
                            AnalyticsManager.MemberTracker.trackMember(it)
                        }
                        // Read before the asynchronous adid lookup, so the event and the server
                        // upload share this cached value, which may be null.
                        val googleAdid = StorageInitializer.getNotClearCache()
                            .getString("save_google_ad_id")
                        // Adjust 5 hands the adid to a callback.
                        Adjust.getAdid { adid ->
                        ApmService.getEventService().track("new_register") {
                            put("member_id", data.member_id ?: "")
                            put("adid", adid ?: "")
                            put("googleAdId", googleAdid ?: "")
                        }
                        }
                        // Passes the login data's id as the appId argument.
                        uploadAdjustInfo(data.member_id, data.id, googleAdid)
                    }
                    UserManager.setLoginAction("register")
                }
            }

            else -> {
                view.startRegister(data)
            }
        }
    }

    /** 上报给Adjust服务商登录注册渠道及事件 */
    fun reportAdjustEvent(memberId: String?) {
        // The event token comes from a string resource; the member id is both a callback parameter
        // and the callback id.
        val adJustEvent: AdjustEvent = AdjustEvent(
            CommonUtils.getAppContext()
                .getString(StringRes.adjust_register_token)
        )
        adJustEvent.addCallbackParameter("member_id", memberId)
        adJustEvent.setCallbackId(memberId)
        Adjust.trackEvent(adJustEvent)
    }

    /**
     * 客户端接受Adjust注册回调后，需要再次通知服务端进行注册上报
     * @param googleAdId 本地缓存的GoogleId
     */
    fun uploadAdjustInfo(memberId: String?, appId: String?, googleAdId: String?) {
        // Adjust 5 hands both values to callbacks.
        Adjust.isEnabled(CommonUtils.getAppContext()) { isEnabled ->
        Adjust.getAdid { adid ->
        repo.registerCallback(
            isEnabled,
            true,
            adid,
            googleAdId,
            appId
        ) { b, resp ->
            if (b) {
                // The server call waits for both Adjust callbacks, enabled state first, then adid.
                // Only a successful response with is_adjust_rereport true sends the registration
                // event again; a null flag does nothing.
                resp?.run {
                    if (is_adjust_rereport == true) {
                        reportAdjustEvent(memberId)
                    }
                }
            }
        }
        }
        }
    }

    /**
     * 获取游客切换状态及调整游客入口显示
     */
    fun requestGuestLogin() {
        // A failed fetch reaches the view as null, meaning no guest login.
        repo.fetchDeviceAuthSwitch { b, it ->
            if (b) view.showGuestLogin(it) else view.showGuestLogin(null)
        }
    }

    /**
     * 保存登录信息
     */
    fun saveLoginInfo(data: LoginBean) {
        // 登录成功保存用户信息，Token
        UserManager.setUserId(data.id)
        UserManager.setToken(data.token)
        StorageInitializer.getCache().put("zy_im_config", data.zy_im_config)
        StorageInitializer.getCache().put("zy_im_token", data.zy_token)
        StorageInitializer.getCache().putBoolean("zy_im_open", data.zy_im_open)
        // Builds the stored member from the response, with missing sex and age defaulting to 0.
        val member = Member()
        member.id = data.id
        member.member_id = data.member_id
        member.token = data.token
        member.nickname = data.nickname
        member.role = data.role
        member.sex = data.sex ?: 0
        member.nation = data.nation
        member.age = data.age ?: 0
        member.avatar = data.avatar
        member.created_at = data.register_at
        member.visitor_account = data.visitor_account
        member.vip_info = data.vip_info
        UserManager.getMemberStore().saveMember(member)

        // Records register for new registrations and login for every other action, including bind.
        if (data.action == "new_register") {
            UserManager.setLoginAction("register")
        } else {
            UserManager.setLoginAction("login")
        }

        // 保存tab数据
        StorageInitializer.getCache()
            .put("pre_local_user_tab_list", JsonUtils.toJson(data.show_tab_list))
        StorageInitializer.getCache().put("pre_local_user_landing_page", data.landing_page)
        StorageInitializer.getCache().put("pre_local_user_ab", JsonUtils.toJson(data.ab))
        // Posted last, after the token, member and tab data are stored.
        EventBusHelper.post(LoginEvent(member))
    }

    // 校验登录
    fun verifyByType(
        type: Int,
        verifyListener: LoginVerifier,
        cb: () -> Unit
    ) {
        // The success callback forwards to verifyListener only when b is true but runs cb either
        // way; the error callback only shows a non-null message and never runs cb.
        repo.loginWithDeviceAuth(
            type, { b, s ->
                if (b) verifyListener.onVerified(b, s, LoginChannel.DEVICE)
                cb()
            }, { msg ->
                msg?.run { view.errorHint(this) }
            }
        )
    }

    fun verifyByAction(
        verifyListener: LoginVerifier,
        action: AuthScene,
        cb: () -> Unit
    ) {
        repo.loginWithFakebook(action.value, { b, s ->
            if (b) {
                // Marks the result as a Facebook login before forwarding it; s may be null.
                s?.type = LoginBean.Type.FACEBOOK
                verifyListener.onVerified(b, s, LoginChannel.FACEBOOK, action)
            }
            cb()
        }, { msg ->
            msg?.run { view.errorHint(this) }

        })
    }

    fun verifyByAccount(
        account: SdkAccountInfo?,
        verifyListener: LoginVerifier,
        action: AuthScene,
        cb: () -> Unit
    ) {
        // Auth code and phone are both null when no account is given; callback handling matches
        // verifyByAction.
        repo.loginWithGoogle(
            account?.authCode,
            account?.phone,
            action.value, { b, s ->
                if (b) {
                    verifyListener.onVerified(b, s, LoginChannel.GOOGLE, action)
                }
                cb()
            }, { msg ->
                msg?.run { view.errorHint(this) }
            })
    }
}
