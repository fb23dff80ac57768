/*
 * Gathers view ids from the generated R class into one object. Because of @JvmField, Java code
 * reads each one as a static field such as Id.avatarImage. The values are read from R once, when
 * the object is first touched, and are never reassigned. Some entries read the same R.id field as
 * app.log.IdRes, so both holders give equal ints for those views.
 */
package app.live.track

/**
 * Holds view id resource ids, each initialised from the generated R.
 */
object Id {
    /**
     * Like every entry here, this is an R.id value, and R.id values are unique within the app. It
     * cannot clash with any other id held in this object.
     */
    @JvmField
    val shakeAnimatorTag = com.zaldanor.R.id.shakeAnimatorTag

    @JvmField
    val amountDesc = com.zaldanor.R.id.amountDesc

    /**
     * Reads the same R.id.avatarImage as IdRes.avatarImage, so a view looked up through either
     * field is the same view.
     */
    @JvmField
    val avatarImage = com.zaldanor.R.id.avatarImage

    @JvmField
    val badgeText = com.zaldanor.R.id.badgeText

    @JvmField
    val bannerView = com.zaldanor.R.id.bannerView

    @JvmField
    val buttonContent = com.zaldanor.R.id.buttonContent

    @JvmField
    val buttonContentIcon = com.zaldanor.R.id.buttonContentIcon

    @JvmField
    val buttonImage = com.zaldanor.R.id.buttonImage

    @JvmField
    val buttonTitle = com.zaldanor.R.id.buttonTitle

    @JvmField
    val cardCountText = com.zaldanor.R.id.cardCountText

    @JvmField
    val cardSubtitleText = com.zaldanor.R.id.cardSubtitleText

    @JvmField
    val cardTagText = com.zaldanor.R.id.cardTagText

    @JvmField
    val cardTitleText = com.zaldanor.R.id.cardTitleText

    @JvmField
    val childBg = com.zaldanor.R.id.childBg

    @JvmField
    val childEnd = com.zaldanor.R.id.childEnd

    @JvmField
    val childSubscript = com.zaldanor.R.id.childSubscript

    @JvmField
    val childTitleTop = com.zaldanor.R.id.childTitleTop

    @JvmField
    val closeBg = com.zaldanor.R.id.closeBg

    @JvmField
    val closeText = com.zaldanor.R.id.closeText

    /**
     * Holds the same int as IdRes.countText. IdRes.count_text reads a different field and is a
     * different id.
     */
    @JvmField
    val countText = com.zaldanor.R.id.countText

    @JvmField
    val detailText = com.zaldanor.R.id.detailText

    /**
     * Reads the same R.id.divider as IdRes.divider.
     */
    @JvmField
    val divider = com.zaldanor.R.id.divider

    @JvmField
    val endText = com.zaldanor.R.id.endText

    @JvmField
    val iconImage = com.zaldanor.R.id.iconImage

    @JvmField
    val iconView = com.zaldanor.R.id.iconView

    @JvmField
    val imageBottom = com.zaldanor.R.id.imageBottom

    @JvmField
    val imageTopLeft = com.zaldanor.R.id.imageTopLeft

    @JvmField
    val imageTopRight = com.zaldanor.R.id.imageTopRight

    @JvmField
    val indicatorView = com.zaldanor.R.id.indicatorView

    @JvmField
    val innerLayout = com.zaldanor.R.id.innerLayout

    @JvmField
    val labelThree = com.zaldanor.R.id.labelThree

    @JvmField
    val labelTwo = com.zaldanor.R.id.labelTwo

    @JvmField
    val leftLayout = com.zaldanor.R.id.leftLayout

    /**
     * Same R.id.loadingView as IdRes.loadingView. IdRes.loading_view reads a separate field and
     * does not match it.
     */
    @JvmField
    val loadingView = com.zaldanor.R.id.loadingView

    @JvmField
    val mainText = com.zaldanor.R.id.mainText

    /**
     * The four menu*Layout ids (child root, content, footer, header) are distinct from
     * contentLayout and footerLayout further down, which read other R fields.
     */
    @JvmField
    val menuChildRootLayout = com.zaldanor.R.id.menuChildRootLayout

    @JvmField
    val menuContentLayout = com.zaldanor.R.id.menuContentLayout

    @JvmField
    val menuFooterLayout = com.zaldanor.R.id.menuFooterLayout

    @JvmField
    val menuHeaderLayout = com.zaldanor.R.id.menuHeaderLayout

    @JvmField
    val rightIcon = com.zaldanor.R.id.rightIcon

    @JvmField
    val rightLayout = com.zaldanor.R.id.rightLayout

    /**
     * rowOne and rowThree, like labelTwo/labelThree and valueOne to valueThree, are separate ids.
     * The number words are part of the names only and cannot be used to work out one id from
     * another.
     */
    @JvmField
    val rowOne = com.zaldanor.R.id.rowOne

    @JvmField
    val rowThree = com.zaldanor.R.id.rowThree

    @JvmField
    val secondText = com.zaldanor.R.id.secondText

    /**
     * stateLayout, stateLeftLayout, stateRightLayout, stateRootLayout and stateView each read
     * their own R field, so no two of them compare equal.
     */
    @JvmField
    val stateLayout = com.zaldanor.R.id.stateLayout

    @JvmField
    val stateLeftLayout = com.zaldanor.R.id.stateLeftLayout

    @JvmField
    val stateRightLayout = com.zaldanor.R.id.stateRightLayout

    @JvmField
    val stateRootLayout = com.zaldanor.R.id.stateRootLayout

    @JvmField
    val stateView = com.zaldanor.R.id.stateView

    /**
     * Equals IdRes.subtitleText, but not IdRes.subtitle_text, which reads another R field.
     */
    @JvmField
    val subtitleText = com.zaldanor.R.id.subtitleText

    @JvmField
    val svgImage = com.zaldanor.R.id.svgImage

    @JvmField
    val svgView = com.zaldanor.R.id.svgView

    @JvmField
    val tagText = com.zaldanor.R.id.tagText

    @JvmField
    val textView = com.zaldanor.R.id.textView

    @JvmField
    val userAvatarLeft = com.zaldanor.R.id.userAvatarLeft

    @JvmField
    val valueOne = com.zaldanor.R.id.valueOne

    @JvmField
    val valueThree = com.zaldanor.R.id.valueThree

    @JvmField
    val valueTwo = com.zaldanor.R.id.valueTwo

    /**
     * Not the same id as menuContentLayout; the two names share a word and nothing more.
     */
    @JvmField
    val contentLayout = com.zaldanor.R.id.contentLayout

    @JvmField
    val footerIcon = com.zaldanor.R.id.footerIcon

    @JvmField
    val footerLayout = com.zaldanor.R.id.footerLayout

    @JvmField
    val footerText = com.zaldanor.R.id.footerText
}
