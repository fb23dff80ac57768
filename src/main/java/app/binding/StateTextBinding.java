/*
 * Holds the views of a state text layout: a StateTextView, left and right layouts, three row
 * layouts, three label texts and three value texts. The constructor assigns every final field
 * once. The inflate methods hand the layout id to inflateInternal so the runtime can build the
 * concrete binding. No root layout field is declared here; the subclass declares its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.stateview.StateTextView;

import app.live.track.BindingIds;

public abstract class StateTextBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final ConstraintLayout rowOne;

    @NonNull
    public final ConstraintLayout rowThree;

    @NonNull
    public final ConstraintLayout rowTwo;

    @NonNull
    public final StateTextView stateView;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final TextView valueTwo;

    /**
     * stateView comes first here, not a root layout. The subclass passes views by position in this
     * exact order: state view, side layouts, rows, labels, then values.
     */
    public StateTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StateTextView stateView, ConstraintLayout leftLayout, ConstraintLayout rightLayout, ConstraintLayout rowOne, ConstraintLayout rowTwo, ConstraintLayout rowThree,TextView labelOne,TextView labelTwo,TextView labelThree,TextView valueOne,TextView valueTwo,TextView valueThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateView=stateView;
        this.leftLayout=leftLayout;
        this.rightLayout=rightLayout;
        this.rowOne=rowOne;
        this.rowTwo=rowTwo;
        this.rowThree=rowThree;
        this.labelOne=labelOne;
        this.labelTwo=labelTwo;
        this.labelThree=labelThree;
        this.valueOne=valueOne;
        this.valueTwo=valueTwo;
        this.valueThree=valueThree;
    }

    @NonNull
    public static StateTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload, which does the
        // inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StateTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding it creates for the inflated layout, cast to this
        // type.
        return inflateInternal(inflater, BindingIds.stateText, root, attachToRoot, component);
    }

}
