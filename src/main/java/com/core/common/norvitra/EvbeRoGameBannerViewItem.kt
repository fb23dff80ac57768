/*
 * A ConstraintLayout banner row that inflates its own layout when constructed and fills it from a
 * stored banner description. setData stores the description and shows a quick plain-text message
 * with its icon tokens swapped for strings. setBannerView then runs initView once, which picks a
 * game/gift layout or a generic one, loads images, rebuilds the message with image spans and
 * installs click routing. initView reads the stored description and sets its one-shot flag even
 * when none is stored, so setData must precede the first setBannerView.
 */
package com.core.common.norvitra

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DensityUtils
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.norvitra.bean.NorviTraBannerGameDesc
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftNumberImageUtils
import com.core.common.utils.SpannableUtils
import databinding.PartyBannerBinding
import image.ImageLoader
import logging.LogHolder
import res.R
import router.Router
import strings.isEmptyText

class EvbeRoGameBannerViewItem : ConstraintLayout {

    /**
     * Inflated in the field initializer, so every constructor gets the same attached layout before
     * any method runs.
     */
    var binding: PartyBannerBinding? = PartyBannerBinding.bind(
        inflate(
            context,
            R.layout.view_party_room_game_banner_item, this
        )
    )

    /**
     * Once set, later initView calls return at once, so a new description from setData only
     * changes the text.
     */
    private var hasInitView = false

    private var mBanner: NorviTraBannerGameDesc? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Uses new_msg when present, else msg, and leaves the text unchanged if both are null. Any
     * exception while adding spans falls back to the raw message without icons.
     */
    private fun bindMessage(
        game: NorviTraBannerGameDesc,
        giftBitmap: Bitmap? = null,
        fishBitmap: Bitmap? = null
    ) {
        val message = game.new_msg ?: game.msg ?: return
        try {
            val ssb = SpannableStringBuilder()
            ssb.append(message)

            // 处理礼物图标
            if (giftBitmap != null && (message.contains("(game icon)") || message.contains("(gift icon)"))) {
                // The gift and game tokens share the same bitmap at 22x22, and the message gets an
                // 8dp bottom margin.
                SpannableUtils.setBitmapSpan(
                    CommonUtils.getAppContext(), ssb, message,
                    "(gift icon)", giftBitmap, 22, 22
                )
                SpannableUtils.setBitmapSpan(
                    CommonUtils.getAppContext(), ssb, message,
                    "(game icon)", giftBitmap, 22, 22
                )
                val layoutParams = binding?.message?.layoutParams as? MarginLayoutParams
                layoutParams?.bottomMargin = DensityUtils.dpToPx(8)
            }

            // 处理钻石图标
            SpannableUtils.setDrawableSpan(
                CommonUtils.getAppContext(), ssb, message,
                "(diamond icon)", SpannableUtils.getLevelResId(), 14, 14
            )

            // 处理鱼图标
            if (fishBitmap != null && message.contains("(fish icon)")) {
                // The fish bitmap is drawn at 50x40. The 26dp margin runs after the gift step, so
                // it replaces the 8dp when both icons appear.
                SpannableUtils.setBitmapSpan(
                    CommonUtils.getAppContext(), ssb, message,
                    "(fish icon)", fishBitmap, 50, 40
                )
                val layoutParams = binding?.message?.layoutParams as? MarginLayoutParams
                layoutParams?.bottomMargin = DensityUtils.dpToPx(26)
            }

            // The text is set only after every span is in place, so a partial span set is never
            // shown.
            binding?.message?.text = ssb
        } catch (e: Exception) {
            binding?.message?.text = message
        }
    }


