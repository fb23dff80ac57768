/*
 * Exposes string resource ids from the generated R as static fields, read once when the object
 * initialises.
 */
package resources

/**
 * Holds string resource ids, each initialised from the generated R.
 */
object StringRes {
    /**
     * Each id is a plain val, not const, so it is set at object initialisation and is not a
     * compile-time constant. Java therefore cannot use it as a switch case label; the text is
     * resolved from the id where it is used.
     */
    @JvmField
    val BEEN_BLOCKED_TOAST = com.zaldanor.R.string.BEEN_BLOCKED_TOAST

    @JvmField
    val BLOCKED_USER_TOAST = com.zaldanor.R.string.BLOCKED_USER_TOAST

    @JvmField
    val CUSTOMER_SERVICE_TITLE = com.zaldanor.R.string.CUSTOMER_SERVICE_TITLE

    @JvmField
    val FOLLOW_SUCCESS = com.zaldanor.R.string.FOLLOW_SUCCESS

    @JvmField
    val SYSTEM_TITLE = com.zaldanor.R.string.SYSTEM_TITLE

    @JvmField
    val TEAM_TITLE = com.zaldanor.R.string.TEAM_TITLE

    @JvmField
    val addModeLabel = com.zaldanor.R.string.addModeLabel

    @JvmField
    val emptySubtitle = com.zaldanor.R.string.emptySubtitle

    @JvmField
    val emptyTitle = com.zaldanor.R.string.emptyTitle

    @JvmField
    val networkError = com.zaldanor.R.string.networkError

    @JvmField
    val phoneHint = com.zaldanor.R.string.phoneHint

    @JvmField
    val phoneTip = com.zaldanor.R.string.phoneTip

    @JvmField
    val sendLabel = com.zaldanor.R.string.sendLabel

    @JvmField
    val weekRank = com.zaldanor.R.string.weekRank
}
