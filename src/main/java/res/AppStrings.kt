package res

/**
 * Holds string resource ids, each initialised from the generated R.
 */
object AppStrings {
    @JvmField
    val codeResent = com.zaldanor.R.string.codeResent

    @JvmField
    val codeSentTo = com.zaldanor.R.string.codeSentTo

    @JvmField
    val resendCode = com.zaldanor.R.string.resendCode

    @JvmField
    val resendCountdown = com.zaldanor.R.string.resendCountdown
}
