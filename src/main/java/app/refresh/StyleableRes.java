/*
 * Exposes the ui kit's styleable arrays and attribute indices for custom views. Each int[] is the
 * attribute set passed to obtainStyledAttributes. Each int that follows it is an index into the
 * TypedArray that call returns, so an index must only be used with its own array. For example, a
 * TypedArray obtained from UiKitImageTextView is read at UiKitImageTextView_textSize, never at an
 * index from another array, which could point to a different attribute or past the end.
 */
package app.refresh;

/**
 * Styleable attributes of the ui kit views.
 */
public final class StyleableRes {
    public static final int[] UiKitEmojiconGif = uikit.R.styleable.UiKitEmojiconGif;
    public static final int UiKitEmojiconGif_isShowTopDivider = uikit.R.styleable.UiKitEmojiconGif_isShowTopDivider;
    public static final int[] UiKitSvgaEffectButton = uikit.R.styleable.UiKitSvgaEffectButton;
    /**
     * Eight attributes: a background drawable, an icon, and a width and height each for the icon,
     * the background and the whole button.
     */
    public static final int UiKitSvgaEffectButton_button_background_drawable = uikit.R.styleable.UiKitSvgaEffectButton_button_background_drawable;
    public static final int UiKitSvgaEffectButton_button_icon = uikit.R.styleable.UiKitSvgaEffectButton_button_icon;
    public static final int UiKitSvgaEffectButton_button_icon_width = uikit.R.styleable.UiKitSvgaEffectButton_button_icon_width;
    public static final int UiKitSvgaEffectButton_button_icon_height = uikit.R.styleable.UiKitSvgaEffectButton_button_icon_height;
    public static final int UiKitSvgaEffectButton_button_bg_width = uikit.R.styleable.UiKitSvgaEffectButton_button_bg_width;
    public static final int UiKitSvgaEffectButton_button_bg_height = uikit.R.styleable.UiKitSvgaEffectButton_button_bg_height;
    public static final int UiKitSvgaEffectButton_button_width = uikit.R.styleable.UiKitSvgaEffectButton_button_width;
    public static final int UiKitSvgaEffectButton_button_height = uikit.R.styleable.UiKitSvgaEffectButton_button_height;
    public static final int[] MaxHeightRecyclerView = uikit.R.styleable.MaxHeightRecyclerView;
    public static final int MaxHeightRecyclerView_maxHeight = uikit.R.styleable.MaxHeightRecyclerView_maxHeight;
    /**
     * Nine indices: the base background, the image source, width and height, and the text with its
     * size, colour, style and top margin.
     */
    public static final int[] UiKitImageTextView = uikit.R.styleable.UiKitImageTextView;
    public static final int UiKitImageTextView_baseBackground = uikit.R.styleable.UiKitImageTextView_baseBackground;
    public static final int UiKitImageTextView_imageSrc = uikit.R.styleable.UiKitImageTextView_imageSrc;
    public static final int UiKitImageTextView_imageWidth = uikit.R.styleable.UiKitImageTextView_imageWidth;
    public static final int UiKitImageTextView_imageHeight = uikit.R.styleable.UiKitImageTextView_imageHeight;
    public static final int UiKitImageTextView_text = uikit.R.styleable.UiKitImageTextView_text;
    public static final int UiKitImageTextView_textSize = uikit.R.styleable.UiKitImageTextView_textSize;
    public static final int UiKitImageTextView_textColor = uikit.R.styleable.UiKitImageTextView_textColor;
    public static final int UiKitImageTextView_textStyle = uikit.R.styleable.UiKitImageTextView_textStyle;
    public static final int UiKitImageTextView_textMarginTop = uikit.R.styleable.UiKitImageTextView_textMarginTop;
    public static final int[] UiKitHrefTextView = uikit.R.styleable.UiKitHrefTextView;
    public static final int UiKitHrefTextView_linkStyle = uikit.R.styleable.UiKitHrefTextView_linkStyle;
    public static final int UiKitHrefTextView_showUnderLine = uikit.R.styleable.UiKitHrefTextView_showUnderLine;
    public static final int[] UiKitAvatarView = uikit.R.styleable.UiKitAvatarView;
    public static final int UiKitAvatarView_itStyle = uikit.R.styleable.UiKitAvatarView_itStyle;
    /**
     * color, direction and corner drop the triangleStyleable_ prefix of their R names; they are
     * indices into triangleStyleable only.
     */
    public static final int[] triangleStyleable = uikit.R.styleable.triangleStyleable;
    public static final int color = uikit.R.styleable.triangleStyleable_color;
    public static final int direction = uikit.R.styleable.triangleStyleable_direction;
    public static final int corner = uikit.R.styleable.triangleStyleable_corner;
    /**
     * These two keep the attribute name but drop the strokeTextView_ prefix; they index
     * strokeTextView.
     */
    public static final int[] strokeTextView = uikit.R.styleable.strokeTextView;
    public static final int strokeTextViewBorderWidth = uikit.R.styleable.strokeTextView_strokeTextViewBorderWidth;
    public static final int strokeTextViewBorderColor = uikit.R.styleable.strokeTextView_strokeTextViewBorderColor;
    /**
     * strokeColor through fontPath drop the ATTRS_ prefix and index the ATTRS array, not
     * strokeTextView, although both sets have stroke attributes.
     */
    public static final int[] ATTRS = uikit.R.styleable.ATTRS;
    public static final int strokeColor = uikit.R.styleable.ATTRS_strokeColor;
    public static final int strokeWidth = uikit.R.styleable.ATTRS_strokeWidth;
    public static final int shadowColor = uikit.R.styleable.ATTRS_shadowColor;
    public static final int shadowDx = uikit.R.styleable.ATTRS_shadowDx;
    public static final int shadowDy = uikit.R.styleable.ATTRS_shadowDy;
    public static final int shadowRadius = uikit.R.styleable.ATTRS_shadowRadius;
    public static final int fontPath = uikit.R.styleable.ATTRS_fontPath;
}
