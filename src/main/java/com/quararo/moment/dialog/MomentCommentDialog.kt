/*
 * Shows the comments on one moment in a bottom dialog, loading them page by page from
 * MomentRepository and appending them to a shared list that CommentListAdapter renders. Adapter
 * callbacks carry an action code that routes to liking, replying, expanding replies or closing. A
 * reply stores a ReplyCommentBean, and showInputDialog reads it to choose between a top-level post
 * and a reply. Successful posts and EventMomentNotification events change the list in place and
 * then notify the adapter. The dialog registers on the event bus in onCreate and unregisters in
 * onDestroyView, so notifications are handled only between those two calls.
 */
package com.quararo.moment.dialog

import text.StringUtils
import analytics.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.common.bean.commom.CommentListItem
import com.core.common.event.EventMomentNotification
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.ListUtils
import com.core.common.utils.SoftKeyboardHeightProvider
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.BaseBottomDialogFragment
import com.core.uikit.view.UiKitRefreshLayout
import com.quararo.moment.adapter.CommentListAdapter
import com.quararo.moment.data.EventRefreshComment
import com.quararo.moment.data.MomentLikeRequest
import com.quararo.moment.data.PushCommentRequest
import com.quararo.moment.data.ReplyCommentBean
import databinding.FragmentMomentCommentBinding
import dialog.NavigationDelegate
import dialog.Navigator
import dialog.show
import org.greenrobot.eventbus.Subscribe
import eventbus.EventBusHelper
import image.ImageLoader
import moment.MomentRepository
import org.greenrobot.eventbus.ThreadMode
import app.moment.StringResources
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import user.UserManager

/**
 * 动态列表-评论
 */
class MomentCommentDialog : BaseBottomDialogFragment() {

