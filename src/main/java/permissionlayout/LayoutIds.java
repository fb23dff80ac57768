package permissionlayout;

/**
 * Layout ids of the permission module, from the generated R.
 */
public class LayoutIds {
    public static final int activity_permission = com.zaldanor.R.layout.activity_permission;
    public static final int dialog_module_permission_layout = com.zaldanor.R.layout.dialog_module_permission_layout;
    public static final int dialog_module_permission_request = com.zaldanor.R.layout.dialog_module_permission_request;
}
