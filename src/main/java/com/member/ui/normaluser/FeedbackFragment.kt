package com.member.ui.normaluser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding2.MemberFeedbackFragmentBinding
import app.log.LayoutRes
import app.member.viewmodel.FeedbackViewModel
import com.member.common.base.MemberVMFragment

/**
 * The feedback page (route /member/feedback): its [FeedbackViewModel] uploads the picture and
 * submits the feedback; the page shows the loading view while a request runs.
 */
class FeedbackFragment : MemberVMFragment<MemberFeedbackFragmentBinding, FeedbackViewModel>() {

    override fun getName(): String = "feedback_page"

    override fun getCnTitle(): String = "意见反馈页"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel = ViewModelProvider(this)[FeedbackViewModel::class.java]
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MemberFeedbackFragmentBinding =
        DataBindingUtil.inflate(inflater, LayoutRes.MEMBER_FEEDBACK_FRAGMENT, container, false)

    override fun initListeners() {
        super.initListeners()
        mViewModel?.loading()?.observe(viewLifecycleOwner) { loading ->
            loadingView?.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
    }
}