    /**
     * 初始化视图
     */
    fun initView() {
        if (hasInitView) {
            return
        }
        hasInitView = true
        LogHolder.logger().i(TAG, "initView :: ")
        // No stored description means nothing is drawn, and the flag above stays set.
        val game = mBanner ?: return
        // The game and gift types show the group, hide the single icon and reserve 66dp at the
        // end. Other types use 53dp.
        if (game.item_type == "game" || game.item_type == "gift") {
            binding?.group?.visibility = VISIBLE
            binding?.icon?.visibility = INVISIBLE
            val layoutParams = binding?.message?.layoutParams as? MarginLayoutParams
            layoutParams?.marginEnd = DensityUtils.dpToPx(66)
            if (game.item_type == "game") {
                binding?.bgImage?.setImageResource(R.drawable.bg_party_banner_game)
                binding?.typeIcon?.setImageResource(R.drawable.ic_party_banner_game)
            } else {
                binding?.bgImage?.setImageResource(R.drawable.bg_party_banner_gift)
                binding?.typeIcon?.setImageResource(R.drawable.ic_party_banner_gift)
            }
            if (game.icon_url.isEmptyText()) {
                bindMessage(game)
            } else {
                // The fish image is requested only inside the first callback, so the message is
                // bound once, after both bitmaps arrive. Until then it keeps the text from
                // setData. With an empty icon_url the fish icon is never loaded.
                ImageLoader.loadBitmap(
                    context,
                    game.icon_url
                ) { gamePic ->
                    if (game.fish_icon.isEmptyText()) {
                        bindMessage(game, gamePic)
                    } else {
                        ImageLoader.loadBitmap(
                            context,
                            game.fish_icon
                        ) { fishPic ->
                            bindMessage(game, gamePic, fishPic)
                        }
                    }
                }
            }
            // A null show_num is treated as 0. The container is cleared first so repeated rows do
            // not stack.
            val goldList = GiftNumberImageUtils.createGiftViews(
                game.show_num ?: 0,
                context, GiftNumberImageUtils.GiftImageType.GOLD, 15, false, 1.7f
            )
            binding?.container?.removeAllViews()
            for (i in goldList.indices) {
                binding?.container?.addView(goldList[i])
            }
        } else {
            binding?.group?.visibility = GONE
            binding?.icon?.visibility = VISIBLE
            val layoutParams = binding?.message?.layoutParams as? MarginLayoutParams
            layoutParams?.marginEnd = DensityUtils.dpToPx(53)
            ImageLoader.loadImage(binding?.bgImage, game.bg_url)
            ImageLoader.loadImage(binding?.icon, game.icon_url)
            bindMessage(game)
        }
        ImageLoader.loadImage(binding?.avatar, game.avatar_url)
        // A banner action takes priority and ends the click. Otherwise the click opens a live room
        // when both ids exist, or else the full game room with room_id 0.
        binding?.clickArea?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                val banner = game.banner
                if (banner != null) {
                    CommonUtils.handleUrlAction(
                        context,
                        game.banner?.jump_type,
                        game.banner?.jump_url,
                        game.banner?.half_or_full,
                        largeExternalWeb = "主播列表页Banner"
                    )
                    return
                }
                if (game.live_id != null && game.room_id != null) {
                    // The reward game route is navigated before the live room, with the same game
                    // id.
                    Router.navigate(
                        "/evbeRo/rewardGame",
                        "game_id" to game.game_id
                    )
                    Router.navigate(
                        "/evbeRo/live",
                        "live_id" to game.live_id,
                        "room_id" to game.room_id,
                        "source" to 4,
                        "room_mode" to game.mode,
                        "page" to "anchor_list_page_banner"
                    )
                } else Router.navigate(
                    "/game/fullRoom",
                    "game_id" to game.game_id,
                    "room_id" to 0,
                    "from" to "anchor_list_page_banner"
                )
            }
        })
    }

    fun setBannerView() {
        initView()
        binding?.message?.isSelected = true
    }

    fun setData(mBanner: NorviTraBannerGameDesc?) {
        this.mBanner = mBanner
        // Only new_msg is read here, so a message carried only in msg leaves the text null until
        // initView binds it. For example, "Won (diamond icon)100" becomes "Won " plus the diamond
        // string, a space, then "100", and "(fish icon)" is removed.
        binding?.message?.text = mBanner?.new_msg?.let {
            it.replace("(fish icon)", "")?.replace("(game icon)", CommonUtils.getAppContext().getString(R.string.party_banner_game_text))
                ?.replace("(gift icon)", CommonUtils.getAppContext().getString(R.string.party_banner_gift_text))
                ?.replace("(diamond icon)", CommonUtils.getAppContext().getString(R.string.party_banner_diamond_text) + " ")
        }
    }

    companion object {
        const val TAG = "EvbeRoGameBannerView"
    }
}
