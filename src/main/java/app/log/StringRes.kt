/*
 * Exposes string resource ids from the generated R class as @JvmField statics, read once when the
 * object initialises. Each value is an id to resolve through getString or a similar call, not the
 * text itself. Several entries look alike but read different R fields, so they are different
 * strings.
 */
package app.log

/**
 * Holds string resource ids, each initialised from the generated R.
 */
object StringRes {
    @JvmField
    val black_list_title = com.zaldanor.R.string.black_list_title

    @JvmField
    val block = com.zaldanor.R.string.block

    /**
     * blockConfirmFemale and blockConfirmMale are two separate strings. Nothing in this object
     * picks between them.
     */
    @JvmField
    val blockConfirmFemale = com.zaldanor.R.string.blockConfirmFemale

    @JvmField
    val blockConfirmMale = com.zaldanor.R.string.blockConfirmMale

    @JvmField
    val cacheCleared = com.zaldanor.R.string.cacheCleared

    @JvmField
    val confirm = com.zaldanor.R.string.confirm

    @JvmField
    val consentFailed = com.zaldanor.R.string.consentFailed

    @JvmField
    val copy_success = com.zaldanor.R.string.copy_success

    /**
     * The five cpRemove strings (Compensation, Confirm, PayPrefix, PaySuffix, Title) are separate
     * ids. This object does not join PayPrefix and PaySuffix.
     */
    @JvmField
    val cpRemoveCompensation = com.zaldanor.R.string.cpRemoveCompensation

    @JvmField
    val cpRemoveConfirm = com.zaldanor.R.string.cpRemoveConfirm

    @JvmField
    val cpRemovePayPrefix = com.zaldanor.R.string.cpRemovePayPrefix

    @JvmField
    val cpRemovePaySuffix = com.zaldanor.R.string.cpRemovePaySuffix

    @JvmField
    val cpRemoveTitle = com.zaldanor.R.string.cpRemoveTitle

    @JvmField
    val defaultVideoMaxTips = com.zaldanor.R.string.defaultVideoMaxTips

    @JvmField
    val delete_account_title = com.zaldanor.R.string.delete_account_title

    /**
     * The four empty_* strings (avatar frame, entrance banner, free card, props) are separate ids.
     * empty_props matches DrawableRes.ic_empty_props by name only.
     */
    @JvmField
    val empty_avatar_frame = com.zaldanor.R.string.empty_avatar_frame

    @JvmField
    val empty_entrance_banner = com.zaldanor.R.string.empty_entrance_banner

    @JvmField
    val empty_free_card = com.zaldanor.R.string.empty_free_card

    @JvmField
    val empty_props = com.zaldanor.R.string.empty_props

    @JvmField
    val enterBarSuffix = com.zaldanor.R.string.enterBarSuffix

    @JvmField
    val failed_tip = com.zaldanor.R.string.failed_tip

    /**
     * follow is one of four follow strings. followText, followSuccess and follow_success each read
     * their own R field, so getString on one never returns another's text.
     */
    @JvmField
    val follow = com.zaldanor.R.string.follow

    @JvmField
    val followListEmpty = com.zaldanor.R.string.followListEmpty

    @JvmField
    val followSuccess = com.zaldanor.R.string.followSuccess

    @JvmField
    val followText = com.zaldanor.R.string.followText

    @JvmField
    val follow_success = com.zaldanor.R.string.follow_success

    /**
     * followedText and followText are separate ids whose names differ by two letters.
     */
    @JvmField
    val followedText = com.zaldanor.R.string.followedText

    @JvmField
    val followersTitle = com.zaldanor.R.string.followersTitle

    @JvmField
    val followingTitle = com.zaldanor.R.string.followingTitle

    @JvmField
    val languages_max_tip = com.zaldanor.R.string.languages_max_tip

    /**
     * logoutConfirm, logoutMessage and logoutTitle are three ids that are read independently.
     */
    @JvmField
    val logoutConfirm = com.zaldanor.R.string.logoutConfirm

    @JvmField
    val logoutMessage = com.zaldanor.R.string.logoutMessage

    @JvmField
    val logoutTitle = com.zaldanor.R.string.logoutTitle

    /**
     * member_id and member_id_format are two strings; nothing here builds one from the other.
     */
    @JvmField
    val member_id = com.zaldanor.R.string.member_id

    @JvmField
    val member_id_format = com.zaldanor.R.string.member_id_format

    /**
     * member_vip_active and member_vip_inactive are a pair of separate ids.
     */
    @JvmField
    val member_vip_active = com.zaldanor.R.string.member_vip_active

    @JvmField
    val member_vip_inactive = com.zaldanor.R.string.member_vip_inactive

    @JvmField
    val nicknameTooShort = com.zaldanor.R.string.nicknameTooShort

    @JvmField
    val notification_title = com.zaldanor.R.string.notification_title

    @JvmField
    val passwordsNotMatch = com.zaldanor.R.string.passwordsNotMatch

    @JvmField
    val photo_delete = com.zaldanor.R.string.photo_delete

    @JvmField
    val photo_replace = com.zaldanor.R.string.photo_replace

    /**
     * reportFailed and reportSuccess are separate strings, as are submitFailed/submitSuccess and
     * failed_tip/success_tip below.
     */
    @JvmField
    val reportFailed = com.zaldanor.R.string.reportFailed

    @JvmField
    val reportSuccess = com.zaldanor.R.string.reportSuccess

    @JvmField
    val request_error = com.zaldanor.R.string.request_error

    @JvmField
    val searchResultEmpty = com.zaldanor.R.string.searchResultEmpty

    @JvmField
    val setPasswordTitle = com.zaldanor.R.string.setPasswordTitle

    @JvmField
    val settingMoreTitle = com.zaldanor.R.string.settingMoreTitle

    @JvmField
    val settingTitle = com.zaldanor.R.string.settingTitle

    @JvmField
    val submitFailed = com.zaldanor.R.string.submitFailed

    @JvmField
    val submitSuccess = com.zaldanor.R.string.submitSuccess

    @JvmField
    val success_tip = com.zaldanor.R.string.success_tip

    @JvmField
    val tab_follow = com.zaldanor.R.string.tab_follow

    @JvmField
    val tab_followed = com.zaldanor.R.string.tab_followed

    @JvmField
    val unblock = com.zaldanor.R.string.unblock

    @JvmField
    val unfollow = com.zaldanor.R.string.unfollow

    /**
     * unfollowConfirm and unfollow_confirm read different R fields, so they are different ids. The
     * same holds for unfollowSuccess and unfollow_success.
     */
    @JvmField
    val unfollowConfirm = com.zaldanor.R.string.unfollowConfirm

    @JvmField
    val unfollowSuccess = com.zaldanor.R.string.unfollowSuccess

    @JvmField
    val unfollow_confirm = com.zaldanor.R.string.unfollow_confirm

    @JvmField
    val unfollow_success = com.zaldanor.R.string.unfollow_success

    @JvmField
    val unregister_success = com.zaldanor.R.string.unregister_success

    @JvmField
    val uploadSuccess = com.zaldanor.R.string.uploadSuccess

    @JvmField
    val videoMatchTitle = com.zaldanor.R.string.videoMatchTitle
}
