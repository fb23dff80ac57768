package svga

import android.content.Context
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView

/**
 * Plays a named animation on an SVGAImageView: sets the loop count, tells the callback when it
 * starts and when the view reports the end.
 */
object SvgaPlayer {

    interface Callback {
        fun onStart(isTvOrPad: Boolean)

        fun onFinish(isTvOrPad: Boolean)
    }

    @JvmStatic
    fun play(context: Context, name: String, view: SVGAImageView?, loops: Int, onLoadCallback: Callback? = null) {
        if (view == null) return
        view.loops = loops
        view.callback = object : SVGACallback {
            override fun onPause() {}

            override fun onFinished() {
                onLoadCallback?.onFinish(false)
            }

            override fun onRepeat() {}

            override fun onStep(frame: Int, percentage: Double) {}
        }
        onLoadCallback?.onStart(false)
        view.startAnimation()
    }
}