    /**
     * Created once per view in onCreateView and cleared in onDestroyView. Every access uses safe
     * calls, so network callbacks that arrive after the view is gone make no UI changes.
     */
    private var mBinding: FragmentMomentCommentBinding? = null
    private var callback: ((isBottom: Boolean) -> Unit)? = null
    /**
     * Read from the arguments in onCreate. newInstance stores 0 when the id is null, so a null id
     * is sent to the server as 0.
     */
    private var momentId: Int? = null
    /**
     * The adapter holds this same list, so every change made here must be followed by a notify
     * call on the adapter.
     */
    val list: ArrayList<CommentListItem> = ArrayList()
    private var adapter: CommentListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var softKeyboardHeightProvider: SoftKeyboardHeightProvider? = null
    /**
     * Paging cursor for the next load-more request. Null means the first page (see isPageOne).
     */
    private var lastCommentId: String? = null
    /**
     * Set when a reply action is tapped. While it is null, the next send is a top-level comment.
     * It is cleared after a successful send or when the input dialog returns null.
     */
    private var replyItem: ReplyCommentBean? = null
    private var title:String?=null
    private var titleCn:String?=null
    companion object {
        const val TAG = "MomentCommentDialog"
        /**
         * The callback is kept only on this instance, not in the arguments bundle, so it is lost
         * if the system recreates the fragment.
         */
        fun newInstance(
            id: Int?,
            title:String?,
            titleCn:String?,
            callback: (isBottom: Boolean) -> Unit
        ) = MomentCommentDialog().apply {
            val bundle = Bundle()
            arguments = bundle.apply {
                bundle.putInt("moment_id", id ?: 0)
                bundle.putString("title", title)
                bundle.putString("titleCn", titleCn)
            }
            this.callback = callback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
        arguments?.let {
            momentId = it.getInt("moment_id")
            title = it.getString("title")
            titleCn = it.getString("titleCn")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding is inflated only when none exists; because onDestroyView clears it, each
        // new view lifecycle inflates again.
        if (null == mBinding) {
            mBinding = FragmentMomentCommentBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
        // Unregistering here stops handleNotification from running once the view has been torn
        // down.
        EventBusHelper.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: it creates the adapter and starts the first page load.
        initView()
        initListener()
        initTheme()
    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.closeButton.setOnClickListener {
                safeDismiss()
            }
            binding.contentLayout.setOnClickListener {
                // 仅拦截点击，不做处理
            }
            binding.inputLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    showInputDialog()
                }
            })
        }
    }

    private fun initTheme() {
        // Sizes the root to the full screen. If the dialog has no activity, both sizes fall back
        // to 0.
        mBinding?.root?.layoutParams?.width = activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
        mBinding?.root?.layoutParams?.height = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
    }

    private fun initView() {
        ImageLoader.loadImage(mBinding?.avatarImage, UserManager.instance.member.avatar)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        mBinding?.recyclerView?.layoutManager = layoutManager
        // With no item animator, notifyItemChanged after a like or a reply insert redraws the row
        // without a change animation.
        mBinding?.recyclerView?.itemAnimator = null
        // Keeps up to 10 recycled views of view type 0.
        mBinding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(0, 10)
        context?.let {
            // The callback passes an action code, the row item, the tapped second-level item (if
            // any) and the row position. Any code not matched below is ignored.
            adapter = CommentListAdapter(it, list, momentId) { type, item, secondItem, pos ->
                when (type) {
                    // 点赞
                    1 -> {
                        likeComment(item, pos)
                    }
                    // 回复评论
                    2 -> {
                        // replyId stays null for a reply to a top-level comment; replyComment uses
                        // that to decide whether to reload the thread.
                        replyItem = ReplyCommentBean().apply {
                            commentId = item.comment_id
                            memberInfo = item.member_info
                            this.pos = pos
                        }
                        showInputDialog()
                    }
                    // 回复二级评论
                    7 -> {
                        // commentId and pos belong to the parent row. replyId and memberInfo come
                        // from the tapped reply, so the hint names the person being answered.
                        replyItem = ReplyCommentBean().apply {
                            commentId = item.comment_id
                            replyId = secondItem?.comment_id
                            memberInfo = secondItem?.member_info
                            this.pos = pos
                        }
                        showInputDialog()
                    }
                    // 展开
                    8 -> {
                        getCommentDetail(pos)
                    }
                    // 关闭
                    6 -> {
                        safeDismiss()
                    }
                }
            }
            mBinding?.recyclerView?.adapter = adapter
        }

        // Pull-to-refresh is off; only load-more is used, and it passes the stored cursor.
        mBinding?.refreshLayout?.setRefreshEnable(false)
        mBinding?.refreshLayout?.setEnableFooterTranslationContent(true)
        mBinding?.refreshLayout?.setEnableAutoLoadMore(true)
        mBinding?.refreshLayout?.setFooterMaxDragRate(2f)
        mBinding?.refreshLayout?.setFooterHeight(70f)
        mBinding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                getMomentDetail(lastCommentId)
            }
        })
        // First load with a null cursor, which is treated as page one.
        getMomentDetail()
    }


    /**
     * 喜欢评论
     */
    private fun likeComment(item: CommentListItem, pos: Int) {
        val request = MomentLikeRequest().apply {
            moment_id = momentId
            comment_id = item.comment_id
            // Asks for the opposite of the current state: is_liked true gives false; false or null
            // gives true.
            is_like = (item.is_liked != true)
        }
        // The row changes only with the server's values after success; on failure nothing changes
        // locally.
        MomentRepository.likeMoment(request) { success, bean ->
            if (success) {
                item.is_liked = bean?.is_liked
                item.liked_count = bean?.liked_count
                adapter?.notifyItemChanged(pos)
            }
        }
    }

    /**
     * 对动态做出评论
     */


    private fun showInputDialog() {
        var hint = CommonUtils.getAppContext().getString(StringResources.moment_comment_just_wait)
        val item = replyItem
        // When replying, the default hint is replaced by one containing the target's nickname, or
        // an empty name if none is known.
        item?.let {
            hint = CommonUtils.getAppContext().getString(StringResources.moment_comment_reply, it.memberInfo?.nickname ?: "")
        }

        // The dialog returns the typed text, or null on cancel. Null clears replyItem, so the next
        // open posts a top-level comment. The click is tracked only when text is sent.
        val momentInputDialog = CommentInputDialog.create(hint) {
            if (it != null) {
                if (replyItem == null) {
                    pushComment(it)
                } else {
                    replyComment(it)
                }
                EventTracker.trackAppClick(title,titleCn,"send_msg","发送消息")
            } else {
                replyItem = null
            }
        }
        NavigationDelegate.show(momentInputDialog)
    }

    /**
     * On success the returned comment goes to index 0 and the list scrolls to the top. If the
     * server returns a total count, other screens are told through EventRefreshComment.
     */
    private fun pushComment(comment: String) {
        mBinding?.loadingView?.show()
        val requestBean = PushCommentRequest().apply {
            moment_id = momentId
            this.comment = comment

        }
        MomentRepository.pushComment(requestBean) { success, bean, msg ->
            mBinding?.loadingView?.hide()
            if (success) {
                bean?.comment_info?.let {
                    list.add(0, it)
                    adapter?.notifyDataSetChanged()
                    mBinding?.emptyImage?.visibility = View.GONE
                    mBinding?.emptyText?.visibility = View.GONE
                }
                replyItem = null
                ToastUtils.showToast(CommonUtils.getAppContext().getString(StringResources.moment_push_comment_success))
                mBinding?.recyclerView?.smoothScrollToPosition(0)
                bean?.comment_count?.let {
                    EventBusHelper.post(EventRefreshComment(momentId, it))
                }
            } else {
                // Shows the server's message when there is one; otherwise shows a generic server
                // error.
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showToast(msg)
                } else {
                    ToastUtils.showToastResId(StringResources.error_server_error)
                }
            }
        }
    }

    /**
     * replyItem is read here and again in the response callback, so it must stay set until the
     * request finishes.
     */
    private fun replyComment(comment: String) {
        mBinding?.loadingView?.show()
        val requestBean = PushCommentRequest().apply {
            moment_id = momentId
            comment_id = replyItem?.commentId
            reply_id = replyItem?.replyId
            this.comment = comment
        }

        MomentRepository.pushComment(requestBean) { success, bean, msg ->
            mBinding?.loadingView?.hide()
            if (success) {
                bean?.comment_info?.let { commentInfo ->
                    replyItem?.pos?.let { pos ->
                        val item = ListUtils.getItem(list, pos)
                        // A reply to a top-level comment whose row has hasExpand false reloads the
                        // whole thread, and that reload includes the new reply. In every other
                        // case, the first returned reply is put at the front. If hasExpand is
                        // null, the comparison is false, so the insert path runs.
                        if (replyItem?.replyId == null && item?.hasExpand == false) {
                            getCommentDetail(pos)
                        } else {
                            if (item?.second_items.isNullOrEmpty()) {
                                item?.second_items = ArrayList()
                            }
                            commentInfo.second_items?.let { itc ->
                                if (itc.size > 0) {
                                    item?.second_items?.add(0, itc[0])
                                }
                            }
                            // The reply count comes from the server response, not from a local
                            // increment.
                            item?.reply_count = commentInfo.reply_count
                            item?.hasExpand = true
                            adapter?.notifyItemChanged(pos)
                        }
                    }
                }
                replyItem = null
                ToastUtils.showToast(CommonUtils.getAppContext().getString(StringResources.moment_push_comment_success))
            } else {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showToast(msg)
                } else {
                    ToastUtils.showToastResId(StringResources.error_server_error)
                }
            }
        }
    }


    private fun getMomentDetail(lastCommentId: String? = null) {
        // The loading view is shown only for the first page; load-more relies on the footer
        // instead.
        if (isPageOne(lastCommentId)) {
            mBinding?.loadingView?.show()
        }
        MomentRepository.loadMomentDetail(momentId, lastCommentId) { success, bean ->
            mBinding?.loadingView?.hide()
            if (success) {
                // Only page one replaces the list, so later pages append.
                if (isPageOne(lastCommentId)) {
                    list.clear()
                }
                val commentItems = bean?.comment_items
                if (null != bean && null != commentItems && commentItems.isNotEmpty()) {
                    list.addAll(commentItems)
                    adapter?.notifyDataSetChanged()
                    // The cursor moves forward only when a non-empty page arrives.
                    this.lastCommentId = bean.last_id
                    // Load-more stays enabled only when is_over is exactly false; true or null
                    // turns it off.
                    mBinding?.refreshLayout?.setEnableLoadMore(bean.is_over == false)
                } else {
                    mBinding?.refreshLayout?.setEnableLoadMore(false)
                }
                if (list.isEmpty()) {
                    mBinding?.emptyImage?.visibility = View.VISIBLE
                    mBinding?.emptyText?.visibility = View.VISIBLE
                    mBinding?.emptyText?.text =
                        CommonUtils.getAppContext().getString(StringResources.moment_comment_none)
                } else {
                    mBinding?.emptyImage?.visibility = View.GONE
                    mBinding?.emptyText?.visibility = View.GONE
                }
            }
            // Runs on failure too, so the refresh and load-more indicators always stop.
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        }
    }

    /**
     * 根据lastCommentId判断是否是第一页
     */
    private fun isPageOne(lastCommentId: String?): Boolean {
        return (null == lastCommentId)
    }

    /**
     * 新追加评论的处理
     */
    private fun handleNotification(commentListItem: CommentListItem) {
        // Matches rows by comment_id and looks only at the first reply in the notification. Any
        // exception is caught and ignored, leaving the list as it was at that point.
        try {
            var insertFlag = false
            list.forEachIndexed { index, oldCommentListItem ->
                if (oldCommentListItem.comment_id == commentListItem.comment_id) {
                    val secondItems = commentListItem.second_items
                    if (secondItems != null && secondItems.size > 0) {
                        if (oldCommentListItem.second_items == null || oldCommentListItem.second_items.isNullOrEmpty()) {
                            oldCommentListItem.second_items = ArrayList()
                            oldCommentListItem.second_items?.add(0, secondItems[0])
                            // No replies were listed locally, so this one is added to the count.
                            // On the dedup path below, reply_count is left unchanged.
                            oldCommentListItem.reply_count = (oldCommentListItem.reply_count ?: 0) + 1
                            adapter?.notifyItemChanged(index)
                        } else {
                            val oldSecondItems = oldCommentListItem.second_items
                            if (oldSecondItems != null &&
                                oldSecondItems.none { item -> item.comment_id == secondItems[0].comment_id }
                            ) {
                                oldSecondItems.add(0, secondItems[0])
                                adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                    // Set for every match, even when the notification has no replies, so a comment
                    // already shown is not added again.
                    insertFlag = true
                }
            }
            if (!insertFlag) {
                // A comment that is not yet in the list goes to the top, and the empty state is
                // hidden.
                list.add(0, commentListItem)
                adapter?.notifyDataSetChanged()
                mBinding?.emptyImage?.visibility = View.GONE
                mBinding?.emptyText?.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 根据动态评论的ID获取详细评论信息
     */
    private fun getCommentDetail(pos: Int?) {
        // A null position does nothing.
        pos?.let {
            var commentBean: CommentListItem? = ListUtils.getItem(list, pos)
            // Makes sure the item has a non-null reply list, so the clear and addAll calls below
            // have something to act on.
            if (commentBean?.second_items.isNullOrEmpty()) {
                commentBean?.second_items = ArrayList()
            }
            mBinding?.loadingView?.show()
            // The server result replaces the item's local replies. It does not merge with them.
            MomentRepository.loadCommentDetail(commentBean?.comment_id, "") { success, bean ->
                mBinding?.loadingView?.hide()
                if (success) {
                    bean?.let {
                        // The expand control stays visible only while is_over is exactly false;
                        // last_id is kept on the item for further paging.
                        commentBean?.showExpand = (bean.is_over == false)
                        commentBean?.last_id = bean.last_id
                        commentBean?.reply_count = bean.reply_count
                        // The replies are replaced only when the response has a reply list; if it
                        // is null, the current replies stay.
                        bean.second_items?.let { item ->
                            commentBean?.second_items?.clear()
                            commentBean?.second_items?.addAll(item)
                        }
                        commentBean?.hasExpand = true
                        adapter?.notifyItemChanged(pos)
                    }
                }
            }
        }
    }

    private fun safeDismiss() {
        // Dismisses only while the fragment is attached and FragmentPopHelper allows it; otherwise
        // the request is dropped. The state-loss variant avoids the exception that a dismiss after
        // the state has been saved would throw.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Events are delivered on the main thread. Only comment details for this dialog's momentId are
     * applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventNotification(event: EventMomentNotification) {
        event.msgContent.comment_detail?.let {
            if (it.moment_id == momentId) {
                handleNotification(it)
            }
        }
    }

}
