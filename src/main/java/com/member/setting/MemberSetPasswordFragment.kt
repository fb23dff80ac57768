/*
 * Lets the user set a password, or change it when the stored user info says one already exists.
 * The same is_set_password flag decides three things: whether the old-password field is shown,
 * which field gets the keyboard on resume, and which lengths check requires. Each field's text
 * watcher copies the text into a property and calls check, which enables or disables the confirm
 * button. Confirming compares the new and repeated passwords, then passes the converted values to
 * the presenter built in onAttach. The presenter reports success through onSetPassword.
 */
package com.member.setting

import deleteaccount.DeleteAccountPresenter
import deleteaccount.DeleteAccountView
import deleteaccount.DeleteAccountViewModel
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.member.common.base.MemberVMFragment
import app.databinding2.FormPageBindingBase
import app.fragment2.FragmentPopHelper
import app.log2.LogFacade
import app.account.AccountManager
import app.member.MemberManager
import dialog.NavigationDelegate
import app.log.ColorRes
import resource.DrawableRes
import app.log.StringRes
import user.UserManager
import app.util.KeyboardUtils
import app.util.MemberUidConverter

class MemberSetPasswordFragment : MemberVMFragment<FormPageBindingBase, DeleteAccountViewModel>(false), DeleteAccountView {

    /**
     * Each holds the latest text of its field, copied in afterTextChanged. It stays null until
     * that field is first edited, and check reads null as length 0.
     */
    private var oldPassword: String? = null
    private var newPassword: String? = null
    private var againPassword: String? = null

    /**
     * Whether each field currently shows plain text; the click handlers flip these only after
     * passwordToggle has read the old value.
     */
    private var isShowOldPassword: Boolean = false
    private var isShowNewPassword: Boolean = false
    private var isShowAgainPassword: Boolean = false

    /**
     * Set in onAttach; while null, a confirm click sends nothing.
     */
    private var presenter: DeleteAccountPresenter? = null

    // The confirm button is enabled only when every required password is 8 to 16 characters long
    private fun check() {
        // With no password set, the old field is hidden, so only the new and repeated lengths
        // count. Example: old untouched, new and repeat 10 characters each enables the button only
        // on the else branch.
        if (UserManager.getInstance().userInfo.is_set_password == true) {
            mBinding?.confirmButton?.isEnabled = ((oldPassword?.length ?: 0) in 8..16 && (newPassword?.length ?: 0) in 8..16 && (againPassword?.length ?: 0) in 8..16)
        } else {
            mBinding?.confirmButton?.isEnabled = ((newPassword?.length ?: 0) in 8..16 && (againPassword?.length ?: 0) in 8..16)
        }
    }

    private fun initTitleBar() {
        LogFacade.debug(TAG, "initTitleBar::")
        mBinding?.titleBar?.setMiddleTitle(CommonUtils.getAppContext().resources.getString(StringRes.setPasswordTitle))?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.run {
            FragmentPopHelper.setupCloseButton(this, this@MemberSetPasswordFragment)
        }
        context?.run {
            val themeColor = ContextCompat.getColor(this, ColorRes.titleColor)
            mBinding?.titleBar?.middleTxt?.setTextColor(themeColor)
            mBinding?.titleBar?.middleTxt?.typeface = Typeface.DEFAULT_BOLD
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FormPageBindingBase.inflate(inflater, container, false)

    override fun getCnTitle(): String {
        return "设置页"
    }

    override fun getName(): String {
        return "setting_page"
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        // Must read the same flag as check; otherwise the button could wait on a field the user
        // cannot see.
        if (UserManager.getInstance().userInfo.is_set_password == true) {
            mBinding?.oldPasswordLayout?.visibility = View.VISIBLE
        } else {
            mBinding?.oldPasswordLayout?.visibility = View.GONE
        }
    }

    override fun initListeners() {
        super.initListeners()
        mBinding?.oldPasswordEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                oldPassword = s.toString()
                check()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mBinding?.newPasswordEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                newPassword = s.toString()
                check()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mBinding?.againPasswordEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                againPassword = s.toString()
                check()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // passwordToggle receives the state before the flip: false (masked) makes the text
        // visible, true masks it again.
        mBinding?.oldPasswordToggle?.setOnClickListener {
            passwordToggle(isShowOldPassword, mBinding?.oldPasswordEdit, mBinding?.oldPasswordToggle)
            isShowOldPassword = !isShowOldPassword
        }
        mBinding?.newPasswordToggle?.setOnClickListener {
            passwordToggle(isShowNewPassword, mBinding?.newPasswordEdit, mBinding?.newPasswordToggle)
            isShowNewPassword = !isShowNewPassword
        }
        mBinding?.againPasswordToggle?.setOnClickListener {
            passwordToggle(isShowAgainPassword, mBinding?.againPasswordEdit, mBinding?.againPasswordToggle)
            isShowAgainPassword = !isShowAgainPassword
        }
        mBinding?.confirmButton?.setOnClickListener {
            // Lengths were already enforced by check, so only equality is tested here, on the raw
            // strings before conversion. A mismatch shows a toast and stops the request.
            if (newPassword != againPassword) {
                ToastUtils.showToast(getString(StringRes.passwordsNotMatch))
                return@setOnClickListener
            }
            // Both values go through MemberUidConverter.convert with the MEMBER type; a still-null
            // old password, as when its field is hidden, is passed on as null.
            presenter?.setPassword(oldPassword?.let { pass -> MemberUidConverter.convert(pass,MemberUidConverter.UidType.MEMBER) },newPassword?.let { pass -> MemberUidConverter.convert(pass,MemberUidConverter.UidType.MEMBER) })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before the views and listeners are set up, so the view model and presenter
        // exist before any click can reach them.
        mViewModel = ViewModelProvider(this).get(DeleteAccountViewModel::class.java)
        presenter = DeleteAccountPresenter(
            AccountManager(),
            this
        )
    }

    override fun onResume() {
        super.onResume()
        // Focuses the first visible field: the old password when one is set, otherwise the new
        // one.
        KeyboardUtils.showKeyboard(activity, if (UserManager.getInstance().userInfo.is_set_password == true) mBinding?.oldPasswordEdit else mBinding?.newPasswordEdit)
    }

    private fun passwordToggle(isShow: Boolean, et: EditText?, imageView: ImageView?) {
        // isShow true means the text is currently visible, so this branch masks it and shows the
        // hidden icon.
        if (isShow) {
            et?.transformationMethod = PasswordTransformationMethod.getInstance()
            imageView?.setImageResource(DrawableRes.passwordHiddenIcon)
        } else {
            imageView?.setImageResource(DrawableRes.passwordVisibleIcon)
            et?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
    }

    override fun onUnRegisterMember() {

    }

    /**
     * Success callback from the presenter: refreshes member data through MemberManager, then
     * clears the navigation stack.
     */
    override fun onSetPassword() {
        MemberManager().updateMember()
        NavigationDelegate.clearStack()
    }
    companion object {
        const val TAG = "MemberSetPasswordFragment"
        /**
         * Takes no arguments; all state comes from UserManager and the input fields once the view
         * exists.
         */
        fun newInstance(): MemberSetPasswordFragment {
            return MemberSetPasswordFragment()
        }
    }
}
