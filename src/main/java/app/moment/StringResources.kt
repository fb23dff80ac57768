/*
 * String ids for the moment screens, exposed as static fields through @JvmField so Java callers
 * read them directly without getters. Several fields with similar names point at different R
 * entries, so each text lives in its own resource and must be edited there.
 */
package app.moment

/**
 * Moment string resources, each initialised from the generated R.
 */
object StringResources {
    @JvmField
    val comment_failed = com.zaldanor.R.string.comment_failed

    @JvmField
    val followSuccess = com.zaldanor.R.string.followSuccess

    @JvmField
    val moment_comment_just_wait = com.zaldanor.R.string.moment_comment_just_wait

    @JvmField
    val moment_comment_reply = com.zaldanor.R.string.moment_comment_reply

    @JvmField
    val moment_push_comment_success = com.zaldanor.R.string.moment_push_comment_success

    @JvmField
    val error_server_error = com.zaldanor.R.string.error_server_error

    @JvmField
    val moment_comment_none = com.zaldanor.R.string.moment_comment_none

    @JvmField
    val PAGE_TITLE = com.zaldanor.R.string.PAGE_TITLE

    /**
     * EMPTY_MESSAGE, noDataText and EMPTY_HINT are three separate ids, as are NETWORK_ERROR_TEXT,
     * networkErrorText and the NETWORK_ERROR_TITLE and NETWORK_ERROR_HINT pair.
     */
    @JvmField
    val EMPTY_MESSAGE = com.zaldanor.R.string.EMPTY_MESSAGE

    @JvmField
    val NETWORK_ERROR_TEXT = com.zaldanor.R.string.NETWORK_ERROR_TEXT

    @JvmField
    val RETRY_TEXT = com.zaldanor.R.string.RETRY_TEXT

    /**
     * DELETE, REPORT and DELETE_CONFIRM read different R entries than deleteText, reportText and
     * deleteConfirmText below; editing one resource leaves the other field's text unchanged.
     */
    @JvmField
    val DELETE = com.zaldanor.R.string.DELETE

    @JvmField
    val REPORT = com.zaldanor.R.string.REPORT

    @JvmField
    val DELETE_CONFIRM = com.zaldanor.R.string.DELETE_CONFIRM

    @JvmField
    val noDataText = com.zaldanor.R.string.noDataText

    @JvmField
    val networkErrorText = com.zaldanor.R.string.networkErrorText

    @JvmField
    val loadFailedText = com.zaldanor.R.string.loadFailedText

    @JvmField
    val deleteText = com.zaldanor.R.string.deleteText

    @JvmField
    val reportText = com.zaldanor.R.string.reportText

    @JvmField
    val deleteConfirmText = com.zaldanor.R.string.deleteConfirmText

    @JvmField
    val moment_delete_hint = com.zaldanor.R.string.moment_delete_hint

    @JvmField
    val EMPTY_HINT = com.zaldanor.R.string.EMPTY_HINT

    @JvmField
    val NETWORK_ERROR_TITLE = com.zaldanor.R.string.NETWORK_ERROR_TITLE

    @JvmField
    val NETWORK_ERROR_HINT = com.zaldanor.R.string.NETWORK_ERROR_HINT

    @JvmField
    val REPLY_SUCCESS_TOAST = com.zaldanor.R.string.REPLY_SUCCESS_TOAST

    @JvmField
    val ALL_TYPE = com.zaldanor.R.string.ALL_TYPE

    @JvmField
    val LIKE_TYPE_LABEL = com.zaldanor.R.string.LIKE_TYPE_LABEL

    @JvmField
    val COMMENT_TYPE_LABEL = com.zaldanor.R.string.COMMENT_TYPE_LABEL

    @JvmField
    val SYSTEM_TYPE_LABEL = com.zaldanor.R.string.SYSTEM_TYPE_LABEL

    @JvmField
    val ALL_TYPE_LABEL = com.zaldanor.R.string.ALL_TYPE_LABEL

    @JvmField
    val ENTER_REPLY_HINT = com.zaldanor.R.string.ENTER_REPLY_HINT

    @JvmField
    val REPLY_TO_HINT = com.zaldanor.R.string.REPLY_TO_HINT

    @JvmField
    val moment_tab_recommend = com.zaldanor.R.string.moment_tab_recommend

    @JvmField
    val moment_tab_follow = com.zaldanor.R.string.moment_tab_follow

    /**
     * Singular and plural forms are separate R.string ids rather than one plurals resource, so the
     * choice of form by count rests with the code that reads them; nothing here selects one.
     */
    @JvmField
    val MINUTE_AGO = com.zaldanor.R.string.MINUTE_AGO

    @JvmField
    val MINUTES_AGO = com.zaldanor.R.string.MINUTES_AGO

    @JvmField
    val HOUR_AGO = com.zaldanor.R.string.HOUR_AGO

    @JvmField
    val HOURS_AGO = com.zaldanor.R.string.HOURS_AGO

    @JvmField
    val SECONDS_AGO_ONE = com.zaldanor.R.string.SECONDS_AGO_ONE

    @JvmField
    val SECONDS_AGO_MANY = com.zaldanor.R.string.SECONDS_AGO_MANY

    /**
     * HOURS_AGO_ONE and HOURS_AGO_MANY are a second hour pair, distinct ids from HOUR_AGO and
     * HOURS_AGO above.
     */
    @JvmField
    val HOURS_AGO_ONE = com.zaldanor.R.string.HOURS_AGO_ONE

    @JvmField
    val HOURS_AGO_MANY = com.zaldanor.R.string.HOURS_AGO_MANY

    /**
     * REPLY_COUNT_MANY precedes REPLY_COUNT_ONE; the order carries no meaning since each field is
     * read by name.
     */
    @JvmField
    val REPLY_COUNT_MANY = com.zaldanor.R.string.REPLY_COUNT_MANY

    @JvmField
    val REPLY_COUNT_ONE = com.zaldanor.R.string.REPLY_COUNT_ONE

}
