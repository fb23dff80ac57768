/*
 * A FrameLayout that shows one of three states: a local preview surface (PUSH), a remote user's
 * TextureView fetched from a bound IRtcService (PULL), or neither (CDN). Until bindRtcService has
 * run, switchMode calls wait in mCachedQueue. Once the posted startEventQueue block creates a
 * main-looper Handler, the cache is flushed and later calls are posted directly. startPull
 * converts the uid off the UI thread and uses mPullSeq to drop results made stale by a reset,
 * while recycle on detach cancels pending work and nulls the queue.
 */
package com.core.rtc.view

import logging.LogHolder
import databinding.RtcVideoViewBinding
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.task.MainThread
import app.util.MemberUidConverter
import com.core.rtc.service.IRtcService
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantLock

class RtcVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val TAG = RtcVideoView::class.java.simpleName

    private var mRtcService: IRtcService? = null

    private var mDecoratorView: AbstractDecoratorView? = null

    /**
     * Starts as CDN, so switchMode(CDN) on a fresh view with an empty uid is ignored as unchanged.
     */
    private var mRtcMode = RtcMode.CDN

    private var mUid: String = ""
    /**
     * Generation counter bumped by every reset; startPull captures it so that a pull finishing
     * after a reset does nothing.
     */
    private var mPullSeq = 0
    private var queueLock = ReentrantLock()
    private var mCachedQueue: ArrayList<Runnable>? = arrayListOf()
    /**
     * Null until startEventQueue's posted block runs; runInQueue uses null to decide between
     * caching and posting.
     */
    private var mHandler: Handler? = null

    private var _binding: RtcVideoViewBinding? = null
    private val binding: RtcVideoViewBinding
        get() = _binding!!

    init {
        _binding =
            RtcVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }


    private fun runInQueue(runnable: Runnable) {
        if (mHandler == null) {
            mCachedQueue?.add(runnable)
        } else {
            mHandler?.post(runnable)
        }
    }

    private fun startEventQueue(): Boolean {
        // The block runs later on the UI thread, so mHandler is still null when bindRtcService
        // returns, and runInQueue keeps caching until then.
        return post {
            mHandler = Handler(Looper.getMainLooper())
            if (!mCachedQueue.isNullOrEmpty()) {
                LogHolder.logger.verbose(
                    TAG,
                    "startEventQueue :: cached event = ${mCachedQueue?.size}"
                )
                synchronized(queueLock) {
                    // Cached runnables are posted in their original order, and the cache is
                    // cleared afterwards so none is posted twice.
                    mCachedQueue?.forEach { runnable ->
                        mHandler?.post(runnable)
                    }
                    mCachedQueue?.clear()
                }
            } else {
                LogHolder.logger.verbose(TAG, "startEventQueue :: no cached event")
            }
        }
    }

    private fun startPreview() {
        LogHolder.logger.verbose(TAG, "startCamera ::")
        binding.previewView.visibility = View.VISIBLE
    }


    private fun startPull(uid: String, channelId: String) {
        mUid = uid
        // Captured after the reset that switchMode runs just before this call, for example a
        // counter going from 3 to 4; a reset before the callback runs makes it 5, and the result
        // is dropped.
        val pullSeq = mPullSeq
        binding.remoteVideoContainer.visibility = View.VISIBLE

        //将 Uid 转换成数字 ID
        MainThread.executeAsync {
            // A null or non-numeric conversion becomes 0, which the intUid > 0 check rejects, just
            // as it rejects any negative value.
            val intUid = MemberUidConverter.convert(
                uid, MemberUidConverter.UidType.MEMBER
            )?.toIntOrNull() ?: 0

            // Returns to the UI thread before touching the view hierarchy.
            this@RtcVideoView.post {
                if (pullSeq != mPullSeq) return@post
                if (intUid > 0) {
                    LogHolder.logger.verbose(
                        TAG,
                        "startPull :: uid = $uid, channelId = $channelId"
                    )

                    //按数字 ID 获取远端视图
                    val textureView = mRtcService?.getTextureView(intUid, channelId)
                    if (textureView != null) {
                        binding.remoteVideoContainer.removeAllViews()
                        binding.remoteVideoContainer.addView(
                            textureView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    } else {
                        // A null view is logged, including when no service has been bound.
                        LogHolder.logger.error(TAG, "startPull :: unable to get Rtc ServiceView")
                    }
                } else {
                    LogHolder.logger.error(TAG, "startPull :: invalid user id, origin uid = $uid")
                }
            }
        }

    }


    //绑定 服务
    fun bindRtcService(service: IRtcService) {
        LogHolder.logger.verbose(TAG, "bindRtcService ::")
        this.mRtcService = service
        this.startEventQueue()

    }

    fun getUid(): String {
        return mUid
    }

    public override fun onDetachedFromWindow() {
        recycle()
        super.onDetachedFromWindow()
    }

    fun recycle() {
        LogHolder.logger.verbose(TAG, "recycle ::")
        // reset runs before mHandler is nulled because it needs the handler to cancel pending
        // callbacks.
        this.reset()
        // With a null queue and handler, runInQueue silently discards any later switchMode call
        // until bindRtcService starts the queue again.
        this.mCachedQueue = null
        this.mHandler = null
        this.mUid = ""
        this.mRtcMode = RtcMode.CDN
    }

    fun reset() {
        LogHolder.logger.verbose(TAG, "reset ::")

        binding.remoteVideoContainer.visibility = View.GONE
        binding.previewView.visibility = View.GONE

        mCachedQueue?.clear()
        mPullSeq++
        mHandler?.removeCallbacksAndMessages(null)
        binding.remoteVideoContainer.removeAllViews()
    }

    fun setDecoratorView(view: AbstractDecoratorView) {
        LogHolder.logger.verbose(TAG, "setDecoratorView ::")
        mDecoratorView = view
        // The decorator keeps only a WeakReference back to this view, so it does not keep the view
        // reachable.
        mDecoratorView?.bind(this)
        binding.decoratorContainer.removeAllViews()
        binding.decoratorContainer.addView(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun setUid(uid: String?) {
        mUid = uid ?: ""
    }

    fun switchMode(mode: RtcMode) {
        // With a blank uid and channelId, PULL through this overload resets the view and logs an
        // error without showing remote video.
        switchMode(mode, "", "")
    }

    fun switchMode(mode: RtcMode, uid: String, channelId: String) {
        runInQueue {
            // The check compares against the state at the moment the runnable executes and ignores
            // channelId, so PULL for the same uid on another channel is skipped.
            if (mode == mRtcMode && uid == mUid) {
                LogHolder.logger.verbose(
                    TAG,
                    "switchMode :: mode = $mode, uid = $uid, unchanged, ignored"
                )
                return@runInQueue
            }
            LogHolder.logger.verbose(TAG, "switchMode :: mode = $mode, uid = $uid")
            when (mode) {
                RtcMode.PUSH -> {
                    reset()
                    startPreview()
                }
                RtcMode.PULL -> {
                    reset()
                    if (!uid.isBlank() && !channelId.isBlank()) {
                        startPull(uid, channelId)
                    } else {
                        LogHolder.logger.error(
                            TAG,
                            "switchMode :: mode = PULL, uid is empty or channelId is empty"
                        )
                    }

                }
                RtcMode.CDN -> {
                    reset()
                }
            }
            // Recorded even when PULL validation failed, so mRtcMode can read PULL while no remote
            // view is shown.
            mRtcMode = mode
        }
    }

    enum class RtcMode {
        PUSH, PULL, CDN
    }

    abstract class AbstractDecoratorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
            private var mRtcVideoViewRef = WeakReference<RtcVideoView>(null)
            open fun onLoadStart() {}
            open fun onLoadEnd() {}
            fun bind(view: RtcVideoView) {
                mRtcVideoViewRef = WeakReference(view)
            }
            /**
             * Returns null when the decorator was never bound or once the video view has been
             * garbage-collected.
             */
            fun getRtcView(): RtcVideoView? {
                return mRtcVideoViewRef.get()
            }
    }
}
