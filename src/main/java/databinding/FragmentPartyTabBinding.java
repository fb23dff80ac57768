/*
 * Wraps an inflated party tab view so callers reach its seven required children through typed
 * final fields rather than repeated lookups. Both inflate overloads funnel into bind, which looks
 * up each child under the root in a fixed order and throws on the first one absent. A built
 * instance only holds these references and never reassigns them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.core.common.norvitra.EvbeRoGameBannerView;
import com.core.uikit.view.statepage.MultiStateContainer;
import com.core.uikit.view.stateview.StateTextView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the party_tab_fragment layout.
 */
public final class FragmentPartyTabBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers cannot replace the container the public
   * fields were found in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final EvbeRoGameBannerView gameBanner;

  @NonNull
  public final ImageView randomRoomButton;

  @NonNull
  public final StateTextView createRoomButton;

  @NonNull
  public final MultiStateContainer stateContainer;

  private FragmentPartyTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator,
      @NonNull ImageView searchButton,
      @NonNull ViewPager viewPager,
      @NonNull EvbeRoGameBannerView gameBanner,
      @NonNull ImageView randomRoomButton,
      @NonNull StateTextView createRoomButton,
      @NonNull MultiStateContainer stateContainer) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.searchButton = searchButton;
    this.viewPager = viewPager;
    this.gameBanner = gameBanner;
    this.randomRoomButton = randomRoomButton;
    this.createRoomButton = createRoomButton;
    this.stateContainer = stateContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes from XML are not turned into layout
    // params, and the result has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets it generate layout params for the root;
    // attaching by hand afterwards keeps one path. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(com.zaldanor.R.layout.party_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartyTabBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = com.zaldanor.R.id.indicator;
      // Searches the descendants of rootView, not rootView itself; a rootView that is not a
      // ViewGroup yields null here.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.gameBanner;
      EvbeRoGameBannerView gameBanner = ViewBindings.findChildViewById(rootView, id);
      if (gameBanner == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.randomRoomButton;
      ImageView randomRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (randomRoomButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.createRoomButton;
      StateTextView createRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (createRoomButton == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.stateContainer;
      MultiStateContainer stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException even when all seven children exist.
      return new FragmentPartyTabBinding((ConstraintLayout) rootView, indicator, searchButton, viewPager, gameBanner, randomRoomButton, createRoomButton, stateContainer);
    }
    // For example, if indicator and searchButton are found but viewPager is not, id still equals
    // R.id.viewPager and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
