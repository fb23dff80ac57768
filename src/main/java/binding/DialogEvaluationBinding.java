/*
 * Gives a dialog direct fields for the views of one evaluation layout. inflate creates the tree
 * unattached, adds it to the parent if asked, then hands it to bind. bind looks up nine child
 * views by id and passes them in a fixed order to the private constructor, which casts each one
 * into its field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of layout/dialog_evaluation (the after-call evaluation sheet of EvaluationDialog), under the
 * names the dialog reads.
 */
public final class DialogEvaluationBinding implements ViewBinding {
  public final FrameLayout root;
  public final ImageView x;
  public final ConstraintLayout y;
  public final TextView z;
  public final RecyclerView A;
  public final ShapeableImageView B;
  public final TextView D;
  public final TextView E;
  public final TextView F;
  public final TextView H;

  /**
   * v must hold nine views in the order bind builds: index 0 is the live6_eval_close view and
   * index 8 the live6_eval_submit view. Reordering one side but not the other puts the wrong view
   * in a field or throws a ClassCastException.
   */
  private DialogEvaluationBinding(FrameLayout root, View[] v) {
    this.root = root;
    this.x = (ImageView) v[0];
    this.y = (ConstraintLayout) v[1];
    this.z = (TextView) v[2];
    this.A = (RecyclerView) v[3];
    this.B = (ShapeableImageView) v[4];
    this.D = (TextView) v[5];
    this.E = (TextView) v[6];
    this.F = (TextView) v[7];
    this.H = (TextView) v[8];
  }

  @Override
  public FrameLayout getRoot() {
    // Returns the same FrameLayout passed to bind, which is the inflated layout root.
    return root;
  }

  public static DialogEvaluationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards still applies the parent's layout
    // params. parent must be non-null when attachToParent is true, since addView is then called on
    // it.
    View root = inflater.inflate(com.zaldanor.R.layout.dialog_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEvaluationBinding bind(View rootView) {
    // rootView must be a FrameLayout or the cast throws. Lookups are not null-checked, so an id
    // absent from the tree leaves its field null instead of failing here.
    return new DialogEvaluationBinding((FrameLayout) rootView, new View[] {
        rootView.findViewById(com.zaldanor.R.id.live6_eval_close),
        rootView.findViewById(com.zaldanor.R.id.live6_eval_content),
        rootView.findViewById(com.zaldanor.R.id.live6_eval_skip),
        rootView.findViewById(com.zaldanor.R.id.live6_eval_tags),
        rootView.findViewById(com.zaldanor.R.id.live6_eval_avatar),
        rootView.findViewById(com.zaldanor.R.id.live6_eval_nickname),
        rootView.findViewById(com.zaldanor.R.id.live6_eval_first),
        rootView.findViewById(com.zaldanor.R.id.live6_eval_second),
        rootView.findViewById(com.zaldanor.R.id.live6_eval_submit)
    });
  }
}
