package commonlayout;

/**
 * Layout ids of the common module, from the generated R.
 */
public class CoreCommonResourceIds {
    public static final int core_common_toast = common.R.layout.core_common_toast;
}
