/*
 * Holds direct references to the three views of a banner layout: a FrameLayout root, a Banner and
 * a CircleIndicator. The static inflate methods inflate the layout through the data binding
 * runtime, which builds the concrete binding; its constructor fills these final fields once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.live.track.BindingIds;

public abstract class BannerBinding extends ViewDataBinding {
    @NonNull
    public final Banner bannerView;

    @NonNull
    public final CircleIndicator indicatorView;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The subclass passes views by position, so keep this order: root layout, banner, then
     * indicator.
     */
    public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout rootLayout,Banner bannerView, CircleIndicator indicatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bannerView = bannerView;
        this.indicatorView = indicatorView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both overloads end here: inflateInternal inflates the layout into root, honouring
        // attachToRoot, and returns the binding it creates, cast to this type.
        return inflateInternal(inflater, BindingIds.banner, root, attachToRoot, component);
    }

}
