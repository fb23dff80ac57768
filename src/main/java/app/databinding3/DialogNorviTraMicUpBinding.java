/*
 * Declares the typed views of a party_live_mic_up_dialog data-binding layout as an abstract
 * ViewDataBinding, with nine child fields and no bind method. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, which inflates the layout through DataBindingUtil and returns
 * the binding it creates for that layout. Subclasses call the protected constructor, which hands
 * the binding component, root and local field count to ViewDataBinding before storing the views.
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
import androidx.constraintlayout.widget.Group;

/**
 * Views of the party_live_mic_up_dialog layout; NorviTraMicUpDialogBinding binds them.
 */
public abstract class DialogNorviTraMicUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView checkButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dismissArea;

  /**
   * A ConstraintLayout Group, a helper that applies visibility and elevation to the views it
   * references rather than holding children itself.
   */
  @NonNull
  public final Group memberGroup;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView titleText;

  protected DialogNorviTraMicUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage,
      TextView cancelButton,
      TextView checkButton,
      TextView confirmButton,
      ConstraintLayout contentLayout,
      View dismissArea,
      Group memberGroup,
      TextView nicknameText,
      TextView titleText) {
    // ViewDataBinding must be initialised with the component, root and local field count before
    // the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.cancelButton = cancelButton;
    this.checkButton = checkButton;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.dismissArea = dismissArea;
    this.memberGroup = memberGroup;
    this.nicknameText = nicknameText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogNorviTraMicUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which stays null unless one
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNorviTraMicUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes here, attachToRoot goes straight through, so the inflater
    // itself attaches the root when it is true.
    return ViewDataBinding.<DialogNorviTraMicUpBinding>inflateInternal(inflater, com.zaldanor.R.layout.party_live_mic_up_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNorviTraMicUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }
}
