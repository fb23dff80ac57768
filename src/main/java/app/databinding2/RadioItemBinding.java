/*
 * Binds a layout whose only view is an AppCompatRadioButton. The root view and the radioButton
 * field refer to the same object, because the root is the button itself. inflate builds the layout
 * and passes it to bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import app.log.LayoutRes;

public final class RadioItemBinding implements ViewBinding {
  public final AppCompatRadioButton root;
  public final AppCompatRadioButton radioButton;
  public RadioItemBinding(
      AppCompatRadioButton root,
      AppCompatRadioButton radioButton) {
    this.root = root;
    this.radioButton = radioButton;
  }

  @Override
  public AppCompatRadioButton getRoot() {
    return root;
  }

  /**
   * Always inflates with attachment off and then adds the view by hand. parent must be non-null
   * when attachToParent is true.
   */
  public static RadioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView gets an explicit NullPointerException. A view that is not an
   * AppCompatRadioButton throws ClassCastException at the cast.
   */
  public static RadioItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatRadioButton radioButton = (AppCompatRadioButton) rootView;

    return new RadioItemBinding((AppCompatRadioButton) rootView, radioButton);
  }
}
