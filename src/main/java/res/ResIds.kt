/*
 * Gives view ids from the generated R to callers as static fields of a Kotlin object, for lookups
 * such as findViewById; the same id can be set on views in many layouts, so a field says which id
 * to look for, not which layout holds it.
 */
package res

/**
 * Holds view id resource ids, each initialised from the generated R.
 */
object ResIds {
    @JvmField
    val action = com.zaldanor.R.id.action

    @JvmField
    val avatar = com.zaldanor.R.id.avatar

    @JvmField
    val avatarIcon = com.zaldanor.R.id.avatarIcon

    @JvmField
    val avatarImage = com.zaldanor.R.id.avatarImage

    @JvmField
    val badge = com.zaldanor.R.id.badge

    @JvmField
    val barrier = com.zaldanor.R.id.barrier

    @JvmField
    val body = com.zaldanor.R.id.body

    @JvmField
    val caption = com.zaldanor.R.id.caption

    @JvmField
    val card = com.zaldanor.R.id.card

    @JvmField
    val cardBarrier = com.zaldanor.R.id.cardBarrier

    @JvmField
    val cardCaption = com.zaldanor.R.id.cardCaption

    @JvmField
    val cardLabel = com.zaldanor.R.id.cardLabel

    @JvmField
    val cardState = com.zaldanor.R.id.cardState

    @JvmField
    val count = com.zaldanor.R.id.count

    @JvmField
    val divider = com.zaldanor.R.id.divider

    @JvmField
    val end = com.zaldanor.R.id.end

    @JvmField
    val extra = com.zaldanor.R.id.extra

    @JvmField
    val flipper = com.zaldanor.R.id.flipper

    @JvmField
    val footer = com.zaldanor.R.id.footer

    @JvmField
    val gifBody = com.zaldanor.R.id.gifBody

    @JvmField
    val gridAvatar = com.zaldanor.R.id.gridAvatar

    @JvmField
    val gridTitle = com.zaldanor.R.id.gridTitle

    @JvmField
    val header = com.zaldanor.R.id.header

    @JvmField
    val icon = com.zaldanor.R.id.icon

    @JvmField
    val image = com.zaldanor.R.id.image

    @JvmField
    val included = com.zaldanor.R.id.included

    @JvmField
    val label = com.zaldanor.R.id.label

    @JvmField
    val list = com.zaldanor.R.id.list

    @JvmField
    val photo = com.zaldanor.R.id.photo

    @JvmField
    val placeholder = com.zaldanor.R.id.placeholder

    @JvmField
    val state = com.zaldanor.R.id.state

    @JvmField
    val status = com.zaldanor.R.id.status

    @JvmField
    val subtitle = com.zaldanor.R.id.subtitle

    @JvmField
    val text = com.zaldanor.R.id.text

    @JvmField
    val time = com.zaldanor.R.id.time

    @JvmField
    val title = com.zaldanor.R.id.title

    @JvmField
    val toolbar = com.zaldanor.R.id.toolbar

    @JvmField
    val bubbleIcon = com.zaldanor.R.id.bubbleIcon

    /**
     * Two names differ from their R entries: roomPanelContainer reads giftRoomPanelContainer, and
     * giftPanelContainer reads giftEffectPanelContainer, not giftRoomPanelContainer, so the Kotlin
     * name alone can point a reader to the wrong container.
     */
    @JvmField
    val roomPanelContainer = com.zaldanor.R.id.giftRoomPanelContainer

    @JvmField
    val giftPanelContainer = com.zaldanor.R.id.giftEffectPanelContainer

    /**
     * ivAvatar and tvTime are separate ids from avatar and time above, so a view found by one is
     * not found by the other.
     */
    @JvmField
    val ivAvatar = com.zaldanor.R.id.ivAvatar

    @JvmField
    val tvTime = com.zaldanor.R.id.tvTime

    /**
     * excludedViewId and otherExcludedViewId are two distinct ids read from R entries of the same
     * names; holding them here sets no behaviour on the views that carry them.
     */
    @JvmField
    val excludedViewId = com.zaldanor.R.id.excludedViewId

    @JvmField
    val otherExcludedViewId = com.zaldanor.R.id.otherExcludedViewId
}
