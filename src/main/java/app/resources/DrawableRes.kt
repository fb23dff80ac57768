/*
 * Exposes app drawable ids as static fields through @JvmField, so both Java and Kotlin read them
 * as DrawableRes.ic_svip. Field names match the resource names one to one, so a renamed drawable
 * must be renamed here too, or the build fails.
 */
package app.resources

/**
 * Holds drawable resource ids, each initialised from the generated R.
 */
object DrawableRes {
    /**
     * bg_family_role_1 and _2, and bg_sex_1 and bg_sex_other, are paired backgrounds; the ic_sex_
     * icons below follow the same 1 and other split.
     */
    @JvmField
    val bg_family_role_1 = com.zaldanor.R.drawable.bg_family_role_1

    @JvmField
    val bg_family_role_2 = com.zaldanor.R.drawable.bg_family_role_2

    @JvmField
    val bg_sex_1 = com.zaldanor.R.drawable.bg_sex_1

    @JvmField
    val bg_sex_other = com.zaldanor.R.drawable.bg_sex_other

    @JvmField
    val icCallTypeFirst = com.zaldanor.R.drawable.icCallTypeFirst

    @JvmField
    val icCallTypeSecond = com.zaldanor.R.drawable.icCallTypeSecond

    @JvmField
    val icIncome = com.zaldanor.R.drawable.icIncome

    @JvmField
    val ic_admin_role = com.zaldanor.R.drawable.ic_admin_role

    @JvmField
    val ic_coin_seller = com.zaldanor.R.drawable.ic_coin_seller

    @JvmField
    val ic_coin_seller_whatsapp = com.zaldanor.R.drawable.ic_coin_seller_whatsapp

    @JvmField
    val ic_live_role_2 = com.zaldanor.R.drawable.ic_live_role_2

    @JvmField
    val ic_live_role_admin = com.zaldanor.R.drawable.ic_live_role_admin

    @JvmField
    val ic_new_vip = com.zaldanor.R.drawable.ic_new_vip

    @JvmField
    val ic_partner = com.zaldanor.R.drawable.ic_partner

    @JvmField
    val ic_partner_newbie = com.zaldanor.R.drawable.ic_partner_newbie

    /**
     * Three rank drawables, numbered 1 to 3; there is no fourth.
     */
    @JvmField
    val ic_rank_1 = com.zaldanor.R.drawable.ic_rank_1

    @JvmField
    val ic_rank_2 = com.zaldanor.R.drawable.ic_rank_2

    @JvmField
    val ic_rank_3 = com.zaldanor.R.drawable.ic_rank_3

    @JvmField
    val ic_sex_1 = com.zaldanor.R.drawable.ic_sex_1

    @JvmField
    val ic_sex_other = com.zaldanor.R.drawable.ic_sex_other

    @JvmField
    val ic_svip = com.zaldanor.R.drawable.ic_svip
}
