/*
 * Wraps an EvaAnimViewV3 in this FrameLayout and plays a YYevaRes from app assets or from a file
 * path. It also fills the animation's dynamic image and text slots from that resource's
 * dynamicExts. startPlay stores the resource in currentRes before playback starts, and the
 * fetch-resource callbacks look up currentRes by tag, so replacements come from the most recently
 * started resource. Start, complete and failure events become YYevaListener calls posted onto the
 * view; the other events are only logged when debug is on.
 */
package com.core.uikit.effect.yyeva

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.resource.Res
import app.resource.ResInfo
import app.resource.YYevaRes
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.inter.IEvaFetchResource
import com.yy.yyeva.mix.EvaResource
import com.yy.yyeva.mix.EvaSrc
import com.yy.yyeva.view.EvaAnimViewV3
import effect.YYevaListener
import java.io.File
import app.refresh.RefreshLogHolder
import app.refresh.RefreshManager
import com.yy.yyeva.util.ScaleType
import util.isNullOrNoEmpty

class YYevaView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {
    private val TAG = YYevaView::class.java.simpleName
    /**
     * Read once at construction, so later changes to the config's debug flag do not change this
     * view's logging.
     */
    private val debug = RefreshManager.config.debug

    private var evaView: EvaAnimViewV3? = null
    private var currentRes: YYevaRes = YYevaRes()
    private var listener: YYevaListener? = null

    // 不保存监听器，listener 始终为空
    fun setListener(listener: YYevaListener) {
    }

    /**
     * info must be a YYevaRes at runtime; any other ResInfo makes the cast throw
     * ClassCastException.
     */
    fun startPlay(info: ResInfo) {
        startPlay(info as YYevaRes)
    }

    fun stopPlay() {
        // The player's stopPlay is called only when isRunning reports true; when nothing is
        // running, or evaView is null, this does nothing.
        if (evaView?.isRunning() == true) {
            evaView?.let {
                it.stopPlay()
            }
        }
    }

    /**
     * Declared above init so it is already assigned when init passes it to setAnimListener; Kotlin
     * runs property initializers and init blocks in textual order, so moving it below init would
     * pass null.
     */
    private val animListener = object : IEvaAnimListener {
        override fun onVideoStart(startStatus: Boolean) {
            // post queues the call on the view's message queue, so it runs on the UI thread and
            // reads currentRes when it runs, not when the event fired.
            post { listener?.onStart(currentRes) }
        }

        override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {
            if (debug) RefreshLogHolder.logger.verbose(
                TAG, "onVideoRender:: frameIndex=$frameIndex, config=$config," +
                        "$currentRes "
            )
        }

        override fun onVideoComplete(stopStatus: Boolean) {
            post { listener?.onStop(currentRes) }
        }

        override fun onVideoRestart() {
            if (debug) RefreshLogHolder.logger.verbose(
                TAG, "onVideoRestart"
            )
        }

        override fun onVideoDestroy() {
            if (debug) RefreshLogHolder.logger.verbose(
                TAG, "onVideoDestroy $currentRes"
            )
        }

        override fun onFailed(errorType: Int, errorMsg: String?) {
            // A null errorMsg becomes the text "null" through Kotlin's nullable toString.
            post { listener?.onError(errorMsg.toString()) }
        }
    }

    private fun playAssets(assetsName: String) {
        evaView?.startPlay(context.assets, assetsName)
    }

    private fun playPath(path: String) {
        val filePath = File(path)
        // A missing file starts nothing, and nothing is logged or reported.
        if (filePath.exists()) evaView?.startPlay(filePath)
    }

    public fun startPlay(data: YYevaRes) {
        if (debug) RefreshLogHolder.logger.info(
            TAG, "startPlay:: $data"
        )
        currentRes = data
        // The loop count is set before a source is chosen, so it applies to both asset and file
        // playback.
        if (currentRes.loop) {
            evaView?.setLoop(99999)
        } else {
            evaView?.setLoop(1)
        }
        // assetsName is checked before path, so a resource that passes the check for both plays
        // the asset, and one that passes for neither only logs an error.
        if (!currentRes.assetsName.isNullOrNoEmpty()) {
            if (debug) RefreshLogHolder.logger.info(
                TAG, "startPlay:: assetsName=${currentRes.assetsName}"
            )
            playAssets(currentRes.assetsName!!)
        } else if (!currentRes.path.isNullOrNoEmpty()) {
            if (debug) RefreshLogHolder.logger.info(
                TAG, "startPlay:: path=${currentRes.path}"
            )
            playPath(currentRes.path!!)
        } else {
            RefreshLogHolder.logger.error(
                TAG, "startPlay:: path and assetsName is empty"
            )
        }
    }

    init {
        evaView = EvaAnimViewV3(mContext)
        evaView?.setScaleType(ScaleType.FIT_CENTER)
        evaView?.setAnimListener(animListener)
        evaView?.setFetchResource(object : IEvaFetchResource {
            override fun releaseSrc(resources: List<EvaResource>) {

            }

            //如果没有对应tag的资源替换资源请调用result(null, null)
            override fun setImage(resource: EvaResource, result: (Bitmap?, EvaSrc.FitType?) -> Unit) {
                if (debug) RefreshLogHolder.logger.info(
                    TAG, "setImage:: tag=${resource.tag}"
                )
                // Only the first entry whose key equals the tag is used. A null dynamicExts, a
                // missing key, or a match that is not an ImageRes all go to the else branch.
                val d = currentRes.dynamicExts?.firstOrNull {
                    it.key == resource.tag
                }
                when (d) {
                    is Res.ImageRes -> result(d.bitmap, null)
                    else -> {
                        result(null, null)
                        RefreshLogHolder.logger.error(
                            TAG, "setImage:: can not find the tag: ${resource.tag} from $currentRes"
                        )
                    }
                }
            }

            //按tag查找对应的文字替换，并调用result回上层。
            //如果没有对应tag的资源替换资源请调用result回原resource
            override fun setText(resource: EvaResource, result: (EvaResource) -> Unit) {
                if (debug) RefreshLogHolder.logger.info(
                    TAG, "setText:: tag=${resource.tag}"
                )
                val ev = currentRes.dynamicExts?.firstOrNull {
                    it.key == resource.tag
                }
                when (ev) {
                    is Res.TextRes -> {
                        // The player's own resource object is edited in place and handed back. In
                        // this branch textAlign and textColor are always replaced by the TextRes
                        // values, unlike fontSize.
                        resource.text = ev.value
                        // The tag's own size is kept unless fontSize is 0. In that case textSize
                        // is truncated, so 14.7 becomes 14.
                        if (resource.fontSize == 0) {
                            resource.fontSize = ev.textSize.toInt()
                        }
                        resource.textAlign = ev.align
                        resource.textColor = ev.color
                        result(resource)
                    }

                    else -> {
                        result(resource)
                        RefreshLogHolder.logger.error(
                            TAG, "setText:: can not find the tag: ${resource.tag} from $currentRes"
                        )
                    }
                }
            }
        })
        // Added with MATCH_PARENT in both directions, so the animation fills this layout.
        addView(evaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
