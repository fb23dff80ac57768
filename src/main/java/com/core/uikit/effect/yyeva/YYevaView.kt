package com.core.uikit.effect.yyeva

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.resource.Res
import app.resource.ResInfo
import app.resource.YYevaRes
import com.yy.yyeva.mix.EvaSrc
import com.yy.yyeva.view.EvaAnimViewV3
import effect.YYevaListener
import java.io.File
import qe.e_2
import app.refresh.RefreshLogHolder
import app.refresh.RefreshManager
import te.h_2
import ue.p_2
import util.isNullOrNoEmpty

/**
 * Hosts one EvaAnimViewV3 that fills this frame. Animation events and dynamic image/text
 * replacement are both resolved against currentRes.
 */
class YYevaView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {
    private val TAG = YYevaView::class.java.simpleName
    private val debug = RefreshManager.config.debug

    private var evaView: EvaAnimViewV3? = null
    private var currentRes: YYevaRes = YYevaRes()
    private var listener: YYevaListener? = null

    // 不保存监听器，listener 始终为空
    fun setListener(listener: YYevaListener) {
    }

    fun startPlay(info: ResInfo) {
        startPlay(info as YYevaRes)
    }

    fun stopPlay() {
        // Stop only when the animation is actually running. When evaView is null or idle, this
        // call does nothing.
        if (evaView?.isRunning() == true) {
            evaView?.let {
                p_2.a_2.b(it, null, 1, null)
            }
        }
    }

    private val animListener = object : pe.a_2 {
        override fun a(startStatus: Boolean) {
            // Listener calls go through post, so they run on this view's UI thread whatever thread
            // the animation reports from.
            post { listener?.onStart(currentRes) }
        }

        override fun e(frameIndex: Int, config: me.a_2?) {
            if (debug) RefreshLogHolder.logger.verbose(
                TAG, "onVideoRender:: frameIndex=$frameIndex, config=$config," +
                        "$currentRes "
            )
        }

        override fun g(stopStatus: Boolean) {
            post { listener?.onStop(currentRes) }
        }

        override fun f() {
            if (debug) RefreshLogHolder.logger.verbose(
                TAG, "onVideoRestart"
            )
        }

        override fun b() {
            if (debug) RefreshLogHolder.logger.verbose(
                TAG, "onVideoDestroy $currentRes"
            )
        }

        override fun d(errorType: Int, errorMsg: String?) {
            post { listener?.onError(errorMsg.toString()) }
        }
    }

    private fun playAssets(assetsName: String) {
        evaView?.startPlay(context.assets, assetsName)
    }

    private fun playPath(path: String) {
        val filePath = File(path)
        if (filePath.exists()) evaView?.startPlay(filePath)
    }

    public fun startPlay(data: YYevaRes) {
        if (debug) RefreshLogHolder.logger.info(
            TAG, "startPlay:: $data"
        )
        // Store the resource before playback starts, because the fetch-resource callbacks read
        // currentRes to resolve tags.
        currentRes = data
        if (currentRes.isLoop) {
            // Looping is a large finite count, not an infinite flag: 99999 plays, versus 1 play
            // when isLoop is false.
            evaView?.setLoop(99999)
        } else {
            evaView?.setLoop(1)
        }
        // If both assetsName and path are set, assetsName wins and path is ignored.
        if (!currentRes.assetsName.isNullOrNoEmpty()) {
            if (debug) RefreshLogHolder.logger.info(
                TAG, "startPlay:: assetsName=${currentRes.assetsName}"
            )
            playAssets(currentRes.assetsName!!)
        } else if (!currentRes.path.isNullOrNoEmpty()) {
            if (debug) RefreshLogHolder.logger.info(
                TAG, "startPlay:: path=${currentRes.path}"
            )
            // If the file does not exist, playPath returns without playing and without logging an
            // error.
            playPath(currentRes.path!!)
        } else {
            RefreshLogHolder.logger.error(
                TAG, "startPlay:: path and assetsName is empty"
            )
        }
    }

    init {
        evaView = EvaAnimViewV3(mContext)
        evaView?.setScaleType(h_2.FIT_CENTER)
        evaView?.setAnimListener(animListener)
        evaView?.setFetchResource(object : pe.b_2 {
            override fun a(resources: List<e_2>) {

            }

            //如果没有对应tag的资源替换资源请调用result(null, null)
            override fun c(resource: e_2, result: (Bitmap?, EvaSrc.b_2?) -> Unit) {
                if (debug) RefreshLogHolder.logger.info(
                    TAG, "setImage:: tag=${resource.b()}"
                )
                // Tags are matched by key, and the first matching entry wins if keys repeat. A
                // null dynamicExts counts as no match.
                val d = currentRes.dynamicExts?.firstOrNull {
                    it.key == resource.b()
                }
                when (d) {
                    is Res.ImageRes -> result(d.bitmap, null)
                    else -> {
                        // This branch handles an unknown tag, and also a tag whose entry is not an
                        // ImageRes, such as a TextRes.
                        result(null, null)
                        RefreshLogHolder.logger.error(
                            TAG, "setImage:: can not find the tag: ${resource.b()} from $currentRes"
                        )
                    }
                }
            }

            //按tag查找对应的文字替换，并调用result回上层。
            //如果没有对应tag的资源替换资源请调用result回原resource
            override fun b(resource: e_2, result: (e_2) -> Unit) {
                if (debug) RefreshLogHolder.logger.info(
                    TAG, "setText:: tag=${resource.b()}"
                )
                val ev = currentRes.dynamicExts?.firstOrNull {
                    it.key == resource.b()
                }
                when (ev) {
                    is Res.TextRes -> {
                        resource.h(ev.value)
                        // The tag's own size is kept unless a() returns 0. In that case textSize
                        // is truncated, so 14.7 becomes 14.
                        if (resource.a() == 0) {
                            resource.g(ev.textSize.toInt())
                        }
                        resource.i(ev.align)
                        resource.j(ev.color)
                        result(resource)
                    }

                    else -> {
                        result(resource)
                        RefreshLogHolder.logger.error(
                            TAG, "setText:: can not find the tag: ${resource.b()} from $currentRes"
                        )
                    }
                }
            }
        })
        // MATCH_PARENT on both axes makes the animation take the full size of this frame.
        addView(evaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
