/*
 * Decides how a gift send is shown and stores the chosen effect type and file paths on the
 * GiftSend. It resolves local mp4, SVGA and sound paths from the gift id and picks mp4 first, then
 * SVGA, then a fallback based on price. For face-tracking gifts sent by the current user, it first
 * resolves the face-track bundle and starts a download if the bundle is absent. SVGA gifts of the
 * avatar type also get text and image overlay data from setupDynamicText. When no effect file
 * applies, it requests the gift's resources.
 */
package gift3

import android.graphics.Color
import android.text.TextPaint
import com.core.common.bean.gift.Gift
import com.core.common.bean.gift.GiftSend
import com.core.common.utils.CommonUtils
import app.util.DensityUtils
import app.gift.download2.GiftDownloadManager
import app.gift.GiftManager
import app.gift3.GiftCommonUtil
import app.gift3.GiftImageUtil
import svga.SvgaResolver
import text.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object GiftEffectHelper {
    private val tag = GiftEffectHelper::class.java.simpleName

    /**
     * 设置礼物特效资源路径
     */
    @JvmStatic
    fun applyGiftEffect(giftSend: GiftSend?): GiftSend? {
        // Returns null for a null send or a send without a gift; otherwise the same object comes
        // back, changed in place.
        if (giftSend == null) {
            return null
        }
        val gift = giftSend.gift ?: return null
        if (GiftCommonUtil.isSentByCurrentUser(giftSend)) {
            if (giftSend.special?.face == true) {
                // 初始化面捕相关信息
                GiftCommonUtil.resolveFaceTrackBundle(gift, null)
                if (!GiftCommonUtil.hasFaceTrackBundle(giftSend)) {
                    // 面捕礼物包不存在地去先下载
                    GiftDownloadManager.getResDownloader().downloadSingleGiftRes(gift.id.toString(), true) { }
                }
            }
        }
        val effectData = GiftSend.EffectData()

        // Paths are keyed by gift id, e.g. id 42 gives "svga_res/gift_id_42.svga",
        // "svga_res/music_42.mp3" and "svga_res/gift_id_42.mp4"; an empty resolved path counts as
        // not available.
        val svgaEffectPath = "svga_res/gift_id_${gift.id}.svga"
        val svgaEffectAbsPath = SvgaResolver.resolvePath(CommonUtils.getAppContext(), svgaEffectPath)

        val soundEffectPath = "svga_res/music_${gift.id}.mp3"
        val soundEffectAbsPath = SvgaResolver.resolvePath(CommonUtils.getAppContext(), soundEffectPath)

        val mp4EffectPath = "svga_res/gift_id_${gift.id}.mp4"
        val mp4EffectAbsPath = SvgaResolver.resolvePath(CommonUtils.getAppContext(), mp4EffectPath)

        GiftManager.logger.info(
            tag, "setEffect :: svgaEffectPath = $svgaEffectPath, svgaEffectAbsPath = $svgaEffectAbsPath" +
                    "soundEffectPath = $soundEffectPath, soundEffectAbsPath = $soundEffectAbsPath" +
                    "mp4EffectPath = $mp4EffectPath, mp4EffectAbsPath = $mp4EffectAbsPath"
        )

        // The effect is chosen in order: mp4 first, then SVGA, otherwise a fallback based on
        // price. Mp4 is chosen when its resolved path is non-empty and the downloader does not
        // report the gift as needing a download (isResCached is true while the stored hash is stale).
        var effectType :GiftSend.SendType? = null
        if (!StringUtils.isEmpty(mp4EffectAbsPath) && !GiftDownloadManager.getResDownloader().isResCached(gift.id.toString())) {
            effectType = GiftSend.SendType.Mp4
            effectData.mp4EffectAbsPath = mp4EffectAbsPath
        } else if (!StringUtils.isEmpty(svgaEffectAbsPath)) {
            effectType = GiftSend.SendType.SVGA
            effectData.svgaEffectAbsPath = svgaEffectAbsPath
            // The sound path is stored alongside the SVGA path even when its own resolution is
            // empty.
            effectData.soundEffectAbsPath = soundEffectAbsPath
            if (gift.gift_type == Gift.getAvatarType()) {
                setupDynamicText(giftSend, effectData)
            }
        }
        // Fallback by price: 999 gives LowPrice, 1000 gives HighPrice; the download request lets a
        // later send of this gift find its files.
        if (effectType == null) {
            if (gift.price < 1000) {
                effectType = GiftSend.SendType.LowPrice
            } else {
                effectType = GiftSend.SendType.HighPrice
            }
            GiftDownloadManager.getResDownloader().downloadSingleGiftRes(gift.id.toString(), true) { }
        }
        GiftManager.logger.info(tag, "setEffect :: effectType = $effectType")
        giftSend.type = effectType
        giftSend.effect = effectData
        return giftSend
    }

    /**
     * Fills parallel arrays that line up by index: keys HHMCtext, SLNCtext, YXQtext and tx get the
     * gift name, the sender line, the expiry line and the avatar URL. dynamicSetups holds one
     * entry per key. Three text paints are added in order.
     */
    fun setupDynamicText(giftSend: GiftSend, effectData: GiftSend.EffectData) {
        val mDynamicImageKeyArr = arrayOf("HHMCtext", "SLNCtext", "YXQtext", "tx")
        effectData.dynamicImageKeyList = mDynamicImageKeyArr

        // avatar_frame_expire_at is taken as seconds and multiplied by 1000 for Date; a missing
        // value becomes 0 and formats as the epoch in the default time zone.
        val dateF = SimpleDateFormat(
            "M月d日",
            Locale.getDefault()
        ).format(Date((giftSend.gift?.avatar_frame_expire_at ?: 0L) * 1000L))

        val timeF = SimpleDateFormat(
            "HH:mm",
            Locale.getDefault()
        ).format(Date((giftSend.gift?.avatar_frame_expire_at ?: 0L) * 1000L))

        val sendTo =
            "${giftSend.member?.nickname ?: ""} 送给TA"
        // Uses avatar_url, falling back to avatar; a null result from toCircleImageUrl becomes an
        // empty string.
        val avatar = GiftImageUtil.toCircleImageUrl(
            giftSend.target?.avatar_url
                ?: giftSend.target?.avatar
        ) ?: ""

        if (!StringUtils.isEmpty(avatar)) {
            effectData.dynamicImageKeyList = arrayOf("HHMCtext", "SLNCtext", "YXQtext", "tx")
        }
        val mDynamicImageValueArr = arrayOf(
            giftSend.gift?.name ?: "", sendTo, "有效期至：$dateF $timeF", avatar
        )
        effectData.dynamicImageUrlList = mDynamicImageValueArr

        effectData.dynamicSetups = intArrayOf(1, 1, 1, 0)

        val mDynamicTextArr = arrayOfNulls<TextPaint>(3)
        var textPaint = TextPaint()
        mDynamicTextArr[0] = textPaint
        textPaint.color = Color.parseColor("#84DCFF")
        textPaint.textSize = DensityUtils.dpToPx(15.0f)
        textPaint.isFakeBoldText = true

        textPaint = TextPaint()
        mDynamicTextArr[1] = textPaint
        textPaint.color = Color.parseColor("#ffffff")
        textPaint.textSize = DensityUtils.dpToPx(9.0f)

        textPaint = TextPaint()
        mDynamicTextArr[2] = textPaint
        textPaint.color = Color.parseColor("#ffffff")
        textPaint.textSize = DensityUtils.dpToPx(9.0f)
        // requireNoNulls throws if any slot is unset; all three are assigned above.
        effectData.dynamicTextPaintList = arrayListOf(*mDynamicTextArr.requireNoNulls())
    }
}
