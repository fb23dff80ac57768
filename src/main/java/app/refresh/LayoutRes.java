/*
 * Exposes ui kit layout resource ids as public static int fields for inflating views and
 * components. Most names repeat the layout name, but a few differ: errorState reads error_state,
 * floatingViewLayout reads uikit_floating_view and uikitEmojiView reads emoji_view. Match by the
 * right-hand side when tracing a layout. The values are build-time resource ids that can change
 * from one build to the next, so use them only at run time and never store them. A layout removed
 * from the kit breaks compilation here.
 */
package app.refresh;

/**
 * Layouts of the ui kit views and components.
 */
public final class LayoutRes {
    public static final int effect_button = uikit.R.layout.effect_button;
    public static final int member_dialog_ad_reward = uikit.R.layout.member_dialog_ad_reward;
    public static final int ui_kit_image_text = uikit.R.layout.ui_kit_image_text;
    public static final int uikit_component_media_preview = uikit.R.layout.uikit_component_media_preview;
    public static final int uikit_component_media_selector = uikit.R.layout.uikit_component_media_selector;
    public static final int uikit_confirm_quit_dialog = uikit.R.layout.uikit_confirm_quit_dialog;
    public static final int uikit_fragment_text_hint = uikit.R.layout.uikit_fragment_text_hint;
    public static final int uikit_head_spread_view = uikit.R.layout.uikit_head_spread_view;
    public static final int uikit_mp4_exo = uikit.R.layout.uikit_mp4_exo;
    public static final int uikit_playmate_add_top_float_view = uikit.R.layout.uikit_playmate_add_top_float_view;
    public static final int uikit_top_float_view = uikit.R.layout.uikit_top_float_view;
    public static final int uikit_view_loading = uikit.R.layout.uikit_view_loading;
    public static final int uikit_view_placeholder = uikit.R.layout.uikit_view_placeholder;
    public static final int uikit_view_title_bar = uikit.R.layout.uikit_view_title_bar;
    public static final int uikit_view_video = uikit.R.layout.uikit_view_video;
    public static final int uikit_refresh_svga = uikit.R.layout.uikit_refresh_svga;
    public static final int item_preview_photo = uikit.R.layout.item_preview_photo;
    public static final int item_preview_dot = uikit.R.layout.item_preview_dot;
    public static final int errorState = uikit.R.layout.error_state;
    public static final int fu_tab_layout = uikit.R.layout.fu_tab_layout;
    public static final int floatingViewLayout = uikit.R.layout.uikit_floating_view;
    public static final int emojiLayout = uikit.R.layout.emoji_layout;
    public static final int emojiPreview = uikit.R.layout.emoji_layout;
    public static final int emojiNormal = uikit.R.layout.emoji_normal;
    public static final int emojiCollection = uikit.R.layout.emoji_normal;
    public static final int uikitEmojiView = uikit.R.layout.emoji_view;
    public static final int emoji_gif_view = uikit.R.layout.emoji_gif_view;
}
