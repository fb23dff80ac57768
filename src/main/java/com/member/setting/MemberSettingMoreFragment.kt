/*
 * Shows a further settings page whose two items each push a sub page onto the back stack, one for
 * setting the password and one for deleting the account, under a bold title bar whose close button
 * is set up by FragmentPopHelper.
 */
package com.member.setting

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.core.common.utils.CommonUtils
import com.member.common.base.MemberVMFragment
import app.databinding2.TitleBarBinding
import app.fragment2.FragmentPopHelper
import app.log2.LogFacade
import dialog.NavigationDelegate
import app.log.ColorRes
import app.log.StringRes
import deleteaccount.DeleteAccountViewModel

class MemberSettingMoreFragment :
    MemberVMFragment<TitleBarBinding, DeleteAccountViewModel>(false) {

    companion object {
        const val TAG = "MemberSettingMoreFragment"

        fun newInstance(): MemberSettingMoreFragment {
            return MemberSettingMoreFragment()
        }
    }

    /**
     * Both pages open with setAddToBackStack(true), so popping them returns to this page.
     */
    override fun initListeners() {
        super.initListeners()
        getMBinding()?.itemInfoFirst?.setOnClickListener {
            NavigationDelegate.instance.navigate { setFragment(MemberSetPasswordFragment.newInstance()); setAddToBackStack(true) }
        }

        getMBinding()?.itemInfoSecond?.setOnClickListener {
            NavigationDelegate.instance.navigate { setFragment(MemberDeleteAccountFragment.newInstance()); setAddToBackStack(true) }
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    /**
     * Same title bar setup as the main settings page with its own title text: the close button is
     * wired only when each call in the chain returns non-null, and color and typeface are applied
     * only while a context is available.
     */
    private fun initTitleBar() {
        LogFacade.debug(TAG, "initTitleBar::")
        getMBinding()?.titleBar?.setMiddleTitle(CommonUtils.getAppContext().resources.getString(StringRes.settingMoreTitle))
            ?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.let { closeBtn ->
                FragmentPopHelper.setupCloseButton(closeBtn, this)
            }
        context?.let { ctx ->
            val titleColor = ContextCompat.getColor(ctx, ColorRes.titleColor)
            getMBinding()?.titleBar?.middleTxt?.setTextColor(titleColor)
            getMBinding()?.titleBar?.middleTxt?.typeface = Typeface.DEFAULT_BOLD
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TitleBarBinding {
        return TitleBarBinding.inflate(inflater, container, false)
    }

    /**
     * Reports the same tracking names as the main settings page, so events from both pages carry
     * the same title.
     */
    override fun getName(): String = "setting_page"
    override fun getCnTitle(): String = "设置页"
}
