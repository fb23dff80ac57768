/*
 * Binds a LinearLayout grid of images and texts and keeps no variables. mapBindings collects nine
 * slots, with the root in 0 and eight views with ids in 1 to 8. The constructor reorders them into
 * the superclass's parameter order and keeps the root as rootLayout. After construction the
 * binding only tracks dirtyFlags, which executeBindings clears without updating views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.log.IdRes;

public class ImageGridLayoutBinding extends ImageGridBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // top_image takes slot 1 but becomes the superclass's last argument, imageView6. The grid
        // images in slots 4 to 8 become imageView1 to imageView5.
        sViewsWithIds.put(IdRes.top_image, 1);
        sViewsWithIds.put(IdRes.content_text, 2);
        sViewsWithIds.put(IdRes.title_text, 3);
        sViewsWithIds.put(IdRes.grid_image_1, 4);
        sViewsWithIds.put(IdRes.grid_image_2, 5);
        sViewsWithIds.put(IdRes.grid_image_3, 6);
        sViewsWithIds.put(IdRes.grid_image_4, 7);
        sViewsWithIds.put(IdRes.grid_image_5, 8);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1;
    public ImageGridLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ImageGridLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: slot 3 (title_text) becomes textView1 and slot 2 (content_text) becomes
        // textView2, so the text fields run opposite to the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
