/*
 * Shows a bottom-sheet dialog that offers other sign-in routes (a facebook button, Google and
 * device) after an error, with the error text, phone number and AuthScene passed in through
 * fragment arguments. onCreate reads those arguments and, for the LOGIN scene, asks
 * LoginGuidePresenter for the guest-login switches, which return through showGuestLogin to show or
 * hide buttons. Each button starts a verification through the presenter with the shared listener,
 * whose onVerified hands the result back to the presenter and hides the loading view. loginSuccess
 * and registerSuccess close the dialog through exit.
 */
package com.quararo.login.api.guide

import logincore.AppEnvironment
import logging.LoggerFactory
import loginbase.StringRes
import databinding.LoginGuideDialogBinding
import register.LoginView
import register.RegisterPresenter
import screen.screenHeight
import screen.screenWidth
import app.login.verify.LoginVerifier
import app.task.MainThread
import ui.isActivityAlive
import text.StringUtils
import auth.AuthRepository
import auth2.AuthScene
import auth2.LoginChannel
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnevan.core.ApmService
import com.core.common.bean.login.DeviceAuthSwitchBean
import com.core.common.bean.login.LoginBean
import com.core.common.bean.login.SdkAccountInfo
import com.core.common.bean.member.Member
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.member.event.LoginEvent
import com.core.uikit.containers.BaseBottomDialogFragment
import com.core.common.listeners.NoDoubleClickListener
import login.google.GoogleLoginService
import eventbus.EventBusHelper
import user.UserManager

class LoginGuideDialog : BaseBottomDialogFragment(), AppLogger, LoginView {

    companion object {
        private val TAG: String = LoginGuideDialog::class.java.simpleName

        /**
         * Holds AuthScene.value as a string; onCreate turns it back with AuthScene.fromValue.
         */
        private const val PARAM_ACTION = "param_action"

        @JvmStatic
        fun newInstance(errMsg: String, phoneNumber: String, action: AuthScene): LoginGuideDialog {
            return create(errMsg, phoneNumber, action)
        }

        /**
         * The Bundle keys written here must match the ones onCreate reads, since arguments are the
         * only way the values reach the instance.
         */
        fun create(errMsg: String, phoneNumber: String, action: AuthScene): LoginGuideDialog {
            return LoginGuideDialog().apply {
                arguments = Bundle().apply {
                    putString("err_msg", errMsg)
                    putString("phone_number", phoneNumber)
                    putString(PARAM_ACTION, action.value)
                }
            }
        }
    }


    /**
     * Null before onCreateView and after onDestroy, which is why every view access goes through ?.
     */
    private var binding: LoginGuideDialogBinding? = null
    private var presenter: LoginGuidePresenter = LoginGuidePresenter(this, AuthRepository())
    private var errMsg: String? = null
    private var phoneNumber: String? = null
    /**
     * Set only by showGuestLogin, and true only when facebook_auth_switch is "on".
     */
    private var isFacebook: Boolean = false
    private var mAction: AuthScene = AuthScene.LOGIN
    /**
     * Set in onAttach and never reset, so exit treats any fragment that has been attached once as
     * attached.
     */
    private var isAttached = false
    private var registerPresenter: RegisterPresenter? = null
    /**
     * Shared by the facebook, Google and device paths, so every verification result goes to
     * presenter.processVerifyResult with the channel and scene it reports.
     */
    private val listener: LoginVerifier = object : LoginVerifier {
        override fun onVerified(success: Boolean, data: LoginBean?, type: LoginChannel, action: AuthScene) {
            LoggerFactory.logger().i(TAG, "onVerified :: success = $success, data = $data, type = $type")
            presenter.processVerifyResult(success, data, type, action)
            // The loading view is hidden after the presenter has processed the result, and the
            // call is routed through MainThread.runDelayedOnMain.
            MainThread.runDelayedOnMain {
                hideLoading()
            }
        }
    }

