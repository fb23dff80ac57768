/*
 * Static tables of Android resource identifiers, with one nested holder class per resource kind:
 * view ids, animators, anims, drawables, layouts, integers, attrs, styleables, dimens, colors,
 * strings and styles. There is no behaviour, and every class here has only a private constructor,
 * so the tables are reached through their static fields alone. The styleable holder pairs int
 * arrays of attr ids with index constants that give each attr's position in its array. The fields
 * are static but not final, so callers read them at run time and the numbers are not inlined at
 * compile time.
 */
package com.opensource.svgaplayer;

public final class ResourceIds
{
    private ResourceIds()
    {
    }

    /**
     * Ids for views and view tags; each is looked up by field name, and the order of declaration
     * does not follow the order of the values.
     */
    public static final class ViewIds
    {
        public static int view_tree_saved_state_registry_owner = 2131364950;
        public static int fragment_container_view_tag = 2131362472;
        public static int italic = 2131362688;
        public static int icon_group = 2131362644;
        public static int line3 = 2131363088;
        public static int view_tree_view_model_store_owner = 2131364951;
        public static int normal = 2131363377;
        public static int accessibility_custom_action_9 = 2131361850;
        public static int view_tree_lifecycle_owner = 2131364948;
        public static int title = 2131364314;
        public static int right_side = 2131363532;
        public static int accessibility_custom_action_15 = 2131361826;
        public static int notification_background = 2131363379;
        public static int info = 2131362681;
        public static int accessibility_action_clickable_span = 2131361818;
        public static int action_image = 2131361865;
        public static int line1 = 2131363087;
        public static int Forward = 2131361802;
        public static int right_icon = 2131363529;
        public static int tag_accessibility_actions = 2131364260;
        public static int accessibility_custom_action_13 = 2131361824;
        public static int accessibility_custom_action_19 = 2131361830;
        public static int action_text = 2131361871;
        public static int accessibility_custom_action_21 = 2131361833;
        public static int tag_accessibility_clickable_spans = 2131364261;
        public static int accessibility_custom_action_28 = 2131361840;
        public static int accessibility_custom_action_10 = 2131361821;
        public static int accessibility_custom_action_29 = 2131361841;
        public static int text = 2131364275;
        public static int visible_removing_fragment_view_tag = 2131364955;
        public static int forever = 2131362471;
        public static int accessibility_custom_action_2 = 2131361831;
        public static int accessibility_custom_action_14 = 2131361825;
        public static int accessibility_custom_action_24 = 2131361836;
        public static int accessibility_custom_action_12 = 2131361823;
        public static int action_container = 2131361862;
        public static int action_divider = 2131361864;
        public static int accessibility_custom_action_31 = 2131361844;
        public static int dialog_button = 2131362296;
        public static int accessibility_custom_action_5 = 2131361846;
        public static int actions = 2131361872;
        public static int Backward = 2131361795;
        public static int time = 2131364311;
        public static int accessibility_custom_action_4 = 2131361845;
        public static int tag_unhandled_key_event_manager = 2131364270;
        public static int accessibility_custom_action_17 = 2131361828;
        public static int special_effects_controller_view_tag = 2131364160;
        public static int accessibility_custom_action_22 = 2131361834;
        public static int blocking = 2131361962;
        public static int accessibility_custom_action_20 = 2131361832;
        public static int text2 = 2131364276;
        public static int accessibility_custom_action_26 = 2131361838;
        public static int accessibility_custom_action_1 = 2131361820;
        public static int accessibility_custom_action_11 = 2131361822;
        public static int tag_screen_reader_focusable = 2131364267;
        public static int accessibility_custom_action_16 = 2131361827;
        public static int chronometer = 2131362097;
        public static int Clear = 2131361797;
        public static int accessibility_custom_action_18 = 2131361829;
        public static int accessibility_custom_action_8 = 2131361849;
        /**
         * The accessibility_custom_action ids follow the text sort order of their names, not their
         * numeric suffix: _0 is 2131361819, _1 is 2131361820, _10 is 2131361821, and _2 only comes
         * at 2131361831, so an id cannot be worked out from its suffix.
         */
        public static int accessibility_custom_action_0 = 2131361819;
        public static int accessibility_custom_action_3 = 2131361842;
        public static int icon = 2131362641;
        public static int notification_main_column_container = 2131363381;
        public static int tag_accessibility_pane_title = 2131364263;
        public static int tag_transition_group = 2131364269;
        public static int notification_main_column = 2131363380;
        public static int accessibility_custom_action_23 = 2131361835;
        public static int tag_accessibility_heading = 2131364262;
        public static int accessibility_custom_action_25 = 2131361837;
        public static int accessibility_custom_action_6 = 2131361847;
        public static int async = 2131361909;
        public static int accessibility_custom_action_30 = 2131361843;
        public static int tag_unhandled_key_listeners = 2131364271;
        public static int accessibility_custom_action_27 = 2131361839;
        public static int accessibility_custom_action_7 = 2131361848;

        private ViewIds()
        {
        }
    }

