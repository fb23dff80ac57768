/*
 * Shows the signed-in member's avatar, nickname and id, and lets the member delete the account.
 * onAttach builds the DeleteAccountViewModel and a DeleteAccountPresenter, which reports back
 * through this fragment's DeleteAccountView methods. The delete button calls the presenter. The
 * onUnRegisterMember callback broadcasts a LogoutEvent and then shows a confirmation dialog.
 */
package com.member.setting

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.account.AccountManager
import deleteaccount.DeleteAccountPresenter
import deleteaccount.DeleteAccountView
import deleteaccount.DeleteAccountViewModel
import app.databinding2.FragmentDeleteAccountBinding
import app.fragment2.FragmentPopHelper
import app.log.ColorRes
import app.log.StringRes
import app.log2.LogFacade
import user.UserManager
import eventbus.EventBusHelper
import com.core.common.utils.CommonUtils
import image.ImageLoader
import com.core.member.event.LogoutEvent
import com.member.common.base.MemberVMFragment
import com.member.common.dialog.TextCommonSingleButtonDialog

class MemberDeleteAccountFragment :
    MemberVMFragment<FragmentDeleteAccountBinding, DeleteAccountViewModel>(false),
    DeleteAccountView {

    /**
     * Null until onAttach runs; the ?. call in the click listener skips it while it is null.
     */
    private var presenter: DeleteAccountPresenter? = null

    companion object {
        const val TAG = "MemberDeleteAccountFragment"

        fun newInstance(): MemberDeleteAccountFragment = MemberDeleteAccountFragment()
    }

    private fun initTitleBar() {
        LogFacade.debug(TAG, "initTitleBar::")
        // The title string comes from the application context rather than the fragment's, so it
        // resolves even when no context is attached.
        mBinding?.titleBar?.setMiddleTitle(
            CommonUtils.getAppContext().resources.getString(StringRes.delete_account_title)
        )
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.let { FragmentPopHelper.setupCloseButton(it, this) }

        // Colour and bold style are applied only while a context is attached.
        context?.let {
            val mainColor = ContextCompat.getColor(it, ColorRes.main_color)

            mBinding?.titleBar?.middleTxt?.setTextColor(mainColor)
            mBinding?.titleBar?.middleTxt?.setTypeface(Typeface.DEFAULT_BOLD)
        }
    }

    override fun getCnTitle(): String {
        return "设置页"
    }


    override fun getName(): String {
        return "setting_page"
    }

    override fun initListeners() {
        super.initListeners()
        mBinding?.deleteButton?.setOnClickListener {
            // Each tap calls the presenter again; nothing here disables the button.
            presenter?.unRegisterMember()
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        // All three fields are read from the UserManager member once, during view setup, and are
        // not refreshed later in this fragment.
        ImageLoader.loadImage(
            mBinding?.ivAvatar,
            UserManager.getInstance().getMember().avatar,
        )

        mBinding?.tvNickname?.text = UserManager.getInstance().getMember().nickname

        mBinding?.tvMemberId?.text = getString(StringRes.member_id_format, UserManager.getInstance().getMember().member_id)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The ViewModel is scoped to this fragment, so the same instance is returned for the
        // lifetime of this fragment object.
        mViewModel = ViewModelProvider(this).get(DeleteAccountViewModel::class.java)
        presenter = DeleteAccountPresenter(AccountManager(), this)
    }

    override fun onSetPassword() {
    }


    override fun onUnRegisterMember() {
        //发送退出登录的事件
        EventBusHelper.post(LogoutEvent())
        context?.let {
            TextCommonSingleButtonDialog(it)
                .setContentText(getString(StringRes.unregister_success))
                .setPositiveText(StringRes.confirm)
                .show()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDeleteAccountBinding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
}