    private fun showLoading() {
        binding?.loadingView?.show()
    }

    private fun hideLoading() {
        binding?.loadingView?.hide()
    }

    /**
     * Runs on the main thread after the Google client answers; success passes the account info on
     * to verifyByAccount, and failure turns into a toast.
     */
    private fun doGoogleAuth(context: Context, success: Boolean, info: SdkAccountInfo?) {
        hideLoading()

        if (success) {
            presenter.verifyByAccount(info, listener, mAction) {
                hideLoading()
            }

        } else {

            // A null info or a null errorMsg ends the failure path with no message.
            val errorMsg: String = info?.errorMsg ?: return

            // Any error containing "cancel", for example "user cancel", shows the localized
            // cancelled text instead of the raw error.
            if (errorMsg.contains("cancel")) {
                val msg = CommonUtils.getAppContext().getString(StringRes.cancelledMessage)
                ToastUtils.showToast(msg)
            } else {
                errorHint(errorMsg)
            }
        }
    }

    private fun exit() {
        // Dismissal runs only while the fragment is added, its activity is alive and onAttach has
        // run, and state loss is allowed because a result can arrive late.
        if (isAdded && activity.isActivityAlive() && isAttached) {
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {

        val message = errMsg
        // The error view is hidden only for a non-null message that StringUtils.isEmpty reports as
        // empty; any other value, including null, makes the view visible with errMsg as its text.
        if (message != null && StringUtils.isEmpty(message)) {
            binding?.errorText?.visibility = View.GONE

        } else {
            binding?.errorText?.visibility = View.VISIBLE
            binding?.errorText?.text = errMsg
        }

        // UserManager.lastLoginType is compared with the channel's value string to mark the route
        // used last.
        if (UserManager.lastLoginType == LoginChannel.GOOGLE.value) {
            binding?.googleTip?.visibility = View.VISIBLE

        } else {
            binding?.googleTip?.visibility = View.GONE
        }

        // Both tips start hidden, and showGuestLogin may reveal them once the switches arrive.
        binding?.facebookTip?.visibility = View.GONE
        binding?.deviceTip?.visibility = View.GONE
        binding?.facebookButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // When isFacebook is true, a click only records the tracking event and hides
                // loading; otherwise verifyByAction runs for mAction.
                if (isFacebook) {
                    ApmService.getEventService().track("login_guide_dialog_btn") {
                        put("result", phoneNumber.toString())
                        put("login_type", "facebook")
                    }
                    hideLoading()

                } else {
                    showLoading()
                    presenter.verifyByAction(listener, mAction) {
                        hideLoading()
                    }
                }
            }
        })
        binding?.googleButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                ApmService.getEventService().track("login_guide_dialog_btn") {
                    put("result", phoneNumber.toString())
                    put("login_type", "google")
                }

                showLoading()
                val context: Context = context ?: return

