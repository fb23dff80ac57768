/*
 * Holds final references to seven views of a dialog layout for the data binding library. A
 * concrete subclass supplies those views through the protected constructor, and the static inflate
 * overloads create the binding. The one- and three-argument overloads both end in the
 * four-argument one, which hands the layout resource, parent, attach flag and binding component to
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.core.uikit.view.UiKitLoadingView;

/**
 * Views of the party_live_room_adm_dialog layout; NorviTraRoomAdmDialogBinding binds them.
 */
public abstract class EvbeRoADMDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView rvAdmin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewOutside;

  /**
   * Passes the component, root and local field count straight to the superclass, then stores each
   * view argument in its matching final field.
   */
  protected EvbeRoADMDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose,
      ConstraintLayout clContent,
      Group groupEmpty,
      UiKitLoadingView loadingView,
      RecyclerView rvAdmin,
      TextView tvTitle,
      View viewOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.clContent = clContent;
    this.groupEmpty = groupEmpty;
    this.loadingView = loadingView;
    this.rvAdmin = rvAdmin;
    this.tvTitle = tvTitle;
    this.viewOutside = viewOutside;
  }

  @NonNull
  public static EvbeRoADMDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvbeRoADMDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout resource named here decides which view tree is inflated; root and attachToRoot
    // are passed through untouched.
    return ViewDataBinding.<EvbeRoADMDialogBinding>inflateInternal(inflater, com.zaldanor.R.layout.party_live_room_adm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static EvbeRoADMDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is not in any hierarchy until the caller
    // adds it.
    return inflate(inflater, null, false);
  }
}
