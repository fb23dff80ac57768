/*
 * Maps integer level ids to drawable resource ids through fixed `when` tables, with no state
 * between calls. `getPrimaryResId` and `getSecondaryResId` share the range 0–11, so one id picks a
 * matching pair. `getPackageStyleResId` also checks the running app's package name to choose
 * between two drawable sets. Unmatched ids return 0 everywhere except `getLevelResId`.
 */
package com.core.common.utils

object GiftDrawableMapper {

    //等级
    fun getLevelResId(levelId: Int) = when (levelId) {
        // Every id other than 1–3, including 0 and negatives, falls through to the
        // `zhonggongqiu4_e` drawable.
        1 -> R.drawable.zhonggongqiu1_e1
        2 -> R.drawable.zhonggongqiu2_f1
        3 -> R.drawable.zhonggongqiu3_g1
        else -> R.drawable.zhonggongqiu4_e
    }

    //主资源
    fun getPrimaryResId(levelId: Int) = when (levelId) {
        // Ids outside 0–11 return 0, which Android treats as no resource, so callers should check
        // before using it.
        0 -> R.drawable.kl_t
        1 -> R.drawable.tg_z
        2 -> R.drawable.jinxing_b
        3 -> R.drawable.yinxing_d
        4 -> R.drawable.wanglong_f
        5 -> R.drawable.zangfeilong_h
        6 -> R.drawable.feilong_j
        7 -> R.drawable.pengpengche_l
        8 -> R.drawable.juebie_n
        9 -> R.drawable.chuangshenzhekong_p
        10 -> R.drawable.leifayisi_v
        11 -> R.drawable.hongse_x
        else -> 0
    }

    //副资源
    fun getSecondaryResId(levelId: Int) = when (levelId) {
        // Same ids as `getPrimaryResId`; for example, level 4 gives `wanglong_f` there and
        // `wanglong_g` here.
        0 -> R.drawable.kl_u
        1 -> R.drawable.tg_a
        2 -> R.drawable.jinxing_c
        3 -> R.drawable.yinxing_e
        4 -> R.drawable.wanglong_g
        5 -> R.drawable.zangfeilong_i
        6 -> R.drawable.feilong_k
        7 -> R.drawable.pengpengche_m
        8 -> R.drawable.juebie_o
        9 -> R.drawable.chuangshenzhekong_q
        10 -> R.drawable.leifayisi_w
        11 -> R.drawable.hongse_y
        else -> 0
    }


    //按应用包名选择资源
    fun getPackageStyleResId(levelId: Int): Int {
        // Reads the package name from the application context on each call; only these two package
        // names select the first drawable of each pair.
        val matchesKnownPackage = CommonUtils.getAppContext().packageName == "com.example.firstapp" || CommonUtils.getAppContext().packageName == "com.example.secondapp"
        // For example, level 3 in `com.example.firstapp` gives `bar_x` and in any other package
        // `bar_y`. Levels 0 and 11 and above give 0.
        return when (levelId) {
            1 -> if (matchesKnownPackage) R.drawable.bar_r else R.drawable.bar_u
            2 -> if (matchesKnownPackage) R.drawable.bar_v else R.drawable.bar_w
            3 -> if (matchesKnownPackage) R.drawable.bar_x else R.drawable.bar_y
            4 -> if (matchesKnownPackage) R.drawable.bar_z else R.drawable.bar_a0
            5 -> if (matchesKnownPackage) R.drawable.bar_b0 else R.drawable.bar_c0
            6 -> if (matchesKnownPackage) R.drawable.bar_d0 else R.drawable.bar_e0
            7 -> if (matchesKnownPackage) R.drawable.bar_f0 else R.drawable.bar_g0
            8 -> if (matchesKnownPackage) R.drawable.bar_h0 else R.drawable.bar_i0
            9 -> if (matchesKnownPackage) R.drawable.bar_j0 else R.drawable.bar_k0
            10 -> if (matchesKnownPackage) R.drawable.bar_s else R.drawable.bar_t
            else -> 0
        }
    }


}
