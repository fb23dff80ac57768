/*
 * Holds typed references to the views of a loading panel layout. These are a root with left and
 * right sections, three images, a loading view, six text views, a stroked close text and a
 * divider. Either static method hands the layout id to inflateInternal, and the runtime returns
 * the concrete binding, whose constructor fills every final field once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.StrokeTextView;
import com.core.uikit.view.UiKitLoadingView;

import app.live.track.BindingIds;

public abstract class LoadingPanelBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so callers get no TextView or ImageView methods on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageBottom;

    @NonNull
    public final ImageView imageTopLeft;

    @NonNull
    public final ImageView imageTopRight;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final StrokeTextView tvClose;

    /**
     * The subclass supplies these views by position from its bindings array. Keep this order in
     * step with that call: layouts and images first, then the loading view, the six TextViews, and
     * last the close text and the divider.
     */
    public LoadingPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout,ConstraintLayout leftLayout,ConstraintLayout rightLayout,ImageView imageTopLeft,ImageView imageTopRight,ImageView imageBottom, UiKitLoadingView loadingView,
        TextView titleText,TextView subtitleText,TextView priceText,TextView countText,TextView badgeText,TextView tagText,StrokeTextView tvClose, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.imageTopLeft = imageTopLeft;
        this.imageTopRight = imageTopRight;
        this.imageBottom = imageBottom;
        this.loadingView = loadingView;
        this.titleText =titleText;
        this.subtitleText =subtitleText;
        this.priceText =priceText;
        this.countText =countText;
        this.badgeText =badgeText;
        this.tagText =tagText;
        this.tvClose =tvClose;
        this.divider = divider;
    }

    @NonNull
    public static LoadingPanelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with whatever component DataBindingUtil holds as its default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingPanelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root and returns the binding created for it,
        // cast to this type.
        return inflateInternal(inflater, BindingIds.loadingPanel, root, attachToRoot, component);
    }

}
