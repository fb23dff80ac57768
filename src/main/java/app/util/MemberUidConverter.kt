package app.util

import android.util.Base64

/**
 * Member ids and uids, and the text the protocol carries encoded (phone numbers, message content).
 * The backend gives every member one decimal number that is both its id and its uid (the RTC
 * SDK's user id), so converting between the two forms keeps the digits.
 */
object MemberUidConverter {
    enum class UidType { MEMBER }

    enum class IdType { MEMBER }

    /** The other form of a member id or uid, as a string; null stays null. */
    @JvmStatic
    fun convert(value: String?, type: UidType): String? = value

    /** The member's number, 0 when the id is not one. */
    @JvmStatic
    fun parseId(value: String?, type: UidType): Int = convert(value, type)?.toIntOrNull() ?: 0

    /** The member's numeric uid, 0 when the id is not one. */
    @JvmStatic
    fun toUid(id: String?, type: IdType): Int = id?.toIntOrNull() ?: 0

    /** The member id of a uid; toUid undoes it. */
    @JvmStatic
    fun toId(uid: String, type: IdType): String = uid

    /** The same text always gives the same encoding, so a phone number matches itself on the server. */
    @JvmStatic
    fun encrypt(value: String, type: UidType): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /** Undoes encrypt; null when the text is not such an encoding. */
    @JvmStatic
    fun decrypt(value: String, type: UidType): String? = try {
        String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        null
    }
}
