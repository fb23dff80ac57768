/*
 * Renders a party room's mic seats as a grid and keeps the local RTC role, camera and audio in
 * step with the room. setSeatView must be called first: it stores the RTC service, room and
 * callback, picks the seat count and column layout, creates or reuses the adapter, and then
 * rebuilds rvLiveMembers, the list the adapter reads directly. Later seat changes come through
 * updateItemView and ownerShowBlur, which edit that shared list in place and ask the adapter to
 * redraw one seat. Adapter events go back up through the stored callback.
 */
package com.zaldanor.evbero.party.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding3.ListSectionBinding
import app.party.room.EvbeRoHelper
import evbero.R
import app.ui.MicLayoutUtils
import com.core.common.bean.member.Member
import com.core.rtc.service.IRtcService
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.party.view.adapter.EvbeRoSeatAdapter
import rtc.AgoraRole

class EvbeRoSeatView : ConstraintLayout {
    var binding: ListSectionBinding? = null

    private var seatAdapter: EvbeRoSeatAdapter? = null
    private var mAgoraManager: IRtcService? = null
    /**
     * Receives adapter events as (mic id, data, type). The adapter's lambda reads this field at
     * each event, so a later setSeatView call redirects events without rebuilding the adapter.
     */
    private var callback: ((Int?, Any?, Int?) -> Unit)? = null
    private var mRoomInfo: NorviTraRoomInfoBean? = null
    private var isVideoRoom = false
    private var micSize: Int = 10
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    val rvLiveMembers = ArrayList<Member>()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.party_live_room_seat_view, this, true)
    }

    private fun initSeatData(bean: NorviTraRoomInfoBean?) {
        // Example with micSize 6, an owner, and one live member on mic 3: the list becomes
        // owner(1), empty 2, member 3, then empty 4, 5 and 6. With no owner there is no seat 1
        // entry and the list starts at seat 2. Live members with mic_id 1 or above micSize are
        // never shown.
        rvLiveMembers.clear()

        bean?.owner_member?.let {
            // Forces the owner onto seat 1 by changing the owner object itself.
            it.mic_id = 1
            rvLiveMembers.add(it)
        }

        for (i in 2..micSize) {
            var hasMember = false
            // Every live member with this mic_id is added, so two members sharing one id produce
            // two entries.
            bean?.live_members?.forEach { member ->
                if (member.mic_id == i) {
                    rvLiveMembers.add(member)
                    hasMember = true
                }
            }

            if (!hasMember) {
                // The placeholder carries only the seat number, so an empty seat still keeps its
                // grid position.
                val member = Member().apply {
                    mic_id = i
                }
                rvLiveMembers.add(member)
            }
        }

        seatAdapter?.notifyDataSetChanged()
    }

    private fun setCameraStatus(value: Boolean) {
        if (value) {
            mAgoraManager?.updatePublishCameraTrack(true)
            mAgoraManager?.startPreview()
        } else {
            mAgoraManager?.updatePublishCameraTrack(false)
            mAgoraManager?.stopPreview()
        }
    }

    fun clearVideos() {
        seatAdapter?.releasePreviews()
    }

    fun ownerShowBlur(isBlur: Boolean?) {
        val member = rvLiveMembers.firstOrNull {
            it.mic_id == 1
        }

        if (member != null) {
            // Refreshes only the owner seat and sets its blur. It does nothing when no seat has
            // mic_id 1.
            seatAdapter?.updateSeat(1, member, PARTY_ROOM_SET_SEAT)
            seatAdapter?.showBlur(1, isBlur)
        }
    }

    private fun setupRecyclerView(layoutId: Int?) {
        // 根据房间类型设置不同的列数
        val spanCount = when {
            isVideoRoom -> 3 // 视频房固定3列
            layoutId == 19 -> 2 // 布局2列
            layoutId == 20 -> 4 // 布局4列
            layoutId == 21 -> 4 // 布局4列
            layoutId != null -> 4 // 其他布局默认4列
            else -> 4 // 默认4列
        }

        // A new layout manager is built on every call. Under layout 21, its 4 columns and the
        // lookup give the first two seats two columns each, so they share the first row. Video
        // mode's 3 columns lay its 6 seats out as two rows of three.
        val layoutManager = GridLayoutManager(context, spanCount)
        // layoutId == 21 时前两个麦位各占2列
        if (!isVideoRoom && layoutId != null && layoutId == 21) {
            layoutManager.spanSizeLookup = SeatSpanSizeLookup()
        }

        binding?.recyclerView?.let { listView ->
            listView.layoutManager = layoutManager
            // 如果适配器已经存在，先释放资源
            seatAdapter?.releaseAll()

            // The adapter is created once, with the RTC service present at that time. Later calls
            // only change its compact mode.
            if (seatAdapter == null) {
                seatAdapter = EvbeRoSeatAdapter(
                    context = listView.context,
                    members = rvLiveMembers,
                    rtcService = mAgoraManager,
                    compact = isVideoRoom
                ) { micId, data, type ->
                    callback?.invoke(micId, data, type);
                }
                listView.adapter = seatAdapter
            } else {
                // 如果适配器已存在，更新布局模式
                seatAdapter?.setCompact(isVideoRoom)
            }
        }
    }

    fun setSeatView(
        mRoomInfo: NorviTraRoomInfoBean?,
        mAgoraManager: IRtcService?,
        callback: ((Int?, Any?, Int?) -> Unit)
    ) {
        // Order matters: isVideoRoom and micSize must be set before setupRecyclerView and
        // initSeatData read them. The seat list is filled last, once the adapter exists, so its
        // notify redraws the grid.
        this.mAgoraManager = mAgoraManager
        this.mRoomInfo = mRoomInfo
        this.callback = callback

        // 使用 EvbeRoHelper 判断房间模式
        isVideoRoom = EvbeRoHelper.isNormalRoomMode(mRoomInfo?.mode)
        // 设置麦位数量
        micSize = if (isVideoRoom) 6 else MicLayoutUtils.micCount(mRoomInfo?.mic_layout_id)
        // 设置背景透明度
        if (isVideoRoom) {
            // Video mode gets a translucent white card; other modes get a fully transparent one.
            binding?.cardContainer?.setCardBackgroundColor(android.graphics.Color.parseColor("#33ffffff"))
        } else {
            binding?.cardContainer?.setCardBackgroundColor(android.graphics.Color.parseColor("#00000000"))
        }

        setupRecyclerView(mRoomInfo?.mic_layout_id)

        // 处理自身状态 - 使用 EvbeRoHelper 查找自己
        val selfMember = EvbeRoHelper.findSelfMember(mRoomInfo)
        // When findSelfMember returns a member, the local client becomes a broadcaster. The camera
        // turns on only if cam_status is 1 and the room is in video mode, and audio follows
        // mic_status. Otherwise the client becomes audience with the camera off.
        if (selfMember != null) {
            mAgoraManager?.updateClientRoleType(AgoraRole.PRESENT)
            val isOpenVideo = selfMember.cam_status == 1 && isVideoRoom
            setCameraStatus(isOpenVideo)
            EvbeRoHelper.updateLocalAudio(mAgoraManager, selfMember.mic_status)
        } else {
            mAgoraManager?.updateClientRoleType(AgoraRole.AUDIENCE)
            setCameraStatus(false)
        }

        initSeatData(mRoomInfo);
    }

    /**
     * Replaces the first entry with this mic id. When member is null, a placeholder holding only
     * the id takes its place, but the adapter still receives the null member and the type. An
     * unknown id changes neither the list nor the adapter. Example: with an owner present, mic id
     * 3 is at index 2.
     */
    fun updateItemView(micId: Int?, member: Member?, type: Int) {
        if (micId == null) return

        // 更新数据列表
        var dataIndex = -1
        rvLiveMembers.forEachIndexed { index, item ->
            if (dataIndex == -1 && item.mic_id == micId) {
                dataIndex = index
                // This only ends the current lambda call; the dataIndex == -1 check is what keeps
                // the first match.
                return@forEachIndexed
            }
        }

        if (dataIndex >= 0) {
            if (member == null) {
                val replaceMember = Member().apply {
                    this.mic_id = micId
                }
                rvLiveMembers[dataIndex] = replaceMember
            } else {
                rvLiveMembers[dataIndex] = member
            }
            // 通知适配器更新对应位置
            seatAdapter?.updateSeat(micId, member, type)
        }
    }

    companion object {
        /**
         * PARTY_ROOM_SET_SEAT is the type ownerShowBlur passes when refreshing the owner seat.
         */
        const val PARTY_ROOM_SET_SEAT = 999
        const val PARTY_ROOM_VOICE = 1000
        const val PARTY_ROOM_FACE = 1001
        const val PARTY_ROOM_ITEM = 1002
        const val PARTY_ROOM_ITEM_GIFT = 1003
        const val PARTY_ROOM_ITEM_SPEAK = 1004
        const val PARTY_ROOM_GIFT_COUNT = 1005
        const val PARTY_ROOM_ITEM_CLICK_MIC = 1006
        const val PARTY_ROOM_SET_AUTO_MIC = 1007
        const val PARTY_ROOM_ITEM_CLICK_TOP_RANK = 1008
        const val PARTY_ROOM_EXIT_ROOM = 1009
        const val PARTY_ROOM_PARTY_MODE = 1010
        const val PARTY_ROOM_SETTINGS = 1011
        const val PARTY_ROOM_SHARE = 1012
        const val TAG = "EvbeRoSeatView"
    }

    class SeatSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (position >= 2) 1 else 2
        }
    }
}
