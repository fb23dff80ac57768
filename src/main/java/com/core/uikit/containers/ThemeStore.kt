/*
 * Keeps one process-wide system bar state. updateTheme changes it in place through a receiver
 * lambda, and copyTheme returns its copy().
 */
package com.core.uikit.containers

import app.immersive.SystemBarState
import uikit.logger

object ThemeStore {
    private val TAG = this::class.java.simpleName

    val theme = SystemBarState()

    fun copyTheme() = theme.copy()

    fun updateTheme(theme: SystemBarState.() -> Unit){
        theme.invoke(this.theme)
        logger.info(TAG,"saveTheme :: theme = $theme")
    }
}
