/*
 * Slides one barrage bar across the screen, right to left, and fills it according to the message's
 * meta_type. startEnterAnimation is the only public entry. It shows either normalGroup or
 * planeGroup, fills text and images inline or through setBarrageText, starts a 12-second
 * translation of clBarrage, and reports CLICK or END through the caller's callback. drawGift turns
 * bitmaps into fixed-size image spans inside those texts, and getShowNum fills numContainer with
 * digit views. The same child views are reused from message to message, so any visibility, margin
 * or image a branch does not set keeps the value left by an earlier message.
 */
package com.zaldanor.evbero.party.view

import app.databinding3.GiftFloatBarrageBinding
import app.fragment2.ScreenUtils
import app.live.LiveRoomHelper
import app.party.room.DrawableIds
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import app.task.MainThread
import app.util.DensityUtils

import image.ImageLoader

import text.StringUtils

import span.BitmapImageSpan

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftNumberImageUtils
import com.core.common.utils.SpannableUtils
import com.core.uikit.view.TextStyleSpan
import com.google.android.material.imageview.ShapeableImageView
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.view.publicscreen.adapter.ChatMessageFormatter

/**
 * Each instance shows one message at a time; a caller starts the next message through
 * startEnterAnimation, normally after END arrives.
 */
class GiftFloatBarrageView : RelativeLayout {

    /**
     * Codes passed to the end callback of startEnterAnimation, so one lambda can tell a tap from a
     * finished pass.
     */
    companion object {
        /**
         * Sent when the sender avatar is tapped; the slide animation keeps running.
         */
        const val CLICK = 1
        /**
         * Sent from onAnimationEnd, after the bar and the view are hidden and both effects are
         * stopped.
         */
        const val END = 2
    }

