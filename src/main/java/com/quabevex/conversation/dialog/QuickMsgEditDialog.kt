/*
 * Shows a bottom sheet listing the quick-message entries for one message type and conversation,
 * where the user can delete entries, reorder them by vertical drag, or open an input dialog to add
 * one while below a count limit. onCreateView inflates the binding once, then initView reads the
 * arguments and wires clicks and touch handling, and initData passes the parameters to the view
 * model, requests a refresh and observes its LiveData. mList holds the list from the last loaded
 * state, and both deletion and drag reordering change it in place alongside adapter notifications.
 * Changes are announced by posting EventRefreshQuickMsg(1), and an incoming event with refreshType
 * 0 reloads the list.
 */
package com.quabevex.conversation.dialog

import res.ColorRes
import res.DrawableRes
import res.StringRes
import app.databinding.QuickMsgEditDialogBinding
import app.state.BlankStateProvider
import app.state.EmptyStateProvider
import app.state.ErrorStateProvider
import app.state.LoadingStateProvider
import app.touch.DragSwipeHelper
import app.touch.ItemTouchCallback
import app.touch.TouchHelperDelegate
import dialog.NavigationDelegate
import messaging.QuickMessageViewModel
import messaging.QuickMessageViewModel.QuickMsgIntent
import eventbus.EventBusHelper
import analytics.AnalyticsReporter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.msg.response.QuickMsgBean
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseBottomDialogFragment
import com.core.uikit.view.ConfirmQuitDialog
import com.quabevex.conversation.adapter.MsgContentEditAdapter
import com.garsavo.event.EventRefreshQuickMsg
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuickMsgEditDialog : BaseBottomDialogFragment() {

    /**
     * Created only in onCreateView while null, so a reused binding skips initView and initData and
     * nothing is wired twice.
     */
    private var mBinding: QuickMsgEditDialogBinding? = null
    private val mAdapter: MsgContentEditAdapter? by lazy { MsgContentEditAdapter() }

    /**
     * Null until the first loaded state arrives; the add button, deletion and onMove all read or
     * change this same list.
     */
    private var mList: MutableList<QuickMsgBean.MessageBean.MessageContentBean>? = null

    private val mViewModel: QuickMessageViewModel? by lazy {
        ViewModelProvider(this).get(QuickMessageViewModel::class.java)
    }

    /**
     * The sheet cannot be dragged or hidden by gesture, which leaves the close button to dismiss
     * it.
     */
    init {
        setDraggable(false)
        setHideable(false)
    }

    companion object {
        const val TAG = "QuickMsgEditDialog"
        private const val PARAM_ID = "param_conversationId"
        private const val PARAM_MESSAGE_TYPE = "param_msg_type"
        const val PARAM_TARGET_ID = "param_target_id"

        /**
         * The three strings go into arguments, which the platform keeps when the fragment is
         * recreated; initView reads them back by the same keys.
         */
        fun newInstance(type: String?, conversationId: String?, targetId: String?): QuickMsgEditDialog {
            return QuickMsgEditDialog().apply {
                arguments = Bundle().apply {
                    putString(PARAM_MESSAGE_TYPE, type)
                    putString(PARAM_ID, conversationId)
                    putString(PARAM_TARGET_ID, targetId)
                }
            }
        }
    }

    private var mMessageType: String? = null
    private var conversationId: String? = null
    private var targetId: String? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        // initView has already filled mMessageType and conversationId, and the parameters are
        // handed over before the refresh is dispatched.
        mViewModel?.setTabParams(mMessageType, conversationId)
        mViewModel?.dispatch(QuickMsgIntent.RefreshIntent())

        // The pair is (current count, limit); the limit replaces the default in mLimitSize, and a
        // null side shows as 0, e.g. (3, 20) gives "3/20".
        mViewModel?.messageCounts?.observe(this) {
            mLimitSize = it.second
            mBinding?.countText?.text = String.format("%s/%s", it.first ?: 0, it.second ?: 0)
        }

        // The flags are tested in the order loading, loaded, isEmpty, error, and the first true
        // one decides the view; a null state changes nothing.
        mViewModel?.contentState?.observe(this) { state ->
            if (state == null) return@observe
            if (state.loading) {
                mBinding?.multiStateContainer?.show(LoadingStateProvider::class.java, true, null) {}
            } else if (state.loaded) {
                mBinding?.multiStateContainer?.show(BlankStateProvider::class.java, false, null) {}
                mAdapter?.setItems(state.list)
                mList = state.list
            } else if (state.isEmpty) {
                mBinding?.multiStateContainer?.show(EmptyStateProvider::class.java, true, null) { emptyState ->
                    emptyState.setIcon(DrawableRes.emptyStateIcon)
                    emptyState.setEmptyMessage(CommonUtils.getAppContext().getString(StringRes.emptyTitle))
                    emptyState.setSubMessage(CommonUtils.getAppContext().getString(StringRes.emptySubtitle))
                }
            } else if (state.error) {
                // Retry dispatches StartIntent rather than the RefreshIntent used elsewhere.
                mBinding?.multiStateContainer?.show(ErrorStateProvider::class.java, true, null) { errorState ->
                    errorState.setRetryListener { mViewModel?.dispatch(QuickMsgIntent.StartIntent) }
                }
            }
        }

        // This overlay follows loading() on its own, separate from the loading state shown through
        // contentState.
        mViewModel?.loading()?.observe(this) {
            mBinding?.loadingView?.let { view ->
                if (it) view.show() else view.hide()
            }
        }

        // The pair is (position, success); the position is the one given to DelMsgIntent, so a row
        // is removed only after the view model confirms it.
        mViewModel?.deleteResult?.observe(this) {
            if (it.second) {
                mList?.removeAt(it.first)
                mAdapter?.notifyItemRemoved(it.first)
                mAdapter?.notifyDataSetChanged()
                // The count is rebuilt from the local list, e.g. 5 items with limit 20 become
                // "4/20" after one deletion.
                mBinding?.countText?.text = String.format("%s/%s", mList?.size ?: 0, mLimitSize ?: 0)
                EventBusHelper.post(EventRefreshQuickMsg(1))
                // Removing the last entry triggers a reload, so the empty state is shown.
                if (mList?.isEmpty() == true) mViewModel?.dispatch(QuickMsgIntent.RefreshIntent())
            }
        }
        mViewModel?.orderResult?.observe(this) {
            if (it) {
                EventBusHelper.post(EventRefreshQuickMsg(1))
            }
        }
    }

    private fun initView() {
        mViewModel?.bind(this)
        EventBusHelper.register(this)
        mMessageType = arguments?.getString(PARAM_MESSAGE_TYPE)
        conversationId = arguments?.getString(PARAM_ID)
        targetId = arguments?.getString(PARAM_TARGET_ID)
        mBinding?.titleText?.text = mMessageType

        mBinding?.closeButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })

        mBinding?.addButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A null list counts as 0 items and a null limit as 0, so a null limit blocks
                // adding: 0 >= 0.
                val size = if (mList == null) 0 else mList!!.size

                val limitSize = if (mLimitSize == null) 0 else mLimitSize!!
                // At 20 items with limit 20 only a confirm-only notice is shown; its callback does
                // nothing.
                if (size >= limitSize) {
                    val dialog = ConfirmQuitDialog.newInstance(
                        contentText = CommonUtils.getAppContext().getString(StringRes.quickMsgLimitReached),
                        positiveText = CommonUtils.getAppContext().getString(StringRes.confirm),
                        hideNegativeText = true,
                        callback = {
                        }
                    )
                    NavigationDelegate.instance.navigate(dialog)
                    return
                }
                // The event is reported under the conversation's targetId.
                AnalyticsReporter.track(
                    targetId,
                    "msg_detail_page",
                    "私信详情页",
                    "add_new_message",
                    "添加新快捷消息"
                )
                val addDialog = QuickMsgInputDialog.newInstance(mMessageType)
                NavigationDelegate.instance.navigate(addDialog)
            }
        })

        mBinding?.recyclerView?.let { recyclerView ->
            recyclerView.adapter = mAdapter
            // The adapter reports the row position and bean; a delete is dispatched only when the
            // confirm dialog returns true.
            mAdapter?.setCallback { pos, bean, _ ->
                val dialog = ConfirmQuitDialog.newInstance(
                    contentText = CommonUtils.getAppContext().getString(StringRes.deleteQuickMsgConfirm),
                    callback = {
                        if (it) {
                            mViewModel?.dispatch(QuickMsgIntent.DelMsgIntent(pos, bean.id))
                        }
                    }
                )
                NavigationDelegate.instance.navigate(dialog)
            }

            val touchCallback = ItemTouchCallback(object : TouchHelperDelegate {
                override fun onDragStart(viewHolder: RecyclerView.ViewHolder?) {
                    super.onDragStart(viewHolder)
                    viewHolder?.itemView?.let {
                        it.setBackgroundColor(
                            ContextCompat.getColor(
                                CommonUtils.getAppContext(), ColorRes.dragItemBackground
                            )
                        )
                    }
                }

                override fun getItemFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Array<Int> {
                    // Only UP and DOWN are returned as drag flags, and the second entry is 0.
                    val dragFlags =
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    return arrayOf(dragFlags, 0)
                }

                override fun onMove(source: Int, target: Int): Boolean {
                    // The move is refused for a missing list, fewer than two items, or an index
                    // past the end.
                    val list = mList ?: return false
                    if (list.size <= 1 || source >= list.size || target >= list.size) return false

                    // Remove then insert shifts the items between, e.g. [A, B, C] moving 0 to 2
                    // gives [B, C, A].
                    val bean = list.removeAt(source)
                    list.add(target, bean)

                    mAdapter?.notifyItemMoved(source, target)
                    return true
                }

                override fun onItemCleared(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ) {
                    super.onItemCleared(recyclerView, viewHolder)
                    viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)

                    // After the drop, the full id order of mList is sent 300 ms later; a null list
                    // sends null.
                    recyclerView.postDelayed({
                        mViewModel?.dispatch(QuickMsgIntent.OrderMsgIntent(mList?.map { it.id }))
                    }, 300)
                }
            })

            // Long-press dragging is turned off, so a long press on a row does not start a drag.
            DragSwipeHelper(touchCallback).apply {
                attachToRecyclerView(mBinding?.recyclerView)
                setSwipeEnabled(true)
                setLongPressDragEnabled(false)
            }
        }
    }

    /**
     * Used as the limit until messageCounts reports one.
     */
    private var mLimitSize: Int? = 20

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = QuickMsgEditDialogBinding.inflate(inflater, container, false)
            // The window is neither resized nor panned when the keyboard opens.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

            initView()
            initData()
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call made in initView.
        EventBusHelper.unregister(this)
    }

    /**
     * Runs on the main thread. This dialog itself posts refreshType 1, so its own posts do not
     * reload it here; only type 0 does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAddQuickMsg(event: EventRefreshQuickMsg) {
        if (event.refreshType == 0) {
            mViewModel?.dispatch(QuickMsgIntent.RefreshIntent())
        }
    }
}
