/*
 * Holds one literal resource id plus dialogStyle, copied from R.style when the class initializes.
 */
package app.resources2;

public final class ResIdsSecondary {

    public static int resId1 = 2132017491;

    public static int dialogStyle = com.zaldanor.R.style.dialogStyle;

}
