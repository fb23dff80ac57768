package im.constant

/** Cache key of the flag set when the IM server kicked the member out; login is refused while it is set. */
object UserKickOutKey {
    const val value = "im_user_kick_out"
}
