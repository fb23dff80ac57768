/*
 * A ConstraintLayout that renders one seat of a party room, either empty or occupied by a member,
 * in an audio or a video layout. The parent first calls setCallBack to supply the RTC service, the
 * room mode and a click callback, and then calls setSeatItemView with an event type for each
 * change. The event type either redraws the whole seat through showMember or updates one part of
 * it: mute icon, camera container, gift count, admin badge or the speaking wave. When the event
 * concerns the local user, the seat also switches the RTC role and the local audio and camera
 * tracks. mPartyMember keeps the last member shown, which decides whether a remote video view must
 * be reattached. A main-thread handler hides the speaking wave two seconds after the last speaking
 * event.
 */
package com.zaldanor.evbero.party.view

import image.ImageLoader
import text.StringUtils
import app.databinding3.ProfileBannerBase
import app.party.room.DrawableIds
import app.party.room.LayoutRes
import app.party.room.EvbeRoHelper
import app.util.DensityUtils
import rtc.AgoraRole
import svga.SvgaResolver
import eventbus.EventBusHelper

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil

import com.core.common.bean.member.Member
import com.core.common.event.party.EventChangeRole
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import com.core.rtc.service.IRtcService

import java.math.BigDecimal

class EvbeRoSeatItemView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    /**
     * Set during construction by init and then read everywhere through null checks; it stays null
     * only if inflation yields nothing.
     */
    var binding: ProfileBannerBase? = null

    /**
     * RTC service from setCallBack; it supplies remote texture views and receives role, mute and
     * camera changes for the local user.
     */
    private var mAgoraManager: IRtcService? = null
    private var isVideoRoom = false
    /**
     * Receives the seat's current member, which is null for an empty seat, and an action code for
     * whichever child was clicked.
     */
    private var mCallback: ((Any?, Int) -> Unit)? = null
    /**
     * Member shown last; it is assigned at the end of setSeatItemView, so showMember still sees
     * the previous occupant while it runs.
     */
    private var mPartyMember: Member? = null
    /**
     * One-based seat index as given by the caller; it drives the empty-seat number and the divider
     * rules.
     */
    private var mSeatPosition = 0

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, LayoutRes.evbeRoSeatItem, this, true)
    }

    /**
     * Detaches any video view but keeps mPartyMember, so a later showMember with the same member
     * id will not reattach the video.
     */
    fun releasePreview() {
        if (binding != null && binding!!.videoContainer != null) {
            binding!!.videoContainer.removeAllViews()
        }
    }

    /**
     * Also forgets the member, so the next showMember treats any occupant as new and attaches its
     * texture view again.
     */
    fun release() {
        mPartyMember = null
        if (binding != null && binding!!.videoContainer != null) {
            binding!!.videoContainer.removeAllViews()
        }
    }

    /**
     * Must run before setSeatItemView: the click listeners, the wave styling, isVideoRoom and the
     * RTC service used by the later calls are all set only here.
     */
    fun setCallBack(
        agoraManager: IRtcService?,
        isVideoRoom: Boolean = false,
        callback: (Any?, Int) -> Unit
    ) {
        mAgoraManager = agoraManager
        this.isVideoRoom = isVideoRoom
        mCallback = callback

        if (binding != null) {
            // Every click listener reads mPartyMember at click time, not at registration time, so
            // the callback always gets the current occupant or null.
            binding!!.seatRoot.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    if (mCallback != null) {
                        mCallback!!.invoke(mPartyMember, EvbeRoSeatView.PARTY_ROOM_ITEM)
                    }
                }
            })
            binding!!.giftCountLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    if (mCallback != null) {
                        mCallback!!.invoke(mPartyMember, EvbeRoSeatView.PARTY_ROOM_ITEM_GIFT)
                    }
                }
            })
            binding!!.videoMenu.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    if (mCallback != null) {
                        mCallback!!.invoke(mPartyMember, 1006)
                    }
                }
            })
            binding!!.topRankLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    if (mCallback != null) {
                        mCallback!!.invoke(mPartyMember, EvbeRoSeatView.PARTY_ROOM_ITEM_CLICK_TOP_RANK)
                    }
                }
            })

            // The wave is started manually on speaking events: a white stroke ring starting at a
            // 21dp radius.
            binding!!.waveView.setAutoPlay(false)
            binding!!.waveView.setColor(Color.parseColor("#FFFFFF"))
            binding!!.waveView.speed = 500
            binding!!.waveView.setInitialRadius(DensityUtils.dp2px(21))
            binding!!.waveView.alphaDiffValue = 25
            binding!!.waveView.style = Paint.Style.STROKE
        }
    }

    /**
     * Shows the top-ranker avatar only when the member has a top_ranker object; a null member or
     * null ranker hides the layout.
     */
    private fun showTopRank(member: Member?) {
        if (binding != null) {
            if (member?.top_ranker != null) {
                binding!!.topRankLayout.visibility = VISIBLE
                ImageLoader.loadImage(
                    binding!!.ivTopRankerAvatar,
                    member.top_ranker?.avatar
                )
            } else {
                binding!!.topRankLayout.visibility = View.GONE
            }
        }
    }

    /**
     * A live_role above zero counts as admin; 2 selects the host badge and any other positive
     * value selects the admin badge, e.g. live_role 1 shows the admin badge, while 0 or null hides
     * the icon.
     */
    private fun showRoomAdmin(member: Member?) {
        val isRoomAdmin = (member?.live_role ?: 0) > 0
        if (isRoomAdmin) {
            if (binding != null && binding!!.ivRoomAdmin != null) {
                binding!!.ivRoomAdmin.visibility = VISIBLE
            }
            val boolAdmin = member?.live_role != null && member.live_role == 2
            if (boolAdmin) {
                if (binding != null && binding!!.ivRoomAdmin != null) {
                    binding!!.ivRoomAdmin.setImageResource(DrawableIds.hostBadge)
                }
            } else {
                if (binding != null && binding!!.ivRoomAdmin != null) {
                    binding!!.ivRoomAdmin.setImageResource(DrawableIds.adminBadge)
                }
            }
        } else {
            if (binding != null && binding!!.ivRoomAdmin != null) {
                binding!!.ivRoomAdmin.visibility = View.GONE
            }
        }
    }

    /**
     * Formats gift_count: 0 to 999 is shown as is, 1000 to 99999 in thousands with one decimal,
     * anything else as the fixed text.
     */
    private fun showGiftCount(member: Member) {
        if (binding != null) {
            // For a null count the text is set to "0" and the elvis return on the next line then
            // leaves the method.
            if (member.gift_count == null) {
                binding!!.tvGiftCount.text = "0"
            }
            val count = member.gift_count ?: return
            if (count in 0L..999L) {
                binding!!.tvGiftCount.text = member.gift_count.toString()
            } else if (count in 1000L..99999L) {
                // Example: 1234 becomes 1.234, rounds half-up to 1.2 and is shown as "1.2k"; 99999
                // rounds to 100.0 and is shown as "100.0k".
                val moneyD = count.toDouble() * 1.0 / 1000

                val kfPrice: Float = BigDecimal(moneyD)
                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                    .toFloat()

                binding!!.tvGiftCount.text = "${kfPrice}k"
            } else {
                binding!!.tvGiftCount.text = "10w+"
            }
        }
    }

    /**
     * Redraws the whole seat; a null member or a member with an empty id counts as an empty seat.
     */
    private fun showMember(member: Member?) {
        if (binding != null) {
            if (member == null || StringUtils.isEmpty(member.id)) {
                binding!!.avatarView.setVisibility(View.GONE)
                binding!!.ivMicMute.visibility = View.GONE
                binding!!.videoContainer.visibility = View.GONE
                binding!!.waveView.visibility = View.GONE
                binding!!.ivEmptySeat.visibility = VISIBLE
                binding!!.videoMenu.visibility = View.GONE
                // Only the audio layout writes the seat number on an empty seat, using the seat
                // position, or blank when the position is zero or less.
                if (!isVideoRoom) {
                    binding!!.ivEmptySeat.setImageResource(DrawableIds.emptySeatAudio)
                    binding!!.audioInfoLayout.visibility = View.GONE
                    binding!!.tvSeatNumber.text =  if (mSeatPosition > 0) mSeatPosition.toString() else ""
                    binding!!.videoInfoLayout.visibility = View.GONE
                    binding!!.giftCountLayout.visibility = View.GONE
                    binding!!.tvVideoNickname.visibility =  View.GONE
                    binding!!.ivWealthLevel.visibility = View.GONE
                    binding!!.ivVip.visibility = View.GONE
                    binding!!.ivRoomAdmin.visibility = View.GONE
                    binding!!.topRankLayout.visibility = View.GONE
                } else {
                    binding!!.ivEmptySeat.setImageResource(DrawableIds.emptySeatVideo)
                    binding!!.audioInfoLayout.visibility = View.GONE
                    binding!!.videoInfoLayout.visibility = View.GONE
                    binding!!.giftCountLayout.visibility = View.GONE
                    binding!!.tvVideoNickname.visibility =  View.GONE
                    binding!!.ivWealthLevel.visibility = View.GONE
                    binding!!.ivVip.visibility = View.GONE
                    binding!!.ivRoomAdmin.visibility = View.GONE
                    binding!!.topRankLayout.visibility = View.GONE
                }

            } else {
                binding!!.avatarView.setVisibility(View.VISIBLE)
                binding!!.waveView.visibility = View.GONE
                binding!!.ivEmptySeat.visibility = View.GONE
                // The audio layout shows only the nickname and the mic number on a male or female
                // background; every video-only badge is hidden.
                if (!isVideoRoom) {
                    binding!!.audioInfoLayout.visibility = VISIBLE
                    binding!!.videoInfoLayout.visibility = View.GONE
                    binding!!.giftCountLayout.visibility = View.GONE
                    binding!!.tvVideoNickname.visibility =  View.GONE
                    binding!!.videoMenu.visibility = View.GONE
                    binding!!.ivWealthLevel.visibility = View.GONE
                    binding!!.ivVip.visibility = View.GONE
                    binding!!.ivRoomAdmin.visibility = View.GONE
                    binding!!.topRankLayout.visibility = View.GONE
                    if (member.isMale()) {
                        binding!!.tvSeatNumber.setBackgroundResource(DrawableIds.seatNumberMaleBg)
                    } else {
                        binding!!.tvSeatNumber.setBackgroundResource(DrawableIds.seatNumberFemaleBg)
                    }
                    binding!!.tvSeatNumber.text = member.mic_id.toString()
                    binding!!.tvNickname.text = member.nickname ?: ""
                } else {
                    // The video layout shows the gift count, admin badge, wealth level, VIP badge,
                    // flag with nickname, and top ranker.
                    binding!!.audioInfoLayout.visibility = View.GONE
                    binding!!.videoInfoLayout.visibility =  View.VISIBLE
                    binding!!.giftCountLayout.visibility =  View.VISIBLE
                    binding!!.tvVideoNickname.visibility =  View.VISIBLE
                    binding!!.videoMenu.visibility =  View.VISIBLE
                    showGiftCount(member)
                    showRoomAdmin(member)

                    // When wealth_level is null the icon's visibility is left as it was; a level
                    // of 0 hides it.
                    member.wealth_level?.let {
                        val level = it.level
                        if (level != 0) {
                            binding!!.ivWealthLevel.visibility = VISIBLE
                            binding!!.ivWealthLevel.setImageResource(GiftDrawableMapper.getPackageStyleResId(level))
                        } else {
                            binding!!.ivWealthLevel.visibility = View.GONE
                        }
                    }
                    // SVIP is checked first, so a member who is both SVIP and VIP gets only the
                    // SVIP badge.
                    if (member.isSVip()) {
                        binding!!.ivVip.visibility = VISIBLE
                        binding!!.ivVip.setImageResource(DrawableIds.svipBadge)
                    } else if (member.isNewVip()) {
                        binding!!.ivVip.visibility = VISIBLE
                        binding!!.ivVip.setImageResource(DrawableIds.vipBadge)
                    } else {
                        binding!!.ivVip.visibility = View.GONE
                    }
                    binding!!.tvVideoNickname.text =
                        String.format("%s", (member.national_flag + " " + member.nickname))
                    showTopRank(member)
                }

                // With no avatar_frame, the avatar is drawn with a null frame URL.
                var staticUrl: String? = null
                if (member.avatar_frame != null) {
                    val result = member.avatar_frame?.dynamic_url
                    // A non-empty dynamic_url is resolved as an SVGA resource under "svga_res/"
                    // and shown with the static frame; otherwise only the static frame is used.
                    if (result != null && !result.isEmpty()) {
                        val resName = "svga_res/${member.avatar_frame?.dynamic_url}"
                        val svgaPath =
                            SvgaResolver.resolvePath(CommonUtils.getAppContext(), resName)
                        binding!!.avatarView.showAvatarWithUrl(
                            member.avatar,
                            member.avatar_frame?.static_url,
                            svgaPath
                        )
                    } else {
                        binding!!.avatarView.showAvatarStatesWithUrl(
                            member.avatar,
                            member.avatar_frame?.static_url
                        )
                    }
                } else {
                    binding!!.avatarView.showAvatarStatesWithUrl(
                        member.avatar,
                        staticUrl
                    )
                }

                binding!!.tvMicNumber.text = member.mic_id.toString()
                // Mic 1 shows the first-seat icon in place of its number.
                if (member.mic_id == 1) {
                    binding!!.ivFirstSeat.visibility = VISIBLE
                    binding!!.tvMicNumber.visibility = View.GONE
                } else {
                    binding!!.ivFirstSeat.visibility = View.GONE
                    binding!!.tvMicNumber.visibility = VISIBLE
                }

                // 麦克风是否开启
                val muteStatus = member.mic_status == 1
                if (muteStatus) {
                    binding!!.ivMicMute.visibility = View.GONE
                } else {
                    binding!!.ivMicMute.visibility = VISIBLE
                }
                // The mute icon is moved with a fresh ConstraintSet on each call, because the same
                // inflated layout serves both modes: the video room pins it to the seat's
                // bottom-end corner, the audio room to the avatar's bottom-end corner.
                if (isVideoRoom) {

                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding!!.seatRoot)

                    constraintSet.connect(
                        binding!!.ivMicMute.getId(),
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )
                    constraintSet.connect(
                        binding!!.ivMicMute.getId(),
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )

                    constraintSet.applyTo(binding!!.seatRoot)

                } else {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding!!.seatRoot)
                    constraintSet.connect(
                        binding!!.ivMicMute.getId(),
                        ConstraintSet.END,
                        binding!!.avatarView.getId(),
                        ConstraintSet.END
                    )
                    constraintSet.connect(
                        binding!!.ivMicMute.getId(),
                        ConstraintSet.BOTTOM,
                        binding!!.avatarView.getId(),
                        ConstraintSet.BOTTOM
                    )

                    constraintSet.applyTo(binding!!.seatRoot)
                }

                // cam_status 1 shows the video container; any other value hides it, although an
                // attached view stays in it.
                binding!!.videoContainer.visibility =
                    if (member.cam_status == 1) VISIBLE else View.GONE
                // The video is reattached only when the occupant's id differs from the one shown
                // before, so repeated redraws of the same member keep the existing texture view.
                if (mPartyMember == null || mPartyMember!!.id != member.id) {
                    // Without a member_id the method returns here, which is safe only because this
                    // block is the last step.
                    val memberId = member.member_id ?: return
                    if (binding != null) {
                        if (binding!!.videoContainer != null) {
                            // The old view is cleared before the lookup, so if the RTC service or
                            // its texture view is missing, the container is left empty.
                            binding!!.videoContainer.removeAllViews()
                        }
                    }
                    val textureView = mAgoraManager?.getTextureView(memberId.toInt()) ?: return
                    if (binding != null) {
                        if (binding!!.videoContainer != null) {
                            binding!!.videoContainer.addView(textureView)
                        }
                    }
                }
            }
        }
    }

    /**
     * type selects the event. Seat-leave and seat-take events change the RTC role when partyMember
     * is the local user, and the other codes update single parts of the seat.
     */
    fun setSeatItemView(seatPosition: Int, partyMember: Member?, type: Int) {
        mSeatPosition = seatPosition
        if (binding != null) {
            when (type) {
                // 下麦
                1, 20002 -> {
                    if (EvbeRoHelper.isSelf(partyMember)) {
                        mAgoraManager?.updateClientRoleType(AgoraRole.AUDIENCE)
                        EventBusHelper.post(EventChangeRole(2))
                    }
                    binding!!.videoContainer.removeAllViews()
                    showMember(null)
                }

                // 上麦
                0 -> {
                    if (EvbeRoHelper.isSelf(partyMember)) {
                        mAgoraManager?.updateClientRoleType(AgoraRole.PRESENT)
                        // On taking a seat, the local user's camera publishing and audio mute
                        // follow the member's own cam_status and mic_status, e.g. mic_status 0
                        // mutes local audio.
                        mAgoraManager?.updatePublishCameraTrack(partyMember?.cam_status == 1)
                        mAgoraManager?.muteLocalAudioStream(partyMember?.mic_status != 1)
                        EventBusHelper.post(EventChangeRole(1))
                    }
                    showMember(partyMember)
                }

                // Types 2 and 3 unmute and mute the mic, and types 4 and 5 turn the camera on and
                // off; each touches only the icon or the container, and the RTC stream only for
                // the local user.
                2 -> {
                    if (EvbeRoHelper.isSelf(partyMember)) {
                        mAgoraManager?.muteLocalAudioStream(false)
                    }
                    binding!!.ivMicMute.visibility = View.GONE
                }

                3 -> {
                    if (EvbeRoHelper.isSelf(partyMember)) {
                        mAgoraManager?.muteLocalAudioStream(true)
                    }
                    binding!!.ivMicMute.visibility = VISIBLE
                }

                4 -> {
                    if (EvbeRoHelper.isSelf(partyMember)) {
                        mAgoraManager?.updatePublishCameraTrack(true)
                    }
                    binding!!.videoContainer.visibility = VISIBLE
                }

                5 -> {
                    if (EvbeRoHelper.isSelf(partyMember)) {
                        mAgoraManager?.updatePublishCameraTrack(false)
                    }
                    binding!!.videoContainer.visibility = View.GONE
                }

                EvbeRoSeatView.PARTY_ROOM_SET_SEAT -> showMember(partyMember)
                // 说话时显示声波，2 秒后停止
                EvbeRoSeatView.PARTY_ROOM_ITEM_SPEAK -> {
                    binding!!.waveView.visibility = VISIBLE
                    binding!!.waveView.start()
                    // Removing the pending stop message first means that repeated speaking events
                    // extend the wave for two seconds after the last one, instead of stopping at
                    // the first deadline.
                    mHandler.removeMessages(EvbeRoSeatItemView.Companion.STOP_SPEAK_EFFECT)
                    mHandler.sendEmptyMessageDelayed(
                        EvbeRoSeatItemView.Companion.STOP_SPEAK_EFFECT,
                        2000L
                    )
                }

                // The top rank is refreshed even for a null member, in which case it is hidden.
                EvbeRoSeatView.PARTY_ROOM_GIFT_COUNT -> {
                    if (partyMember != null) {
                        showGiftCount(partyMember)
                    }
                    showTopRank(partyMember)
                }

                113 -> {
                    showRoomAdmin(partyMember)
                }
            }

            // Leaving a seat clears the remembered member, so a later seat-take attaches video
            // again even for the same person; every other type keeps partyMember, including null.
            if (type != 1 &&
                type != 20002
            ) {
                mPartyMember = partyMember
            } else {
                mPartyMember = null
            }
            // In the video room, seats 3 and 6 drop the right divider and seats 4, 5 and 6 drop
            // the bottom divider; in the audio room both dividers are always hidden.
            if (isVideoRoom) {
                when (mSeatPosition) {
                    3 -> binding!!.rightDivider.visibility =
                        GONE

                    4, 5 -> binding!!.bottomDivider.visibility =
                        GONE

                    6 -> {
                        binding!!.rightDivider.visibility = GONE
                        binding!!.bottomDivider.visibility = GONE
                    }
                }
            } else {
                binding!!.rightDivider.visibility = GONE
                binding!!.bottomDivider.visibility = GONE
            }
        }
    }

    /**
     * Runs on the main looper so the delayed stop can touch views; it handles only
     * STOP_SPEAK_EFFECT and returns true for every message.
     */
    private val mHandler: Handler =
        Handler(Looper.getMainLooper(), Handler.Callback { msg: Message ->
            when (msg.what) {
                EvbeRoSeatItemView.Companion.STOP_SPEAK_EFFECT -> {
                    if (binding != null) {
                        if (binding!!.waveView != null) {
                            binding!!.waveView.stop()
                        }
                    }
                    if (binding != null) {
                        if (binding!!.waveView != null) {
                            binding!!.waveView.setVisibility(GONE)
                        }
                    }
                }
            }
            true
        })


    /**
     * Only true shows the blur; false and null both hide it.
     */
    fun showBlur(b: Boolean?) {
        if (binding != null && binding!!.blurView != null) {
            binding!!.blurView.visibility = if (b == true) VISIBLE else GONE
        }
    }

    companion object {
        const val TAG = "EvbeRoSeatItemView"
        /**
         * Message code for the delayed stop of the speaking wave posted by setSeatItemView.
         */
        const val STOP_SPEAK_EFFECT = 100
    }
}