                // When Play services are missing, the notAvailable text is shown and loading is
                // hidden instead of starting the client.
                if (GoogleLoginService.isGooglePlayAvailable(context)) {
                    showLoading()
                    // The client callback is sent through runDelayedOnMain before doGoogleAuth
                    // touches the views.
                    GoogleLoginService.loginClient(context) { success: Boolean, info: SdkAccountInfo? ->
                        MainThread.runDelayedOnMain {
                            doGoogleAuth(context, success, info)
                        }
                    }

                } else {
                    val string = context.getString(StringRes.notAvailable)
                    errorHint(string)
                    hideLoading()
                }
            }
        })
        binding?.deviceButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                showLoading()
                // Device verification passes type 0 together with the shared listener, and the
                // callback hides loading.
                presenter.verifyByType(0, listener) {
                    hideLoading()
                }
            }
        })
    }

    /**
     * Empty hints are dropped, so callers can pass blank server messages.
     */
    override fun errorHint(errorHint: String) {
        if (StringUtils.isEmpty(errorHint)) return
        ToastUtils.showToast(errorHint)
    }

    /**
     * These LoginView callbacks and the ones below with empty bodies are intentionally no-ops for
     * this dialog.
     */
    override fun goBindPhone() {
    }

    override fun goBind(data: LoginBean) {
    }

    override fun startRegister(register: LoginBean) {
    }

    override fun loginSuccess() {
        exit()
    }

    /**
     * Only clears loading; a failed result leaves the dialog open.
     */
    override fun loginResult(success: Boolean, message: String?) {
        hideLoading()
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        isAttached = true
    }

    /**
     * Google sign-in is initialized with the activity here, before any button can call
     * loginClient.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            GoogleLoginService.initialize(it, AppEnvironment.getEnvironment().getSdkConfig())
        }

        errMsg = arguments?.getString("err_msg")
        phoneNumber = arguments?.getString("phone_number")
        mAction = AuthScene.fromValue(arguments?.getString(PARAM_ACTION))

        // Guest-login switches are requested only for the LOGIN scene; in other scenes
        // showGuestLogin is not triggered from here.
        if (mAction == AuthScene.LOGIN) {
            presenter.requestGuestLogin()
        }

        ApmService.getEventService().track("login_guide_dialog") {
            put("result", phoneNumber.toString())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Makes the window transparent and the size of the full screen, so the bottom sheet's own
        // layout sets what is visible.
        dialog.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setLayout(window.context.screenWidth(), window.context.screenHeight())
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LoggerFactory.logger().i(TAG, "onCreateView")
        // Inflation and listener setup happen only while binding is null, and binding is cleared
        // in onDestroy rather than onDestroyView.
        if (binding == null) {
            binding = LoginGuideDialogBinding.inflate(inflater, container, false)
            registerPresenter = RegisterPresenter(this)
            initView()
        }
        return binding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun setLoading(loading: Boolean) {
    }

    override fun refreshLoginView(data: String, show: Boolean) {
    }

    override fun refreshPhoneNumberView(data: String, show: Boolean) {
    }

    override fun showGuestLogin(bean: DeviceAuthSwitchBean?) {
        // Button visibility accepts either facebook_auth_switch or fakebook_auth_switch, but
        // isFacebook follows only the first. With only fakebook "on", the button shows and a click
        // goes to verifyByAction; a null bean hides both buttons.
        isFacebook = bean?.facebook_auth_switch == "on"
        if (bean?.facebook_auth_switch == "on" || bean?.fakebook_auth_switch == "on") {
            binding?.facebookButton?.visibility = View.VISIBLE
            if (UserManager.lastLoginType == LoginChannel.FACEBOOK.value) {
                binding?.facebookTip?.visibility = View.VISIBLE
            }
        } else {
            binding?.facebookButton?.visibility = View.GONE
            binding?.facebookTip?.visibility = View.GONE
        }
        if (bean?.device_auth_switch == "on") {
            binding?.deviceButton?.visibility = View.VISIBLE
            if (UserManager.lastLoginType == LoginChannel.DEVICE.value) {
                binding?.deviceTip?.visibility = View.VISIBLE
            }
        } else {
            binding?.deviceButton?.visibility = View.GONE
            binding?.deviceTip?.visibility = View.GONE
        }
    }

    /**
     * The id, token and member are stored before LoginEvent is posted, so subscribers see the
     * saved user.
     */
    override fun registerSuccess(member: Member?) {
        LoggerFactory.logger().i(TAG, "registerSuccess")
        UserManager.setUserId(member?.id)
        UserManager.setToken(member?.token)
        UserManager.getStore().save(member)
        EventBusHelper.post(LoginEvent(member))
        exit()
    }

    /**
     * Nothing is shown when the fragment has no context.
     */
    override fun registerFail(errMsg: String?) {
        context?.let {
            errorHint(it.getString(StringRes.registerFailedPrefix) + errMsg)
        }
    }
}