    /**
     * Inflated at property initialisation, which runs after the superclass constructor, so context
     * is available. With attachToParent true, the layout becomes a child of this RelativeLayout,
     * and every view access below goes through this binding.
     */
    private var mBinding: GiftFloatBarrageBinding? =
        GiftFloatBarrageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each constructor only delegates to RelativeLayout; the binding initialiser above runs for
     * all three.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    /**
     * Used when the view is inflated from XML with a style attribute.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Returns a builder holding the placeholder text "<img>", covered by one BitmapImageSpan of a
     * freshly drawn bitmap. The size is given in dp and converted with dp2px, and the source is
     * stretched to fill that box with no aspect ratio kept. For example, the 35x28 call draws the
     * gift icon into a 35dp by 28dp bitmap. The defaults give a 22dp square.
     */
    private fun drawGift(
        bitmap: Bitmap?,
        context: Context,
        height: Int = 22,
        width: Int = 22
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val h = DensityUtils.dp2px(height)
        val w = DensityUtils.dp2px(width)
        // Only the width is checked: a width of zero or less returns an empty builder, so the
        // caller appends nothing.
        if (w > 0) {
            val content = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(content)
            // A null source bitmap leaves the canvas blank, so a transparent span of the same size
            // is still appended and keeps the spacing.
            bitmap?.let {
                val bra = BitmapDrawable(context.resources, bitmap)
                bra.bounds = Rect(0, 0, w, h)
                bra.draw(canvas)
            }
            // The span covers the five characters of the placeholder, so the text shows the image
            // in place of "<img>".
            val right = BitmapImageSpan(context, content)
            val textEmoji = "<img>"
            spannableStringBuilder.append(textEmoji)
            spannableStringBuilder.setSpan(
                right,
                0,
                textEmoji.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    /**
     * Turns a count string into digit views of size 30 drawn in the given level style, and places
     * them in numContainer. A null value is shown as "1".
     */
    private fun getShowNum(
        value: String?,
        imageType: GiftNumberImageUtils.GiftImageType
    ) {
        val result = GiftNumberImageUtils.createNumberViews(
            value ?: "1", CommonUtils.getAppContext(),
            imageType, 30
        )
        // Clearing the container first stops digits from an earlier message from piling up in
        // front of the new ones.
        mBinding?.numContainer?.removeAllViews()
        for (i in result.indices) {
            mBinding?.numContainer?.addView(result[i])
        }
    }

    /**
     * Builds the bar text in this order: gift prefix or award text, names, icon, action text,
     * level icon and award_count. It then picks the background and level art by small_mete_type
     * and reward_level. Views made VISIBLE here are hidden again only by the game_award type.
     */
    private fun setBarrageText(
        bean: NorviTraChatMsgBean,
        awardIcon: Bitmap? = null,
        giftIcon: Bitmap? = null
    ) {
        // A missing sender or nickname gives an empty name and not a stale one.
        mBinding?.tvSendName?.setText(bean.sendMember?.nickname ?: "")
        val spannableStringBuilder = SpannableStringBuilder()
        // Gift-icon path: the prefix text, a space and a 35x28 dp icon. The -10dp top margin pulls
        // tvContent up against the taller icon, and it stays until a branch of startEnterAnimation
        // sets the margin to 14dp.
        giftIcon?.let {
            spannableStringBuilder.append(CommonUtils.getAppContext().getString(StringRes.GIFT_PREFIX))
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append(drawGift(it, context,35,28))
            //处理icon与右侧名字之间间距
            mBinding?.tvContent?.layoutParams.apply {
                (this as? ViewGroup.MarginLayoutParams)?.topMargin = -DensityUtils.dp2px(10)
            }
        }
        // Award-icon path: the two game_award types get only the award text. Every other type gets
        // the send-gift text followed by the live_members nicknames, and then the 20dp pool icon.
        awardIcon?.let {
            if (bean.small_mete_type == "game_award" || bean.small_mete_type == "game_award_times") {
                spannableStringBuilder.append(CommonUtils.getAppContext().getString(StringRes.GAME_AWARD_TEXT))
            } else {
                spannableStringBuilder.append(CommonUtils.getAppContext().getString(StringRes.SEND_GIFT_TEXT))
                // Members with a null nickname are skipped entirely, and a comma follows each
                // appended name whose index is not the last one in the list.
                bean.live_members?.let { members ->
                    members.forEachIndexed { index, it ->
                        it.nickname?.let { nickName ->
                            spannableStringBuilder.append(" ")
                            // Names longer than 10 characters are cut. For example, "abcdefghijkl"
                            // (12 characters) becomes "abcdefghij...".
                            if (nickName.length > 10) {
                                spannableStringBuilder.append(
                                    nickName.substring(
                                        0,
                                        10
                                    ) + "..."
                                )
                            } else {
                                spannableStringBuilder.append(nickName)
                            }
                            if (index != members.size - 1) {
                                spannableStringBuilder.append(",")
                            }
                        }
                    }
                }
            }
            spannableStringBuilder.append(" ")
            //奖池图标
            spannableStringBuilder.append(drawGift(it, context,20,20))
        }
        // This space is appended on every path, even when neither icon is given.
        spannableStringBuilder.append(" ")
        // Any type other than normal_gift, including a null type, gets the action text.
        if (bean.small_mete_type != "normal_gift") {
            spannableStringBuilder.append(CommonUtils.getAppContext().getString(StringRes.ACTION_TEXT))
            spannableStringBuilder.append(" ")
        }
        // game_award_times shows its count through numContainer instead, so only other types get
        // the level icon followed by award_count.
        if (bean.small_mete_type != "game_award_times") {
            SpannableUtils.getLevelResId().let { resId ->
                val levelIconSpan = ContextCompat.getDrawable(context, resId)?.let {
                    val iconSize = 12
                    ChatMessageFormatter.createDrawableSpan(it, iconSize, iconSize)
                }
                levelIconSpan?.let {
                    spannableStringBuilder.append(it)
                }
            }
            spannableStringBuilder.append(bean.award_count.toString())
        }
        mBinding?.tvContent?.setText(spannableStringBuilder)
        // The award-times row is shown only when award_times is present, as "<award_times>
        // <unit>".
        if (bean.award_times == null) {
            mBinding?.tvAwardTimes?.visibility = View.GONE
        } else {
            mBinding?.tvAwardTimes?.visibility = View.VISIBLE
            mBinding?.tvAwardTimes?.text = bean.award_times.toString() + " " + CommonUtils.getAppContext()
                .getString(StringRes.AWARD_TIMES_UNIT)
        }
        // Backgrounds by type. A null or unlisted type leaves the background from the previous
        // message. Only game_award hides ivGift, ivAwardTimes and numContainer, and
        // game_award_times shows the last two again without touching ivGift.
        bean.small_mete_type?.let {
            when (it) {
                "normal_gift" -> {
                    mBinding?.ivGift?.visibility = View.VISIBLE
                    mBinding?.barrageBg?.setBackgroundResource(DrawableIds.BG_NORMAL_GIFT)
                }

                "game_award" -> {
                    mBinding?.ivGift?.visibility = View.GONE
                    mBinding?.ivAwardTimes?.visibility = View.GONE
                    mBinding?.numContainer?.visibility = View.GONE
                    mBinding?.barrageBg?.setBackgroundResource(DrawableIds.BG_AWARD)
                }

                "game_award_times" -> {
                    mBinding?.ivAwardTimes?.visibility = View.VISIBLE
                    mBinding?.numContainer?.visibility = View.VISIBLE
                    mBinding?.barrageBg?.setBackgroundResource(DrawableIds.BG_AWARD)
                }

                "lucky_gift_award" -> {
                    mBinding?.barrageBg?.setBackgroundResource(DrawableIds.BG_LUCKY_GIFT)
                }
            }
        }
        // Levels 3, 2 and 1 each pick their own art; any other non-null level falls into else. A
        // null level changes nothing, so images from the previous message stay.
        when (bean.reward_level?.toInt()) {
            null -> {}

            3 -> {
                bean.small_mete_type?.let {
                    when (it) {
                        "game_award" -> {
                            mBinding?.ivAwardLevel?.setImageResource(DrawableIds.GAME_AWARD_LEVEL_3)
                        }

                        "normal_gift" -> {
                            mBinding?.ivGift?.setImageResource(DrawableIds.NORMAL_GIFT_LEVEL_3)
                        }

                        "game_award_times" -> {
                            // A null times value reaches getShowNum as null and is shown as "1".
                            getShowNum(bean.times?.toString(),GiftNumberImageUtils.GiftImageType.LEVEL_THREE)
                        }

                        "lucky_gift_award" -> {
                            mBinding?.ivAwardLevel?.setImageResource(DrawableIds.LUCKY_GIFT_LEVEL_3)
                        }
                    }
                }
            }

            2 -> {
                // Levels 2 and 1 both pull ivAwardLevel 10dp to the left. Level 3 and the else
                // branch do not reset this margin.
                mBinding?.ivAwardLevel?.layoutParams.apply {
                    (this as? ViewGroup.MarginLayoutParams)?.marginStart = -DensityUtils.dp2px(10)
                }
                bean.small_mete_type?.let {
                    when (it) {
                        "game_award" -> {
                            mBinding?.ivAwardLevel?.setImageResource(DrawableIds.GAME_AWARD_LEVEL_2)
                        }

                        "normal_gift" -> {
                            mBinding?.ivGift?.setImageResource(DrawableIds.NORMAL_GIFT_LEVEL_2)
                        }

                        "game_award_times" -> {
                            // Levels 2 and 1 nudge the digits down by 2dp before filling them.
                            // Other levels leave whatever bottom margin is already set.
                            mBinding?.numContainer?.layoutParams.apply {
                                (this as? ViewGroup.MarginLayoutParams)?.bottomMargin = -DensityUtils.dp2px(2)
                            }
                            getShowNum(bean.times?.toString(),GiftNumberImageUtils.GiftImageType.LEVEL_TWO)
                        }

                        "lucky_gift_award" -> {
                            mBinding?.ivAwardLevel?.setImageResource(DrawableIds.LUCKY_GIFT_LEVEL_2)
                        }
                    }
                }
            }

            1 -> {
                mBinding?.ivAwardLevel?.layoutParams.apply {
                    (this as? ViewGroup.MarginLayoutParams)?.marginStart = -DensityUtils.dp2px(10)
                }
                bean.small_mete_type?.let {
                    when (it) {
                        "game_award" -> {
                            mBinding?.ivAwardLevel?.setImageResource(DrawableIds.GAME_AWARD_LEVEL_1)
                        }

                        "normal_gift" -> {
                            mBinding?.ivGift?.setImageResource(DrawableIds.NORMAL_GIFT_LEVEL_1)
                        }

                        "game_award_times" -> {
                            mBinding?.numContainer?.layoutParams.apply {
                                (this as? ViewGroup.MarginLayoutParams)?.bottomMargin = -DensityUtils.dp2px(2)
                            }
                            getShowNum(bean.times?.toString(),GiftNumberImageUtils.GiftImageType.LEVEL_ONE)
                        }

                        "lucky_gift_award" -> {
                            mBinding?.ivAwardLevel?.setImageResource(DrawableIds.LUCKY_GIFT_LEVEL_1)
                        }
                    }
                }
            }

            else -> {
                bean.small_mete_type?.let {
                    when (it) {
                        "game_award_times" -> {
                            // Levels outside 1 to 3 use the fourth digit style.
                            getShowNum(bean.times?.toString(),GiftNumberImageUtils.GiftImageType.LEVEL_FOUR)
                        }

                        "normal_gift" -> {
                            mBinding?.ivGift?.setImageResource(DrawableIds.NORMAL_GIFT_LEVEL_OTHER)
                        }

                        "game_award" -> {
                            mBinding?.ivAwardLevel?.setImageResource(DrawableIds.GAME_AWARD_LEVEL_OTHER)
                        }

                        "lucky_gift_award" -> {
                            mBinding?.ivAwardLevel?.setImageResource(DrawableIds.LUCKY_GIFT_LEVEL_OTHER)
                        }
                    }
                }
            }
        }
        // The content line may use the screen width minus 150dp. For example, a 1080px screen at
        // 3x density gives 1080 - 450 = 630px.
        val screenWidth = ScreenUtils.getScreenWidth(CommonUtils.getAppContext())
        val screenMaxWidth = screenWidth - DensityUtils.dp2px(150)
        mBinding?.tvContent?.maxWidth = screenMaxWidth
    }

    /**
     * Reveals one of the flying-avatar slots and loads the member's avatar with the placeholder. A
     * null view does nothing.
     */
    private fun setFlyAvatar(view: ShapeableImageView?, member: Member) {
        view?.apply {
            visibility = View.VISIBLE
            ImageLoader.load(
                this,
                member.avatar,
                DrawableIds.AVATAR_PLACEHOLDER
            )
        }
    }

    /**
     * How the bitmap is used depends on meta_type: as the award or gift icon in barrage_normal, as
     * the sender avatar in barrage_show_msg, as the gift image in barrage_week_box, and as the
     * inline gift span in barrage_plane. The end callback may be called with CLICK any number of
     * times and with END when the slide finishes.
     */
    fun startEnterAnimation(msgBean: NorviTraChatMsgBean, bitmap: Bitmap, end: (type: Int) -> Unit) {
        // Both the view and the bar must be made visible again, because onAnimationEnd hid them
        // after the previous message.
        visibility = View.VISIBLE
        mBinding?.clBarrage?.visibility = View.VISIBLE
        // An unlisted meta_type changes no content, but the slide still runs with whatever the
        // views held from before.
        when (msgBean.meta_type) {
            "barrage_normal" -> {
                mBinding?.normalGroup?.visibility = View.VISIBLE
                mBinding?.planeGroup?.visibility = View.GONE
                //传递震动
                if (msgBean.need_vibrate == true && EvbeRoHelper.isSelf(msgBean.sendMember)) {
                    LiveRoomHelper.vibrate(pattern = longArrayOf(0, 800))
                }
                ImageLoader.load(
                    mBinding?.ivSendAvatar,
                    msgBean.sendMember?.avatar,
                    DrawableIds.AVATAR_PLACEHOLDER
                )
                // With no fish_icon, the bitmap goes in as the award icon (second parameter).
                // Otherwise it is passed as giftIcon, which switches setBarrageText to the
                // gift-prefix layout.
                if (StringUtils.isEmpty(msgBean.game?.fish_icon)){
                    setBarrageText(msgBean, bitmap)
                }else{
                    setBarrageText(msgBean, giftIcon = bitmap)
                }
            }

            "barrage_show_msg" -> {
                mBinding?.normalGroup?.visibility = View.VISIBLE
                mBinding?.planeGroup?.visibility = View.GONE
                mBinding?.tvSendName?.text =
                    msgBean.sendMember?.nickname ?: ""
                // Both names are capped at 80dp, because this layout shows sender and receiver
                // side by side.
                mBinding?.tvSendName?.maxWidth = DensityUtils.dp2px(80)
                mBinding?.barrageBg?.setBackgroundResource(DrawableIds.BG_SHOW_MSG)
                mBinding?.ivSendAvatar?.setImageBitmap(bitmap)
                mBinding?.tvAcceptName?.text =
                    msgBean.acceptMember?.nickname.toString()
                mBinding?.tvAcceptName?.maxWidth = DensityUtils.dp2px(80)
                ImageLoader.load(
                    mBinding?.ivAcceptAvatar,
                    msgBean.acceptMember?.avatar,
                    DrawableIds.AVATAR_PLACEHOLDER
                )
                val screenWidth = ScreenUtils.getScreenWidth(CommonUtils.getAppContext())
                // 180dp is held back here, against 150dp in setBarrageText, leaving room for the
                // second avatar and name.
                val screenMaxWidth = screenWidth - DensityUtils.dp2px(180)
                mBinding?.tvContent?.maxWidth = screenMaxWidth
                mBinding?.tvContent?.text = msgBean.text
                // Setting the margin to 14dp also undoes the -10dp margin that the gift-icon path
                // of setBarrageText may have left.
                mBinding?.tvContent?.layoutParams.apply {
                    (this as? ViewGroup.MarginLayoutParams)?.topMargin =
                        DensityUtils.dp2px(14)
                }
                mBinding?.svgaThank?.visibility = View.VISIBLE
                // The thank effect is stopped only in onAnimationEnd, together with the plane
                // effect.
                mBinding?.svgaThank?.setmLoops(-1)
                mBinding?.svgaThank?.showEffect("party_anchor_thank_user.svga")
            }

            "barrage_week_box" -> {
                mBinding?.normalGroup?.visibility = View.VISIBLE
                mBinding?.planeGroup?.visibility = View.GONE
                mBinding?.tvSendName?.text =
                    msgBean.sendMember?.nickname ?: ""
                // Lucky kings get their own badge and background, and everyone else gets the
                // week-box background with the badge hidden.
                if (msgBean.sendMember?.is_lucky_king == true) {
                    mBinding?.luckyKingView?.visibility = View.VISIBLE
                    mBinding?.barrageBg?.setBackgroundResource(DrawableIds.BG_LUCKY_KING)
                } else {
                    mBinding?.luckyKingView?.visibility = View.GONE
                    mBinding?.barrageBg?.setBackgroundResource(DrawableIds.BG_WEEK_BOX)
                }
                ImageLoader.load(
                    mBinding?.ivSendAvatar,
                    msgBean.sendMember?.avatar,
                    DrawableIds.AVATAR_PLACEHOLDER
                )
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append(
                    CommonUtils.getAppContext().getString(StringRes.WEEK_BOX_PREFIX)
                )
                spannableStringBuilder.append("  ")
                // Same level-icon span as in setBarrageText, followed by the sender's gift_count
                // and its unit.
                SpannableUtils.getLevelResId().let { resId ->
                    val levelIconSpan = ContextCompat.getDrawable(context, resId)?.let {
                        val iconSize = 12
                        ChatMessageFormatter.createDrawableSpan(it, iconSize, iconSize)
                    }
                    levelIconSpan?.let {
                        spannableStringBuilder.append(it)
                    }
                }
                spannableStringBuilder.append(
                    msgBean.sendMember?.gift_count.toString()
                )
                spannableStringBuilder.append(" ")
                spannableStringBuilder.append(
                    CommonUtils.getAppContext().getString(StringRes.GIFT_COUNT_UNIT)
                )
                mBinding?.tvContent?.text = spannableStringBuilder
                mBinding?.tvContent?.layoutParams.apply {
                    (this as? ViewGroup.MarginLayoutParams)?.topMargin =
                        DensityUtils.dp2px(14)
                }
                // ivGift is shown explicitly, because a previous game_award message may have
                // hidden it.
                mBinding?.ivGift?.visibility = View.VISIBLE
                mBinding?.ivGift?.setImageBitmap(bitmap)
            }

            "barrage_plane" -> {
                mBinding?.normalGroup?.visibility = View.GONE
                mBinding?.planeGroup?.visibility = View.VISIBLE
                ImageLoader.load(
                    mBinding?.ivPlaneAvatar,
                    msgBean.sendMember?.avatar,
                    DrawableIds.AVATAR_PLACEHOLDER
                )
                // The plane effect is sized to a square with the screen width as its side.
                mBinding?.svgaPlane?.layoutParams?.apply {
                    width = ScreenUtils.getScreenWidth(context)
                    height = ScreenUtils.getScreenWidth(context)
                }
                // Only airplane_type "small" uses the small effect; any other value, or null, uses
                // the big one with the same other arguments.
                if (msgBean.airplane?.airplane_type == "small") {
                    mBinding?.svgaPlane?.setmLoops(-1)
                    mBinding?.svgaPlane?.showEffect(
                        "party_bg_plane_small.svga", "img_11398", msgBean.gift?.icon_url, null
                    )
                } else {
                    mBinding?.svgaPlane?.setmLoops(-1)
                    mBinding?.svgaPlane?.showEffect(
                        "party_bg_plane_big.svga", "img_11398", msgBean.gift?.icon_url, null
                    )
                }
                // Up to six live members fill the six slots in order, and members from index 6
                // onward are not shown. Slots beyond the list size are not hidden here.
                msgBean.live_members?.forEachIndexed { index, it ->
                    when (index) {
                        0 -> {
                            setFlyAvatar(mBinding?.ivFlyAvatar1, it)
                        }

                        1 -> {
                            setFlyAvatar(mBinding?.ivFlyAvatar2, it)
                        }

                        2 -> {
                            setFlyAvatar(mBinding?.ivFlyAvatar3, it)
                        }

                        3 -> {
                            setFlyAvatar(mBinding?.ivFlyAvatar4, it)
                        }

                        4 -> {
                            setFlyAvatar(mBinding?.ivFlyAvatar5, it)
                        }

                        5 -> {
                            setFlyAvatar(mBinding?.ivFlyAvatar6, it)
                        }
                        else -> {}
                    }
                }
                val spannableStringBuilder = SpannableStringBuilder()
                msgBean.sendMember?.let {
                    // The same 10-character cut as in setBarrageText. The space after the name is
                    // appended only when the nickname exists.
                    var nickName = it.nickname
                    nickName?.let {
                        if (it.length > 10) {
                            nickName = nickName!!.substring(0, 10) + "..."
                        }
                        val spannableNick = SpannableString(nickName)
                        spannableNick.setSpan(
                            TextStyleSpan(
                                DensityUtils.dp2px(12),
                                Color.parseColor("#ffffff")
                            ),
                            0,
                            spannableNick.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableStringBuilder.append(spannableNick)
                        spannableStringBuilder.append(" ")
                    }
                }
                // Every plain text piece of the plane line gets a 12dp white TextStyleSpan.
                val textAction = SpannableString(CommonUtils.getAppContext().getString(StringRes.SEND_GIFT_TEXT))
                textAction.setSpan(
                    TextStyleSpan(
                        DensityUtils.dp2px(12),
                        Color.parseColor("#ffffff")
                    ),
                    0,
                    textAction.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append(textAction)
                // The gift bitmap becomes a 22dp square span with the default size.
                spannableStringBuilder.append(drawGift(bitmap, context))
                // For example, continuous_num 5 gives "x5", drawn at 15dp in yellow and bold so
                // the count stands out.
                val count = "x" + msgBean.gift?.continuous_num.toString()
                val spannableCount = SpannableString(count)
                spannableCount.setSpan(
                    TextStyleSpan(
                        DensityUtils.dp2px(15),
                        Color.parseColor("#FFF446")
                    ),
                    0,
                    count.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableCount.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    count.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append(spannableCount)
                val ba2 = "("
                val spannableBa2 = SpannableString(ba2)
                spannableBa2.setSpan(
                    TextStyleSpan(
                        DensityUtils.dp2px(12),
                        Color.parseColor("#ffffff")
                    ),
                    0,
                    ba2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The tail reads "(", then a 14dp level icon, then the total, for example
                // "(<icon>1200) >" for a total_gift_wealth of 1200.
                spannableStringBuilder.append(spannableBa2)
                ContextCompat.getDrawable(context, SpannableUtils.getLevelResId())?.let {
                    val iconSize = 14
                    val levelSpan = ChatMessageFormatter.createDrawableSpan(it, iconSize, iconSize)
                    spannableStringBuilder.append(levelSpan)
                }
                val ba = msgBean.gift?.total_gift_wealth.toString() + ") >"
                val spannableBa = SpannableString(ba)
                spannableBa.setSpan(
                    TextStyleSpan(
                        DensityUtils.dp2px(12),
                        Color.parseColor("#ffffff")
                    ),
                    0,
                    ba.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append(spannableBa)
                mBinding?.tvPlaneContent?.text = spannableStringBuilder
                val screenWidth = ScreenUtils.getScreenWidth(CommonUtils.getAppContext())
                // The plane line reserves 170dp of the screen width.
                val screenMaxWidth = screenWidth - DensityUtils.dp2px(170)
                mBinding?.tvPlaneContent?.maxWidth = screenMaxWidth
            }
        }
        // Five seconds in, the visible content line switches to marquee ellipsis. The callback
        // reads meta_type from this call's message, whatever the view shows by then.
        MainThread.runDelayedOnMain(5000) {
            if (msgBean.meta_type == "barrage_plane") {
                mBinding?.tvPlaneContent?.ellipsize = TextUtils.TruncateAt.MARQUEE
            } else {
                mBinding?.tvContent?.ellipsize = TextUtils.TruncateAt.MARQUEE
            }
        }
        // The bar starts one screen width off the right edge and ends one screen width off the
        // left edge. On a 1080px screen it covers 2160px in 12s, or 180px per second.
        val translationX =
            ObjectAnimator.ofFloat(
                mBinding?.clBarrage, "translationX",
                ScreenUtils.getScreenWidth(context).toFloat(),
                -ScreenUtils.getScreenWidth(context).toFloat()
            ).setDuration(12000)
        val animatorSet = AnimatorSet()
        animatorSet.play(translationX)
        // The listener is added after start(), so the start callback is missed (its body is
        // empty), but the end callback still arrives when the 12 seconds are over.
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // The Android Animator also calls onAnimationEnd after a cancel, so this cleanup and
            // END run in both cases.
            override fun onAnimationEnd(animation: Animator) {
                mBinding?.clBarrage?.visibility = View.GONE
                visibility = View.GONE
                mBinding?.svgaPlane?.stopEffect()
                mBinding?.svgaThank?.stopEffect()
                end.invoke(END)
            }

            // Left empty, because cancel is followed by onAnimationEnd, which does the cleanup.
            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        // Each call replaces the previous listener, so a tap is reported only to the newest
        // message's callback.
        mBinding?.ivSendAvatar?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                end.invoke(CLICK)
            }
        })
    }
}
