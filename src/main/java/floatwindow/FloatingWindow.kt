/*
 * Keeps one process-wide floating magnet view and moves it between activities' content frames.
 * show calls createView, which builds the view once from the app context, gives it bottom-start
 * layout params and adds it to whichever container parentRef currently holds. attachToActivity and
 * attachToLayout record a new container and move an existing view into it, so calling attach
 * before show only records the frame, and show then adds the view there. The container is held
 * through a WeakReference, so a finished activity's frame can be collected while the singleton
 * lives on. remove posts the detach to the main looper and clears floatView, so a later createView
 * builds a fresh view.
 */
package floatwindow

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.base.AppContext
import app.refresh.DrawableResIds
import app.refresh.LayoutRes
import com.core.uikit.view.floatview.EnFloatingView
import com.core.uikit.view.floatview.FloatingMagnetView
import java.lang.ref.WeakReference

class FloatingWindow {

    companion object {
        @Volatile
        private var instance: FloatingWindow? = null

        fun getInstance(): FloatingWindow? {
            if (instance == null) {
                synchronized(FloatingWindow::class.java) {
                    if (instance == null) {
                        instance = FloatingWindow()
                    }
                }
            }
            return instance
        }

    }

    private var floatView: FloatingMagnetView? = null
    private var parentRef: WeakReference<FrameLayout?>? = null
    private var size = LayoutRes.floatingViewLayout
    private var iconImage = DrawableResIds.floatingIcon
    /**
     * One params object is built once and reused for every view that createView creates.
     */
    private var layoutParams: ViewGroup.LayoutParams = createLayoutParams()


    fun show(): FloatingWindow {
        createView()
        return this
    }

    fun addToContainer(view: View?) {
        // If no container is recorded or it has been collected, nothing is added, and the view
        // stays detached until attachToLayout runs.
        if (getContainer() == null) {
            return
        }
        getContainer()?.addView(view)
    }

    fun attachToActivity(activity: Activity?): FloatingWindow {
        val rootView = findContentFrame(activity)
        return attachToLayout(rootView)
    }

    fun attachToLayout(rootView: FrameLayout?): FloatingWindow {
        // With no frame or no view yet, only the reference is updated. A null rootView stores an
        // empty reference, so later addToContainer calls do nothing.
        if (rootView == null || getFloatView() == null) {
            parentRef = WeakReference(rootView)
            return this
        }
        // The view is already in this frame, so it is not removed and re-added.
        if (getFloatView()?.parent === rootView) {
            return this
        }
        // A view can have only one parent, so it is detached first; otherwise addView throws
        // IllegalStateException.
        if (getFloatView()?.parent != null) {
            (getFloatView()?.parent as ViewGroup).removeView(getFloatView())
        }
        parentRef = WeakReference(rootView)
        rootView.addView(getFloatView())
        return this
    }

    fun bindFloatView(view: FloatingMagnetView?): FloatingWindow {
        floatView = view
        return this
    }

    fun createView(){
        // The null check runs inside the lock on this, so concurrent callers create at most one
        // view.
        synchronized(this) {
            if (getFloatView() != null){
                return
            }
            floatView = EnFloatingView(AppContext.get(), size)
            floatView?.layoutParams = layoutParams
            (floatView as? EnFloatingView)?.setIconImage(iconImage)
            addToContainer(floatView)
        }
    }

    /**
     * 获取activity的content区域
     *
     * @param activity 传入的activity
     */
    private fun findContentFrame(activity: Activity?): FrameLayout? {
        // A null activity gives null. A content view that is missing or not a FrameLayout makes
        // the cast throw, which is caught and also gives null. attachToLayout treats that null as
        // having no container.
        return if (activity == null) {
            null
        } else {
            try {
                activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    private fun getContainer(): FrameLayout? = parentRef?.get()

    private fun createLayoutParams(): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The view is anchored bottom-start with a 13 left margin and a 500 bottom margin.
        // setMargins takes pixel values.
        layoutParams.gravity = Gravity.START or Gravity.BOTTOM
        val y = 500
        layoutParams.setMargins(
            13, layoutParams.topMargin, layoutParams.rightMargin, y
        )
        return layoutParams
    }

    public fun getFloatView(): FloatingMagnetView? {
        return floatView
    }

    /**
     * The listener is applied only to a view that exists now. A view created later by createView
     * does not receive it.
     */
    fun setMagnetListener(listener: MagnetViewListener): FloatingWindow {
        if (getFloatView() != null) {
            getFloatView()?.setMagnetViewListener(listener)
        }
        return this
    }

    fun remove(): FloatingWindow {
        // This is posted to the main looper, so removal happens on the UI thread. The method
        // returns before that, and floatView stays non-null until the posted block runs.
        Handler(Looper.getMainLooper()).post(object : Runnable{
            override fun run() {
                run {
                    if (getFloatView() == null) {
                        return
                    }
                    val floatingMagnetView = getFloatView()
                    if (floatingMagnetView != null) {
                        try {
                            // The view is removed only while it is attached to a window and a
                            // container is still referenced. Any exception from the removal is
                            // ignored.
                            if (ViewCompat.isAttachedToWindow(floatingMagnetView) && getContainer() != null) {
                                getContainer()?.removeView(floatingMagnetView)
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // This is cleared whether or not removal happened, so the next createView
                    // builds a new view.
                    floatView = null
                }
            }

        })
        return this
    }
}
