/*
 * Holds the four views of the enter-room banner as public final fields for a data-binding subclass
 * to fill in. The abstract constructor takes views already found and forwards the binding
 * component, root and local field count to ViewDataBinding, which handles observed-field tracking
 * for the subclass.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.core.uikit.view.UikitHeadSpreadView;

/**
 * Views of the party_live_room_enter_float layout (the enter-room banner); NorviTraRoomEnterFloatBinding binds them.
 */
public abstract class EnterRoomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout enterRoomLayout;

  @NonNull
  public final UikitHeadSpreadView headView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  protected EnterRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout enterRoomLayout,
      UikitHeadSpreadView headView,
      TextView titleText,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterRoomLayout = enterRoomLayout;
    this.headView = headView;
    this.titleText = titleText;
    this.contentText = contentText;
  }
}
