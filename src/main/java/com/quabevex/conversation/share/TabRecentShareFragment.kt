/*
 * Shows the user's recent conversations in a tab so a room can be shared into one of them.
 * onCreateView inflates the binding once and then calls initView before initData. initView reads
 * room_id and from, builds the list and an adapter whose row callback sends the share request.
 * initData loads the follow list and registers the observers, which need that adapter and room_id,
 * so it must come second. updateMemberStatus asks the view model for member statuses, and for
 * rewards when the current member is an anchor, once the list arrives and whenever scrolling
 * stops.
 */
package com.quabevex.conversation.share

import res.StringRes
import databinding.TabRecentShareBinding
import dialog.Navigator
import app.util.MemberUidConverter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.Member
import com.core.common.bean.member.request.ShareRoomRequest
import com.core.common.utils.ListUtils
import com.core.uikit.containers.BaseFragment
import com.core.uikit.view.ConfirmQuitDialog
import com.quabevex.conversation.adapter.ShareConversationAdapter
import com.quabevex.conversation.viewmodel.ConversationViewModel
import com.garsavo.bean.ConversationUIBean
import msg.conversation.MessageRepository
import message.util.ConversationFilter
import user.UserManager

internal class TabRecentShareFragment : BaseFragment(true) {
    /**
     * Read lazily once and reused for the family room in the row callback and for the anchor check
     * in updateMemberStatus.
     */
    private val mCurrentMember: Member? by lazy { UserManager.getMemberStore().getCurrentMember() }
    private val mViewModel: ConversationViewModel? by lazy {
        ViewModelProvider(this).get(ConversationViewModel::class.java)
    }

    private var binding: TabRecentShareBinding? = null
    private var mConversationAdapter: ShareConversationAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Bundle.getInt returns 0 for a missing key, so a null roomId given to newInstance arrives
     * here as 0; this stays null only when the fragment has no arguments.
     */
    private var room_id: Int? = null
    private var from: String? = null

    @SuppressLint("NotifyDataSetChanged", "FragmentLiveDataObserve")
    private fun initData() {
        mViewModel?.loadFollowList()

        // Each non-empty emission is appended to the adapter's current list with addAll and is not
        // swapped in for it.
        mViewModel?.followList?.observe(this) { list: List<ConversationUIBean>? ->
            binding?.loadingView?.hide()
            // The empty branch only shows the empty group and leaves the list's visibility
            // unchanged.
            if (list.isNullOrEmpty()) {
                binding?.emptyGroup?.visibility = View.VISIBLE
            } else {
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.emptyGroup?.visibility = View.GONE
                // Leave out the conversation with the room's own member uid
                val target_uid = MemberUidConverter.convert(room_id.toString(), MemberUidConverter.UidType.MEMBER)
                mConversationAdapter?.conversations
                    ?.addAll(
                        list.filter { it.rawBean?.target_uid != target_uid }
                    )
                mConversationAdapter?.notifyDataSetChanged()
                // Passing the filtered adapter list explicitly skips the visible-range lookup that
                // the scroll listener relies on.
                updateMemberStatus(ConversationFilter.filterOutSpecialConversations(mConversationAdapter?.conversations))
            }
        }

        // The emitted value is ignored; only a full rebind of the rows is triggered, and the same
        // holds for rewards below.
        mViewModel?.memberStatuses?.observe(this) {
            mConversationAdapter?.notifyDataSetChanged()
        }

        mViewModel?.rewards?.observe(this) {
            mConversationAdapter?.notifyDataSetChanged()
        }
    }

    private fun initView() {
        room_id = arguments?.getInt(PARAM_ROOM_ID)
        from = arguments?.getString("from")

        context?.let {context ->
            binding?.loadingView?.show()
            binding?.emptyGroup?.visibility = View.GONE

            mLayoutManager = LinearLayoutManager(context)
            binding?.recyclerView?.layoutManager = mLayoutManager

            // The callback gets the row position and target uid; the branch on from decides whose
            // room is shared.
            mConversationAdapter = ShareConversationAdapter(context) { position, targetUid, realUid ->
                if (from == "family") {
                    // The family branch shares the current member's family room at once with no
                    // confirmation, and it puts targetUid in the fifth constructor slot, whereas
                    // the other branch uses the second.
                    val room = mCurrentMember?.family_info
                    val request = ShareRoomRequest(room?.room_id, null, null, null, targetUid)
                    // The result flag is inverted into shareState, so a true result gives
                    // shareState false; the row is fetched again by position when the callback
                    // runs.
                    MessageRepository().shareRoom(request) {
                        val conversation = mConversationAdapter?.conversations?.let { list -> ListUtils.get(list, position) }
                        conversation?.shareState = !it
                        mConversationAdapter?.notifyItemChanged(position)
                    }
                } else {
                    // The share request is sent only when the dialog reports true, meaning the
                    // user confirmed.
                    Navigator.showDialog(
                        ConfirmQuitDialog.newInstance(
                            contentText = this@TabRecentShareFragment.context?.getString(StringRes.share_room_confirm)
                        ) {
                            if (it) {
                                MessageRepository().shareRoom(ShareRoomRequest(room_id, targetUid,null, null, null)) {
                                    val conversation = mConversationAdapter?.conversations?.let { list -> ListUtils.get(list, position) }
                                    conversation?.shareState = !it
                                    mConversationAdapter?.notifyItemChanged(position)
                                }
                            }
                        }
                    )
                }
            }.apply {
                binding?.recyclerView?.run {
                    // Rows are fixed-size and not animated, and view type 0 may keep up to 15
                    // recycled views.
                    setHasFixedSize(true)
                    adapter = this@apply
                    itemAnimator = null
                    recycledViewPool.setMaxRecycledViews(0, 15)
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // Statuses are refreshed only when scrolling settles, and only for the
                            // rows now visible.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                updateMemberStatus()
                            }
                        }
                    })
                }
            }
        }
    }


    private fun updateMemberStatus(visibleConversations: List<ConversationUIBean?>? = null) {
        // With no list given, the visible rows are taken from the layout manager's range over the
        // adapter's conversations.
        val conversations =
            visibleConversations
                ?: ConversationFilter.getVisibleConversations(
                    mLayoutManager,
                    mConversationAdapter?.conversations
                )
        // An empty set sends no request at all.
        if (conversations.size > 0) {
            mViewModel?.loadMemberStatuses(conversations.map { it?.rawBean?.target_uid })

            // Rewards are keyed by conversation_id and are requested only for anchors.
            if (mCurrentMember?.isAnchor() == true) {
                mViewModel?.loadRewards(conversations.map { it?.rawBean?.conversation_id })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the view is recreated, the existing binding is reused and the init calls are skipped,
        // so the observers are registered only once per instance.
        binding ?: TabRecentShareBinding.inflate(inflater, container, false).also {
            binding = it
            initView()
            initData()
        }
        return binding?.root
    }

    companion object {
        const val PARAM_ROOM_ID = "room_id"

        const val TAG = "TabRecentShareFragment"

        fun newInstance(roomId: Int?, from: String?): TabRecentShareFragment {
            val fragment = TabRecentShareFragment()
            val args = Bundle()
            // A null roomId leaves the key out, while from is stored even when it is null.
            roomId?.run {
                args.putInt(PARAM_ROOM_ID, roomId)
            }
            args.putString("from", from)
            fragment.arguments = args
            return fragment
        }
    }
}
