package com.quararo.moment.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.moment.comment.CommentViewModel
import com.member.common.base.MemberVMFragment
import com.quararo.moment.databinding.MomentDetailBinding

/**
 * The page of one moment (route /moment/detail, moment_id): the post, its likes and comments, a
 * like button and a comment box. CommentViewModel loads the moment with its comments and posts the
 * like and the comment.
 */
class MomentDetailFragment : MemberVMFragment<MomentDetailBinding, CommentViewModel>(true) {

    var momentId: Int? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MomentDetailBinding {
        return MomentDetailBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        // The route's moment_id is injected by super.onAttach.
        super.onAttach(context)
        mViewModel = ViewModelProvider(this).get(CommentViewModel::class.java)
    }

    override fun initViews() {
        super.initViews()
        val viewModel = mViewModel ?: return
        viewModel.setMomentId(momentId)
        viewModel.loadingState().observe(viewLifecycleOwner) { loading ->
            if (loading == true) loadingView?.show() else loadingView?.hide()
        }
        viewModel.momentLoaded.observe(viewLifecycleOwner) { showMoment() }
        viewModel.likedMoment.observe(viewLifecycleOwner) { showMoment() }
        viewModel.commentsAdded.observe(viewLifecycleOwner) { showComments() }
        viewModel.commentPosted.observe(viewLifecycleOwner) { mBinding?.etMomentComment?.setText("") }
        viewModel.fetchComments()
    }

    override fun initListeners() {
        super.initListeners()
        mBinding?.tvMomentLike?.setOnClickListener {
            mViewModel?.getMoment()?.let { moment -> mViewModel?.likeMoment(moment) }
        }
        mBinding?.btnMomentSend?.setOnClickListener {
            val text = mBinding?.etMomentComment?.text?.toString()?.trim()
            if (!text.isNullOrEmpty()) mViewModel?.postComment(text)
        }
    }

    private fun showMoment() {
        val moment = mViewModel?.getMoment() ?: return
        val binding = mBinding ?: return
        binding.tvMomentNickname.text = moment.member_info?.nickname
        binding.tvMomentContent.text = moment.moment_content
        binding.tvMomentLike.text = (moment.liked_count ?: 0).toString()
        binding.tvMomentLike.isSelected = moment.is_liked == true
        binding.tvMomentCommentCount.text = (moment.comment_count ?: 0).toString()
        showComments()
    }

    private fun showComments() {
        val list = mBinding?.llMomentComments ?: return
        list.removeAllViews()
        for (comment in mViewModel?.commentItems ?: return) {
            list.addView(TextView(list.context).apply {
                text = "${comment.member_info?.nickname ?: ""}: ${comment.comment ?: ""}"
            })
        }
    }
}
