package app.log

/**
 * Holds styleable resource ids, each initialised from the generated R.
 */
object StyleableIds {
    @JvmField
    val MemberSubInfoView: IntArray = com.zaldanor.R.styleable.MemberSubInfoView

    @JvmField
    val MemberSubInfoView_title = com.zaldanor.R.styleable.MemberSubInfoView_title

    @JvmField
    val MemberSubInfoView_content = com.zaldanor.R.styleable.MemberSubInfoView_content
}
