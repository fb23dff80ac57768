/*
 * Collects view ids from the generated R class in one object. Each is exposed through @JvmField as
 * a static field for Java callers and is read from R once, when the object initialises. Many names
 * come in camelCase and snake_case forms, such as countText and count_text. These read different R
 * fields, so they are different ids, and a view found by one is not found by the other. Entries
 * that share a field with app.live.track.Id, such as avatarImage and loadingView, hold the same
 * int in both holders.
 */
package app.log

/**
 * Holds view id resource ids, each initialised from the generated R.
 */
object IdRes {
    @JvmField
    val action_button = com.zaldanor.R.id.action_button

    @JvmField
    val action_text = com.zaldanor.R.id.action_text

    @JvmField
    val appBarLayout = com.zaldanor.R.id.appBarLayout

    /**
     * Same R.id.avatarImage as Id.avatarImage. avatarView, avatar_icon and avatar_view, which
     * follow, are three more ids, each separate from this one and from one another.
     */
    @JvmField
    val avatarImage = com.zaldanor.R.id.avatarImage

    @JvmField
    val avatarView = com.zaldanor.R.id.avatarView

    @JvmField
    val avatar_icon = com.zaldanor.R.id.avatar_icon

    @JvmField
    val avatar_view = com.zaldanor.R.id.avatar_view

    /**
     * backButton, backImage and back_button read three separate fields. findViewById with one of
     * them will not return a view that carries another.
     */
    @JvmField
    val backButton = com.zaldanor.R.id.backButton

    @JvmField
    val backImage = com.zaldanor.R.id.backImage

    @JvmField
    val back_button = com.zaldanor.R.id.back_button

    @JvmField
    val bottomBar = com.zaldanor.R.id.bottomBar

    @JvmField
    val bottomPanel = com.zaldanor.R.id.bottomPanel

    @JvmField
    val bottom_button = com.zaldanor.R.id.bottom_button

    @JvmField
    val card_icon = com.zaldanor.R.id.card_icon

    @JvmField
    val card_image = com.zaldanor.R.id.card_image

    /**
     * closeButton is the only close id in this object. Id.closeBg and Id.closeText are separate
     * ids in the other holder.
     */
    @JvmField
    val closeButton = com.zaldanor.R.id.closeButton

    @JvmField
    val code_input = com.zaldanor.R.id.code_input

    @JvmField
    val commentList = com.zaldanor.R.id.commentList

    @JvmField
    val container = com.zaldanor.R.id.container

    /**
     * contentPanel, contentState, content_container, content_frame and content_text are five
     * distinct ids despite the shared prefix.
     */
    @JvmField
    val contentPanel = com.zaldanor.R.id.contentPanel

    @JvmField
    val contentState = com.zaldanor.R.id.contentState

    @JvmField
    val content_container = com.zaldanor.R.id.content_container

    @JvmField
    val content_frame = com.zaldanor.R.id.content_frame

    @JvmField
    val content_text = com.zaldanor.R.id.content_text

    @JvmField
    val coordinatorLayout = com.zaldanor.R.id.coordinatorLayout

    /**
     * Holds the same int as Id.countText. count_text, which follows, is a different id.
     */
    @JvmField
    val countText = com.zaldanor.R.id.countText

    @JvmField
    val count_text = com.zaldanor.R.id.count_text

    @JvmField
    val countdown_text = com.zaldanor.R.id.countdown_text

    @JvmField
    val coverImage = com.zaldanor.R.id.coverImage

    @JvmField
    val cover_view = com.zaldanor.R.id.cover_view

    @JvmField
    val descText = com.zaldanor.R.id.descText

    @JvmField
    val description_text = com.zaldanor.R.id.description_text

    /**
     * Same R.id.divider as Id.divider. divider_1 to divider_4, divider_image and divider_view are
     * further, separate ids. The digits are part of the names, so each id has to be read from its
     * own field rather than derived from another.
     */
    @JvmField
    val divider = com.zaldanor.R.id.divider

    @JvmField
    val divider_1 = com.zaldanor.R.id.divider_1

