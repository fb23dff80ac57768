/*
 * Non-cancelable dialog saying the account being bound is already registered, showing its avatar,
 * nickname and login channel. newInstance puts the display values in the arguments and keeps the
 * callback in a field. onCreateView inflates the binding once, reads the arguments, then wires the
 * views. One button goes home and the other runs the callback, each dismissing first while the
 * dialog is still attached.
 */
package com.quararo.login.api.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import auth2.LoginChannel
import com.core.uikit.containers.BaseDialogFragment
import databinding.RegisteredDialogBinding
import image.ImageLoader
import loginmodule.StringRes
import router.Router

class LoginAccountRegisteredDialog : BaseDialogFragment() {
    companion object {
        private const val PARAM_AVATAR = "param_avatar"
        private const val PARAM_NICKNAME = "param_nickname"
        private const val PARAM_TYPE = "param_type"
        fun newInstance(
            avatar: String?,
            nickname: String?,
            type: String?,
            callback: () -> Unit
        ): LoginAccountRegisteredDialog {
            val dialog = LoginAccountRegisteredDialog()
            val bundle = Bundle()
            bundle.putString(PARAM_AVATAR, avatar)
            bundle.putString(PARAM_NICKNAME, nickname)
            bundle.putString(PARAM_TYPE, type)
            dialog.arguments = bundle
            // The callback is held only in this field, not in the arguments bundle.
            dialog.callback = callback
            return dialog
        }
    }

    private var binding: RegisteredDialogBinding? = null
    private var avatar: String? = null
    private var nickname: String? = null
    private var type: String? = null
    private var callback: (() -> Unit)? = null

    private fun initData() {
        avatar = arguments?.getString(PARAM_AVATAR)
        nickname = arguments?.getString(PARAM_NICKNAME)
        type = arguments?.getString(PARAM_TYPE)
    }

    private fun initView() {
        isCancelable = false
        ImageLoader.loadImage(binding?.ivAvatar, avatar)
        binding?.tvNickname?.text = nickname
        // Maps the channel value to its label; a null or unrecognised channel shows the captcha
        // label.
        binding?.tvType?.text = when (type) {
            LoginChannel.CAPTCHA.value -> {
                context?.getString(StringRes.login_type_captcha)
            }

            LoginChannel.GOOGLE.value -> {
                context?.getString(StringRes.login_type_google)
            }

            LoginChannel.FACEBOOK.value -> {
                context?.getString(StringRes.login_type_facebook)
            }

            else -> {
                context?.getString(StringRes.login_type_captcha)
            }
        }
        // 返回首页
        binding?.btnGoHome?.setOnClickListener {
            // Dismissal is skipped once the fragment is no longer added, but navigation still
            // happens.
            if (isAdded) {
                dismissAllowingStateLoss()
            }
            Router.navigate("/home")
        }
        // 使用已注册账号登录
        binding?.btnLogin?.setOnClickListener {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
            callback?.invoke()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once; a later onCreateView on the same instance reuses the binding without
        // re-reading the arguments. initData must run before initView, because the views are
        // filled from the fields it sets.
        if (binding == null) {
            binding = RegisteredDialogBinding.inflate(inflater, container, false)
            initData()
            initView()
        }
        return binding?.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        // With the binding cleared, a fresh view cycle inflates and fills the layout again.
        binding = null
    }
}
