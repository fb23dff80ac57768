/*
 * Exposes app view ids as static fields through @JvmField. btnNegative and btnPositive and
 * negativeBt and positiveBt are four distinct ids, so use the one the inflated layout declares.
 */
package app.resources

/**
 * Holds id resource ids, each initialised from the generated R.
 */
object IdRes {
    @JvmField
    val btnNegative = com.zaldanor.R.id.btnNegative

    @JvmField
    val btnPositive = com.zaldanor.R.id.btnPositive

    @JvmField
    val contentTv = com.zaldanor.R.id.contentTv

    @JvmField
    val negativeBt = com.zaldanor.R.id.negativeBt

    @JvmField
    val positiveBt = com.zaldanor.R.id.positiveBt

    @JvmField
    val title_tx = com.zaldanor.R.id.title_tx

    @JvmField
    val tvContent = com.zaldanor.R.id.tvContent

    @JvmField
    val tvTitle = com.zaldanor.R.id.tvTitle
}