    @JvmField
    val divider_2 = com.zaldanor.R.id.divider_2

    @JvmField
    val divider_3 = com.zaldanor.R.id.divider_3

    @JvmField
    val divider_4 = com.zaldanor.R.id.divider_4

    @JvmField
    val divider_image = com.zaldanor.R.id.divider_image

    @JvmField
    val divider_view = com.zaldanor.R.id.divider_view

    /**
     * effectAnimation and effect_svga are separate ids, as are giftAnimation and gift_svga below.
     */
    @JvmField
    val effectAnimation = com.zaldanor.R.id.effectAnimation

    @JvmField
    val effect_svga = com.zaldanor.R.id.effect_svga

    @JvmField
    val emptyGroup = com.zaldanor.R.id.emptyGroup

    @JvmField
    val errorState = com.zaldanor.R.id.errorState

    @JvmField
    val fansText = com.zaldanor.R.id.fansText

    @JvmField
    val followButton = com.zaldanor.R.id.followButton

    @JvmField
    val form_container = com.zaldanor.R.id.form_container

    @JvmField
    val form_text = com.zaldanor.R.id.form_text

    @JvmField
    val frame_bottom = com.zaldanor.R.id.frame_bottom

    @JvmField
    val frame_container = com.zaldanor.R.id.frame_container

    @JvmField
    val frame_image = com.zaldanor.R.id.frame_image

    @JvmField
    val frame_text = com.zaldanor.R.id.frame_text

    @JvmField
    val frame_top = com.zaldanor.R.id.frame_top

    @JvmField
    val genderText = com.zaldanor.R.id.genderText

    @JvmField
    val giftAnimation = com.zaldanor.R.id.giftAnimation

    @JvmField
    val giftIcon = com.zaldanor.R.id.giftIcon

    @JvmField
    val gift_svga = com.zaldanor.R.id.gift_svga

    /**
     * grid_image_1 to grid_image_5 are five separate fields. This object offers no array of them,
     * so code that walks all five has to list each one.
     */
    @JvmField
    val grid_image_1 = com.zaldanor.R.id.grid_image_1

    @JvmField
    val grid_image_2 = com.zaldanor.R.id.grid_image_2

    @JvmField
    val grid_image_3 = com.zaldanor.R.id.grid_image_3

    @JvmField
    val grid_image_4 = com.zaldanor.R.id.grid_image_4

    @JvmField
    val grid_image_5 = com.zaldanor.R.id.grid_image_5

    /**
     * guideline, guideline_bottom and guideline_top are three separate ids.
     */
    @JvmField
    val guideline = com.zaldanor.R.id.guideline

    @JvmField
    val guideline_bottom = com.zaldanor.R.id.guideline_bottom

    @JvmField
    val guideline_top = com.zaldanor.R.id.guideline_top

    @JvmField
    val headerPanel = com.zaldanor.R.id.headerPanel

    @JvmField
    val hintText = com.zaldanor.R.id.hintText

    @JvmField
    val honorList = com.zaldanor.R.id.honorList

    @JvmField
    val icon_center = com.zaldanor.R.id.icon_center

    @JvmField
    val icon_image = com.zaldanor.R.id.icon_image

    @JvmField
    val icon_left = com.zaldanor.R.id.icon_left

    @JvmField
    val icon_right = com.zaldanor.R.id.icon_right

    /**
     * idText and id_text are two ids. The same holds for levelText/level_text, nameText/name_text,
     * subtitleText/subtitle_text, timeText/time_text and titleText/title_text below.
     */
    @JvmField
    val idText = com.zaldanor.R.id.idText

    @JvmField
    val id_text = com.zaldanor.R.id.id_text

    /**
     * image_a, image_c, image_left and image_top each read their own field; none of them shares a
     * value with another.
     */
    @JvmField
    val image_a = com.zaldanor.R.id.image_a

    @JvmField
    val image_c = com.zaldanor.R.id.image_c

    @JvmField
    val image_left = com.zaldanor.R.id.image_left

    @JvmField
    val image_top = com.zaldanor.R.id.image_top

