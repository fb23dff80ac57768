/*
 * Holds nine view references as public final fields and offers inflate overloads that build a
 * binding for them. Subclasses pass the views to the protected constructor, and the static inflate
 * methods all funnel into the four-argument overload, which inflates the layout through
 * ViewDataBinding.inflateInternal.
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

/**
 * Views of the party_live_award_gift_dialog layout; NorviTraAwardGiftDialogBinding binds them.
 */
public abstract class NorviTraAwardGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView giftCountText;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ConstraintLayout taskInfoView;

  @NonNull
  public final TextView taskNameText;

  @NonNull
  public final ConstraintLayout taskTitleView;

  protected NorviTraAwardGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton,
      ImageView closeView,
      ConstraintLayout contentView,
      TextView descText,
      TextView giftCountText,
      ImageView giftIcon,
      ConstraintLayout taskInfoView,
      TextView taskNameText,
      ConstraintLayout taskTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeView = closeView;
    this.contentView = contentView;
    this.descText = descText;
    this.giftCountText = giftCountText;
    this.giftIcon = giftIcon;
    this.taskInfoView = taskInfoView;
    this.taskNameText = taskNameText;
    this.taskTitleView = taskTitleView;
  }

  @NonNull
  public static NorviTraAwardGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app-wide default DataBindingComponent from DataBindingUtil as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NorviTraAwardGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and goes to inflateInternal unchanged, together with the
    // party_live_award_gift_dialog layout id and the attach arguments.
    return ViewDataBinding.<NorviTraAwardGiftBinding>inflateInternal(inflater, com.zaldanor.R.layout.party_live_award_gift_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NorviTraAwardGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root to a view
    // tree itself.
    return inflate(inflater, null, false);
  }
}
