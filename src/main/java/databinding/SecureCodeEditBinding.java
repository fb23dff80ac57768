/*
 * Binds the code-entry layout: one EditText plus four digit cells, each a TextView followed by a
 * line view, under a LinearLayout root. inflate builds the tree and passes it to bind, which also
 * works on an existing tree. Resource ids are snake_case while the fields are camelCase, so
 * tv_code_1 fills tvCode1 and line_1 fills line1. The first id that cannot be found stops binding
 * with an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the code input (secure_code_edit), inflated by SecureCodeEditText.
 */
public final class SecureCodeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from et_code; it is the only editable view here, while the four tvCode fields are plain
   * TextViews.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvCode1;

  /**
   * Held as plain View, like line2 to line4, so the layout may place any view type under these
   * ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final View line4;

  private SecureCodeEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode, @NonNull TextView tvCode1, @NonNull View line1, @NonNull TextView tvCode2, @NonNull View line2, @NonNull TextView tvCode3, @NonNull View line3, @NonNull TextView tvCode4, @NonNull View line4) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.tvCode1 = tvCode1;
    this.line1 = line1;
    this.tvCode2 = tvCode2;
    this.line2 = line2;
    this.tvCode3 = tvCode3;
    this.line3 = line3;
    this.tvCode4 = tvCode4;
    this.line4 = line4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so parent only provides layout params, then attaches manually when asked;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static SecureCodeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.secure_code_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecureCodeEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go et_code, then tv_code_n and line_n pairs from 1 to 4, storing each id first.
    // Example: if line_3 is missing, the five views before it were found and dropped, and the
    // error names line_3.
    missingId: {
      id = com.zaldanor.R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tv_code_1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tv_code_2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tv_code_3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.tv_code_4;
      TextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // The cast to LinearLayout means a tree with another root type throws ClassCastException
      // here.
      return new SecureCodeEditBinding((LinearLayout) rootView, etCode, tvCode1, line1, tvCode2, line2, tvCode3, line3, tvCode4, line4);
    }
    // Reached only by break; getResourceName converts the id left in id into its package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
