/*
 * Declares the four view fields of the party_live_apply_mic_dialog data binding and routes every
 * inflate call to ViewDataBinding.inflateInternal. The shorter overloads fill in a null parent, no
 * attach and the default binding component, so all three end at the same call. The object they
 * return is the concrete subclass made for this layout.
 */
package databinding;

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
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the party_live_apply_mic_dialog layout; NorviTraApplyMicDialogBinding binds them.
 */
public abstract class PartyLiveApplyMicBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  protected PartyLiveApplyMicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyButton,
      ImageView emptyImage,
      UiKitLoadingView loadingView,
      RecyclerView recyclerView) {
    // Java needs the super call first. The view fields are set only after it, and _localFieldCount
    // is handed on unchanged to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.emptyImage = emptyImage;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PartyLiveApplyMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartyLiveApplyMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // No lookup by id happens in this class. The base class inflates and binds the layout, and
    // component is what it is given for that step.
    return ViewDataBinding.<PartyLiveApplyMicBinding>inflateInternal(inflater, com.zaldanor.R.layout.party_live_apply_mic_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PartyLiveApplyMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
