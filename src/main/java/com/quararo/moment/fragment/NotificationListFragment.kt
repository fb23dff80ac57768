/*
 * Shows a paged list of moment interaction notifications (likes, comments, system) with a type
 * filter, an inline reply box and live-invite handling. initViews connects the view model's
 * observable states to the loading, empty, error and refresh-layout views, builds the list and
 * filter adapters, and attaches click and text listeners. Every full reload goes through
 * refreshList, which clears the view model's lastId so paging starts again from the top, while
 * load-more keeps lastId and continues. The reply box follows the keyboard height reported by
 * SoftKeyboardHeightProvider: a positive height shows the input group, and a zero height hides it
 * and drops the pending reply target.
 */
package com.quararo.moment.fragment

import binding.NotificationListBinding
import image.ImageLoader
import analytics.EventTracker
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment2.FragmentPopHelper
import app.live.LiveRoomHelper
import app.live.track.LiveRoomManager
import moment.DrawableResources
import app.moment.MomentFeatures
import app.moment.StringResources
import app.moment.comment.MomentNotificationViewModel
import app.permission.ViewAlphaAnimator
import app.task.MainThread
import app.util.KeyboardUtils
import app.fragment2.ScreenUtils
import com.core.common.bean.live.VideoRoom
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.SoftKeyboardHeightProvider
import com.core.common.utils.SpannableUtils
import com.core.common.utils.ToastUtils
import com.core.uikit.view.UiKitRefreshLayout
import com.quararo.moment.adapter.NotificationListAdapter
import com.quararo.moment.adapter.NotificationSelectAdapter
import com.quararo.moment.data.NotificationListItem
import com.quararo.moment.data.NotificationSelectBean
import com.quararo.moment.data.ReplyCommentBean
import com.member.common.base.MemberVMFragment
import com.garsavo.bean.InviteMember
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import router.Router
import text.StringUtils
import user.UserManager

/**
 * mBinding and mViewModel come from MemberVMFragment and are nullable, so every access here uses
 * safe calls and quietly does nothing when either is missing.
 */
class NotificationListFragment() : MemberVMFragment<NotificationListBinding, MomentNotificationViewModel>() {

    companion object {
        /**
         * Attaches an empty Bundle so that arguments is non-null; nothing is stored in it.
         */
        fun newInstance(): NotificationListFragment {
            return NotificationListFragment().apply {
                arguments = Bundle()
            }
        }

        const val TAG = "NotificationListFragment"

        /**
         * Filter keys written into mViewModel.keyword when a type is picked; the All entry uses an
         * empty key instead of one of these.
         */
        const val NOTIFY_TYPE_LIKE = "like"
        const val NOTIFY_TYPE_COMMENT = "comment"
        const val NOTIFY_TYPE_SYSTEM = "system_notification"
    }

    private var layoutManager: LinearLayoutManager? = null
    private var adapter: NotificationListAdapter? = null
    private var selectAdapter: NotificationSelectAdapter? = null

    private var softKeyboardHeightProvider: SoftKeyboardHeightProvider? = null
    /**
     * Target of the pending reply. It is set by the reply action on a list row, passed to
     * replyToComment on send, and cleared when the keyboard height drops to zero.
     */
    private var replyItem: ReplyCommentBean? = null
    /**
     * True while the last reported keyboard height was positive, false after a zero or negative
     * height.
     */
    private var showKeyBoard = false

    override fun getCnTitle(): String = "动态互动通知页"

