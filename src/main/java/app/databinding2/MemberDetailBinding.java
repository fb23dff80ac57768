/*
 * Holds final, typed references to the views of the member detail layout, and creates them by
 * inflating that layout through the data binding library. A concrete subclass finds the views and
 * passes them to the constructor. The constructor hands the root and the local field count to
 * ViewDataBinding, then stores each view. The three-argument inflate only adds the default binding
 * component and forwards to the four-argument form, which asks ViewDataBinding.inflateInternal for
 * the binding of LayoutRes.memberDetail.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.log.LayoutRes;

import com.member.detail.views.MemberSubInfoView;

public abstract class MemberDetailBinding extends ViewDataBinding {
   public final ConstraintLayout headerPanel;

   public final ConstraintLayout contentPanel;

   public final Group emptyGroup;

   public final Group memberGroup;

   public final AppCompatImageView avatarView;

   public final LinearLayout tagContainer;

   public final RelativeLayout titleBar;

   public final RecyclerView honorList;

   public final RecyclerView tagList;

   public final RecyclerView postList;

   public final MemberSubInfoView infoView;

   public final MemberSubInfoView statsView;

   public final NestedScrollView scrollContainer;

   public final TextView nameText;

   public final TextView idText;

   public final TextView genderText;

   public final TextView levelText;

   /**
    * Each view argument is stored unchanged in the field of the same name. Several parameters
    * share a type (three RecyclerViews, four TextViews), so arguments passed in the wrong order
    * would still compile and silently bind the wrong views.
    */
   public MemberDetailBinding(Object bindingComponent, View root, int localFieldCount,
         ConstraintLayout headerPanel, ConstraintLayout contentPanel, Group emptyGroup,
         Group memberGroup, AppCompatImageView avatarView, LinearLayout tagContainer,
         RelativeLayout titleBar, RecyclerView honorList, RecyclerView tagList,
         RecyclerView postList, MemberSubInfoView infoView, MemberSubInfoView statsView,
         NestedScrollView scrollContainer, TextView nameText, TextView idText, TextView genderText,
         TextView levelText) {
      super(bindingComponent, root, localFieldCount);
      this.headerPanel = headerPanel;
      this.contentPanel = contentPanel;
      this.emptyGroup = emptyGroup;
      this.memberGroup = memberGroup;
      this.avatarView = avatarView;
      this.tagContainer = tagContainer;
      this.titleBar = titleBar;
      this.honorList = honorList;
      this.tagList = tagList;
      this.postList = postList;
      this.infoView = infoView;
      this.statsView = statsView;
      this.scrollContainer = scrollContainer;
      this.nameText = nameText;
      this.idText = idText;
      this.genderText = genderText;
      this.levelText = levelText;
  }

  @NonNull
  public static MemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes whatever DataBindingUtil.setDefaultComponent last installed, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be the parent that receives the inflated view. The
    // returned object binds the inflated layout, not root.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.memberDetail, root, attachToRoot, component);
  }
}
