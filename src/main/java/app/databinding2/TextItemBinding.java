/*
 * Binds a layout consisting of a single TextView. That view is both the root and the textView
 * field. inflate inflates text_item and then delegates to bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.log.LayoutRes;

public final class TextItemBinding implements ViewBinding {
  public final TextView root;
  public final TextView textView;
  public TextItemBinding(
      TextView root,
      TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  public TextView getRoot() {
    return root;
  }

  /**
   * The view is added to parent manually only when attachToParent is set, so parent must not be
   * null in that case.
   */
  public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rejects null with a NullPointerException naming rootView. A root that is not a TextView fails
   * the cast instead.
   */
  public static TextItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new TextItemBinding((TextView) rootView, textView);
  }
}
