/*
 * Lays out up to six voice-room mic seats and shows "add relationship" buttons on seats 2 and 3.
 * setSeatView must be called first. It stores the room info, the RTC service and the outer
 * callback, hides seats 4–6 in mode 2 and routes each seat item's callback through handleCallback
 * tagged with its seat number. It then fills seat 1 with the owner and seats 2–6 from live_members
 * by mic_id. updateItemView repaints one seat later, and setCoupleView uses the seat 2/3 members
 * remembered during painting to show, disable or hide their add buttons.
 */
package com.zaldanor.evbero.cp.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding3.PartyCpRoomSeatViewBinding
import app.fragment2.ScreenUtils
import app.party.room.LayoutRes
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import app.util.DensityUtils
import com.core.common.bean.member.Member
import com.core.common.bean.member.response.AddCpPointBean
import com.core.common.bean.member.response.CpAddAbleBean.AddAbleBean
import com.core.common.bean.member.response.CpAddAbleBean.CoupleBean
import com.core.common.utils.MemberPairKeys
import com.core.rtc.service.IRtcService
import com.core.common.listeners.NoDoubleClickListener
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.bean.NorviTraWishInfoBean
import com.zaldanor.evbero.dialog.PartyCpBecomePlaymateDialog
import dialog.NavigationDelegate
import rtc.AgoraRole
import user.UserManager

class CpRoomSeatView : ConstraintLayout {

    companion object {
        const val TAG = "EvbeRoSeatView"
        /**
         * Passed as the volume value on a full refresh from setSeatView; since it is neither 1 nor
         * 20002, seats 2 and 3 remember the member drawn there.
         */
        const val PARTY_ROOM_SET_SEAT = 999
    }

    var binding: PartyCpRoomSeatViewBinding? = null
    private var mRoomInfo: NorviTraRoomInfoBean? = null
    private var mAgoraManager: IRtcService? = null
    /**
     * Seat 2/3 members are set by setSeatItemView and couple info by setCoupleView; the click
     * listeners read them at click time, so they see the latest state.
     */
    private var seatTwoMember: Member? = null
    private var seatTwoCoupleInfo: CoupleBean? = null
    private var seatThreeMember: Member? = null
    private var seatThreeCoupleInfo: CoupleBean? = null

    constructor(context: Context) : super(context) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    /**
     * Receives the seat number 1–6, the payload and the flag from a seat item; stays null until
     * setSeatView runs, so earlier seat events are dropped.
     */
    private var callback: ((Int, Any?, Int) -> Unit)? = null

    private fun handleCallback(type: Int, data: Any?, flag: Int) {
        callback ?.invoke(type,data,flag)
    }

    private fun init(context: Context) {
        // Inflated with attachToRoot true, so the layout becomes this view's children; both
        // constructors go through here, so listeners are wired once per instance.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.cp_room_seat_view, this, true)
        initListener()
    }