    @JvmField
    val infoPanel = com.zaldanor.R.id.infoPanel

    @JvmField
    val infoView = com.zaldanor.R.id.infoView

    @JvmField
    val info_group = com.zaldanor.R.id.info_group

    @JvmField
    val inputField = com.zaldanor.R.id.inputField

    @JvmField
    val inputLoadingView = com.zaldanor.R.id.inputLoadingView

    /**
     * input_first, input_second and input_third each pair with an _icon id of the same stem,
     * making six separate ids.
     */
    @JvmField
    val input_first = com.zaldanor.R.id.input_first

    @JvmField
    val input_first_icon = com.zaldanor.R.id.input_first_icon

    @JvmField
    val input_second = com.zaldanor.R.id.input_second

    @JvmField
    val input_second_icon = com.zaldanor.R.id.input_second_icon

    @JvmField
    val input_third = com.zaldanor.R.id.input_third

    @JvmField
    val input_third_icon = com.zaldanor.R.id.input_third_icon

    /**
     * item_info_1 to item_info_9, plus item_info_first and item_info_second, make eleven separate
     * ids. None is derived from another, so a loop over them has to name each field.
     */
    @JvmField
    val item_info_1 = com.zaldanor.R.id.item_info_1

    @JvmField
    val item_info_2 = com.zaldanor.R.id.item_info_2

    @JvmField
    val item_info_3 = com.zaldanor.R.id.item_info_3

    @JvmField
    val item_info_4 = com.zaldanor.R.id.item_info_4

    @JvmField
    val item_info_5 = com.zaldanor.R.id.item_info_5

    @JvmField
    val item_info_6 = com.zaldanor.R.id.item_info_6

    @JvmField
    val item_info_7 = com.zaldanor.R.id.item_info_7

    @JvmField
    val item_info_8 = com.zaldanor.R.id.item_info_8

    @JvmField
    val item_info_9 = com.zaldanor.R.id.item_info_9

    @JvmField
    val item_info_first = com.zaldanor.R.id.item_info_first

    @JvmField
    val item_info_second = com.zaldanor.R.id.item_info_second

    @JvmField
    val label_image = com.zaldanor.R.id.label_image

    @JvmField
    val label_text = com.zaldanor.R.id.label_text

    @JvmField
    val levelText = com.zaldanor.R.id.levelText

    @JvmField
    val level_text = com.zaldanor.R.id.level_text

    @JvmField
    val likeCountText = com.zaldanor.R.id.likeCountText

    @JvmField
    val likeIcon = com.zaldanor.R.id.likeIcon

    /**
     * Same as Id.loadingView. loading_view, inputLoadingView, refreshLoading and room_loading_view
     * are other ids.
     */
    @JvmField
    val loadingView = com.zaldanor.R.id.loadingView

    @JvmField
    val loading_view = com.zaldanor.R.id.loading_view

    @JvmField
    val login_button = com.zaldanor.R.id.login_button

    @JvmField
    val magic_indicator = com.zaldanor.R.id.magic_indicator

    @JvmField
    val mainPager = com.zaldanor.R.id.mainPager

    @JvmField
    val memberGroup = com.zaldanor.R.id.memberGroup

    @JvmField
    val memberLevelText = com.zaldanor.R.id.memberLevelText

    @JvmField
    val memberNameText = com.zaldanor.R.id.memberNameText

    @JvmField
    val moreButton = com.zaldanor.R.id.moreButton

    @JvmField
    val nameText = com.zaldanor.R.id.nameText

    @JvmField
    val name_text = com.zaldanor.R.id.name_text

    @JvmField
    val panel_button = com.zaldanor.R.id.panel_button

    @JvmField
    val playIcon = com.zaldanor.R.id.playIcon

    @JvmField
    val postList = com.zaldanor.R.id.postList

    @JvmField
    val previewPager = com.zaldanor.R.id.previewPager

    @JvmField
    val priceText = com.zaldanor.R.id.priceText

    @JvmField
    val primary_text = com.zaldanor.R.id.primary_text

