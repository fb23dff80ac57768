/*
 * Shows a selectable list of quick messages for one conversation tab and lets the user either send
 * the chosen entry or add a new one. `newInstance` packs the tab parameters into arguments, and
 * `getIntentData` reads them back and hands them to the view model, which is assigned in
 * `onAttach`. The view model's `contentState` drives the loading, list, empty and error views, and
 * auto-selects the first entry. Adapter taps and the action button share `mSelectBean` and
 * `addMode` through `checkButton`, and a send posts the selected bean on the event bus. The
 * fragment registers on the bus in `getIntentData` and unregisters in `onDestroy`.
 */
package com.quabevex.conversation

import res.BubbleDrawables
import resources.StringRes
import androidx.lifecycle.ViewModelProvider
import databinding.MsgContentFragmentBinding
import app.state.BlankStateProvider
import app.state.EmptyStateProvider
import app.state.ErrorStateProvider
import app.state.LoadingStateProvider
import messaging.QuickMessageViewModel
import eventbus.EventBusHelper
import analytics.AnalyticsReporter
import dialog.NavigationDelegate
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.core.common.bean.msg.response.QuickMsgBean
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.member.common.base.MemberVMFragment
import com.quabevex.conversation.adapter.MsgContentAdapter
import com.quabevex.conversation.dialog.QuickMsgInputDialog
import com.garsavo.event.EventRefreshQuickMsg
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MsgContentFragment :
    MemberVMFragment<MsgContentFragmentBinding, QuickMessageViewModel>(true) {
    /**
     * Lives only in this field, not in the arguments bundle, so an instance that the framework
     * recreates from saved state has a null callback.
     */
    private var callback: (() -> Unit)? = null

    companion object {
        private val TAG = MsgContentFragment::class.java.simpleName
        private const val PARAM_MESSAGE_TYPE = "param_msg_type"
        private const val PARAM_IS_CUSTOM = "param_is_custom"
        private const val PARAM_ID = "param_conversationId"
        private const val PARAM_TARGET_ID = "param_target_id"

        /**
         * Null strings are stored as given and read back as null in `getIntentData`.
         */
        fun newInstance( msgType: String?, isCustomMessage: Boolean, conversationId: String?, targetId: String?,callback: (() -> Unit)?): MsgContentFragment {
            val bundle = Bundle().apply {
                putString(PARAM_MESSAGE_TYPE, msgType)
                putBoolean(PARAM_IS_CUSTOM, isCustomMessage)
                putString(PARAM_ID, conversationId)
                putString(PARAM_TARGET_ID, targetId)
            }
            return MsgContentFragment().apply {
                arguments = bundle
                this.callback = callback
            }
        }
    }

    private var isFirstLoadData = true
    private var mMessageType: String? = null
    private var mIsCustomMessage = false
    private var conversationId: String? = null
    private var targetId: String?  = null
    /**
     * True only when a custom tab turns out empty; in that mode the enabled button opens the input
     * dialog instead of sending.
     */
    private var addMode = false
    /**
     * The one entry marked selected; while it is null and `addMode` is false, the action button is
     * disabled.
     */
    private var mSelectBean: QuickMsgBean.MessageBean.MessageContentBean? = null

    override fun getIntentData() {
        super.getIntentData()
        // Registration here is paired with `unregister` in `onDestroy`, so the fragment receives
        // refresh events for its whole lifetime.
        EventBusHelper.register(this)
        mMessageType = arguments?.getString(PARAM_MESSAGE_TYPE)
        // `getBoolean` already yields false for a missing key, and the elvis operator covers null
        // arguments.
        mIsCustomMessage = arguments?.getBoolean(PARAM_IS_CUSTOM) ?: false
        conversationId = arguments?.getString(PARAM_ID)
        targetId = arguments?.getString(PARAM_TARGET_ID)
        // `mViewModel` comes from `onAttach`; if it were still null, the safe call would silently
        // skip passing the tab parameters.
        mViewModel?.setTabParams(mMessageType,conversationId)
    }

    // Switches the action button between add mode and send mode.
    private fun checkButton(isAdd:Boolean){
        addMode = isAdd
        if(addMode){
            mBinding?.actionButton?.isEnabled = true
            mBinding?.actionText?.text = CommonUtils.getAppContext().getString(StringRes.addModeLabel)
            mBinding?.actionText?.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(CommonUtils.getAppContext(), BubbleDrawables.addModeIcon),null,null,null)
        }else{
            // For example, a loaded list selects its first item before this call, so the button is
            // enabled; an unselected list leaves it disabled.
            mBinding?.actionButton?.isEnabled = mSelectBean != null
            mBinding?.actionText?.text = CommonUtils.getAppContext().getString(StringRes.sendLabel)
            mBinding?.actionText?.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(
                CommonUtils.getAppContext(),
                BubbleDrawables.sendIcon
            ),null,null,null)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        super.initViews()
        checkButton(false)
        // The callback clears every item's flag before marking the tapped one, which keeps exactly
        // one item selected. Calling `checkButton(false)` also leaves add mode.
        mBinding?.contentList?.adapter = mAdapter.apply {
            this.setCallback { bean, beans ->
                beans.forEach {
                    it.selected = false
                }
                mSelectBean = bean
                mSelectBean?.selected = true
                checkButton(false)
                mAdapter.notifyDataSetChanged()
            }
        }
        mBinding?.actionButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // There are three outcomes: no selection in add mode opens the dialog, no
                // selection otherwise does nothing, and any selection sends.
                if(null == mSelectBean){
                    if(addMode){
                        NavigationDelegate.showDialog(QuickMsgInputDialog.newInstance(mMessageType))
                    }
                }else{
                    sendMessage()
                }
            }
        })

        mViewModel?.contentState?.observe(this) {
            if (it == null) return@observe
            // The flags are checked in a fixed order, so a state that is both loading and loaded
            // is shown as loading.
            if (it.loading) {
                mBinding?.stateContainer?.show(LoadingStateProvider::class.java)
            } else if (it.loaded) {
                mBinding?.stateContainer?.show(BlankStateProvider::class.java, false)
                // The first item is flagged before `setItems`, so the adapter draws it already
                // highlighted. An empty list that is still marked loaded keeps the previous
                // selection.
                val firstSelectBean = it.list?.firstOrNull()
                if (firstSelectBean != null) {
                    firstSelectBean.selected = true
                    mSelectBean = firstSelectBean
                    checkButton(false)
                }
                mAdapter.setItems(it.list)
            } else if (it.isEmpty) {
                // Dropping the selection means a later button tap cannot resend an entry that is
                // no longer listed.
                mSelectBean = null
                mBinding?.stateContainer?.show(EmptyStateProvider::class.java) { emptyStateProvider ->
                    emptyStateProvider.setIcon(BubbleDrawables.emptyIcon)
                    // Only custom tabs switch to add mode and get the extra empty-state texts;
                    // system tabs show just the icon.
                    if (mIsCustomMessage) {
                        checkButton(true)
                        emptyStateProvider.setEmptyMessage(
                            CommonUtils.getAppContext().getString(StringRes.emptyTitle)
                        )
                        emptyStateProvider.setSubMessage(
                            CommonUtils.getAppContext().getString(StringRes.emptySubtitle)
                        )
                    }
                }
            } else if (it.error) {
                mBinding?.stateContainer?.show(ErrorStateProvider::class.java) { errorStateProvider ->
                    errorStateProvider.setRetryListener {
                        // Retry dispatches StartIntent, not the RefreshIntent used by normalInitData.
                        mViewModel?.dispatch(QuickMessageViewModel.QuickMsgIntent.StartIntent)
                    }
                }
            }
        }
    }

    /**
     * The adapter is created lazily on its first use in `initViews` and kept for the fragment's
     * lifetime.
     */
    private val mAdapter: MsgContentAdapter by lazy {
        MsgContentAdapter()
    }

    override fun normalInitData() {
        super.normalInitData()
        mViewModel?.dispatch(QuickMessageViewModel.QuickMsgIntent.RefreshIntent(true))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this fragment instance, so each tab gets its own view model.
        mViewModel = ViewModelProvider(this).get(QuickMessageViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MsgContentFragmentBinding {
        // This uses the fragment's own `layoutInflater` and ignores `container`, so the view is
        // inflated without being attached to a parent.
        return MsgContentFragmentBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAddQuickMsg(event: EventRefreshQuickMsg) {
        // System tabs ignore refresh events; only custom lists reload.
        if (mIsCustomMessage)
            mViewModel?.dispatch(QuickMessageViewModel.QuickMsgIntent.RefreshIntent())
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoadData) {
            isFirstLoadData = false
        }
    }

    /**
     * Reached only from the button listener after `mSelectBean` has been checked as non-null. The
     * analytics label depends on the tab type, the bean is posted for a bus subscriber, and then
     * the callback runs.
     */
    private fun sendMessage() {
        if(mIsCustomMessage){
            AnalyticsReporter.trackEvent(targetId, "msg_detail_page", "私信详情页", "send_quick_hi", "发送自定义快捷消息")
        }else{
            AnalyticsReporter.trackEvent(targetId, "msg_detail_page", "私信详情页", "send_trend_topics", "发送系统快捷消息")
        }
        mSelectBean?.let {
            EventBusHelper.post(it)
        }
        callback?.invoke()
    }
}
