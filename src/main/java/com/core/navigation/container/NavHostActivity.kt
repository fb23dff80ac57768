/*
 * Activity holding a fragment navigator; getNavigator returns null until setNavRoot runs, and each
 * setNavRoot call creates a fresh navigator.
 */
package com.core.navigation.container

import androidx.appcompat.app.AppCompatActivity
import dialog.Navigator
import ui.navigation.FragmentNavigator

open class NavHostActivity : AppCompatActivity() {

    private var mNavigator : Navigator? = null

    fun setNavRoot(containerId: Int) {
        mNavigator = FragmentNavigator(containerId, supportFragmentManager)
    }

    fun getNavigator(): Navigator? {
        return mNavigator
    }

}
