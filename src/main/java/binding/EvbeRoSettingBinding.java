/*
 * Holds the eleven views of a party-room settings dialog as final fields. A subclass constructor
 * fills them once with views it has already cast. The inflate overloads chain downward: one
 * argument adds a null root and no attach, three arguments add the default component, and four
 * arguments call ViewDataBinding.inflateInternal with the layout id. The caller then reads the
 * fields directly.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the party_room_setting_info_dialog layout; EvbeRoSettingInfoDialogBinding binds them.
 */
public abstract class EvbeRoSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView cpModeBtn;

  @NonNull
  public final TextView introCount;

  @NonNull
  public final EditText introInput;

  /**
   * Declared as a plain View, so no subclass method is available on it without a cast.
   */
  @NonNull
  public final View modeHint;

  @NonNull
  public final ConstraintLayout modeLayout;

  @NonNull
  public final TextView nameCount;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView partyModeBtn;

  /**
   * Parameter order is alphabetical by field name. Subclass constructors must pass views in this
   * order, since several neighbours share the same type and a swap would compile.
   */
  protected EvbeRoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeBtn,
      TextView confirmBtn,
      ImageView coverImage,
      TextView cpModeBtn,
      TextView introCount,
      EditText introInput,
      View modeHint,
      ConstraintLayout modeLayout,
      TextView nameCount,
      EditText nameInput,
      TextView partyModeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.coverImage = coverImage;
    this.cpModeBtn = cpModeBtn;
    this.introCount = introCount;
    this.introInput = introInput;
    this.modeHint = modeHint;
    this.modeLayout = modeLayout;
    this.nameCount = nameCount;
    this.nameInput = nameInput;
    this.partyModeBtn = partyModeBtn;
  }

  @NonNull
  public static EvbeRoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvbeRoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns whatever binding inflateInternal creates for this layout, typed as this abstract
    // class.
    return ViewDataBinding.<EvbeRoSettingBinding>inflateInternal(inflater, com.zaldanor.R.layout.party_room_setting_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static EvbeRoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with no parent layout params; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }
}
