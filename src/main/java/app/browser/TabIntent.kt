/*
 * Collects Custom Tabs extras on one ACTION_VIEW intent through a builder. The start animation is
 * kept apart, because it is passed as ActivityOptions when the activity starts rather than read
 * from the intent. build() hands both to a TabIntent, and launchUrl sets the URI as the intent's
 * data and starts it.
 */
package app.browser

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

/**
 * A link opened in a browser tab over the app (the Custom Tabs form of an ACTION_VIEW intent):
 * the builder sets the title, URL-bar hiding, close icon and enter/exit animations.
 */
class TabIntent private constructor(val intent: Intent, private val startAnimationBundle: Bundle?) {

    fun launchUrl(context: Context, uri: Uri) {
        // launchUrl writes into the same Intent on every call, so a TabIntent reused for a second
        // URI carries only the latest one.
        intent.data = uri
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as the Application.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent, startAnimationBundle)
    }

    class Builder {
        private val intent = Intent(Intent.ACTION_VIEW).apply {
            // A session extra (even an empty one) is what marks the intent as a tab request.
            putExtras(Bundle().apply { putBinder(EXTRA_SESSION, null) })
        }
        private var startAnimationBundle: Bundle? = null

        fun setShowTitle(showTitle: Boolean): Builder {
            // Title visibility is sent as an int, 1 for shown and 0 for hidden, not as a boolean.
            intent.putExtra(EXTRA_TITLE_VISIBILITY_STATE, if (showTitle) 1 else 0)
            return this
        }

        fun setUrlBarHiding(hide: Boolean): Builder {
            intent.putExtra(EXTRA_ENABLE_URLBAR_HIDING, hide)
            return this
        }

        fun setCloseIcon(icon: Bitmap?): Builder {
            intent.putExtra(EXTRA_CLOSE_BUTTON_ICON, icon)
            return this
        }

        /**
         * The first resource animates the incoming screen and the second the outgoing one. This
         * bundle is applied at startActivity.
         */
        fun setStartAnimations(context: Context, enterResId: Int, exitResId: Int): Builder {
            startAnimationBundle = ActivityOptions.makeCustomAnimation(context, enterResId, exitResId).toBundle()
            return this
        }

        fun setExitAnimations(context: Context, enterResId: Int, exitResId: Int): Builder {
            // Exit animations travel inside the intent as a Bundle extra, for use when the tab
            // closes.
            intent.putExtra(EXTRA_EXIT_ANIMATION_BUNDLE, ActivityOptions.makeCustomAnimation(context, enterResId, exitResId).toBundle())
            return this
        }

        /**
         * The builder's Intent is passed without copying, so extras set on the builder after
         * build() also appear in this TabIntent. A later start animation does not, because its
         * Bundle reference is captured here.
         */
        fun build(): TabIntent = TabIntent(intent, startAnimationBundle)
    }

    companion object {
        private const val EXTRA_SESSION = "android.support.customtabs.extra.SESSION"
        private const val EXTRA_TITLE_VISIBILITY_STATE = "android.support.customtabs.extra.TITLE_VISIBILITY"
        private const val EXTRA_ENABLE_URLBAR_HIDING = "android.support.customtabs.extra.ENABLE_URLBAR_HIDING"
        private const val EXTRA_CLOSE_BUTTON_ICON = "android.support.customtabs.extra.CLOSE_BUTTON_ICON"
        private const val EXTRA_EXIT_ANIMATION_BUNDLE = "android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE"
    }
}