    /**
     * Fragment transition animator ids; each enter/exit pair has adjacent values, e.g.
     * fragment_close_enter 2130837509 and fragment_close_exit 2130837510.
     */
    public static final class animator
    {
        public static int fragment_close_enter = 2130837509;
        public static int fragment_close_exit = 2130837510;
        public static int fragment_fade_exit = 2130837512;
        public static int fragment_fade_enter = 2130837511;
        public static int fragment_open_enter = 2130837513;
        public static int fragment_open_exit = 2130837514;

        private animator()
        {
        }
    }

    /**
     * Drawable ids whose values rise in the sort order of their names, from
     * notification_action_background 2131232612 to notify_panel_notification_icon_bg 2131232624.
     */
    public static final class drawable
    {
        public static int notification_template_icon_low_bg = 2131232622;
        public static int notification_template_icon_bg = 2131232621;
        public static int notification_icon_background = 2131232619;
        public static int notification_action_background = 2131232612;
        public static int notification_bg_low = 2131232614;
        public static int notification_bg = 2131232613;
        public static int notify_panel_notification_icon_bg = 2131232624;
        public static int notification_bg_low_normal = 2131232615;
        public static int notification_tile_bg = 2131232623;
        public static int notification_bg_low_pressed = 2131232616;
        public static int notification_bg_normal_pressed = 2131232618;
        public static int notification_bg_normal = 2131232617;

        private drawable()
        {
        }
    }

    /**
     * Layout ids, declared in no particular order.
     */
    public static final class layout
    {
        public static int notification_action_tombstone = 2131558849;
        public static int custom_dialog = 2131558477;
        public static int notification_template_icon_group = 2131558857;
        public static int notification_action = 2131558848;
        public static int notification_template_part_time = 2131558862;
        public static int notification_template_part_chronometer = 2131558861;
        public static int notification_template_custom_big = 2131558856;

        private layout()
        {
        }
    }

    /**
     * Holds a single integer resource id.
     */
    public static final class integer
    {
        public static int status_bar_notification_info_maxnum = 2131427406;

        private integer()
        {
        }
    }

    /**
     * Several of these values reappear as literal numbers in the styleable arrays below (autoPlay
     * 2130968663 is entry 1 of SVGAImageView), so a change here does not reach those arrays and
     * the two must be edited together.
     */
    public static final class attr
    {
        public static int autoPlay = 2130968663;
        public static int fontWeight = 2130969285;
        public static int fontStyle = 2130969283;
        public static int fontProviderFetchStrategy = 2130969278;
        public static int loopCount = 2130969550;
        public static int ttcIndex = 2130970258;
        public static int alpha = 2130968641;
        public static int fontProviderQuery = 2130969281;
        public static int antiAlias = 2130968651;
        public static int fillMode = 2130969227;
        public static int fontProviderAuthority = 2130969276;
        public static int clearsAfterDetached = 2130968914;
        public static int font = 2130969273;
        public static int fontVariationSettings = 2130969284;
        public static int source = 2130969948;
        public static int fontProviderPackage = 2130969280;
        public static int fontProviderFetchTimeout = 2130969279;
        public static int clearsAfterStop = 2130968915;
        public static int fontProviderCerts = 2130969277;

        private attr()
        {
        }
    }

