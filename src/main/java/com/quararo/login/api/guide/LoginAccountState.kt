package com.quararo.login.api.guide

import app.storage.StorageInitializer
import com.core.common.bean.member.Member
import user.UserManager

/*
 * The login screens' account state kept beside UserManager: the channel of the last login (kept
 * across logouts, for the "last login" marks), the last login action, the member id, and the
 * member store the screens save into.
 */

private const val KEY_LOGIN_TYPE = "pre_local_last_login_type"
private const val KEY_LOGIN_ACTION = "pre_local_login_action"
private const val KEY_MEMBER_ID = "pre_local_member_id"
private const val KEY_VERIFY_REQUIRED = "pre_local_verify_required"

fun UserManager.setLoginType(type: String?) {
    StorageInitializer.notClearCache.putString(KEY_LOGIN_TYPE, type)
}

/** The channel (LoginChannel.value) of the last login. */
val UserManager.lastLoginType: String?
    get() = StorageInitializer.notClearCache.getString(KEY_LOGIN_TYPE)

fun UserManager.getLoginChannel(): String? = lastLoginType

fun UserManager.setLoginAction(action: String?) {
    StorageInitializer.cache.putString(KEY_LOGIN_ACTION, action)
}

fun UserManager.setMemberId(memberId: String?) {
    StorageInitializer.cache.putString(KEY_MEMBER_ID, memberId)
}

fun UserManager.getVerifyRequired(): Boolean = StorageInitializer.cache.getBoolean(KEY_VERIFY_REQUIRED, false)

fun UserManager.getMemberStore(): UserManager = this

fun UserManager.getUserStore(): UserManager = this

fun UserManager.getStore(): UserManager = this

fun UserManager.saveUser(member: Member?) = saveMember(member)
