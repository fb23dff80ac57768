/*
 * Exposes drawable resource ids as public static fields, so Java code reads DrawableIds.coinIcon
 * directly instead of calling a getter on DrawableIds.INSTANCE. Every field has exactly the name
 * of its R.drawable entry, so renaming or deleting a drawable breaks compilation here first. The
 * values are plain ints, read from R once when the object is first loaded. A caller still has to
 * resolve them to a Drawable, for example with ContextCompat.getDrawable.
 */
package pay

/**
 * Holds drawable resource ids, each initialised from the generated R.
 */
object DrawableIds {
    /**
     * Field names mix camelCase, snake_case and upper case. Each copies its resource name
     * verbatim, so the style says nothing about the drawable.
     */
    @JvmField
    val icAnchor = com.zaldanor.R.drawable.icAnchor

    /**
     * The header and header2 ids are two separate drawables, and nothing here chooses between
     * them.
     */
    @JvmField
    val pay_vip_guide_dialog_header = com.zaldanor.R.drawable.pay_vip_guide_dialog_header

    @JvmField
    val pay_vip_guide_dialog_header2 = com.zaldanor.R.drawable.pay_vip_guide_dialog_header2

    @JvmField
    val tabSelected = com.zaldanor.R.drawable.tabSelected

    @JvmField
    val tabUnselected = com.zaldanor.R.drawable.tabUnselected

    @JvmField
    val svipPrivilegeIcon = com.zaldanor.R.drawable.svipPrivilegeIcon

    @JvmField
    val vipPrivilegeIcon = com.zaldanor.R.drawable.vipPrivilegeIcon

    @JvmField
    val bg_tab_selected = com.zaldanor.R.drawable.bg_tab_selected

    @JvmField
    val bg_tab_normal = com.zaldanor.R.drawable.bg_tab_normal

    @JvmField
    val pay_svipbg_active = com.zaldanor.R.drawable.pay_svipbg_active

    @JvmField
    val pay_vipbg_active = com.zaldanor.R.drawable.pay_vipbg_active

    @JvmField
    val tagBackground = com.zaldanor.R.drawable.tagBackground

    @JvmField
    val coinIcon = com.zaldanor.R.drawable.coinIcon

    /**
     * The four status ids are independent values. This object maps no status to a drawable, so
     * that choice lies with whoever reads them.
     */
    @JvmField
    val statusActive = com.zaldanor.R.drawable.statusActive

    @JvmField
    val statusOnline = com.zaldanor.R.drawable.statusOnline

    @JvmField
    val statusBusy = com.zaldanor.R.drawable.statusBusy

    @JvmField
    val statusOffline = com.zaldanor.R.drawable.statusOffline

    @JvmField
    val vipIcon = com.zaldanor.R.drawable.vipIcon

    @JvmField
    val messageCardIcon = com.zaldanor.R.drawable.messageCardIcon

    /**
     * rightBgEven/rightBgOdd and ROW_BG_EVEN/ROW_BG_ODD below are different R entries, hence
     * separate drawables, even though their names pair up the same way.
     */
    @JvmField
    val rightBgEven = com.zaldanor.R.drawable.rightBgEven

    @JvmField
    val rightBgOdd = com.zaldanor.R.drawable.rightBgOdd

    @JvmField
    val arrowUp = com.zaldanor.R.drawable.arrowUp

    @JvmField
    val arrowDown = com.zaldanor.R.drawable.arrowDown

    /**
     * The Sku11 pair and the plain privilegeHeaderBg and privilegeListBg pair are distinct
     * resources. Picking one pair for a given product happens outside this object.
     */
    @JvmField
    val privilegeHeaderBgSku11 = com.zaldanor.R.drawable.privilegeHeaderBgSku11

    @JvmField
    val privilegeListBgSku11 = com.zaldanor.R.drawable.privilegeListBgSku11

    @JvmField
    val privilegeHeaderBg = com.zaldanor.R.drawable.privilegeHeaderBg

    @JvmField
    val privilegeListBg = com.zaldanor.R.drawable.privilegeListBg

    /**
     * The ten Selected ids run from tabLevel1 to tabLevel10 and are matched by the ten Unselected
     * ids below. There is no array or lookup by number, so code that wants level n must name the
     * field, and a level outside 1 to 10 has no id here.
     */
    @JvmField
    val tabLevel1Selected = com.zaldanor.R.drawable.tabLevel1Selected

    @JvmField
    val tabLevel2Selected = com.zaldanor.R.drawable.tabLevel2Selected

    @JvmField
    val tabLevel3Selected = com.zaldanor.R.drawable.tabLevel3Selected

