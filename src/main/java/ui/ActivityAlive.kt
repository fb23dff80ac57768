package ui

import android.app.Activity

/**
 * True while the activity exists and is neither finishing nor destroyed.
 */
fun Activity?.isActivityAlive(): Boolean = this != null && !isFinishing && !isDestroyed