    private fun initListener() {
        //点击麦位上的添加关系按钮
        binding?.llAddPlaymateSeat2?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View) {
                showAddCoupleDialog(seatTwoMember,seatTwoCoupleInfo)
            }
        })
        binding?.llAddPlaymateSeat3?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View) {
                showAddCoupleDialog(seatThreeMember,seatThreeCoupleInfo)
            }
        })
    }

    /**
     * Reports a sensor event with room fields, plus a relationship_id built from the current
     * user's id and the target's id, or an empty string when no key comes back.
     */
    private fun sensorAddCoupleClick(eventName: String, eventDes: String, member: Member?) {
        EvbeRoHelper.norviTraSensors(
            content = eventName,
            contentCn = eventDes,
            liveId = mRoomInfo?.live_id,
            roomId = mRoomInfo?.room_id.toString(),
            targetMemberId = member?.member_id,
            mode = mRoomInfo?.mode
        ){
            MemberPairKeys.buildPairKey(
                UserManager.getInstance().getCurrentMember().id,
                member?.id
            ).let { id -> this["relationship_id"] = id ?: "" }
        }
    }

    /**
     * 设置单个麦位的视图
     */
    private fun setSeatItemView(seatIndex: Int, member: Member?, voiceVolumeEnum: Int) {
        // Indices outside 1–6 do nothing; inside each run block the call resolves to the seat
        // item's own setSeatItemView, because the run receiver is the innermost scope.
        when (seatIndex) {
            1 -> {
                binding?.seatItem1?.run {
                    this@CpRoomSeatView.setOwnerWishInfo(mRoomInfo?.wish_info)
                    setSeatItemView(seatIndex, member, voiceVolumeEnum)
                }
                binding?.nickNameTv1?.text = member?.nickname
                binding?.nickNameTv1?.layoutParams?.run {
                    // Nickname width is screen width minus 226dp; for example, a 1080px screen at
                    // density 3 gives 1080 − 678 = 402px.
                    width = (ScreenUtils.getScreenWidth(context)) - DensityUtils.dp2px(
                        226f
                    )
                }
            }

            2 -> {
                binding?.seatItem2?.run { setSeatItemView(seatIndex, member, voiceVolumeEnum) }
                // Values 1 and 20002 forget the seat member and hide its add button; any other
                // value, such as 999, keeps the member for setCoupleView and the click listener.
                if (voiceVolumeEnum == 1 || voiceVolumeEnum == 20002){
                    seatTwoMember = null
                    binding ?.llAddPlaymateSeat2?.visibility = GONE
                } else {
                    seatTwoMember = member
                }
            }

            3 -> {
                binding?.seatItem3?.run { setSeatItemView(seatIndex, member, voiceVolumeEnum) }
                if (voiceVolumeEnum == 1 || voiceVolumeEnum == 20002) {
                    seatThreeMember = null
                    binding ?.llAddPlaymateSeat3?.visibility = GONE
                } else {
                    seatThreeMember = member
                }
            }

            4 -> {
                binding?.seatItem4?.run { setSeatItemView(seatIndex, member, voiceVolumeEnum) }
            }
            5 -> {
                binding?.seatItem5?.run { setSeatItemView(seatIndex, member, voiceVolumeEnum) }
            }
            6 -> {
                binding?.seatItem6?.run { setSeatItemView(seatIndex, member, voiceVolumeEnum) }
            }
        }
    }

    //弹出添加关系的弹窗并上报点击
    private fun showAddCoupleDialog(seatMember: Member?, coupleInfo: CoupleBean?) {
        // The dialog opens whatever the couple type; the live id is string-interpolated, so a
        // missing room gives the text "null".
        NavigationDelegate.showDialog(
            PartyCpBecomePlaymateDialog.newInstance(seatMember, coupleInfo,
                "VoiceRoom",
                "${mRoomInfo?.live_id}",
                AddCpPointBean(mode = mRoomInfo?.mode, room_live_id = mRoomInfo?.live_id, room_owner_id = mRoomInfo?.room_id)
            )
        )
        // Only these three couple types report a click event; null or any other type shows the
        // dialog silently.
        when (coupleInfo?.couple_type) {
            "playmate" -> {
                sensorAddCoupleClick("become_playmate_seat", "加玩伴_麦位", seatMember)
            }
            "chum" -> {
                sensorAddCoupleClick("become_chum_seat", "加密友_麦位", seatMember)
            }
            "sweetie" -> {
                sensorAddCoupleClick("become_sweetie_seat", "加甜心_麦位", seatMember)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun setCoupleView(list: List<AddAbleBean>?) {
        // Empty seats lose their button first; for occupied seats the button keeps its old state
        // unless a list entry matches that member.
        if (seatTwoMember == null) {
            binding?.llAddPlaymateSeat2?.visibility = GONE
        }
        if (seatThreeMember == null) {
            binding?.llAddPlaymateSeat3?.visibility = GONE
        }
        // Per matching entry, the button shows enabled with "+ name" when addable_couple exists,
        // shows disabled with the applied text when only apply_info exists, and is hidden
        // otherwise. Seat 2 applies this only for a female current user and seat 3 only for a male
        // one.
        list?.forEach {
            if (it.member_uid == seatTwoMember?.id) {
                if (UserManager.getInstance().getCurrentMember().isFemale()) {
                    if (it.addable_couple != null) {
                        //可以申请
                        seatTwoCoupleInfo = it.addable_couple
                        binding?.llAddPlaymateSeat2?.visibility = VISIBLE
                        binding?.llAddPlaymateSeat2?.isEnabled = true
                        binding?.tvIconName2?.text = "+ ${it.addable_couple?.couple_name}"
                    } else {
                        //已经申请
                        if (it.apply_info != null) {
                            binding?.llAddPlaymateSeat2?.visibility = VISIBLE
                            binding?.llAddPlaymateSeat2?.isEnabled = false
                            binding?.tvIconName2?.text = context?.getString(StringRes.cp_applied)
                        } else {
                            //无权限
                            binding?.llAddPlaymateSeat2?.visibility = GONE
                        }
                    }
                } else {
                    //非女
                    binding?.llAddPlaymateSeat2?.visibility = GONE
                }
            } else if (it.member_uid == seatThreeMember?.id) {
                if (UserManager.getInstance().getCurrentMember().isMale())
 {
                    // 可以申请
                    if (it.addable_couple != null) {
                        seatThreeCoupleInfo = it.addable_couple
                        binding?.llAddPlaymateSeat3?.visibility = VISIBLE
                        binding?.llAddPlaymateSeat3?.isEnabled = true
                        binding?.tvIconName3?.text = "+ ${it.addable_couple?.couple_name}"
                    } else {
                        //已经申请
                        if (it.apply_info != null) {
                            binding?.llAddPlaymateSeat3?.visibility = VISIBLE
                            binding?.llAddPlaymateSeat3?.isEnabled = false
                            binding?.tvIconName3?.text = context?.getString(StringRes.cp_applied)
                        } else {
                            binding?.llAddPlaymateSeat3?.visibility = GONE
                        }
                    }
                } else {
                    //非男
                    binding?.llAddPlaymateSeat3?.visibility = GONE
                }
            }
        }
    }

    /**
     * 房主愿望信息的设置
     */
    fun setOwnerWishInfo(info: NorviTraWishInfoBean?) {
        // Writes into the stored room info, so it has no effect before setSeatView supplies one.
        mRoomInfo?.wish_info = info
    }

    fun setSeatView(
        mRoomInfo: NorviTraRoomInfoBean?,
        mAgoraManager: IRtcService?,
        callback: (Int, Any?, Int) -> Unit
    ) {
        this.mAgoraManager = mAgoraManager
        this.mRoomInfo = mRoomInfo
        this.callback = callback
        //模式2下隐藏4、5、6号麦位
        if (mRoomInfo?.mode == 2) {
            binding?.seatItem4?.visibility = GONE
            binding?.seatItem5?.visibility = GONE
            binding?.seatItem6?.visibility = GONE
        } else {
            binding?.seatItem4?.visibility = VISIBLE
            binding?.seatItem5?.visibility = VISIBLE
            binding?.seatItem6?.visibility = VISIBLE
        }

        // Every seat shares the same RTC service, and its events reach the outer callback with
        // that seat's number.
        binding?.seatItem1?.setCallBack(mAgoraManager) { o, i ->
            handleCallback(1, o, i)
        }
        binding?.seatItem2?.setCallBack(mAgoraManager) { o, i ->
            handleCallback(2, o, i)
        }
        binding?.seatItem3?.setCallBack(mAgoraManager) { o, i ->
            handleCallback(3, o, i)
        }
        binding?.seatItem4?.setCallBack(mAgoraManager) { o, i ->
            handleCallback(4, o, i)
        }
        binding?.seatItem5?.setCallBack(mAgoraManager) { o, i ->
            handleCallback(5, o, i)
        }
        binding?.seatItem6?.setCallBack(mAgoraManager) { o, i ->
            handleCallback(6, o, i)
        }


        // The role is only lowered to audience here; it is never raised when the user is on a
        // seat.
        if (!EvbeRoHelper.isUserOnSeat(mRoomInfo)) {
            mAgoraManager?.updateClientRoleType(AgoraRole.AUDIENCE)
        }


        setSeatItemView(1, mRoomInfo?.owner_member, PARTY_ROOM_SET_SEAT)
        // Every live member whose mic_id equals the seat is drawn, so with duplicate mic_ids the
        // last one wins. A seat with no match is drawn with null.
        for (i in 2..6) {
            var exist = false
            val members = mRoomInfo?.live_members
            if (mRoomInfo != null && members != null) {
                for (member in members) {
                    if (member.mic_id == i) {
                        exist = true
                        setSeatItemView(i, member, PARTY_ROOM_SET_SEAT)
                    }
                }
            }
            if (!exist) {
                setSeatItemView(i, null, PARTY_ROOM_SET_SEAT)
            }
        }
    }

    /**
     * Repaints one seat. For value 1 it also hides the add button of seat 2 or 3; other positions
     * need no extra step.
     */
    fun updateItemView(position: Int, member: Member?, voiceVolumeEum: Int) {
        setSeatItemView(position, member, voiceVolumeEum)
        if (voiceVolumeEum == 1) {
            when(position){
                2 -> {
                    binding ?.llAddPlaymateSeat2?.visibility = GONE
                }
                3 -> {
                    binding ?.llAddPlaymateSeat3?.visibility = GONE
                }
            }
        }
    }

}
