/*
 * Binds the country picker layout: a hint text, a WordsNavigation view and a RecyclerView of
 * countries under a LinearLayout root. inflate builds the tree and forwards it to bind, which
 * finds the three children by id in order and throws naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quararo.login.captcha.view.WordsNavigation;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the country picker (select_country).
 */
public final class SelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wordHint;

  /**
   * Bound from words_navigation; findChildViewById's generic return means a view of another type
   * under that id throws ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final WordsNavigation wordsNavigation;

  @NonNull
  public final RecyclerView countryRecycler;

  private SelectCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView wordHint, @NonNull WordsNavigation wordsNavigation, @NonNull RecyclerView countryRecycler) {
    this.rootView = rootView;
    this.wordHint = wordHint;
    this.wordsNavigation = wordsNavigation;
    this.countryRecycler = countryRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so parent only gives layout params, and adds the view when
   * attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zaldanor.R.layout.select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when country_recycler is missing, wordHint and
    // wordsNavigation are discarded and the exception names country_recycler.
    missingId: {
      id = com.zaldanor.R.id.word_hint;
      TextView wordHint = ViewBindings.findChildViewById(rootView, id);
      if (wordHint == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.words_navigation;
      WordsNavigation wordsNavigation = ViewBindings.findChildViewById(rootView, id);
      if (wordsNavigation == null) {
        break missingId;
      }

      id = com.zaldanor.R.id.country_recycler;
      RecyclerView countryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (countryRecycler == null) {
        break missingId;
      }

      // Casting to LinearLayout makes a root of any other type fail with ClassCastException.
      return new SelectCountryBinding((LinearLayout) rootView, wordHint, wordsNavigation, countryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