    override fun getName(): String = "moments_notification_page"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NotificationListBinding {
        return NotificationListBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        super.initViews()
        EventTracker.trackPageView(getName(), getCnTitle())
        // Starts the first page load without a toast.
        refreshList()

        (mBinding?.titleBar?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = ScreenUtils.getStatusBarHeight()
        ImageLoader.loadImage(mBinding?.ivAvatar, UserManager.getInstance().getUserInfo().avatar)

        mViewModel?.loadingState?.observe(this) { loading: Boolean ->
            if (loading) mBinding?.loadingView?.show() else mBinding?.loadingView?.hide()
        }

        // The empty and network-error observers share ivEmpty and tvEmptyHint, so whichever fires
        // last decides their visibility. The empty case always hides the title and shows only the
        // icon and hint.
        mViewModel?.emptyState?.observe(this) { empty: Boolean? ->
            if (empty == true) {
                mBinding?.ivEmpty?.visibility = View.VISIBLE
                mBinding?.ivEmpty?.setImageResource(DrawableResources.EMPTY_ICON)
                mBinding?.tvEmptyHint?.visibility = View.VISIBLE
                mBinding?.tvEmptyHint?.text = CommonUtils.getAppContext().getString(StringResources.EMPTY_HINT)
            } else {
                mBinding?.ivEmpty?.visibility = View.GONE
                mBinding?.tvEmptyHint?.visibility = View.GONE
            }
            mBinding?.tvEmptyTitle?.visibility = View.GONE
        }

        mViewModel?.networkErrorState?.observe(this) { hasError: Boolean? ->
            if (hasError == true) {
                mBinding?.ivEmpty?.visibility = View.VISIBLE
                mBinding?.tvEmptyTitle?.visibility = View.VISIBLE
                mBinding?.tvEmptyHint?.visibility = View.VISIBLE
                mBinding?.ivEmpty?.setImageResource(DrawableResources.NETWORK_ICON)
                mBinding?.tvEmptyTitle?.text = resources.getString(StringResources.NETWORK_ERROR_TITLE)
                mBinding?.tvEmptyHint?.text = resources.getString(StringResources.NETWORK_ERROR_HINT)
            } else {
                mBinding?.ivEmpty?.visibility = View.GONE
                mBinding?.tvEmptyTitle?.visibility = View.GONE
                mBinding?.tvEmptyHint?.visibility = View.GONE
            }
        }

        // Any emission ends both the refresh and load-more animations; the value itself is
        // ignored.
        mViewModel?.loadCompleteState?.observe(this) {
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        }

        // A null value counts as false and disables load-more.
        mViewModel?.morePagesState?.observe(this) { morePages: Boolean? ->
            mBinding?.refreshLayout?.setEnableLoadMore(morePages == true)
        }

        // -1 asks for a full reload. Otherwise only an in-range row is redrawn: with 10 items,
        // position 3 updates row 3 and position 12 does nothing.
        mViewModel?.positionState?.observe(this) { position: Int? ->
            if(position == -1){
                refreshList()
            }else if (position!! < (mViewModel?.notificationItems?.size ?: 0)) {
                adapter?.notifyItemChanged(position)
            }
        }

        mViewModel?.refreshingState?.observe(this) { refresh: Boolean? ->
            if (refresh == true) refreshList()
        }

        // Hiding the keyboard makes the height listener report zero, which hides the input group
        // and clears replyItem; the field is then emptied so the send button hides too.
        mViewModel?.replySuccessState?.observe(this) { isSuccess: Boolean? ->
            if (isSuccess == true) {
                KeyboardUtils.hideKeyboard(mBinding?.etMsg)
                mBinding?.etMsg?.setText("")
                ToastUtils.showToast(CommonUtils.getAppContext().getString(StringResources.REPLY_SUCCESS_TOAST))
            }
        }

        // Opens the live waiting page for each pending invitation, then clears it
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    mViewModel?.inviteResult?.collect { result ->
                        result?.let {
                            jumpToLiveWaiting(it)
                            // Resetting to null marks the pair as handled; the let above skips
                            // null, so the reset itself opens nothing.
                            mViewModel?.inviteResult?.value = null
                        }
                    }
                }
            }
        }

        layoutManager = LinearLayoutManager(this.context)
        mBinding?.recyclerView?.layoutManager = layoutManager
        // With no item animator, notifyItemChanged after a like redraws the row in place without
        // the default change animation.
        mBinding?.recyclerView?.itemAnimator = null
        // Keeps up to 10 recycled holders of view type 0.
        mBinding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(0, 10)
        // The adapter gets the view model's own notificationItems list, so changes made by the
        // view model only need notify calls here. In the row callback, type 1 likes, type 2 opens
        // a reply and type 3 sends an invite; any other type is ignored.
        mViewModel?.notificationItems?.let { items ->
            context?.let { ctx ->
                adapter = NotificationListAdapter(ctx, items) { type: Int, item: NotificationListItem, position: Int ->
                    when (type) {
                        1 -> {
                            mViewModel?.likeMoment(item, position)
                        }
                        2 -> {
                            // Builds the reply target from the notification's moment, comment and
                            // reply ids and its sender, then opens the input.
                            val reply = ReplyCommentBean()
                            reply.momentId = item.moment_id
                            reply.commentId = item.comment_id
                            reply.replyId = item.reply_id
                            reply.memberInfo = item.from_member_info
                            this@NotificationListFragment.replyItem = reply
                            showEtMsgPanel()
                        }
                        3 -> {
                            mViewModel?.inviteMember(item, position)
                        }
                    }
                }
                mBinding?.recyclerView?.adapter = adapter
            }
        }

        mBinding?.refreshLayout?.setEnableFooterTranslationContent(true)
        mBinding?.refreshLayout?.setEnableAutoLoadMore(true)
        mBinding?.refreshLayout?.setFooterMaxDragRate(2f)
        mBinding?.refreshLayout?.setFooterHeight(70f)
        mBinding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onRefresh() {
                // Stops the pull animation at once and reloads from the first page with showToast
                // set to true.
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                refreshList(true)
            }

            override fun onLoadMore() {
                // Does not clear lastId, so the view model continues from the last loaded item.
                mViewModel?.loadNotifications(false)
            }
        })

        context?.let {
            // Builds the filter entries in display order. Only the All entry passes an empty type
            // and the extra true argument.
            val items = ObservableArrayList<NotificationSelectBean>()
            items.add(
                NotificationSelectBean(
                    DrawableResources.ICON_ALL,
                    CommonUtils.getAppContext().getString(StringResources.ALL_TYPE),
                    "",
                    true)
            )
            items.add(
                NotificationSelectBean(
                    DrawableResources.ICON_LIKE,
                    CommonUtils.getAppContext().getString(StringResources.LIKE_TYPE_LABEL),
                    NOTIFY_TYPE_LIKE)
            )
            items.add(
                NotificationSelectBean(
                    DrawableResources.ICON_COMMENT,
                    CommonUtils.getAppContext().getString(StringResources.COMMENT_TYPE_LABEL),
                    NOTIFY_TYPE_COMMENT)
            )
            items.add(
                NotificationSelectBean(
                    DrawableResources.ICON_SYSTEM,
                    CommonUtils.getAppContext().getString(StringResources.SYSTEM_TYPE_LABEL),
                    NOTIFY_TYPE_SYSTEM)
            )

            // resultCode 1 means an entry was picked. The panel is open at that moment, so
            // updateSelectView closes it. The All entry is recognised by its display text and
            // shown under ALL_TYPE_LABEL; other entries show their own text. refreshList then
            // restarts paging with the new keyword.
            selectAdapter = NotificationSelectAdapter(it, items) { resultCode: Int, data: NotificationSelectBean, position: Int ->
                if (resultCode == 1) {
                    updateSelectView()
                    mViewModel?.keyword = data.notificationType
                    if (data.showType == CommonUtils.getAppContext().getString(StringResources.ALL_TYPE)) {
                        mBinding?.tvSelectType?.text = (CommonUtils.getAppContext().getString(StringResources.ALL_TYPE_LABEL))
                    } else {
                        mBinding?.tvSelectType?.text = (data.showType)
                    }
                    refreshList()
                }
            }
            mBinding?.rvSelect?.layoutManager = LinearLayoutManager(it)
            mBinding?.rvSelect?.adapter = selectAdapter
        }

        initKeyboardListener()

        mBinding?.ivBack?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                FragmentPopHelper.safePopBack(this@NotificationListFragment)
            }
        })

        mBinding?.tvSelectType?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                updateSelectView()
            }
        })

        mBinding?.etMsg?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text, even only spaces, shows the send button; blank input is
                // caught by the trimmed check on send.
                mBinding?.ivSend?.visibility = if (s != null && s.length > 0) View.VISIBLE else View.GONE
            }
        })

        mBinding?.ivSend?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                val commentContent = mBinding?.etMsg?.text?.toString()?.trim()
                if (StringUtils.isEmpty(commentContent)) {
                    ToastUtils.showToast(CommonUtils.getAppContext().getString(StringResources.ENTER_REPLY_HINT))
                    return
                }
                // replyItem may be null here when the keyboard was opened by tapping the field
                // directly rather than by a row's reply action.
                mViewModel?.replyToComment(commentContent, replyItem)
                EventTracker.trackAppClick(getName(), getCnTitle(), "send_msg", "发送消息")
            }
        })

        mBinding?.touchMask?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Hiding the keyboard leads to a zero-height callback, which collapses the input
                // group.
                KeyboardUtils.hideKeyboard(mBinding?.etMsg)
            }
        })

        mBinding?.selectLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                updateSelectView()
            }
        })
    }

    /**
     * Creates the provider at most once per fragment and only when an activity is attached; a
     * second call with a provider already set does nothing.
     */
    private fun initKeyboardListener() {
        val fragmentActivity = activity
        if (fragmentActivity != null && softKeyboardHeightProvider == null) {
            softKeyboardHeightProvider = SoftKeyboardHeightProvider(fragmentActivity)
            softKeyboardHeightProvider?.listener = (object : SoftKeyboardHeightProvider.KeyboardHeightListener {
                override fun onHeightChanged(height: Int) {
                    MomentFeatures.momentFeature.d(TAG, "onHeightChanged :: height = $height")
                    // Each height change is handed to showKeyboard through the main thread's
                    // delayed run.
                    MainThread.runDelayedOnMain { showKeyboard(height) }
                }
            })
            softKeyboardHeightProvider?.init()
        }
    }

    /**
     * The hint names the reply target, with an empty name when the sender has no nickname. The
     * input group itself only appears once the keyboard reports a positive height.
     */
    private fun showEtMsgPanel() {
        replyItem?.let {
            mBinding?.etMsg?.hint = CommonUtils.getAppContext().getString(StringResources.REPLY_TO_HINT, it.memberInfo?.nickname ?: "")
        }
        mBinding?.etMsg?.requestFocus()
        KeyboardUtils.showKeyboard(activity, mBinding?.etMsg)
    }

    /**
     * A height of zero or less resets the reply state, and a positive height shows the input and
     * sizes keyboardSpace to it, e.g. 800 px gives an 800 px spacer. The view changes are posted
     * so that they run on a later pass of the UI thread.
     */
    private fun showKeyboard(height: Int) {
        if (height <= 0) {
            replyItem = null
            mBinding?.groupInput?.visibility = View.GONE
            mBinding?.etMsg?.hint = (CommonUtils.getAppContext().getString(StringResources.ENTER_REPLY_HINT))
            showKeyBoard = false
            mBinding?.keyboardSpace?.let {
                it.post {
                    ViewAlphaAnimator.changeAlpha(it, 0.5f)
                    MomentFeatures.momentFeature.d(TAG, "showKeyboard :: changeViewHeight 0.5")
                    KeyboardUtils.hideKeyboard(mBinding?.etMsg)
                }
            }
        } else {
            mBinding?.groupInput?.visibility = View.VISIBLE
            showKeyBoard = true
            mBinding?.keyboardSpace?.let {
                it.post {
                    ViewAlphaAnimator.changeHeight(it, height)
                    MomentFeatures.momentFeature.d(TAG, "showKeyboard :: changeViewHeight px $height")
                }
            }
        }
    }

    /**
     * Toggles the filter panel; the arrow icon on tvSelectType changes with it, up when closed and
     * down when open.
     */
    private fun updateSelectView() {
        if (mBinding?.selectLayout?.visibility == View.VISIBLE) {
            mBinding?.selectLayout?.visibility = View.GONE
            mBinding?.tvSelectType?.let {
                SpannableUtils.setRightDrawable(it, DrawableResources.ARROW_UP_ICON)
            }
        } else {
            mBinding?.selectLayout?.visibility = View.VISIBLE
            mBinding?.tvSelectType?.let {
                SpannableUtils.setRightDrawable(it, DrawableResources.ARROW_DOWN_ICON)
            }
        }
    }

    /**
     * pair.first is the invited member and pair.second the room. Navigation only happens when
     * LiveRoomManager reports no live fragment; otherwise a monitor event with the live and member
     * ids is reported instead.
     */
    private fun jumpToLiveWaiting(pair: Pair<InviteMember?, VideoRoom?>) {
        if (LiveRoomManager.isNotLiveFragment()) {
            var noReqJump = false
            if (pair.second != null && pair.second != null) {
                val joinDirectly = pair.second?.join_directly
                // A room with join_directly equal to 1 starts the live service directly with the
                // waiting screen; any other value, or a null room, opens the waiting page with the
                // member and room.
                if (joinDirectly != null && joinDirectly == 1) {
                    LiveRoomHelper.saveRoomExtInfo(0, 25, 0)
                    Router.navigate("/live/live_service/start", "videoroom" to pair.second, "showWaiting" to true)
                    noReqJump = true
                }
            }
            if (!noReqJump) {
                Router.build("/live/waiting").addParam("source",0).addParam("member",pair.first).addParam("comefrom",25).addParam("userType",0).addParam("roomInfo",pair.second).go()
            }
        } else {
            LiveRoomManager.reportLiveMonitor("video_call_error", pair.second?.live_id, pair.first?.member_id,25)
        }
    }

    /**
     * Clearing lastId makes loadNotifications fetch the first page rather than the next one.
     */
    private fun refreshList(showToast: Boolean = false) {
        mViewModel?.lastId = null
        mViewModel?.loadNotifications(showToast)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mViewModel = ViewModelProvider(this).get(MomentNotificationViewModel::class.java)
    }

    override fun onDestroy() {
        // The provider is dismissed only while it is showing, before the base class tears down.
        if (softKeyboardHeightProvider?.isShowing() == true) {
            softKeyboardHeightProvider?.dismiss()
        }
        super.onDestroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStart() {
        super.onStart()

        // Rebinds every visible row each time the fragment becomes visible again.
        adapter?.notifyDataSetChanged()
    }
}