    @JvmField
    val profileImage = com.zaldanor.R.id.profileImage

    @JvmField
    val profile_content = com.zaldanor.R.id.profile_content

    @JvmField
    val refreshLoading = com.zaldanor.R.id.refreshLoading

    /**
     * The four room_* ids (count, loading view, name, tip) are separate from count_text,
     * loading_view, name_text and tip_text.
     */
    @JvmField
    val room_count_text = com.zaldanor.R.id.room_count_text

    @JvmField
    val room_loading_view = com.zaldanor.R.id.room_loading_view

    @JvmField
    val room_name_text = com.zaldanor.R.id.room_name_text

    @JvmField
    val room_tip_text = com.zaldanor.R.id.room_tip_text

    @JvmField
    val scrollContainer = com.zaldanor.R.id.scrollContainer

    @JvmField
    val scroll_view = com.zaldanor.R.id.scroll_view

    @JvmField
    val secondary_text = com.zaldanor.R.id.secondary_text

    @JvmField
    val sendButton = com.zaldanor.R.id.sendButton

    @JvmField
    val shareImage = com.zaldanor.R.id.shareImage

    @JvmField
    val side_image = com.zaldanor.R.id.side_image

    @JvmField
    val smallPreview = com.zaldanor.R.id.smallPreview

    @JvmField
    val state_text = com.zaldanor.R.id.state_text

    @JvmField
    val statsView = com.zaldanor.R.id.statsView

    /**
     * Same int as Id.subtitleText. subtitle_text and user_subtitle are not.
     */
    @JvmField
    val subtitleText = com.zaldanor.R.id.subtitleText

    @JvmField
    val subtitle_text = com.zaldanor.R.id.subtitle_text

    @JvmField
    val tabLayout = com.zaldanor.R.id.tabLayout

    @JvmField
    val tab_image = com.zaldanor.R.id.tab_image

    /**
     * tagContainer, tagList, tagPanel and tag_text are four separate ids.
     */
    @JvmField
    val tagContainer = com.zaldanor.R.id.tagContainer

    @JvmField
    val tagList = com.zaldanor.R.id.tagList

    @JvmField
    val tagPanel = com.zaldanor.R.id.tagPanel

    @JvmField
    val tag_text = com.zaldanor.R.id.tag_text

    @JvmField
    val timeText = com.zaldanor.R.id.timeText

    @JvmField
    val time_text = com.zaldanor.R.id.time_text

    @JvmField
    val tip_text = com.zaldanor.R.id.tip_text

    @JvmField
    val titleText = com.zaldanor.R.id.titleText

    /**
     * Shares its name with LayoutRes.title_bar, but this field reads R.id.title_bar while that one
     * reads a layout. The two ints belong to different resource types and cannot stand in for each
     * other.
     */
    @JvmField
    val title_bar = com.zaldanor.R.id.title_bar

    @JvmField
    val title_text = com.zaldanor.R.id.title_text

    @JvmField
    val toolbar = com.zaldanor.R.id.toolbar

    @JvmField
    val topPanel = com.zaldanor.R.id.topPanel

    @JvmField
    val top_image = com.zaldanor.R.id.top_image

    @JvmField
    val user_avatar = com.zaldanor.R.id.user_avatar

    @JvmField
    val user_subtitle = com.zaldanor.R.id.user_subtitle

    @JvmField
    val user_title = com.zaldanor.R.id.user_title

    @JvmField
    val view_pager = com.zaldanor.R.id.view_pager

    @JvmField
    val fragment_container = com.zaldanor.R.id.fragment_container

    @JvmField
    val iv_picture = com.zaldanor.R.id.iv_picture

    /**
     * member_avatar, member_copy_id and member_nickname are distinct from memberGroup,
     * memberLevelText and memberNameText above.
     */
    @JvmField
    val member_avatar = com.zaldanor.R.id.member_avatar

    @JvmField
    val member_copy_id = com.zaldanor.R.id.member_copy_id

    @JvmField
    val member_nickname = com.zaldanor.R.id.member_nickname
}
