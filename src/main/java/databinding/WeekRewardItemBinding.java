/*
 * Binds the week_reward_item layout: a ConstraintLayout root holding a box icon, a progress bar
 * and a consume text. inflate creates the tree without attaching it, optionally adds it to parent,
 * and passes it to bind. bind collects the three children or throws a NullPointerException naming
 * the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the week_reward_item layout.
 */
public final class WeekRewardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBoxIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvConsume;

  private WeekRewardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBoxIcon,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvConsume) {
    this.rootView = rootView;
    this.ivBoxIcon = ivBoxIcon;
    this.progressBar = progressBar;
    this.tvConsume = tvConsume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekRewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the new root comes back rather than parent, while parent still
    // lends its layout params. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(com.zaldanor.R.layout.week_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekRewardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves the id of the first
    // missing child. For example, with the icon found and the progress bar absent, id is
    // R.id.progressBar and tvConsume is never looked up.
    missingId: {
      id = com.zaldanor.R.id.ivBoxIcon;
      ImageView ivBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxIcon == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tvConsume;
      TextView tvConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvConsume == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a ConstraintLayout.
      return new WeekRewardItemBinding((ConstraintLayout) rootView, ivBoxIcon, progressBar, tvConsume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
