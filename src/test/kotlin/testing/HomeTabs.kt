package testing

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.storage.StorageInitializer
import com.zaldanor.R
import com.zaldanor.home.MainFragment

/**
 * Starts the home (MainActivity) with [tabs] (a JSON list of tab types) as the tab list the sign-in
 * stores, taps its first tab and returns the home fragment.
 */
fun openFirstHomeTab(tabs: String): Fragment {
    StorageInitializer.cache.putString("pre_local_user_tab_list", tabs)
    val activity = openHome()
    val home = activity.supportFragmentManager.fragments.first { it is MainFragment }
    home.requireView().findViewById<LinearLayout>(R.id.home_tab_bar).getChildAt(0).performClick()
    return home
}
