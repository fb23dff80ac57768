/*
 * Shows a bottom-sheet dialog with a conversation list and keeps it in sync with incoming
 * conversation updates. The view is built once: initView registers for EventBus and sets up the
 * RecyclerView and adapter, and initData loads the follow list through ConversationViewModel and
 * subscribes to MessageSubscriber. Pushed conversation JSON goes through conversations(), which
 * filters it and hands it to updateConversation on the main thread. That method merges the items
 * into the adapter's list and sorts it newest first. Member statuses and rewards are fetched for
 * newly seen or visible rows, and onDestroy undoes both registrations.
 */
package com.quabevex.conversation.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DialogNorviTraMessageBinding
import eventbus.EventBusHelper
import app.fragment2.FragmentPopHelper
import app.im2.MessageSubscriber
import app.log2.LogFacade
import app.task.MainThread
import text.StringUtils
import user.UserManager
import app.util.JsonUtils
import com.core.common.bean.member.Member
import com.core.common.event.msg.EventUnreadCount
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.google.gson.reflect.TypeToken
import com.quabevex.conversation.adapter.ConversationAdapter
import com.quabevex.conversation.viewmodel.ConversationViewModel
import com.garsavo.bean.ConversationUIBean
import com.garsavo.database.bean.ConversationBean
import com.garsavo.event.EventHalfMsgDialogClick
import java.lang.reflect.Type
import message.util.ConversationFilter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NorviTraMessageDialog : LiveBaseBottomDialogFragment(), MessageSubscriber.ConversationObserver {
    private var binding: DialogNorviTraMessageBinding? = null
    private val mViewModel: ConversationViewModel? by lazy {
        ViewModelProvider(this).get(ConversationViewModel::class.java)
    }
    private var mLayoutManager: LinearLayoutManager? = null
    private var mConversationAdapter: ConversationAdapter? = null
    private val mCurrentMember: Member? by lazy { UserManager.instance.member }

    private var title: String? = null
    private var titleCN: String? = null

    /**
     * Subclassing TypeToken keeps the generic element type at runtime, so Gson can deserialize the
     * JSON into a list of ConversationBean rather than untyped maps.
     */
    private class ConversationListTypeToken : TypeToken<List<ConversationBean?>?>()

    init {
        setDraggable(false)
        setHideable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The null check makes initView and initData run only on the first call, so EventBus,
        // LiveData and MessageSubscriber are not registered twice; later calls return the existing
        // root.
        if (binding == null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = DialogNorviTraMessageBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return binding?.getRoot()
    }

    /**
     * Undoes the EventBus registration from initView and the MessageSubscriber registration from
     * initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogFacade.info(TAG, "onDestroy")
        EventBusHelper.unregister(this)
        MessageSubscriber.removeObserver(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHalfMsgDialogClick(eventHalfMsgDialogClick: EventHalfMsgDialogClick) {
        // Posts the total unread count across the adapter's list; an empty list sums to 0, and a
        // null adapter posts null.
        EventBusHelper.post(EventUnreadCount(mConversationAdapter?.getConversations()?.sumOf { it.unreadCount }))
        // The dialog stays open when the event carries party info or the fragment is not in an
        // operational state.
        if (eventHalfMsgDialogClick.getPartyInfo() == null && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        dialog?.let {
            // A dim amount of 0 leaves the screen behind the sheet undarkened.
            it.window?.setDimAmount(0f)
        }
        super.onStart()
    }

    override fun conversations(conversations: String?) {
        // A null or empty payload is ignored; a null parse result also skips the update.
        if (StringUtils.isEmpty(conversations)) {
            return
        }
        val type: Type = ConversationListTypeToken().type
        val lists: List<ConversationBean?>? = JsonUtils.fromJson(conversations, type)
        if (lists != null) {
            val newLists: MutableList<ConversationBean?> = ArrayList()
            for (bean in lists) {
                // Conversations without intimacy are only kept when recent and not from a special account
                if (bean == null) continue
                if (bean.intimacy_value > 0) {
                    newLists.add(bean)
                } else {
                    // 12 * 60 * 60 * 1000 = 43,200,000 ms, compared with currentTimeMillis. A
                    // zero-intimacy conversation last active 13 hours ago is dropped, but one with
                    // intimacy_value above 0 is kept at any age.
                    if (System.currentTimeMillis() - bean.last_msg_at >= 12 * 60 * 60 * 1000) {
                        continue
                    }
                    if (bean.target_role == 2) {
                        continue
                    }
                    if (ConversationFilter.isTeam(bean.target_uid)
                        || ConversationFilter.isCustomerService(bean.target_uid)
                        || ConversationFilter.isSystem(bean.target_uid)
                    ) {
                        continue
                    }
                    newLists.add(bean)
                }
            }
            // The merge touches the adapter and views, so it runs through MainThread rather than
            // on the caller's thread.
            MainThread.runDelayedOnMain {
                updateConversation(newLists)
            }
        }
    }


    private fun initView() {
        EventBusHelper.register(this)
        title = arguments?.getString(PARAM_TITLE)
        titleCN = arguments?.getString(PARAM_TITLE_CN)
        // Without a context the adapter is never created, so every later adapter call becomes a
        // no-op.
        val context = context ?: return
        binding?.loadingView?.show()
        binding?.emptyGroup?.visibility = View.GONE
        mLayoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = mLayoutManager
        mConversationAdapter = ConversationAdapter(context, mViewModel, 4, title, titleCN)
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            adapter = mConversationAdapter
            itemAnimator = null
            // Lets the pool keep up to 15 recycled views of view type 0.
            recycledViewPool.setMaxRecycledViews(0, 15)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Statuses are refreshed only once scrolling stops, and only for the rows
                    // visible then.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateMemberStatus()
                    }
                }
            })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        mViewModel?.loadFollowList()
        mViewModel?.followList?.observe(this) {
            binding?.loadingView?.hide()
            if (!it.isNullOrEmpty()) {
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.emptyGroup?.visibility = View.GONE
                // Results are appended to whatever the adapter already holds. Statuses are then
                // requested for all of them except those removed by filterOutSpecialConversations.
                mConversationAdapter?.getConversations()?.addAll(it)
                mConversationAdapter?.notifyDataSetChanged()
                updateMemberStatus(ConversationFilter.filterOutSpecialConversations(mConversationAdapter?.getConversations()))
            } else {
                binding?.emptyGroup?.visibility = View.VISIBLE
            }
        }
        // Statuses and rewards live in the view model, so these observers only redraw the list.
        mViewModel?.memberStatuses?.observe(this) {
            mConversationAdapter?.notifyDataSetChanged()
        }
        mViewModel?.rewards?.observe(this) { mConversationAdapter?.notifyDataSetChanged() }
        MessageSubscriber.addObserver(this)
    }

    private fun updateMemberStatus(conversations: List<ConversationUIBean>? = null) {
        // With no argument, the rows currently visible in the layout manager are used.
        val res = conversations ?: ConversationFilter.getVisibleConversations(
            mLayoutManager,
            mConversationAdapter?.getConversations()
        )
        if (res.size > 0) {
            mViewModel?.loadMemberStatuses(res.map { it?.rawBean?.target_uid })
            // Rewards are requested only when the current member is an anchor.
            if (mCurrentMember?.isAnchor() == true) {
                mViewModel?.loadRewards(res.map { it?.rawBean?.conversation_id })
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateConversation(conversations: List<ConversationBean?>) {
        // An empty batch returns before the empty-state view is changed.
        if (conversations.isEmpty()) return
        val conversationList = mConversationAdapter?.getConversations()
        val newConversations = mViewModel?.convertAll(conversations.filterNotNull())
        var newList = mutableListOf<ConversationUIBean>()
        // Existing conversations are replaced in place, unknown ones are appended
        for (con in newConversations ?: emptyList()) {
            var exists = false
            // The labeled run lets return@search stop at the first id match. Example: list [A, B],
            // incoming [B', C] becomes [A, B', C]; newList is [C], so statuses are fetched only
            // for C.
            run search@{
                conversationList?.forEachIndexed { index, conversation ->
                    if (conversation.rawBean?.conversation_id == con.rawBean?.conversation_id) {
                        exists = true
                        mConversationAdapter?.getConversations()?.set(index, con)
                        return@search
                    }
                }
            }
            if (!exists) {
                conversationList?.add(con)
                newList.add(con)
            }
        }
        conversationList?.let {
            // The adapter gets a new sorted list, so the list read above is no longer the
            // adapter's after this.
            mConversationAdapter?.setConversations(it.sortedWith(DateTimeComparator()).toMutableList())
            mConversationAdapter?.notifyDataSetChanged()
        }
        if (newList.isNotEmpty()) {
            mViewModel?.loadMemberStatuses(newList.map { it?.rawBean?.target_uid })
            if (mCurrentMember?.isAnchor() == true) {
                mViewModel?.loadRewards(newList.map { it?.rawBean?.conversation_id })
            }
        }
        if (mConversationAdapter?.getConversations()?.isEmpty() == true) {
            binding?.emptyGroup?.visibility = View.VISIBLE
        } else {
            binding?.emptyGroup?.visibility = View.GONE
        }
    }

    // Newest conversations first
    private class DateTimeComparator : Comparator<ConversationUIBean> {
        /**
         * The arguments are swapped, so a later dateTime sorts first. compareValues ranks null
         * lowest, so items without a dateTime go to the end.
         */
        override fun compare(currentItem: ConversationUIBean, lastItem: ConversationUIBean): Int {
            return compareValues(lastItem.dateTime, currentItem.dateTime)
        }
    }

    companion object {
        const val TAG: String = "NorviTraMessageDialog"
        /**
         * Argument keys read in initView and passed to the adapter as title and titleCN.
         */
        const val PARAM_TITLE = "param_title"
        const val PARAM_TITLE_CN = "param_title_cn"
    }
}
