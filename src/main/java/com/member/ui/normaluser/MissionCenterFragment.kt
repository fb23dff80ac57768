package com.member.ui.normaluser

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.config3.ConfigManager
import app.databinding2.FrameBinding
import app.log.IdRes
import app.member.viewmodel.MemberViewModel
import com.member.common.base.MemberVMFragment
import com.quararo.webview.ui.WebViewFragment
import router.Router

/**
 * The mission center (route /member/mission_center; the recharge retain dialogs and the task-done dialog open it):
 * the member's task page, the web page the "my task" item of the me tab opens (the tab's my_task.target_url, else
 * the configured userTask page), shown by the app's web page fragment in this page's frame. The web page's back
 * closes this page.
 */
class MissionCenterFragment : MemberVMFragment<FrameBinding, MemberViewModel>() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel = ViewModelProvider(this)[MemberViewModel::class.java]
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameBinding =
        FrameBinding.inflate(inflater, container, false)

    override fun initViews() {
        super.initViews()
        mViewModel?.memberItemData?.observe(viewLifecycleOwner) { memberItemBean ->
            if (childFragmentManager.findFragmentById(IdRes.fragment_container) != null) return@observe
            val taskUrl = memberItemBean?.my_task?.target_url ?: ConfigManager.requireConfigStore().memberSetConstant.userTask
            val sign = if (taskUrl.contains("?")) "&" else "?"
            val page = WebViewFragment()
            page.arguments = Router.toBundle(mapOf("no_title" to true, "url" to taskUrl + sign + "__t=" + System.currentTimeMillis()))
            childFragmentManager.beginTransaction().replace(IdRes.fragment_container, page).commit()
        }
    }

    override fun normalInitData() {
        super.normalInitData()
        mViewModel?.loadMemberItem()
    }
}
