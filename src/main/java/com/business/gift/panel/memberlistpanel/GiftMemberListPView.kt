/*
 * Shows a horizontal row of selectable gift recipients and keeps their isSelected flags in step
 * with a button and with EventRefreshSelectedMembers events. setData stores the list, scene type
 * and room id, then initView builds the adapter and wires the button. In chat rooms the button
 * opens the /family/FamilyMemberDialog route with the room id and list; elsewhere it toggles
 * between all members selected and a mic_id 1 default. Each selection change posts
 * EventRefreshConsumeAddValue, and events are received only between attach and detach.
 */
package com.business.gift.panel.memberlistpanel

import member.list.MemberAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.styles.StringRes
import chat.RoomType
import com.core.common.bean.member.Member
import com.core.common.event.home.EventRefreshConsumeAddValue
import com.core.common.event.home.EventRefreshSelectedMembers
import com.core.common.utils.CommonUtils
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import databinding.GiftMemberListPViewBinding
import eventbus.EventBusHelper
import giftpanel.MemberListPanel
import org.greenrobot.eventbus.ThreadMode
import router.Router
import org.greenrobot.eventbus.Subscribe

/**
 * 礼物面板中，多人选择控件.
 */
class GiftMemberListPView : RelativeLayout, MemberListPanel, MemberAdapter.OnItemSelectedListener {
    /**
     * This is the caller's own list object: selection flags and order are changed in place, so the
     * caller sees the changes.
     */
    private var memberList: MutableList<Member>? = null
    private var sceneType: RoomType? = null
    private var adapter: MemberAdapter? = null
    private var roomId: String? = null
    private var _binding: GiftMemberListPViewBinding? = null
    private val binding get() = _binding!!

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        _binding = GiftMemberListPViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun <T : MutableList<Member>?> setData(list: T, sceneType: RoomType?, roomId: String?) {
        this.memberList = list
        this.sceneType = sceneType
        this.roomId = roomId
        // Each call rebuilds the adapter and layout manager, replaces the button listener and
        // resets the button to unselected.
        initView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        binding.memberRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = MemberAdapter(memberList, this)
        binding.memberRecycler.adapter = adapter

        if (sceneType?.value == RoomType.CHAT_ROOM.value) {
            binding.selectAllButton.text = "+"
            binding.selectAllButton.textSize = 20f
        } else {
            binding.selectAllButton.text = CommonUtils.getAppContext().getString(StringRes.select_all)
            binding.selectAllButton.textSize = 12f
        }
        binding.selectAllButton.isSelected = false
        binding.selectAllButton.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            if (sceneType?.value == RoomType.CHAT_ROOM.value) {
                // No flags change here; this view's list is rewritten only when
                // eventRefreshSelectedMembers receives an event.
                Router.navigate(
                    "/family/FamilyMemberDialog",
                    "room_id" to roomId,
                    "need_selected" to true,
                    "member_list" to memberList
                )
            } else {
                // The state starts false after initView, so the first tap selects everyone and the
                // second restores the default.
                binding.selectAllButton.isSelected = !binding.selectAllButton.isSelected
                if (binding.selectAllButton.isSelected) {
                    memberList?.forEach {
                        it.isSelected = true
                    }
                } else {
                    memberList?.forEach {
                        // Example: mic_ids [2, 1, 3] leave only the second member selected; [2, 3]
                        // match none, so the fallback below selects the first. An empty list stays
                        // empty with nothing selected.
                        it.isSelected = it.mic_id == 1
                    }
                    val find = memberList?.find { it.isSelected }
                    if (find == null) {
                        memberList?.firstOrNull()?.isSelected = true
                    }
                }
                adapter?.notifyDataSetChanged()

                // 全选完，触发更新消耗及按钮文案，发事件吧
                EventBusHelper.post(EventRefreshConsumeAddValue())
            }

        }
    }

    /**
     * Stable partition: matches move to the front in their original order, then the rest follow;
     * the receiver is cleared and refilled rather than replaced.
     */
    private fun <T> MutableList<T>.moveTrueFirst(predicate: (T) -> Boolean) {
        val trueItems = mutableListOf<T>()
        val falseItems = mutableListOf<T>()

        forEach {
            if (predicate(it)) trueItems.add(it)
            else falseItems.add(it)
        }

        clear()
        addAll(trueItems)
        addAll(falseItems)
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventRefreshSelectedMembers(event: EventRefreshSelectedMembers) {
        memberList?.forEach {
            // Members are matched by id; a member absent from the event's list, or a null event
            // list, ends up unselected.
            it.isSelected = event.memberList?.find { result ->
                result.id == it.id
            }?.isSelected ?: false
        }
        // Example: [A, B, C] with C and A selected becomes [A, C, B].
        memberList?.moveTrueFirst { it.isSelected }
        adapter?.notifyDataSetChanged()
        // 选中用户有变化，触发更新消耗及按钮文案，发事件吧
        EventBusHelper.post(EventRefreshConsumeAddValue())
    }

    override fun show() {
        binding.container.visibility = VISIBLE
    }

    override fun hide() {
        binding.container.visibility = GONE
    }

    override fun setListener(listener: MemberListPanel.Listener?) {
        // 未使用监听器
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister on detach, so the MAIN-thread handler runs only while the view is
        // attached.
        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
    }

    override fun onItemSelected(member: Member?, position: Int) {
        // 如果选中状态改变，发送事件更新消耗值
        EventBusHelper.post(EventRefreshConsumeAddValue())
    }
}
