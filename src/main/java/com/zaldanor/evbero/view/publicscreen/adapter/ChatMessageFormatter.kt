/*
 * Builds the styled, tappable text for two kinds of chat rows in a room: entry/welcome rows and
 * gift rows. bindChatMessage and bindGiftMessage each fill a SpannableStringBuilder from left to
 * right with inline badge images, clickable nicknames and localized phrases, then hand it to the
 * row's TextView. The three create*Span helpers turn a drawable or bitmap into a five-character
 * placeholder covered by a VerticalCenteredImageSpan. Welcome taps go through sendWelcomeRequest,
 * which reads the tag that bindChatMessage stores on the button to tell whether the row still
 * shows the same message when the server answers.
 */
package com.zaldanor.evbero.view.publicscreen.adapter

import text.StringUtils
import user.UserManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.core.common.bean.member.Member
import com.core.common.bean.member.request.WelcomeRequest
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import com.core.common.utils.SpannableUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import databinding.ChatItemEnterBinding
import databinding.ChatItemGiftBinding
import app.evbero.api.EvbeRoRepository
import app.party.room.DrawableIds
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import spans.DebouncedClickSpan
import spans.VerticalCenteredImageSpan
import app.ui.DisplayTextUtils
import app.util.DensityUtils
import java.util.Locale

/**
 * Holds no state of its own; room data comes from EvbeRoHelper.currentRoomInfo and viewer data
 * from UserManager.currentSession(), both read at the moment each method runs, so the same bean
 * can render differently for different viewers or rooms.
 */
object ChatMessageFormatter {
    /**
     * Packs the current room id and live id with the sender's id and the message id into a
     * WelcomeRequest; any of them may be null when the bean or room info is absent, and they are
     * passed on as they are.
     */
    fun sendWelcomeRequest(bean: NorviTraChatMsgBean?, binding: ChatItemEnterBinding, view: View?) {
        val params = WelcomeRequest(
            EvbeRoHelper.currentRoomInfo?.room_id,
            EvbeRoHelper.currentRoomInfo?.live_id,
            bean?.sendMember?.id,
            bean?.msg_id
        )

        // Rows are recycled, so by the time the response arrives tvWelcome may be showing another
        // message; the identity check against the tag set in bindChatMessage lets the result
        // change only a row still bound to this same bean, and the callback's Boolean becomes
        // hideWelcome.
        EvbeRoRepository.sendWelcome(params) {
            if (binding.tvWelcome.tag === bean) hideWelcomeButton(binding, it)
        }
    }

    /**
     * Only ever hides: a false result leaves the button's visibility and its click listener as
     * they were, so the button stays on screen.
     */
    fun hideWelcomeButton(binding: ChatItemEnterBinding, hideWelcome: Boolean) {
        if (hideWelcome) binding.tvWelcome.visibility = View.GONE
    }

