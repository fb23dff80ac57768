package tab

/**
 * One tab of the home tab bar: a fixed [id], the [tag] routes and links select it by ("me",
 * "partyList", "msg", ...), its icons, the Fragment class it shows and the message badge.
 */
data class TabItem(
    val id: Int,
    val tag: String,
    val icon: Int = 0,
    val selectedIcon: Int = 0,
    val fragmentClass: Class<*>? = null,
    val hasBadge: Boolean = false,
    val badgeText: String? = null
)
