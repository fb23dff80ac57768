package com.quararo.moment.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment2.FragmentPopHelper
import app.moment.StringResources
import app.moment.comment.CommentViewModel
import com.core.common.bean.commom.EventFollowBean
import com.core.uikit.view.ConfirmQuitDialog
import com.core.uikit.view.UiKitRefreshLayout
import com.member.common.base.MemberVMFragment
import com.quararo.moment.adapter.CommentListAdapter
import com.quararo.moment.data.ReplyCommentBean
import com.quararo.moment.databinding.MomentDetailBinding
import com.quararo.moment.dialog.CommentInputDialog
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserManager

/**
 * The page of one moment (route /moment/detail, moment_id): the post, its likes and comments, a
 * like button and a comment box; follow on another's moment, Delete on one's own. The comments
 * (CommentListAdapter) take a like, a reply (a tap on one opens CommentInputDialog) and "more
 * replies"; the list pulls to refresh and loads the next page at its end, and says when it is empty.
 * CommentViewModel loads the moment with its comments and posts each of these.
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
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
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
        viewModel.commentPushed.observe(viewLifecycleOwner) { mBinding?.rvMomentComments?.scrollToPosition(0) }
        viewModel.scrollPosition.observe(viewLifecycleOwner) { position ->
            position?.let { mBinding?.rvMomentComments?.adapter?.notifyItemChanged(it) }
        }
        // emptyState is true while a comment is listed.
        viewModel.emptyState.observe(viewLifecycleOwner) { listed ->
            mBinding?.tvMomentCommentEmpty?.visibility = if (listed == false) View.VISIBLE else View.GONE
        }
        viewModel.hasMore.observe(viewLifecycleOwner) { mBinding?.refreshMomentComments?.setEnableLoadMore(it == true) }
        viewModel.refreshing.observe(viewLifecycleOwner) { mBinding?.refreshMomentComments?.stopRefreshAndLoadMore() }
        viewModel.deleteSucceeded.observe(viewLifecycleOwner) { FragmentPopHelper.safePopBack(this) }
        mBinding?.rvMomentComments?.layoutManager = LinearLayoutManager(context)
        mBinding?.rvMomentComments?.adapter = CommentListAdapter(requireContext(), viewModel.commentItems, null) { type, item, secondItem, position ->
            when (type) {
                1 -> viewModel.likeComment(item, position)
                // 2: a tap on a comment, 7: on one of its replies.
                2, 7 -> reply(ReplyCommentBean(momentId, item.comment_id, secondItem?.comment_id, secondItem?.member_info ?: item.member_info, position))
                8 -> viewModel.loadSecondComments(position)
            }
        }
        mBinding?.refreshMomentComments?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onRefresh() {
                viewModel.fetchComments()
            }

            override fun onLoadMore() {
                viewModel.fetchComments(viewModel.getLastId())
            }
        })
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
        mBinding?.btnMomentFollow?.setOnClickListener {
            mViewModel?.getMoment()?.let { moment -> mViewModel?.followAuthor(moment) }
        }
        mBinding?.btnMomentDelete?.setOnClickListener {
            NavigationDelegate.showDialog(ConfirmQuitDialog.newInstance(contentText = getString(StringResources.deleteConfirmText)) {
                if (it) mViewModel?.deleteMoment()
            })
        }
    }

    /** Opens the reply field for [replyTo]; the text sent there is posted as the reply, a closed field drops it. */
    private fun reply(replyTo: ReplyCommentBean) {
        mViewModel?.setReplyBean(replyTo)
        val hint = getString(StringResources.moment_comment_reply, replyTo.memberInfo?.nickname ?: "")
        NavigationDelegate.showDialog(CommentInputDialog.create(hint) { text ->
            if (text != null) mViewModel?.postReply(text) else mViewModel?.setReplyBean(null)
        })
    }

    /** The author followed here (followAuthor) or on another page: the Follow button goes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollow(event: EventFollowBean) {
        val moment = mViewModel?.getMoment() ?: return
        if (event.id != moment.member_info?.id) return
        moment.is_follow = event.isFollow
        showMoment()
    }

    private fun showMoment() {
        val moment = mViewModel?.getMoment() ?: return
        val binding = mBinding ?: return
        binding.tvMomentNickname.text = moment.member_info?.nickname
        binding.tvMomentContent.text = moment.moment_content
        binding.tvMomentLike.text = (moment.liked_count ?: 0).toString()
        binding.tvMomentLike.isSelected = moment.is_liked == true
        binding.tvMomentCommentCount.text = (moment.comment_count ?: 0).toString()
        val own = moment.member_info?.id == UserManager.getMemberId()
        binding.btnMomentFollow.visibility = if (!own && moment.is_follow != true) View.VISIBLE else View.GONE
        binding.btnMomentDelete.visibility = if (own) View.VISIBLE else View.GONE
        showComments()
    }

    private fun showComments() {
        mBinding?.rvMomentComments?.adapter?.notifyDataSetChanged()
    }
}
