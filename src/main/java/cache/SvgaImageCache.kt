package cache

/**
 * Avatar urls of the members last listed on the video pages; the match animations (floating
 * match card, match invite, recharge retain dialog) draw random avatars from them. One set, read
 * under each name the callers use.
 */
object SvgaImageCache {

    /** Height of the system bottom bar (navigation bar inset) the party room measured, in px. */
    var bottomBarHeight: Int = 0

    @get:JvmName("avatarSet")
    val avatars: MutableSet<String> = LinkedHashSet()

    fun getAvatars(): MutableSet<String> = avatars
    fun getAvatarSet(): MutableSet<String> = avatars
    fun getAvatarUrls(): MutableSet<String> = avatars
    fun getCachedUrls(): MutableSet<String> = avatars
    fun getImageUrls(): MutableSet<String> = avatars
}
