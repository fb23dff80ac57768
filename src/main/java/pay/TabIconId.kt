/*
 * Exposes view id resource ids as public static fields, for Java code that calls findViewById or
 * compares View.getId against them. Whatever the object's name suggests, every field comes from
 * R.id. Each is an int read once, when the object is first loaded. An R.id value belongs to the id
 * name, not to one layout, so the same int matches a view with that id in any layout that declares
 * it.
 */
package pay

/**
 * Holds view id resource ids, each initialised from the generated R.
 */
object TabIconId {
    /**
     * The one- and two-letter fields from A2 to z each copy the R.id entry of the same name. That
     * name is all this object records about them.
     */
    @JvmField
    val A2 = com.zaldanor.R.id.A2

    @JvmField
    val B = com.zaldanor.R.id.B

    @JvmField
    val B1 = com.zaldanor.R.id.B1

    @JvmField
    val C = com.zaldanor.R.id.C

    @JvmField
    val D = com.zaldanor.R.id.D

    @JvmField
    val E0 = com.zaldanor.R.id.E0

    @JvmField
    val E1 = com.zaldanor.R.id.E1

    @JvmField
    val F0 = com.zaldanor.R.id.F0

    @JvmField
    val F2 = com.zaldanor.R.id.F2

    @JvmField
    val H0 = com.zaldanor.R.id.H0

    @JvmField
    val I0 = com.zaldanor.R.id.I0

    @JvmField
    val I2 = com.zaldanor.R.id.I2

    @JvmField
    val L = com.zaldanor.R.id.L

    @JvmField
    val N0 = com.zaldanor.R.id.N0

    @JvmField
    val N2 = com.zaldanor.R.id.N2

    @JvmField
    val P1 = com.zaldanor.R.id.P1

    @JvmField
    val Q2 = com.zaldanor.R.id.Q2

    @JvmField
    val S2 = com.zaldanor.R.id.S2

    @JvmField
    val T1 = com.zaldanor.R.id.T1

    @JvmField
    val T2 = com.zaldanor.R.id.T2

    @JvmField
    val U0 = com.zaldanor.R.id.U0

    @JvmField
    val U2 = com.zaldanor.R.id.U2

    @JvmField
    val V0 = com.zaldanor.R.id.V0

    /**
     * Up to z, the fields sit in ASCII order of their names, capitals before lower case, which is
     * why a1 follows V0.
     */
    @JvmField
    val a1 = com.zaldanor.R.id.a1

    @JvmField
    val avatar_view = com.zaldanor.R.id.avatar_view

    @JvmField
    val button_action = com.zaldanor.R.id.button_action

    @JvmField
    val button_right = com.zaldanor.R.id.button_right

    @JvmField
    val c0 = com.zaldanor.R.id.c0

    @JvmField
    val e = com.zaldanor.R.id.e

    @JvmField
    val frame_layout = com.zaldanor.R.id.frame_layout

    @JvmField
    val group = com.zaldanor.R.id.group

    @JvmField
    val image_arrow = com.zaldanor.R.id.image_arrow

    @JvmField
    val image_avatar = com.zaldanor.R.id.image_avatar

    @JvmField
    val image_back = com.zaldanor.R.id.image_back

    @JvmField
    val image_badge = com.zaldanor.R.id.image_badge

    @JvmField
    val image_bottom = com.zaldanor.R.id.image_bottom

    @JvmField
    val image_compact_icon = com.zaldanor.R.id.image_compact_icon

    @JvmField
    val image_icon = com.zaldanor.R.id.image_icon

    @JvmField
    val image_item = com.zaldanor.R.id.image_item

    @JvmField
    val image_panel = com.zaldanor.R.id.image_panel

    @JvmField
    val image_top = com.zaldanor.R.id.image_top

    @JvmField
    val image_view = com.zaldanor.R.id.image_view

    @JvmField
    val j = com.zaldanor.R.id.j

    @JvmField
    val l1 = com.zaldanor.R.id.l1

    @JvmField
    val layout_content = com.zaldanor.R.id.layout_content

    @JvmField
    val layout_empty = com.zaldanor.R.id.layout_empty

    @JvmField
    val layout_header = com.zaldanor.R.id.layout_header

    @JvmField
    val layout_info = com.zaldanor.R.id.layout_info

