/*
 * Describes one gift-sending event: which gift, how many, the sender and target members, a send
 * type, and optional effect and special data. EffectData collects file paths, dynamic image and
 * text settings and flags for playing the effect. Equality and hashing use only the gift, member
 * and target ids, and this also holds for subclasses, since the class is open.
 */
package com.core.common.bean.gift

import android.text.TextPaint
import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member

open class GiftSend : BaseBean() {
    class SpecialData : BaseBean() {
        //含有人脸特效礼物
        var face = false
    }

    @JvmField
    var gift: Gift? = null
    @JvmField
    var count = 1
    @JvmField
    var member: Member? = null
    @JvmField
    var target: Member? = null

    /**
     * Starts as DEFAULT and is ignored by equals and hashCode.
     */
    @JvmField
    var type = SendType.DEFAULT

    @JvmField
    var effect: EffectData? = null

    @JvmField
    var special: SpecialData? = null

    class EffectData : BaseBean() {
        var mp4EffectAbsPath: String? = null
        var svgaEffectAbsPath: String? = null
        var soundEffectAbsPath: String? = null
        var dynamicImageUrlList: Array<String>? = null
        var dynamicImageKeyList: Array<String>? = null
        var dynamicTextPaintList: ArrayList<TextPaint>? = null
        var dynamicSetups: IntArray? = null
        var forbidEffectMusic: Boolean = false
        var userCircleImage: Boolean? = false
        var faceTrackBundleFile: String? = null
        var svgaName: String? = null
    }

    enum class SendType {
        DEFAULT,

        HighPrice,

        LowPrice,

        Mp4,

        SVGA
    }

    /**
     * Count, type, effect and special are ignored. A null gift on both sides counts as a match,
     * because null == null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftSend) return false

        return other.gift?.id == this.gift?.id && other.member?.id == this.member?.id && other.target?.id == this.target?.id
    }

    /**
     * Hashes the same three ids that equals compares, using 0 for each null, so equal sends always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = gift?.id?.hashCode() ?: 0
        result = 31 * result + (member?.id?.hashCode() ?: 0)
        result = 31 * result + (target?.id?.hashCode() ?: 0)
        return result
    }
}