    @JvmField
    val tabLevel4Selected = com.zaldanor.R.drawable.tabLevel4Selected

    @JvmField
    val tabLevel5Selected = com.zaldanor.R.drawable.tabLevel5Selected

    @JvmField
    val tabLevel6Selected = com.zaldanor.R.drawable.tabLevel6Selected

    @JvmField
    val tabLevel7Selected = com.zaldanor.R.drawable.tabLevel7Selected

    @JvmField
    val tabLevel8Selected = com.zaldanor.R.drawable.tabLevel8Selected

    @JvmField
    val tabLevel9Selected = com.zaldanor.R.drawable.tabLevel9Selected

    @JvmField
    val tabLevel10Selected = com.zaldanor.R.drawable.tabLevel10Selected

    @JvmField
    val tabLevel1Unselected = com.zaldanor.R.drawable.tabLevel1Unselected

    @JvmField
    val tabLevel2Unselected = com.zaldanor.R.drawable.tabLevel2Unselected

    @JvmField
    val tabLevel3Unselected = com.zaldanor.R.drawable.tabLevel3Unselected

    @JvmField
    val tabLevel4Unselected = com.zaldanor.R.drawable.tabLevel4Unselected

    @JvmField
    val tabLevel5Unselected = com.zaldanor.R.drawable.tabLevel5Unselected

    @JvmField
    val tabLevel6Unselected = com.zaldanor.R.drawable.tabLevel6Unselected

    @JvmField
    val tabLevel7Unselected = com.zaldanor.R.drawable.tabLevel7Unselected

    @JvmField
    val tabLevel8Unselected = com.zaldanor.R.drawable.tabLevel8Unselected

    @JvmField
    val tabLevel9Unselected = com.zaldanor.R.drawable.tabLevel9Unselected

    @JvmField
    val tabLevel10Unselected = com.zaldanor.R.drawable.tabLevel10Unselected

    /**
     * The limit ids come as a Reached pair and a Normal pair, each made of a background and an
     * icon.
     */
    @JvmField
    val limitBgReached = com.zaldanor.R.drawable.limitBgReached

    @JvmField
    val limitIconReached = com.zaldanor.R.drawable.limitIconReached

    @JvmField
    val limitBgNormal = com.zaldanor.R.drawable.limitBgNormal

    @JvmField
    val limitIconNormal = com.zaldanor.R.drawable.limitIconNormal

    @JvmField
    val ROW_BG_EVEN = com.zaldanor.R.drawable.ROW_BG_EVEN

    @JvmField
    val ROW_BG_ODD = com.zaldanor.R.drawable.ROW_BG_ODD

    @JvmField
    val cardBackground = com.zaldanor.R.drawable.cardBackground

    @JvmField
    val cardBackgroundAlt = com.zaldanor.R.drawable.cardBackgroundAlt

    @JvmField
    val cardBackgroundDisabled = com.zaldanor.R.drawable.cardBackgroundDisabled

    @JvmField
    val vipFirstIcon = com.zaldanor.R.drawable.vipFirstIcon

    @JvmField
    val vipFirstBadge = com.zaldanor.R.drawable.vipFirstBadge

    @JvmField
    val vipSecondIcon = com.zaldanor.R.drawable.vipSecondIcon

    @JvmField
    val vipSecondBadge = com.zaldanor.R.drawable.vipSecondBadge

    /**
     * The Disabled and Enabled item backgrounds each pair with an arrow id of the same state.
     */
    @JvmField
    val itemDisabledBackground = com.zaldanor.R.drawable.itemDisabledBackground

    @JvmField
    val arrowDisabled = com.zaldanor.R.drawable.arrowDisabled

    @JvmField
    val itemEnabledBackground = com.zaldanor.R.drawable.itemEnabledBackground

    @JvmField
    val arrowEnabled = com.zaldanor.R.drawable.arrowEnabled

    @JvmField
    val googlePlayIcon = com.zaldanor.R.drawable.googlePlayIcon

    /**
     * The upper-case ICON_ ids are R entries of their own. For instance, ICON_MESSAGE_CARD and
     * messageCardIcon name different resources.
     */
    @JvmField
    val ICON_PAY_HEADER = com.zaldanor.R.drawable.ICON_PAY_HEADER

    @JvmField
    val ICON_VIP_LIGHT = com.zaldanor.R.drawable.ICON_VIP_LIGHT

    @JvmField
    val ICON_VIP_DAYS = com.zaldanor.R.drawable.ICON_VIP_DAYS

    @JvmField
    val ICON_MESSAGE_CARD = com.zaldanor.R.drawable.ICON_MESSAGE_CARD
}
