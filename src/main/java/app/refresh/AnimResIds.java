/*
 * Exposes the ui kit's generated R anim ids as public static int fields, some under shorter names.
 * Removing or renaming one of those animations in the kit makes this class fail to compile.
 */
package app.refresh;

/**
 * Animations of the ui kit views.
 */
public final class AnimResIds {
    public static final int inAnim = uikit.R.anim.in_anim;
    public static final int outAnim = uikit.R.anim.out_anim;
    public static final int slideIn = uikit.R.anim.slide_in;
    /**
     * From here on the field names repeat the kit's resource names as written.
     */
    public static final int uikit_slide_in = uikit.R.anim.uikit_slide_in;
    public static final int uikit_slide_out_up = uikit.R.anim.uikit_slide_out_up;
    public static final int uikit_slide_out_left = uikit.R.anim.uikit_slide_out_left;
    public static final int uikit_slide_out_right = uikit.R.anim.uikit_slide_out_right;
    public static final int top_in = uikit.R.anim.top_in;
    public static final int top_out = uikit.R.anim.top_out;
    public static final int left_out = uikit.R.anim.left_out;
    public static final int right_out = uikit.R.anim.right_out;
}
