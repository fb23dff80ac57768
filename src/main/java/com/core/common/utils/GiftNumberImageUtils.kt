/*
 * Turns a number into a list of ImageViews, one per character, each showing a digit drawable. Both
 * builders first refill the shared `imageResIds` list with an 11-entry table for the chosen style:
 * digits 0–9 at indexes 0–9 and the dot at index 10. A character's digit value is then used
 * directly as its index. `createNumberViews` takes a string and tolerates characters other than
 * digits and dots. `createGiftViews` takes an `Int`, mirrors the digit order for Arabic, and can
 * put an extra index-10 image in front. The list keeps the table from whichever call ran last.
 */
package com.core.common.utils

import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import android.widget.ImageView
import app.util.DensityUtils
import app.log2.LogFacade
import java.util.Locale

object GiftNumberImageUtils {

    /**
     * `createNumberViews` has its own drawable sets only for `LEVEL_TWO`–`LEVEL_FOUR`.
     * `createGiftViews` has its own sets only for `WHITE` and `GOLD`; every other type falls to
     * the yellow set.
     */
    enum class GiftImageType {
        WHITE,      // 白色数字
        YELLOW,     // 黄色数字
        GOLD,     // 金色数字
        LEVEL_ONE,  // 等級一
        LEVEL_TWO,  // 等級二
        LEVEL_THREE,// 等級三
        LEVEL_FOUR  // 等級四
    }

    @JvmField
    var imageResIds = ArrayList<Int>()

