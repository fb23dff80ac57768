/*
 * Binds one moment-interaction notification per row: read state, sender online status, text, a
 * time label, a preview of the moment and action buttons chosen by notification_type. Like, reply
 * and video-call clicks are not acted on here. They are forwarded to onItemActionListener as
 * action codes 1, 2 and 3, together with the item and its position. Chat, avatar and row clicks
 * navigate directly. Nearly every field sets both of its outcomes, because rows are recycled.
 * Clicks also send analytics events under one page key.
 */
package com.quararo.moment.adapter

import databinding.MomentNotificationListItemBinding
import image.ImageLoader
import resources.R
import app.util.DensityUtils
import app.util.NetworkUtils
import app.util.TimeUtils
import text.StringUtils
import app.fragment2.ScreenUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.databinding.ObservableArrayList
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import com.core.common.utils.ToastUtils
import com.quararo.moment.data.NotificationListItem
import router.Router
import user.UserManager
import app.resources.ProfileRouter
import analytics.EventTracker
import java.util.Date
import svga.SvgaPlayer
import base.BaseBindingAdapter

/**
 * Called with (action code, item, position) from the like, reply and video-call buttons.
 */
class NotificationListAdapter(
    context: Context,
    list: ObservableArrayList<NotificationListItem>,
    var onItemActionListener: ((Int, NotificationListItem, Int) -> Unit)?
) : BaseBindingAdapter<NotificationListItem, MomentNotificationListItemBinding>(context, list) {

    companion object {}

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.moment_notification_list_item
    }

    /**
     * Ids come from the item's hashCode, so an item keeps its id only while its hash inputs stay
     * unchanged, and equal items share an id.
     */
    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        binding: MomentNotificationListItemBinding,
        item: NotificationListItem,
        position: Int,
        isDrag: Boolean,
    ) {
        // A null is_read counts as unread: only an explicit true gives the white background and
        // hides the dot.
        if (item.is_read == true) {
            binding.layoutItem.setBackgroundColor(Color.parseColor("#FFFFFF"))
            binding.vUnreadDot.visibility = View.GONE
        } else {
            binding.layoutItem.setBackgroundColor(Color.parseColor("#FFFBED"))
            binding.vUnreadDot.visibility = View.VISIBLE
        }

        // Online status is shown only when sender info is present. Only "online" and "busy" show an
        // icon.
        val fromMemberInfo = item.from_member_info
        if (fromMemberInfo != null) {
            val memberStatus = fromMemberInfo.online
            val statusValue = memberStatus?.getStatusValue()
            if (statusValue == "online") {
                binding.tvOnlineStatus.visibility = View.VISIBLE
                binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.moment_notification_online, 0, 0, 0)
            } else if (statusValue == "busy") {
                binding.tvOnlineStatus.visibility = View.VISIBLE
                binding.tvOnlineStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.moment_notification_busy, 0, 0, 0)
            } else {
                binding.tvOnlineStatus.visibility = View.GONE
            }
        } else {
            binding.tvOnlineStatus.visibility = View.GONE
        }

        if (!StringUtils.isEmpty(item.content)) {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.text = item.content
        } else {
            binding.tvContent.visibility = View.GONE
        }

        // created_at is in seconds; every use multiplies it by 1000.
        val createdAt = item.created_at

        if (createdAt != null) {
            binding.tvTime.visibility = View.VISIBLE
            // Relative time for today's notifications, full date otherwise
            binding.tvTime.text = if (TimeUtils.isToday(TimeUtils.toMillis(createdAt))) {
                // Elapsed milliseconds since the notification was created.
                val startTime = System.currentTimeMillis() - createdAt * 1000
                when {
                    startTime < 60 * 60 * 1000 -> {
                        // Rounds to the nearest second, then floors to minutes. For example,
                        // 150,000 ms gives 150 s, which is 2 minutes. Below an hour, % 60 leaves
                        // the value unchanged.
                        val minute =
                            (startTime / 1000.0 + 0.5).toInt() / 60 % 60
                        // Zero minutes and one minute both show the singular string with 1.
                        if (minute <= 1) {
                            CommonUtils.getAppContext().getString(R.string.common_reply_minute, 1)
                        } else {
                            CommonUtils.getAppContext().getString(R.string.common_reply_minutes, minute)
                        }
                    }

                    startTime < 4 * 60 * 60 * 1000 -> {
                        // Hours are floored after rounding to seconds: 9,000,000 ms is 9000 s,
                        // which is 2 hours, and 1 h 59 min still reads as 1 hour.
                        val hour = (startTime / 1000.0 + 0.5).toInt() / 3600
                        if (hour <= 1) {
                            CommonUtils.getAppContext().getString(R.string.common_reply_hour, 1)
                        } else {
                            CommonUtils.getAppContext().getString(R.string.common_reply_hours, hour)
                        }
                    }

                    else -> {
                        // A notification from today that is four or more hours old shows month,
                        // day and time without the year.
                        TimeUtils.format(Date(createdAt * 1000), "MM-dd HH:mm")
                    }
                }
            } else {
                TimeUtils.format(Date(createdAt * 1000), "yyyy-MM-dd HH:mm")
            }
        } else {
            binding.tvTime.visibility = View.GONE
        }

        val momentInfo = item.moment_info
        // Preview priority is the first picture if the list is non-empty, otherwise a video
        // snapshot with a play icon, otherwise the moment's text. No moment_info hides all three.
        if (momentInfo != null) {
            val momentPictureList = momentInfo.moment_picture_list
            if (momentPictureList?.isNotEmpty() == true) {
                binding.ivMomentCover.visibility = View.VISIBLE
                binding.ivPlay.visibility = View.GONE
                binding.tvMomentContent.visibility = View.GONE
                ImageLoader.load(binding.ivMomentCover, momentPictureList[0].url)
            } else {
                val momentVideoBean = momentInfo.moment_video
                if (momentVideoBean != null) {
                    val videoSurfaceUrl = momentVideoBean.url
                    // Cover image is a snapshot frame of the video
                    val videoUrl = if (StringUtils.isEmpty(videoSurfaceUrl)) {
                        videoSurfaceUrl
                    } else {
                        videoSurfaceUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast"
                    }
                    binding.ivMomentCover.visibility = View.VISIBLE
                    binding.ivPlay.visibility = View.VISIBLE
                    binding.tvMomentContent.visibility = View.GONE
                    ImageLoader.load(binding.ivMomentCover, videoUrl)
                } else {
                    binding.ivMomentCover.visibility = View.GONE
                    binding.ivPlay.visibility = View.GONE
                    binding.tvMomentContent.visibility = View.VISIBLE
                    binding.tvMomentContent.text = momentInfo.moment_content
                }
            }
        } else {
            binding.ivMomentCover.visibility = View.GONE
            binding.ivPlay.visibility = View.GONE
            binding.tvMomentContent.visibility = View.GONE
        }

        // All four action labels share one width cap: screen width minus 64 + 32 + 10 + 24 = 130
        // dp.
        var maxWidth = ScreenUtils.getScreenWidth(CommonUtils.getAppContext()) - DensityUtils.dp(64) -
                DensityUtils.dp(32) - DensityUtils.dp(10) - DensityUtils.dp(24)
        binding.tvLike.maxWidth = maxWidth
        binding.tvReply.maxWidth = maxWidth
        binding.tvChat.maxWidth = maxWidth
        binding.tvVideoCall.maxWidth = maxWidth

        // Like rows hide the like and reply buttons. Comment rows show all four buttons. System
        // rows hide all four and use a fixed name and avatar instead of sender info.
        when (item.notification_type) {
            "like" -> {
                binding.tvLike.visibility = View.GONE
                binding.tvReply.visibility = View.GONE
                binding.tvChat.visibility = View.VISIBLE
                binding.tvVideoCall.visibility = View.VISIBLE
                // A missing sender or nickname shows an empty name.
                binding.tvNickname.text = fromMemberInfo?.nickname?.toString() ?: ""
                ImageLoader.load(binding.ivAvatar, fromMemberInfo?.avatar)
                binding.layoutTag.visibility = View.VISIBLE
                binding.layoutTagBg.setBackgroundResource(R.drawable.moment_notification_tag_like_shape)
                binding.ivTag.setImageResource(R.drawable.moment_notification_tag_like)
            }

            "comment" -> {
                binding.tvLike.visibility = View.VISIBLE
                binding.tvReply.visibility = View.VISIBLE
                binding.tvChat.visibility = View.VISIBLE
                binding.tvVideoCall.visibility = View.VISIBLE
                binding.tvNickname.text = fromMemberInfo?.nickname?.toString() ?: ""
                ImageLoader.load(binding.ivAvatar, fromMemberInfo?.avatar)
                binding.layoutTag.visibility = View.VISIBLE
                binding.layoutTagBg.setBackgroundResource(R.drawable.moment_notification_tag_comment_shape)
                binding.ivTag.setImageResource(R.drawable.moment_notification_tag_comment)
            }

            "system_notification" -> {
                binding.tvLike.visibility = View.GONE
                binding.tvReply.visibility = View.GONE
                binding.tvChat.visibility = View.GONE
                binding.tvVideoCall.visibility = View.GONE
                binding.tvNickname.text = CommonUtils.getAppContext().getString(R.string.moment_system_notification)
                binding.ivAvatar.setImageResource(R.drawable.moment_notification_sys_avatar)
                binding.layoutTag.visibility = View.GONE
            }
        }

        // This runs after the type switch, so it overrides the VISIBLE set there for like and
        // comment rows.
        if (CommonUtils.shouldHideVideoCall()) {
            binding.tvVideoCall.visibility = View.GONE
        }

        // A liked item gets the unlike drawable and an unliked item gets the like drawable, so the
        // icon reflects the action a tap will take.
        if (item.is_liked == true) {
            SpannableUtils.setLeftDrawable(
                binding.tvLike,
                R.drawable.moment_notification_item_unlike
            )
        } else {
            SpannableUtils.setLeftDrawable(
                binding.tvLike,
                R.drawable.moment_notification_item_like
            )
        }

        // Opens the sender's profile with source moment_list; if fromMemberInfo is null, the id
        // passed is null.
        binding.ivAvatar.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                ProfileRouter.openProfile(
                    fromMemberInfo?.id,
                    source = "moment_list"
                )
            }
        })
        binding.tvLike.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The listener is called before is_liked is read here. The animation plays only in
                // the branch where is_liked is not true.
                onItemActionListener?.invoke(1, item, position)
                if (item.is_liked == true) {
                    EventTracker.trackAppClick(
                        "moments_notification_page",
                        "\u52a8\u6001\u4e92\u52a8\u901a\u77e5\u9875",
                        "cancel_thumb_up",
                        "\u53d6\u6d88\u70b9\u8d5e"
                    )
                } else {
                    EventTracker.trackAppClick(
                        "moments_notification_page",
                        "\u52a8\u6001\u4e92\u52a8\u901a\u77e5\u9875",
                        "thumb_up",
                        "\u70b9\u8d5e"
                    )

                    // The like animation view is made visible for one playback and hidden again in
                    // onFinish.
                    binding.svgaLike.visibility = View.VISIBLE
                    SvgaPlayer.play(CommonUtils.getAppContext(), "moment_like.svga", binding.svgaLike, 1, onLoadCallback = object : SvgaPlayer.Callback {
                        override fun onStart(isTvOrPad: Boolean) {

                        }

                        override fun onFinish(isTvOrPad: Boolean) {
                            binding.svgaLike.visibility = View.GONE
                        }

                    })
                }
            }
        })
        binding.tvReply.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Action code 2 is reply; the listener decides what replying does.
                onItemActionListener?.invoke(2, item, position)
                EventTracker.trackAppClick(
                    "moments_notification_page",
                    "\u52a8\u6001\u4e92\u52a8\u901a\u77e5\u9875",
                    "reply",
                    "\u56de\u590d"
                )
            }
        })
        binding.tvChat.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Opens the chat directly. The conversation id combines the current user's id with
                // the sender's id, which may be null.
                Router.build("/msg/conversation_detail")
                    .withParam(
                        "conversation_id",
                        NetworkUtils.buildConversationId(
                            UserManager.getInstance().currentUser.id,
                            fromMemberInfo?.id
                        )
                    )
                    .withParam(
                        "chat_source",
                        "MomentNotification"
                    )
                    .start()
                EventTracker.trackAppClick(
                    "moments_notification_page",
                    "\u52a8\u6001\u4e92\u52a8\u901a\u77e5\u9875",
                    "chat",
                    "\u804a\u5929"
                )
            }
        })
        binding.tvVideoCall.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Action code 3 is video call; this button is hidden when shouldHideVideoCall is
                // true.
                onItemActionListener?.invoke(3, item, position)
                EventTracker.trackAppClick(
                    "moments_notification_page",
                    "\u52a8\u6001\u4e92\u52a8\u901a\u77e5\u9875",
                    "video_call",
                    "\u53d1\u8d77\u89c6\u9891"
                )
            }
        })

        // Only moment status 1 or 3 opens the detail page. Any other status, or a missing
        // moment_info, shows the deleted toast instead.
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val momentStatus = item.moment_info?.status
                if (momentStatus == 1 || momentStatus == 3) {
                    Router.navigate("/moment/detail") {
                        withParam("moment_id", item.moment_id)
                    }
                } else {
                    ToastUtils.showToast(CommonUtils.getAppContext().getString(R.string.moment_be_deleted))
                }
            }
        })
    }

}
