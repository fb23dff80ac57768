/*
 * Abstract data-binding base for the header layout named by LayoutRes.layoutHeader. It holds final
 * references to two ConstraintLayouts, a LinearLayout, the loading view, the logo image and six
 * text views. A subclass such as ProfileHeaderBinding finds the views and passes them up through
 * the constructor. Callers get an instance through the static inflate methods, which defer to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.party.room.LayoutRes;

import com.core.uikit.view.UiKitLoadingView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final UiKitLoadingView loadingWidget;

    @NonNull
    public final ShapeableImageView logoImage;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvDivider;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvType;

    /**
     * Passes component, root and localFieldCount to ViewDataBinding unchanged, then stores the
     * given views in the final fields. ProfileHeaderBinding passes 0 for localFieldCount.
     */
    public LayoutHeaderBinding(@NonNull Object component, @NonNull View root, int localFieldCount,
                                  @NonNull ConstraintLayout bottomContainer,
                                  @NonNull ConstraintLayout rootContainer,
                                  @NonNull LinearLayout contentLayout,
                                  @NonNull UiKitLoadingView loadingWidget,
                                  @NonNull ShapeableImageView logoImage,
                                  @NonNull TextView tvType,
                                  @NonNull TextView title,
                                  @NonNull TextView tvSubTitle,
                                  @NonNull TextView tvPrice,
                                  @NonNull TextView tvDivider,
                                  @NonNull TextView tvDetail,
                                  @NonNull TextView subtitle) {
        super(component, root, localFieldCount);
        this.bottomContainer = bottomContainer;
        this.rootContainer = rootContainer;
        this.contentLayout = contentLayout;
        this.loadingWidget = loadingWidget;
        this.logoImage = logoImage;
        this.title = tvType;
        this.subtitle = title;
        this.tvDetail = tvSubTitle;
        this.tvDivider = tvPrice;
        this.tvPrice = tvDivider;
        this.tvSubTitle = tvDetail;
        this.tvType = subtitle;
    }

    @NonNull
    public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent,
                                              @Nullable Object component) {
        // inflateInternal inflates LayoutRes.layoutHeader into parent, attaching it only when
        // attachToParent is true, and returns the binding the data-binding mapper creates for that
        // layout. The return type is inferred, so a binding of another class surfaces as a
        // ClassCastException in the caller.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.layoutHeader,
            parent, attachToParent, component);
    }
}