    /**
     * Segments are appended in a fixed order: optional welcome text, live role, newbie, new
     * player, wealth level, audience rank, SVIP or VIP, coin seller, then the clickable nickname
     * and the welcome phrase. Each badge is followed by one space. A nickname tap calls callback
     * with 1, the row's current adapter position and the sender.
     */
    fun bindChatMessage(
        context: Context,
        bean: NorviTraChatMsgBean?,
        holder: ChatListAdapter.EnterRoomHolder,
        callback: ((Int, Int, Member?) -> Unit)?
    ) {
        // Binds to the holder's existing view instead of inflating, so every property set here
        // overwrites whatever a previously bound message left behind.
        val binding = ChatItemEnterBinding.bind(holder.itemView)
        val sb = SpannableStringBuilder()
        // Both branches set the bubble background, text colour and tip visibility, because a
        // recycled row would otherwise keep the previous message's style; when the bean has text,
        // that text and ", " come before all badges.
        if (!StringUtils.isEmpty(bean?.text)) {
            binding.bubble.setBackgroundResource(DrawableIds.bg_chat_welcome_text) // 欢迎文字消息的背景
            binding.messageText.setTextColor(Color.parseColor("#FEFF67")) // 欢迎文字消息的文字颜色
            binding.tip.visibility = View.VISIBLE
            sb.append(bean?.text)
            sb.append(", ")
        } else {
            binding.bubble.setBackgroundResource(DrawableIds.bg_chat_enter_room) // 入房消息的背景
            binding.messageText.setTextColor(Color.parseColor("#ffffff"))
            binding.tip.visibility = View.GONE
        }
        // A role of 0 or below adds nothing; 2 selects ic_live_role_2, and any other positive
        // value, for example 1 or 3, falls back to ic_live_role_default at 19x14.
        bean?.sendMember?.live_role?.let { role ->
            if (role.toInt() > 0) {
                val resId = if (role.toInt() == 2) DrawableIds.ic_live_role_2 else DrawableIds.ic_live_role_default
                // If the drawable cannot be loaded, neither the badge nor its trailing space is
                // added, so no stray gap appears.
                ContextCompat.getDrawable(context, resId)?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 19, height = 14))
                    sb.append(" ")
                }
            }
        }
        // Exact string match: a null label or any value other than "newbie" skips the badge.
        val label = bean?.sendMember?.newbie_info?.label
        if (label == "newbie") {
            ContextCompat.getDrawable(
                context,
                DrawableIds.ic_newbie
            )?.let { drawable ->
                sb.append(createDrawableSpan(drawable, width = 40, height = 14))
                sb.append(" ")
            }
        }
        // The new-player badge depends on who is watching: it is added only when the sender is
        // flagged and the current session user reports isAnchor().
        if (bean?.sendMember?.is_new_player == true && UserManager.currentSession()
                .userInfo().isAnchor()
        ) {
            ContextCompat.getDrawable(
                context,
                DrawableIds.ic_new_player
            )?.let { drawable ->
                sb.append(createDrawableSpan(drawable, width = 45, height = 14))
                sb.append(" ")
            }
        }
        // Levels of 0 or below are skipped; positive levels get an image chosen by
        // createLevelSpan.
        bean?.sendMember?.wealth_level?.level?.let { level ->
            if (level > 0) {
                sb.append(createLevelSpan(context, level))
                sb.append(" ")
            }
        }

        // The when has no else, so only ranks 1, 2 and 3 get a badge, all at the same 66x14 size;
        // null, 0 or 4 and up add nothing.
        when (bean?.sendMember?.audience_list_rank?.toInt()) {
            1 -> ContextCompat.getDrawable(
                context,
                DrawableIds.ic_audience_rank_1
            )?.let { drawable ->
                sb.append(createDrawableSpan(drawable, width = 66, height = 14))
                sb.append(" ")
            }

            2 -> ContextCompat.getDrawable(
                context,
                DrawableIds.ic_audience_rank_2
            )?.let { drawable ->
                sb.append(createDrawableSpan(drawable, width = 66, height = 14))
                sb.append(" ")
            }

            3 -> ContextCompat.getDrawable(
                context,
                DrawableIds.ic_audience_rank_3
            )?.let { drawable ->
                sb.append(createDrawableSpan(drawable, width = 66, height = 14))
                sb.append(" ")
            }
        }

        // SVIP takes precedence: a member for whom both isSVip() and isNewVip() are true shows
        // only the SVIP badge.
        bean?.sendMember?.apply {
            if (isSVip()) {
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_svip
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 42, height = 14))
                    sb.append(" ")
                }
            } else if (isNewVip()) {
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_vip
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 28, height = 14))
                    sb.append(" ")
                }
            }
        }

        // Requires the value to be exactly 1; this badge appears only in entry rows, as
        // bindGiftMessage never checks is_coin_seller.
        if (bean?.sendMember?.is_coin_seller?.toInt() == 1) {
            ContextCompat.getDrawable(
                context,
                DrawableIds.ic_coin_seller
            )?.let { drawable ->
                sb.append(createDrawableSpan(drawable, width = 45, height = 14))
                sb.append(" ")
            }
        }

        // A missing sender or nickname becomes an empty string before toHalfWidth, so the row
        // still builds with no name text.
        val nickName = DisplayTextUtils.toHalfWidth(bean?.sendMember?.nickname ?: "")
        val nickSpan = SpannableString(nickName).apply {
            // The click span spans the whole nickname; holder.layoutPosition is read when the tap
            // happens, not when the row is bound, so the callback gets the row's position after
            // any insertions or removals above it.
            setSpan(object : DebouncedClickSpan(Color.parseColor("#C3FEFF")) {
                override fun onDebouncedClick(widget: View) {
                    val layoutPosition = holder.layoutPosition
                    callback?.invoke(
                        1,
                        layoutPosition,
                        bean?.sendMember
                    )
                }
            }, 0, nickName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        sb.append(nickSpan)
        sb.append(" ")
        // The phrase is read through CommonUtils.appContext, while drawables above come from the
        // context passed in.
        sb.append(CommonUtils.appContext.getString(StringRes.welcome))
        // LinkMovementMethod makes the TextView route touches to clickable spans; without it, taps
        // on the nickname would never reach onDebouncedClick.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        // SPANNABLE keeps the spans attached to the displayed text so the image and click spans
        // stay active.
        binding.messageText.setText(sb, TextView.BufferType.SPANNABLE)


        // The welcome button shows only when the sender is labelled "newbie" and the viewer is the
        // owner of the current room, found by comparing the room owner's id with the session
        // user's id.
        binding.tvWelcome.visibility =
            if (bean?.sendMember?.newbie_info?.label == "newbie" && EvbeRoHelper.currentRoomInfo?.owner_member?.id == UserManager.currentSession()
                    .userInfo().id
            ) View.VISIBLE else View.GONE
        // The tag must be refreshed on every bind; it is the only link sendWelcomeRequest has to
        // decide whether a late response still belongs to this row.
        binding.tvWelcome.tag = bean
        // The listener is replaced on each bind so its closure captures the bean currently shown,
        // not one from an earlier bind of this recycled view.
        binding.tvWelcome.setOnNoDoubleClickListener {
            sendWelcomeRequest(bean, binding, it)
        }
    }

    /**
     * Picks one of four sentence orders by the UI language code ("hi", "tr", "ar", or any other),
     * since the sender, gift image, count and receiver sit in different positions per language.
     * Badges come first in every order except "ar", which puts the sent phrase first; here the
     * newbie badge comes before the live role and no coin-seller badge is shown. Taps on either
     * nickname call callback with 1, the current position and that member.
     */
    fun bindGiftMessage(
        context: Context,
        bitmap: Bitmap?,
        bean: NorviTraChatMsgBean?,
        holder: ChatListAdapter.GiftMessageHolder,
        callback: ((Int, Int, Member?) -> Unit)?
    ) {
        // 获取当前语言环境
        val config = context.resources.configuration
        // The primary locale of the passed context's configuration decides the branch; the
        // strings, however, are read from the application context.
        val locale = config.locale

        val binding = ChatItemGiftBinding.bind(holder.itemView)
        val sb = SpannableStringBuilder()
        // Both sides go through Locale(...).language, so the comparison uses the same normalised
        // language code that the configuration's locale reports.
        if (locale.language == Locale("hi").language) {
            val label = bean?.sendMember?.newbie_info?.label
            if (label == "newbie") {
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_newbie
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 40, height = 14))
                    sb.append(" ")
                }
            }
            // Same role rule as entry rows: 2 picks ic_live_role_2, other positive values the
            // default icon, 0 or below nothing.
            bean?.sendMember?.live_role?.let { role ->
                if (role.toInt() > 0) {
                    val resId = if (role.toInt() == 2) DrawableIds.ic_live_role_2 else DrawableIds.ic_live_role_default
                    ContextCompat.getDrawable(context, resId)?.let { drawable ->
                        sb.append(createDrawableSpan(drawable, width = 19, height = 14))
                        sb.append(" ")
                    }
                }
            }
            if (bean?.sendMember?.is_new_player == true && UserManager.currentSession()
                    .userInfo().isAnchor()
            ) {
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_new_player
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 45, height = 14))
                    sb.append(" ")
                }
            }
            bean?.sendMember?.wealth_level?.level?.let { level ->
                if (level > 0) {
                    sb.append(createLevelSpan(context, level))
                    sb.append(" ")
                }
            }

            when (bean?.sendMember?.audience_list_rank?.toInt()) {
                1 -> ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_audience_rank_1
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 66, height = 14))
                    sb.append(" ")
                }

                2 -> ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_audience_rank_2
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 66, height = 14))
                    sb.append(" ")
                }

                3 -> ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_audience_rank_3
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 66, height = 14))
                    sb.append(" ")
                }
            }
            bean?.sendMember?.apply {
                if (isSVip()) {
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.ic_svip
                    )?.let { drawable ->
                        sb.append(createDrawableSpan(drawable, width = 42, height = 14))
                        sb.append(" ")
                    }
                } else if (isNewVip()) {
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.ic_vip
                    )?.let { drawable ->
                        sb.append(createDrawableSpan(drawable, width = 28, height = 14))
                        sb.append(" ")
                    }
                }
            }
            val nickname = DisplayTextUtils.toHalfWidth(bean?.sendMember?.nickname ?: "")
            val nickSpan = SpannableString(nickname).apply {
                setSpan(object : DebouncedClickSpan(Color.parseColor("#C3FEFF")) {
                    override fun onDebouncedClick(widget: View) {
                        val layoutPosition = holder.layoutPosition
                        callback?.invoke(
                            1,
                            layoutPosition,
                            bean?.sendMember
                        )
                    }
                }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sb.append(nickSpan)
            sb.append(" ")
            // Order here: sender, sent phrase, gift image, " xN" with the gift string, receiver,
            // then the suffix string.
            sb.append(CommonUtils.appContext.getString(StringRes.sent) + " ")
            // With no bitmap the gift image is skipped entirely here, even though createBitmapSpan
            // could draw a blank square for null.
            bitmap?.let { sb.append(createBitmapSpan(it, context)) }
            // When the gift or its count is missing, the count shows as 1, for example " x1 "
            // followed by the gift string.
            sb.append(" x${bean?.gift?.count ?: 1} ${CommonUtils.appContext.getString(StringRes.gift)}")
            sb.append(" ")
            // The receiver's nickname gets its own click span that reports acceptMember instead of
            // the sender.
            val  nickSpan2 = DisplayTextUtils.toHalfWidth(bean?.acceptMember?.nickname ?: "")
            val userNameSpan = SpannableString(nickSpan2).apply {
                setSpan(object : DebouncedClickSpan(Color.parseColor("#C3FEFF")) {
                    override fun onDebouncedClick(widget: View) {
                        val layoutPosition = holder.layoutPosition
                        callback?.invoke(
                            1,
                            layoutPosition,
                            bean?.acceptMember
                        )
                    }
                }, 0, nickSpan2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sb.append(userNameSpan)
            sb.append(" ")
            // The suffix ends the sentence after the receiver's name in this order.
            sb.append(CommonUtils.appContext.getString(StringRes.suffix))
        } else if (locale.language == Locale("tr").language) {
            val label = bean?.sendMember?.newbie_info?.label
            if (label == "newbie") {
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_newbie
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 40, height = 14))
                    sb.append(" ")
                }
            }
            bean?.sendMember?.live_role?.let { role ->
                if (role.toInt() > 0) {
                    val resId = if (role.toInt() == 2) DrawableIds.ic_live_role_2 else DrawableIds.ic_live_role_default
                    ContextCompat.getDrawable(context, resId)?.let { drawable ->
                        sb.append(createDrawableSpan(drawable, width = 19, height = 14))
                        sb.append(" ")
                    }
                }
            }
            if (bean?.sendMember?.is_new_player == true && UserManager.currentSession()
                    .userInfo().isAnchor()
            ) {
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_new_player
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 45, height = 14))
                    sb.append(" ")
                }
            }
            bean?.sendMember?.wealth_level?.level?.let { level ->
                if (level > 0) {
                    sb.append(createLevelSpan(context, level))
                    sb.append(" ")
                }
            }

            when (bean?.sendMember?.audience_list_rank?.toInt()) {
                1 -> ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_audience_rank_1
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 66, height = 14))
                    sb.append(" ")
                }

                2 -> ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_audience_rank_2
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 66, height = 14))
                    sb.append(" ")
                }

                3 -> ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_audience_rank_3
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 66, height = 14))
                    sb.append(" ")
                }
            }
            bean?.sendMember?.apply {
                if (isSVip()) {
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.ic_svip
                    )?.let { drawable ->
                        sb.append(createDrawableSpan(drawable, width = 42, height = 14))
                        sb.append(" ")
                    }
                } else if (isNewVip()) {
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.ic_vip
                    )?.let { drawable ->
                        sb.append(createDrawableSpan(drawable, width = 28, height = 14))
                        sb.append(" ")
                    }
                }
            }
            val nickname = DisplayTextUtils.toHalfWidth(bean?.sendMember?.nickname ?: "")
            val nickSpan = SpannableString(nickname).apply {
                setSpan(object : DebouncedClickSpan(Color.parseColor("#C3FEFF")) {
                    override fun onDebouncedClick(widget: View) {
                        val layoutPosition = holder.layoutPosition
                        callback?.invoke(
                            1,
                            layoutPosition,
                            bean?.sendMember
                        )
                    }
                }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sb.append(nickSpan)
            // Unlike the other orders, no space is appended before the sent phrase.
            sb.append(CommonUtils.appContext.getString(StringRes.sent))
            sb.append(" ")
            val nickName2 = DisplayTextUtils.toHalfWidth(bean?.acceptMember?.nickname ?: "")
            val userNameSpan = SpannableString(nickName2).apply {
                setSpan(object : DebouncedClickSpan(Color.parseColor("#C3FEFF")) {
                    override fun onDebouncedClick(widget: View) {
                        val layoutPosition = holder.layoutPosition
                        callback?.invoke(
                            1,
                            layoutPosition,
                            bean?.acceptMember
                        )
                    }
                }, 0, nickName2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sb.append(userNameSpan)
            // A space is appended after the gift phrase so the image does not touch it.
            sb.append(CommonUtils.appContext.getString(StringRes.gift) + " ")
            bitmap?.let { sb.append(createBitmapSpan(it, context)) }
            // Count with the same fallback of 1 when the gift or count is missing.
            sb.append(" x${bean?.gift?.count ?: 1}")
            sb.append(" ")
            sb.append(CommonUtils.appContext.getString(StringRes.suffix))

        } else if (locale.language == Locale("ar").language) {
            // This order starts with the sent phrase before any badge, then sender, gift phrase,
            // image, " xN" with the suffix, and ends with the receiver; text goes in logical order
            // and the TextView lays it out for display.
            sb.append(CommonUtils.appContext.getString(StringRes.sent))
            sb.append(" ")
            val label = bean?.sendMember?.newbie_info?.label
            if (label == "newbie") {
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_newbie
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 40, height = 14))
                    sb.append(" ")
                }
            }
            bean?.sendMember?.live_role?.let { role ->
                if (role.toInt() > 0) {
                    val resId = if (role.toInt() == 2) DrawableIds.ic_live_role_2 else DrawableIds.ic_live_role_default
                    ContextCompat.getDrawable(context, resId)?.let { drawable ->
                        sb.append(createDrawableSpan(drawable, width = 19, height = 14))
                        sb.append(" ")
                    }
                }
            }
            if (bean?.sendMember?.is_new_player == true && UserManager.currentSession()
                    .userInfo().isAnchor()
            ) {
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_new_player
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 45, height = 14))
                    sb.append(" ")
                }
            }
            bean?.sendMember?.wealth_level?.level?.let { level ->
                if (level > 0) {
                    sb.append(createLevelSpan(context, level))
                    sb.append(" ")
                }
            }

            when (bean?.sendMember?.audience_list_rank?.toInt()) {
                1 -> ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_audience_rank_1
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 66, height = 14))
                    sb.append(" ")
                }

                2 -> ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_audience_rank_2
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 66, height = 14))
                    sb.append(" ")
                }

                3 -> ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_audience_rank_3
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 66, height = 14))
                    sb.append(" ")
                }
            }
            bean?.sendMember?.apply {
                if (isSVip()) {
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.ic_svip
                    )?.let { drawable ->
                        sb.append(createDrawableSpan(drawable, width = 42, height = 14))
                        sb.append(" ")
                    }
                } else if (isNewVip()) {
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.ic_vip
                    )?.let { drawable ->
                        sb.append(createDrawableSpan(drawable, width = 28, height = 14))
                        sb.append(" ")
                    }
                }
            }
            val nickname = DisplayTextUtils.toHalfWidth(bean?.sendMember?.nickname ?: "")
            val nickSpan = SpannableString(nickname).apply {
                setSpan(object : DebouncedClickSpan(Color.parseColor("#C3FEFF")) {
                    override fun onDebouncedClick(widget: View) {
                        val layoutPosition = holder.layoutPosition
                        callback?.invoke(
                            1,
                            layoutPosition,
                            bean?.sendMember
                        )
                    }
                }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sb.append(nickSpan)
            sb.append(" ")
            sb.append(CommonUtils.appContext.getString(StringRes.gift) + " ")
            bitmap?.let { sb.append(createBitmapSpan(it, context)) }
            // The suffix sits right after the count here, and nothing is appended after the
            // receiver's name.
            sb.append(" x${bean?.gift?.count ?: 1} ${CommonUtils.appContext.getString(StringRes.suffix)}")
            sb.append(" ")
            var nickName2 = DisplayTextUtils.toHalfWidth(bean?.acceptMember?.nickname ?: "")
            val userNameSpan = SpannableString(nickName2).apply {
                setSpan(object : DebouncedClickSpan(Color.parseColor("#C3FEFF")) {
                    override fun onDebouncedClick(widget: View) {
                        val layoutPosition = holder.layoutPosition
                        callback?.invoke(
                            1,
                            layoutPosition,
                            bean?.acceptMember
                        )
                    }
                }, 0, nickName2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sb.append(userNameSpan)
        } else {
            // Fallback order for every other language: sender, sent phrase, image, " xN", a
            // bracketed total, the gift phrase, then the receiver.
            val label = bean?.sendMember?.newbie_info?.label
            if (label == "newbie") {
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_newbie
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 40, height = 14))
                    sb.append(" ")
                }
            }
            bean?.sendMember?.live_role?.let { role ->
                if (role.toInt() > 0) {
                    val resId = if (role.toInt() == 2) DrawableIds.ic_live_role_2 else DrawableIds.ic_live_role_default
                    ContextCompat.getDrawable(context, resId)?.let { drawable ->
                        sb.append(createDrawableSpan(drawable, width = 19, height = 14))
                        sb.append(" ")
                    }
                }
            }
            if (bean?.sendMember?.is_new_player == true && UserManager.currentSession()
                    .userInfo().isAnchor()
            ) {
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_new_player
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 45, height = 14))
                    sb.append(" ")
                }
            }
            bean?.sendMember?.wealth_level?.level?.let { level ->
                if (level > 0) {
                    sb.append(createLevelSpan(context, level))
                    sb.append(" ")
                }
            }

            when (bean?.sendMember?.audience_list_rank?.toInt()) {
                1 -> ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_audience_rank_1
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 66, height = 14))
                    sb.append(" ")
                }

                2 -> ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_audience_rank_2
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 66, height = 14))
                    sb.append(" ")
                }

                3 -> ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_audience_rank_3
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 66, height = 14))
                    sb.append(" ")
                }
            }
            bean?.sendMember?.apply {
                if (isSVip()) {
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.ic_svip
                    )?.let { drawable ->
                        sb.append(createDrawableSpan(drawable, width = 42, height = 14))
                        sb.append(" ")
                    }
                } else if (isNewVip()) {
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.ic_vip
                    )?.let { drawable ->
                        sb.append(createDrawableSpan(drawable, width = 28, height = 14))
                        sb.append(" ")
                    }
                }
            }

            val nickname = DisplayTextUtils.toHalfWidth(bean?.sendMember?.nickname ?: "")
            val nickSpan = SpannableString(nickname).apply {
                setSpan(object : DebouncedClickSpan(Color.parseColor("#C3FEFF")) {
                    override fun onDebouncedClick(widget: View) {
                        val layoutPosition = holder.layoutPosition
                        callback?.invoke(
                            1,
                            layoutPosition,
                            bean?.sendMember
                        )
                    }
                }, 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sb.append(nickSpan)
            sb.append(" ")
            sb.append(CommonUtils.appContext.getString(StringRes.sent) + " ")
            bitmap?.let { sb.append(createBitmapSpan(it, context)) }
            sb.append(" x${bean?.gift?.count ?: 1}")
            // The total is shown only when the gift object exists; with price 50 and count 3 the
            // text reads "(", the icon, "150)". With no gift, neither the brackets nor the icon
            // appear.
            bean?.gift?.let { gift ->
                val total = (gift.price) * (gift.count)
                sb.append("(")
                // The icon comes from SpannableUtils.getLevelResId() at 14x14; if it cannot be
                // loaded, the brackets hold only the number.
                ContextCompat.getDrawable(
                    context,
                    SpannableUtils.getLevelResId()
                )?.let { drawable ->
                    sb.append(createDrawableSpan(drawable, width = 14, height = 14))
                }
                sb.append("${total}")
                sb.append(")")
            }
            sb.append(" ")
            sb.append(CommonUtils.appContext.getString(StringRes.gift))
            sb.append(" ")
            // A missing receiver or nickname gives an empty name, and the row still ends with the
            // gift phrase and a space.
            val acceptNickname = DisplayTextUtils.toHalfWidth(bean?.acceptMember?.nickname ?: "")
            val userNameSpan =
                SpannableString(acceptNickname)
                    .apply {
                        setSpan(object : DebouncedClickSpan(Color.parseColor("#C3FEFF")) {
                            override fun onDebouncedClick(widget: View) {
                                val layoutPosition = holder.layoutPosition
                                callback?.invoke(
                                    1,
                                    layoutPosition,
                                    bean?.acceptMember
                                )
                            }
                        }, 0, acceptNickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
            sb.append(userNameSpan)
        }
        // Runs after whichever branch was taken; exactly one branch always runs because the chain
        // ends in an else.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        binding.messageText.setText(sb, TextView.BufferType.SPANNABLE)
    }

    /**
     * 创建礼物Span
     */
    fun createBitmapSpan(bitmap: Bitmap?, context: Context): SpannableStringBuilder {
        // Returns "<img> " with the image span over the first five characters, or an empty builder
        // when the size check fails, so callers can always append the result.
        val sb = SpannableStringBuilder()
        // 目标尺寸：22x22
        val targetHeight = DensityUtils.toPx(22)
        // 22 is converted by DensityUtils.toPx before use; the same value gives a square, so one
        // check of the width also covers the height.
        var targetWidth = DensityUtils.toPx(22)
        // Bitmap.createBitmap rejects a width of zero or below, so this check returns the empty
        // builder instead of letting the conversion result cause an exception.
        if (targetWidth > 0) {
            // A fresh ARGB_8888 bitmap starts fully transparent, so when the source is null the
            // span still takes a blank 22x22 area instead of closing the gap.
            val finalBitmap = Bitmap.createBitmap(
                targetWidth, targetHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(finalBitmap)
            if (bitmap != null) {
                val bitmapDrawable = BitmapDrawable(
                    context.resources,
                    bitmap
                )
                // The bounds force the source into the square whatever its shape; for example a
                // 100x50 source is stretched to fill the full 22x22 area.
                bitmapDrawable.bounds = (Rect(0, 0, targetWidth, targetHeight))
                bitmapDrawable.draw(canvas)
            }
            // The span wraps the new fixed-size bitmap, not the source, so the row height does not
            // depend on the source image's size.
            val imageSpan = VerticalCenteredImageSpan(context, finalBitmap)
            sb.append("<img>")
            sb.append(" ")
            // End 5 matches the length of "<img>"; the space after it stays plain text and keeps
            // the image apart from the " xN" that follows.
            sb.setSpan(imageSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sb
    }


    //创建 Lv 图片spanable对象
    fun createLevelSpan(context: Context, level: Int): SpannableString {
        // The placeholder's five characters are replaced on screen by the image span set below.
        val span = SpannableString("<img>")

        // The level decides only which image is used, through
        // GiftDrawableMapper.getPackageStyleResId; the size is the same for every level.
        val drawable = context.getDrawable(GiftDrawableMapper.getPackageStyleResId(level))
        drawable?.apply {
            // Bounds have to be set before the span is created, because an image span draws and
            // measures using the drawable's bounds.
            setBounds(0, 0, DensityUtils.toPx(37), DensityUtils.toPx(14)) // 37x14 宽高
            val imageSpan = VerticalCenteredImageSpan(drawable)
            // 替换 span 内容
            span.setSpan(
                imageSpan,
                0,
                5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // When the drawable cannot be loaded, no span is set and the placeholder is returned as
        // plain text.
        return span
    }


    //指定一个资源图片创建对应的span
    fun createDrawableSpan(drawableRes: Drawable, width: Int, height: Int): SpannableString {
        // Sets the bounds of the drawable that is passed in, so every caller here fetches a new
        // drawable with ContextCompat.getDrawable right before the call instead of sharing one
        // between badges.
        val span = SpannableString("<res>")
        // width and height go through DensityUtils.toPx, so a call with 66 and 14, as the rank
        // badges use, yields bounds of toPx(66) by toPx(14).
        drawableRes.bounds = Rect(
            0, 0, DensityUtils.toPx(width), DensityUtils.toPx(height)
        )
        // 应用 VerticalCenteredImageSpan
        val imageSpan = VerticalCenteredImageSpan(drawableRes)
        // 替换 span 内容
        span.setSpan(imageSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The span over 0..5 covers the whole "<res>" placeholder, so none of its characters show
        // next to the image.
        return span
    }


}
