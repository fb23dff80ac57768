/*
 * Abstract data-binding base for the layout named by LayoutRes.settingsScreen. It keeps final
 * references to its StateConstraintLayout root, a content ConstraintLayout, nine images, eight
 * LinearLayouts, a loading view, five RelativeLayouts and a title. DetailScreenBinding finds these
 * views in its bindings array and passes them through the constructor. The static inflate methods
 * build an instance through ViewDataBinding.inflateInternal.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.party.room.LayoutRes;

import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.stateview.StateConstraintLayout;

public abstract class SettingsScreenBinding extends ViewDataBinding {
    public final StateConstraintLayout screenRoot;

    public final ConstraintLayout contentLayout;

    public final ImageView iv1;

    public final ImageView iv2;

    public final ImageView iv3;

    public final ImageView iv4;

    public final ImageView iv5;

    public final ImageView iv6;

    public final ImageView iv7;

    public final ImageView iv8;

    public final ImageView iv9;

    public final LinearLayout llV1;

    public final LinearLayout llV2;

    public final LinearLayout llV3;

    public final LinearLayout llV4;

    public final LinearLayout llV5;

    public final LinearLayout llV6;

    public final LinearLayout llV7;

    public final LinearLayout llV8;

    public final UiKitLoadingView loadingWidget;

    public final RelativeLayout rlV1;

    public final RelativeLayout rlV2;

    public final RelativeLayout rlV3;

    public final RelativeLayout rlV4;

    public final RelativeLayout rlV5;

    public final TextView title;

    /**
     * Each field is assigned from the parameter of the same name, so the argument order in
     * DetailScreenBinding alone decides which view lands in which field. localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public SettingsScreenBinding(Object bindingComponent, View root, int localFieldCount, StateConstraintLayout screenRoot, ConstraintLayout contentLayout, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, ImageView iv6, ImageView iv7, ImageView iv8, ImageView iv9, LinearLayout llV1, LinearLayout llV2, LinearLayout llV3, LinearLayout llV4, LinearLayout llV5, LinearLayout llV6, LinearLayout llV7, LinearLayout llV8, UiKitLoadingView loadingWidget, RelativeLayout rlV1, RelativeLayout rlV2, RelativeLayout rlV3, RelativeLayout rlV4, RelativeLayout rlV5, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.screenRoot = screenRoot;
        this.contentLayout = contentLayout;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.iv7 = iv7;
        this.iv8 = iv8;
        this.iv9 = iv9;
        this.llV1 = llV1;
        this.llV2 = llV2;
        this.llV3 = llV3;
        this.llV4 = llV4;
        this.llV5 = llV5;
        this.llV6 = llV6;
        this.llV7 = llV7;
        this.llV8 = llV8;
        this.loadingWidget = loadingWidget;
        this.rlV1 = rlV1;
        this.rlV2 = rlV2;
        this.rlV3 = rlV3;
        this.rlV4 = rlV4;
        this.rlV5 = rlV5;
        this.title = title;
    }

    @NonNull
    public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The explicit cast turns a binding of another class, returned by the data-binding mapper
        // for settingsScreen, into a ClassCastException here. parent receives the inflated view
        // only when attachToParent is true.
        return (SettingsScreenBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.settingsScreen, parent, attachToParent, component);
    }
}