    /**
     * 将字符串数字转换为 ImageView 列表
     */
    fun createNumberViews(
        number: String,
        context: Context?,
        imageType: GiftImageType,
        height: Int
    ): ArrayList<ImageView> {

        // Clearing first keeps the table at exactly 11 entries, so index 10 is always the dot of
        // the current style.
        imageResIds.clear()

        // 初始化资源ID列表
        when (imageType) {
            // `WHITE`, `YELLOW`, `GOLD` and `LEVEL_ONE` are not matched here and use the default
            // set in the `else` branch.
            GiftImageType.LEVEL_TWO -> {
                imageResIds.add(R.drawable._0_t0)
                imageResIds.add(R.drawable._1_u0)
                imageResIds.add(R.drawable._2_v0)
                imageResIds.add(R.drawable._3_w0)
                imageResIds.add(R.drawable._4_x0)
                imageResIds.add(R.drawable._5_y0)
                imageResIds.add(R.drawable._6_z0)
                imageResIds.add(R.drawable._7_a1)
                imageResIds.add(R.drawable._8_b1)
                imageResIds.add(R.drawable._9_c1)
                imageResIds.add(R.drawable.dot_d1)
            }

            GiftImageType.LEVEL_THREE -> {
                imageResIds.add(R.drawable._0_i0)
                imageResIds.add(R.drawable._1_j0)
                imageResIds.add(R.drawable._2_k0)
                imageResIds.add(R.drawable._3_l0)
                imageResIds.add(R.drawable._4_m0)
                imageResIds.add(R.drawable._5_n0)
                imageResIds.add(R.drawable._6_o0)
                imageResIds.add(R.drawable._7_p0)
                imageResIds.add(R.drawable._8_q0)
                imageResIds.add(R.drawable._9_r0)
                imageResIds.add(R.drawable.dot_s0)
            }

            GiftImageType.LEVEL_FOUR -> {
                imageResIds.add(R.drawable._0_m)
                imageResIds.add(R.drawable._1_n)
                imageResIds.add(R.drawable._2_o)
                imageResIds.add(R.drawable._3_p)
                imageResIds.add(R.drawable._4_q)
                imageResIds.add(R.drawable._5_r)
                imageResIds.add(R.drawable._6_s)
                imageResIds.add(R.drawable._7_t)
                imageResIds.add(R.drawable._8_u)
                imageResIds.add(R.drawable._9_v)
                imageResIds.add(R.drawable.dot_w)
            }

            else -> {
                imageResIds.add(R.drawable._0_x0)
                imageResIds.add(R.drawable._1_y0)
                imageResIds.add(R.drawable._2_z0)
                imageResIds.add(R.drawable._3_a0)
                imageResIds.add(R.drawable._4_b0)
                imageResIds.add(R.drawable._5_c0)
                imageResIds.add(R.drawable._6_d0)
                imageResIds.add(R.drawable._7_e0)
                imageResIds.add(R.drawable._8_f0)
                imageResIds.add(R.drawable._9_g0)
                imageResIds.add(R.drawable.dot_h0)
            }
        }

        val imageList: ArrayList<ImageView> = ArrayList()
        val characterArray = number.toCharArray()

        // 默认尺寸处理
        val size = if (height == 0) 15 else height

        // 遍历每个字符创建 ImageView
        for (char in characterArray) {
            // The width wraps the drawable, and only the height is set, through
            // `DensityUtils.toPixels`. A height of 0 becomes 15 before conversion.
            val imageView = ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtils.toPixels(size)
                )
            }
            if (char == '.') {
                imageView.setImageResource(imageResIds[10])
            } else {
                // A non-digit such as ',' makes `toInt` throw; the catch leaves that view without
                // an image. It is still added, so "1,5" yields three views with a blank middle
                // one.
                try {
                    val num = char.toString().toInt()
                    imageView.setImageResource(imageResIds[num])
                } catch (e: Exception) {

                }
            }
            // Views are kept in string order, one per character, so the list size always equals
            // `number.length`.
            imageList.add(imageView)
        }


        return imageList
    }


    /**
     * 将整数转换为 ImageView 列表
     */
    fun createGiftViews(
        number: Int,
        context: Context?,
        imageType: GiftImageType,
        height: Int,
        newGift: Boolean = true,
        size: Float = 1.5f
    ): ArrayList<ImageView> {
        // Clearing here also discards the table of any earlier `createNumberViews` call, since
        // both methods share the list.
        imageResIds.clear()

        // 初始化资源ID列表
        when (imageType) {
            // Only `WHITE` and `GOLD` have their own sets here; `YELLOW` and all `LEVEL_*` types
            // use the yellow drawables.
            GiftImageType.WHITE -> {
                imageResIds.add(R.drawable.number_0)
                imageResIds.add(R.drawable.number_1)
                imageResIds.add(R.drawable.number_2)
                imageResIds.add(R.drawable.number_3)
                imageResIds.add(R.drawable.number_4)
                imageResIds.add(R.drawable.number_5)
                imageResIds.add(R.drawable.number_6)
                imageResIds.add(R.drawable.number_7)
                imageResIds.add(R.drawable.number_8)
                imageResIds.add(R.drawable.number_9)
                imageResIds.add(R.drawable.number_dot)
            }
            GiftImageType.GOLD -> {
                imageResIds.add(R.drawable._0_h1)
                imageResIds.add(R.drawable._1_i1)
                imageResIds.add(R.drawable._2_j1)
                imageResIds.add(R.drawable._3_k1)
                imageResIds.add(R.drawable._4_l1)
                imageResIds.add(R.drawable._5_m1)
                imageResIds.add(R.drawable._6_n1)
                imageResIds.add(R.drawable._7_o1)
                imageResIds.add(R.drawable._8_p1)
                imageResIds.add(R.drawable._9_q1)
                imageResIds.add(R.drawable.dot_r1)
            }


            else -> {
                imageResIds.add(R.drawable.yellownumber_0)
                imageResIds.add(R.drawable.yellownumber_1)
                imageResIds.add(R.drawable.yellownumber_2)
                imageResIds.add(R.drawable.yellownumber_3)
                imageResIds.add(R.drawable.yellownumber_4)
                imageResIds.add(R.drawable.yellownumber_5)
                imageResIds.add(R.drawable.yellownumber_6)
                imageResIds.add(R.drawable.yellownumber_7)
                imageResIds.add(R.drawable.yellownumber_8)
                imageResIds.add(R.drawable.yellownumber_9)
                imageResIds.add(R.drawable.yellownumber_dot)
            }
        }

        val imageList: ArrayList<ImageView> = ArrayList()
        // A negative number includes '-', whose `toInt` at the lookup below throws
        // `NumberFormatException` out of this method, because that loop has no catch.
        val characterArray = number.toString().toCharArray()
        // The locale comes from the application context's configuration, not from the passed
        // `context`.
        val config: Configuration = CommonUtils.getAppContext().resources.configuration

        val currentLocale = config.locale

        // 阿拉伯语环境下反转数字顺序
        if (Locale("ar").language == currentLocale.language) {
            characterArray.reverse()
        }

        // 默认尺寸处理
        val imageSize = if (height == 0) 15 else height

        // Logs the table size (always 11), the input number and the character count.
        LogFacade.info(
            "GiftNumberToImageUtils",
            " imageList  ${imageResIds.size}    $number    ${characterArray.size} "
        )

        // 遍历每个字符创建 ImageView
        for (char in characterArray) {
            // The width is `imageSize` and the height is `imageSize * size`. With height 20 and
            // the default 1.5, toPixels receives 20 and 30.
            val imageView = ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    DensityUtils.toPixels(imageSize),
                    DensityUtils.toPixels(imageSize * size)
                )
            }
            val resId = imageResIds[char.toString().toInt()]
            imageView.setImageResource(resId)
            imageList.add(imageView)
        }
        // The extra image is the index-10 drawable of the chosen set. It is inserted at position 0
        // after any reversal, so 25 gives dot, 2, 5 in every locale.
        if (newGift) {
            ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    DensityUtils.toPixels(imageSize),
                    DensityUtils.toPixels(imageSize * size)
                )
                setImageResource(imageResIds[10])
            }.also {
                imageList.add(0, it)
            }
        }
        return imageList
    }
}
