/*
 * Every read and write goes through StorageInitializer.cache, and the object holds no fields of
 * its own. Many aliases, as functions and properties, resolve to the object itself or to five core
 * calls: getCurrentMember, saveMember, getUserId, setUserId and getToken/setToken. setToken builds
 * its second key from the stored user id. A member or id must therefore be saved before the token,
 * or the copy goes under a key with nothing after the prefix. isLogin checks only whether the
 * token is non-empty.
 */
package user

import app.storage.StorageInitializer
import app.util.JsonUtils
import com.core.common.bean.member.Member

/**
 * The logged-in member: kept as JSON under current_member_info, with its id under
 * pre_local_user_id and its login token under pre_local_user_token (the keys MemberManager uses), and
 * under mi_api_token_<id> too, where the API client reads it (TokenAuthenticator).
 * A member counts as logged in while a token is stored. Reads never return null: with nothing stored
 * they give an empty Member.
 */
object UserManager {

    private const val KEY_MEMBER = "current_member_info"
    private const val KEY_USER_ID = "pre_local_user_id"
    private const val KEY_TOKEN = "pre_local_user_token"

    /**
     * Each of these accessors returns the object itself, so Java and Kotlin callers reach the same
     * store under any of these names.
     */
    @JvmStatic
    fun getInstance(): UserManager = this

    @JvmStatic
    fun instance(): UserManager = this

    /**
     * The JVM getter is renamed because its default name, getInstance, would clash with the
     * getInstance function above.
     */
    @get:JvmName("instanceValue")
    val instance: UserManager
        get() = this

    @JvmStatic
    fun store(): UserManager = this

    /** The session of the logged-in member, reached under these names too. */
    @JvmStatic
    fun current(): UserManager = this

    @JvmStatic
    fun currentSession(): UserManager = this

    @JvmStatic
    fun session(): UserManager = this

    @JvmStatic
    fun getSession(): UserManager = this

    @JvmStatic
    fun currentUser(): UserManager = this

    @JvmStatic
    fun getUserStore(): UserManager = this

    @JvmStatic
    fun getMemberStore(): UserManager = this

    @JvmStatic
    fun getMemberCache(): UserManager = this

    @JvmStatic
    fun getCurrentMember(): Member {
        // Each call parses the stored JSON again, so changes to a returned Member are not kept
        // until it is passed to saveMember.
        return JsonUtils.fromJson(StorageInitializer.cache.getString(KEY_MEMBER), Member::class.java) ?: Member()
    }

    @JvmStatic
    fun getMember(): Member = getCurrentMember()

    @JvmStatic
    fun getCurrentUser(): Member = getCurrentMember()

    @JvmStatic
    fun getUserInfo(): Member = getCurrentMember()

    @JvmStatic
    fun getCurrent(): Member = getCurrentMember()

    @JvmStatic
    fun getUser(): Member = getCurrentMember()

    @JvmStatic
    fun user(): Member = getCurrentMember()

    @JvmStatic
    fun userInfo(): Member = getCurrentMember()

    @JvmStatic
    fun info(): Member = getCurrentMember()

    @JvmStatic
    fun profile(): Member = getCurrentMember()

    /**
     * Each property getter gets its own JVM name. For member, user, userInfo, currentUser and
     * currentMember, the default getter name would collide with a function of the same name
     * declared here.
     */
    @get:JvmName("infoValue")
    val info: Member
        get() = getCurrentMember()

    @get:JvmName("profileValue")
    val profile: Member
        get() = getCurrentMember()

    @get:JvmName("loginUserValue")
    val loginUser: Member
        get() = getCurrentMember()

    @get:JvmName("currentMemberValue")
    val currentMember: Member
        get() = getCurrentMember()

    @get:JvmName("memberValue")
    val member: Member
        get() = getCurrentMember()

    @get:JvmName("userValue")
    val user: Member
        get() = getCurrentMember()

    @get:JvmName("userInfoValue")
    val userInfo: Member
        get() = getCurrentMember()

    @get:JvmName("currentUserValue")
    val currentUser: Member
        get() = getCurrentMember()

    /** Stores the member (and its id, when it has one) as the logged-in member. */
    @JvmStatic
    fun saveMember(member: Member?) {
        // A null member is ignored, so the previously stored member and id stay.
        if (member == null) return
        StorageInitializer.cache.putString(KEY_MEMBER, JsonUtils.toJson(member))
        val id = member.id
        // With a null or empty id, the old stored id is kept while the member JSON is replaced, so
        // the two can then disagree.
        if (!id.isNullOrEmpty()) {
            StorageInitializer.cache.putString(KEY_USER_ID, id)
        }
    }

    @JvmStatic
    fun save(member: Member?) = saveMember(member)

    @JvmStatic
    fun saveUser(member: Member?) = saveMember(member)

    @JvmStatic
    fun getUserId(): String = StorageInitializer.cache.getString(KEY_USER_ID, "")

    @JvmStatic
    fun getUid(): String = getUserId()

    @JvmStatic
    fun userId(): String = getUserId()

    @JvmStatic
    fun getMemberId(): String = getUserId()

    @JvmStatic
    fun getLoginUid(): String = getUserId()

    @get:JvmName("uidValue")
    val uid: String
        get() = getUserId()

    /**
     * This property has no JvmName, so Java sees its getter as getMember_id.
     */
    val member_id: String
        get() = getUserId()

    @JvmStatic
    fun setMemberId(id: String?) = setUserId(id)

    @JvmStatic
    fun setUserId(id: String?) {
        StorageInitializer.cache.putString(KEY_USER_ID, id)
    }

    @JvmStatic
    fun getToken(): String = StorageInitializer.cache.getString(KEY_TOKEN, "")

    @JvmStatic
    fun setToken(token: String?) {
        StorageInitializer.cache.putString(KEY_TOKEN, token)
        // The id is read at call time. If saveMember or setUserId ran earlier, the token is copied
        // under that id's key; otherwise it is copied under the bare prefix.
        StorageInitializer.cache.putString("mi_api_token_" + getUserId(), token)
    }

    /**
     * Storing an empty token makes the member count as logged out, whatever member JSON is still
     * stored.
     */
    @JvmStatic
    fun isLogin(): Boolean = getToken().isNotEmpty()

    @JvmStatic
    fun isLoggedIn(): Boolean = isLogin()
}