    /**
     * Every int[] here lists attr ids in ascending order, and each Name_attr int is the index of
     * that attr inside the Name array, so an index constant is only meaningful together with the
     * array that shares its prefix.
     */
    public static final class styleable
    {
        /**
         * Indexes into this array are antiAlias 0, autoPlay 1, clearsAfterDetached 2,
         * clearsAfterStop 3, fillMode 4, loopCount 5 and source 6, and each entry equals the attr
         * field of the same name, e.g. entry 6 is 2130969948, attr.source.
         */
        public static int[] SVGAImageView = {2130968651, 2130968663, 2130968914, 2130968915, 2130969227, 2130969550,
                2130969948};
        /**
         * This array shares 16842755 and 16842961 with Fragment, but 16842961 sits at index 1 here
         * (FragmentContainerView_android_tag) and at index 2 there (Fragment_android_tag), so
         * indexes cannot be swapped between the two arrays.
         */
        public static int[] FragmentContainerView = {16842755, 16842961};
        /**
         * Entries 0 to 5 equal the attr fields fontProviderAuthority through fontProviderQuery;
         * entry 6, 2130969282, is the one FontFamily_fontProviderSystemFontFamily points to and
         * has no attr field in this class.
         */
        public static int[] FontFamily = {2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
                2130969282};
        /**
         * The first five entries are the ones the android_ index constants 0 to 4 select; entries
         * 5 to 9 equal attr font, fontStyle, fontVariationSettings, fontWeight and ttcIndex.
         */
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969273, 2130969283,
                2130969284, 2130969285, 2130970258};
        public static int[] Fragment = {16842755, 16842960, 16842961};
        /**
         * Index 7 selects 2130969284, the same value as attr.fontVariationSettings, while
         * FontFamilyFont_android_fontVariationSettings = 4 selects a different entry, 16844144.
         */
        public static int FontFamilyFont_fontVariationSettings = 7;
        /**
         * No initializer, so Java sets it to 0, the first array entry; the same holds for every
         * styleable index below that has no initializer.
         */
        public static int FragmentContainerView_android_name;
        public static int SVGAImageView_source = 6;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_font = 5;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FragmentContainerView_android_tag = 1;
        public static int Fragment_android_tag = 2;
        /**
         * Twelve entries, all covered by index constants: startColor 0, endColor 1, type 2,
         * centerX 3, centerY 4, gradientRadius 5, tileMode 6, centerColor 7, startX 8, startY 9,
         * endX 10, endY 11.
         */
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        public static int GradientColor_android_tileMode = 6;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int GradientColor_android_gradientRadius = 5;
        public static int FontFamily_fontProviderPackage = 4;
        public static int SVGAImageView_fillMode = 4;
        public static int Fragment_android_id = 1;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_startX = 8;
        public static int SVGAImageView_autoPlay = 1;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamilyFont_fontStyle = 6;
        public static int GradientColorItem_android_color;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int ColorStateListItem_lStar = 4;
        public static int GradientColor_android_endColor = 1;
        public static int Fragment_android_name;
        /**
         * Index 3 is 2130968641, equal to attr.alpha, while ColorStateListItem_android_alpha = 1
         * selects 16843551, so alpha and android_alpha name different entries; index 4, lStar, has
         * no attr field here.
         */
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968641, 2130969432};
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_lStar = 2;
        public static int FontFamilyFont_android_font;
        public static int SVGAImageView_loopCount = 5;
        public static int ColorStateListItem_android_color;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColorItem_android_offset = 1;
        /**
         * Entry 0, 16843173, is also entry 0 of ColorStateListItem, so both android_color indexes
         * are 0.
         */
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int ColorStateListItem_alpha = 3;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int GradientColor_android_centerX = 3;
        public static int SVGAImageView_antiAlias;
        public static int GradientColor_android_centerY = 4;
        public static int SVGAImageView_clearsAfterStop = 3;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int SVGAImageView_clearsAfterDetached = 2;
        public static int FontFamily_fontProviderAuthority;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_type = 2;

        private styleable()
        {
        }
    }

    /**
     * The compat_ dimens run from 2131165310 to 2131165316 and the notification_ ones from
     * 2131166070 to 2131166084, each group in the sort order of its names.
     */
    public static final class dimen
    {
        public static int compat_control_corner_material = 2131165314;
        public static int notification_big_circle_margin = 2131166072;
        public static int compat_button_padding_vertical_material = 2131165313;
        public static int notification_main_column_padding_top = 2131166076;
        public static int notification_media_narrow_margin = 2131166077;
        public static int notification_right_icon_size = 2131166078;
        public static int notification_right_side_padding_top = 2131166079;
        public static int notification_content_margin_start = 2131166073;
        public static int compat_notification_large_icon_max_height = 2131165315;
        public static int notification_large_icon_height = 2131166074;
        public static int notification_large_icon_width = 2131166075;
        public static int notification_subtext_size = 2131166082;
        public static int compat_notification_large_icon_max_width = 2131165316;
        public static int notification_small_icon_size_as_large = 2131166081;
        public static int notification_action_icon_size = 2131166070;
        public static int compat_button_inset_vertical_material = 2131165311;
        public static int notification_action_text_size = 2131166071;
        public static int notification_small_icon_background_padding = 2131166080;
        public static int compat_button_padding_horizontal_material = 2131165312;
        public static int notification_top_pad = 2131166083;
        public static int compat_button_inset_horizontal_material = 2131165310;
        public static int notification_top_pad_large_text = 2131166084;

        private dimen()
        {
        }
    }

    public static final class color
    {
        public static int notification_action_color_filter = 2131100656;
        public static int notification_icon_bg_color = 2131100657;
        public static int ripple_material_light = 2131100689;
        public static int secondary_text_default_material_light = 2131100741;

        private color()
        {
        }
    }

    public static final class string
    {
        public static int status_bar_notification_info_overflow = 2131953555;
        public static int app_name = 2131951683;

        private string()
        {
        }
    }

    /**
     * Kept apart from the animator holder above; it holds only the one anim id.
     */
    public static final class anim
    {
        public static int fragment_fast_out_extra_slow_in = 2130772008;

        private anim()
        {
        }
    }

    /**
     * The TextAppearance_Compat_Notification ids rise in name order: the base style 2132017666,
     * then Info 2132017667, Line2 2132017669, Time 2132017672 and Title 2132017674.
     */
    public static final class style
    {
        public static int Widget_Compat_NotificationActionContainer = 2132018080;
        public static int Widget_Compat_NotificationActionText = 2132018081;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017669;
        public static int TextAppearance_Compat_Notification_Time = 2132017672;
        public static int TextAppearance_Compat_Notification_Title = 2132017674;
        public static int TextAppearance_Compat_Notification_Info = 2132017667;
        public static int TextAppearance_Compat_Notification = 2132017666;

        private style()
        {
        }
    }
}
