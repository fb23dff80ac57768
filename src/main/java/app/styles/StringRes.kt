/*
 * Gathers string resource ids from R as @JvmField static fields. Callers resolve each id with
 * getString, and must pass format arguments for any entry whose resource string holds
 * placeholders.
 */
package app.styles

/**
 * Holds string resource ids, each initialised from the generated R.
 */
object StringRes {
    @JvmField
    val validDaysFormat = com.zaldanor.R.string.validDaysFormat

    @JvmField
    val limitReached = com.zaldanor.R.string.limitReached

    @JvmField
    val select_all = com.zaldanor.R.string.select_all

    @JvmField
    val targetMemberEmpty = com.zaldanor.R.string.targetMemberEmpty

    @JvmField
    val consume_level_next_tip = com.zaldanor.R.string.consume_level_next_tip

    @JvmField
    val lucky_progress_desc_hours = com.zaldanor.R.string.lucky_progress_desc_hours

    @JvmField
    val lucky_progress_desc_minutes = com.zaldanor.R.string.lucky_progress_desc_minutes
}
