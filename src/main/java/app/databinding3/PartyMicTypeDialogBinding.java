/*
 * Holds the close icon, the RecyclerView and the confirm text of the mic-type dialog layout, which
 * a subclass fills through the protected constructor. The static inflate overloads all funnel into
 * inflateInternal with that layout id, which builds the concrete binding registered for it.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the party_mic_type_dialog layout; PartyMicTypeDialogBinding2 binds them.
 */
public abstract class PartyMicTypeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvLayout;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Subclasses must pass the three views in this order; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected PartyMicTypeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      RecyclerView rvLayout,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvLayout = rvLayout;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static PartyMicTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app-wide default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartyMicTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartyMicTypeDialogBinding>inflateInternal(inflater, com.zaldanor.R.layout.party_mic_type_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PartyMicTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add the root to a window or container
    // itself.
    return inflate(inflater, null, false);
  }
}
