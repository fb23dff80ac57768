/*
 * Abstract holder for the live room layout. It keeps the root ConstraintLayout plus fifteen child
 * views: a guideline, four images, a loading view, a cover, two SVGA views and six text views. A
 * subclass supplies these views in constructor order. The static inflate methods build the
 * live_room layout through the data binding library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.UiKitLoadingView;
import com.core.uikit.view.UiKitSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import app.log.LayoutRes;

public abstract class LiveRoomBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final ImageView imageTop;
    public final ImageView imageA;
    public final ImageView imageB;
    public final ImageView imageC;
    public final UiKitLoadingView loadingView;
    public final ShapeableImageView coverView;
    public final UiKitSVGAImageView giftSvga;
    public final UiKitSVGAImageView effectSvga;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView countText;
    public final TextView timeText;
    public final TextView tipText;
    public final TextView nameText;

    /**
     * Parameter order matters: a subclass must pass its views in exactly this order, because each
     * argument is stored in the field in the same position.
     */
    public LiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , Guideline guideline
        , ImageView imageTop
        , ImageView imageA
        , ImageView imageB
        , ImageView imageC
        , UiKitLoadingView loadingView
        , ShapeableImageView coverView
        , UiKitSVGAImageView giftSvga
        , UiKitSVGAImageView effectSvga
        , TextView primaryText
        , TextView secondaryText
        , TextView countText
        , TextView timeText
        , TextView tipText
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigning the final root field here is valid even though it is declared below the
        // constructor. Java requires only that it be assigned exactly once before the constructor
        // ends.
        this.root = root;
        this.guideline = guideline;
        this.imageTop = imageTop;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.loadingView = loadingView;
        this.coverView = coverView;
        this.giftSvga = giftSvga;
        this.effectSvga = effectSvga;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.countText = countText;
        this.timeText = timeText;
        this.tipText = tipText;
        this.nameText = nameText;
    }

    public final ConstraintLayout root;

    /**
     * Fetches the library's default component and forwards to the overload below.
     */
    public static LiveRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates LayoutRes.live_room and returns the binding the library builds for it.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.live_room, root, attachToRoot, component);
    }

}
