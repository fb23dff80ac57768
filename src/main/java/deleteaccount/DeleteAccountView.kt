package deleteaccount

/**
 * The screen told of a finished password change or account deletion.
 */
interface DeleteAccountView {
    fun onSetPassword()

    fun onUnRegisterMember()
}
