/*
 * Gathers color resource ids from R into @JvmField static fields, so Java reads
 * ColorRes.primaryText with no getter. Each field is an id and not a color value, so it must be
 * resolved through a Context or Resources before it is set on a view.
 */
package app.styles

/**
 * Holds color resource ids, each initialised from the generated R.
 */
object ColorRes {
    @JvmField
    val darkPrimaryText = com.zaldanor.R.color.darkPrimaryText

    @JvmField
    val primaryText = com.zaldanor.R.color.primaryText

    @JvmField
    val countdownText = com.zaldanor.R.color.countdownText

    @JvmField
    val mutedText = com.zaldanor.R.color.mutedText

    @JvmField
    val darkMutedText = com.zaldanor.R.color.darkMutedText

    @JvmField
    val incomeText = com.zaldanor.R.color.incomeText

    @JvmField
    val incomeBackground = com.zaldanor.R.color.incomeBackground

    @JvmField
    val descBackground = com.zaldanor.R.color.descBackground

    @JvmField
    val availableText = com.zaldanor.R.color.availableText

    @JvmField
    val banner_background = com.zaldanor.R.color.banner_background
}
