/*
 * Binds one country row: inflate builds the country_item layout under a LinearLayout root, and
 * bind resolves its five required children, throwing when any is absent. Only the three-argument
 * inflate exists, so callers always state the parent and whether to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of one country row (country_item).
 */
public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sortKey;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nationalFlag;

  @NonNull
  public final TextView englishName;

  @NonNull
  public final TextView areaCode;

  /**
   * Reached only from bind, with all five views already checked for null.
   */
  private CountryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView sortKey, @NonNull View divider, @NonNull TextView nationalFlag, @NonNull TextView englishName, @NonNull TextView areaCode) {
    this.rootView = rootView;
    this.sortKey = sortKey;
    this.divider = divider;
    this.nationalFlag = nationalFlag;
    this.englishName = englishName;
    this.areaCode = areaCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens below, so the returned view is the
    // row root.
    View root = inflater.inflate(com.zaldanor.R.layout.country_item, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view being searched, so on a break it names the first missing one in the
    // order sort_key, divider, national_flag, english_name, area_code. For example, with divider
    // and area_code missing, the message names divider.
    int id;
    missingId: {
      id = com.zaldanor.R.id.sort_key;
      TextView sortKey = ViewBindings.findChildViewById(rootView, id);
      if (sortKey == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.national_flag;
      TextView nationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (nationalFlag == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.english_name;
      TextView englishName = ViewBindings.findChildViewById(rootView, id);
      if (englishName == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.area_code;
      TextView areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new CountryItemBinding((LinearLayout) rootView, sortKey, divider, nationalFlag, englishName, areaCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