    @JvmField
    val layout_tab_bar = com.zaldanor.R.id.layout_tab_bar

    @JvmField
    val list_main = com.zaldanor.R.id.list_main

    @JvmField
    val list_view = com.zaldanor.R.id.list_view

    @JvmField
    val loading_view = com.zaldanor.R.id.loading_view

    @JvmField
    val m2 = com.zaldanor.R.id.m2

    @JvmField
    val marquee_view = com.zaldanor.R.id.marquee_view

    @JvmField
    val n0 = com.zaldanor.R.id.n0

    @JvmField
    val o = com.zaldanor.R.id.o

    @JvmField
    val p = com.zaldanor.R.id.p

    @JvmField
    val progress_bar = com.zaldanor.R.id.progress_bar

    @JvmField
    val q = com.zaldanor.R.id.q

    @JvmField
    val r = com.zaldanor.R.id.r

    @JvmField
    val recycler_view = com.zaldanor.R.id.recycler_view

    @JvmField
    val state_layout = com.zaldanor.R.id.state_layout

    @JvmField
    val tab_indicator = com.zaldanor.R.id.tab_indicator

    @JvmField
    val text_action = com.zaldanor.R.id.text_action

    @JvmField
    val text_count = com.zaldanor.R.id.text_count

    @JvmField
    val text_desc = com.zaldanor.R.id.text_desc

    @JvmField
    val text_header = com.zaldanor.R.id.text_header

    @JvmField
    val text_hint = com.zaldanor.R.id.text_hint

    @JvmField
    val text_left = com.zaldanor.R.id.text_left

    @JvmField
    val text_list_name = com.zaldanor.R.id.text_list_name

    @JvmField
    val text_name = com.zaldanor.R.id.text_name

    @JvmField
    val text_page_subtitle = com.zaldanor.R.id.text_page_subtitle

    @JvmField
    val text_page_title = com.zaldanor.R.id.text_page_title

    @JvmField
    val text_res = com.zaldanor.R.id.text_res

    @JvmField
    val text_right = com.zaldanor.R.id.text_right

    @JvmField
    val text_second = com.zaldanor.R.id.text_second

    @JvmField
    val text_subtitle = com.zaldanor.R.id.text_subtitle

    @JvmField
    val text_time = com.zaldanor.R.id.text_time

    /**
     * findViewById returns a single view, the first match in the tree it searches. For an id such
     * as text_title that several layouts may share, the view the call starts from decides the
     * result.
     */
    @JvmField
    val text_title = com.zaldanor.R.id.text_title

    @JvmField
    val text_value = com.zaldanor.R.id.text_value

    @JvmField
    val v = com.zaldanor.R.id.v

    @JvmField
    val view_bottom_divider = com.zaldanor.R.id.view_bottom_divider

    @JvmField
    val view_divider = com.zaldanor.R.id.view_divider

    /**
     * view_pager and tab_indicator are ordinary view ids. This object holds only their ids, not
     * the views' types.
     */
    @JvmField
    val view_pager = com.zaldanor.R.id.view_pager

    @JvmField
    val view_separator = com.zaldanor.R.id.view_separator

    @JvmField
    val w2 = com.zaldanor.R.id.w2

    @JvmField
    val x = com.zaldanor.R.id.x

    @JvmField
    val x1 = com.zaldanor.R.id.x1

    @JvmField
    val y2 = com.zaldanor.R.id.y2

    @JvmField
    val z = com.zaldanor.R.id.z

    /**
     * tv_price, tv_origin_price, avatar, tabView and tabIcon come after z without keeping the
     * sort, so check this tail before adding an id that may already exist.
     */
    @JvmField
    val tv_price = com.zaldanor.R.id.tv_price

    @JvmField
    val tv_origin_price = com.zaldanor.R.id.tv_origin_price

    /**
     * avatar holds R.id.avatar_view, the same int as the avatar_view field, so a check against
     * either one matches the same views.
     */
    @JvmField
    val avatar = com.zaldanor.R.id.avatar_view

    /**
     * tabView and tabIcon are the only ids named in camelCase, and their R entries carry the same
     * names.
     */
    @JvmField
    val tabView = com.zaldanor.R.id.tabView

    @JvmField
    val tabIcon = com.zaldanor.R.id.tabIcon
}
