/*
 * Base layout for a member's live video. refreshVideo checks whether the member or the mode
 * changed. Outside CDN mode it swaps in the RTC service's TextureView for that member's uid. In
 * CDN mode it only shows loading, then hides it after 500 ms. Subclasses supply the container
 * layout and the loading, background and mic visuals. liveMember and cdnMode hold the last
 * refresh, and clearVideoViews resets them.
 */
package com.quararo.iwee.live.view

import user.UserManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.TextureView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.core.common.bean.member.Member
import com.core.rtc.service.IRtcService
import app.log2.LogFacade
import app.util.MemberUidConverter

abstract class VideoBaseView : RelativeLayout {
    companion object {
        private val TAG = VideoBaseView::class.java.simpleName
    }

    /**
     * The member whose video was last set up by refreshVideo; it is null after clearVideoViews, so
     * the next refresh treats any member as new.
     */
    var liveMember: Member? = null

    var cdnMode: Boolean = false

    private val mLoginUid: String = UserManager.getLoginUid()

    private var mRtcService: IRtcService? = null

    abstract val videoLayout: LinearLayout?
    private var mCameraView: TextureView? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(
        context, attrs
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Empties the container, forgets the member and cancels the pending CDN hide, so a later
     * refresh rebuilds the video.
     */
    open fun clearVideoViews() {
        LogFacade.verbose(TAG, "cleanVideoViews :: $tag this.liveMember  = ${liveMember?.id ?: "null "}")
        videoLayout?.removeAllViews()
        liveMember = null
        hideLoading()
        mHandler.removeCallbacks(cdnLoadingRunnable)
    }

    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val cdnLoadingRunnable: Runnable = Runnable { hideLoading() }

    /**
     * True only when both members have non-empty, equal ids; a null or blank id on either side
     * counts as a change.
     */
    fun isBeforeMember(member: Member?): Boolean {
        return member != null
                && !TextUtils.isEmpty(member.id)
                && liveMember != null
                && !TextUtils.isEmpty(liveMember!!.id)
                && member.id == liveMember!!.id
    }

    open fun refreshVideo(
        cdnMode: Boolean,
        liveMember: Member,
        agoraManager: IRtcService,
        source: String?,
        skipLoading: Boolean?,
        callback: Function1<String, Unit>?
    ) {
        this.mRtcService = agoraManager
        // A mode switch discards the views and nulls liveMember, so the checks below see a change
        // even for the same member: going from RTC to CDN with member A still schedules the
        // loading hide.
        if (this.cdnMode != cdnMode) clearVideoViews()
        val liveMemberId = liveMember.id
        LogFacade.debug(
            TAG,
            "refreshVideo :: cdnmode=$cdnMode" +
                    "this.cdnMode = ${this.cdnMode}, " +
                    "liveMemberId = $liveMemberId" +
                    "this.livemember  = ${this.liveMember?.id ?: "null"}"
        )

        var isLoading = false

        if (cdnMode && !isBeforeMember(liveMember)) {
            // No view is added in CDN mode; cdnLoadingRunnable hides the loading indicator 500 ms
            // later.
            mHandler.postDelayed(cdnLoadingRunnable, 500)
            isLoading = true
        }

        // 如果不是CDN模式且成员已变更，需要添加视频画面
        if (!cdnMode && !isBeforeMember(liveMember)) {
            val memberId = liveMember.id
            val uid = MemberUidConverter.convert(memberId, MemberUidConverter.UidType.MEMBER)
            LogFacade.debug(
                TAG,
                "refreshVideo :: !isBeforeMember $tag : memberId = $memberId, uid  = $uid"
            )
            clearVideoViews()
            // A member id that does not convert to a numeric uid falls back to uid 0.
            val textureView = agoraManager.getTextureView(uid?.toIntOrNull() ?: 0)
            videoLayout?.addView(textureView)
            isLoading = true
        }

        this.liveMember = liveMember
        this.cdnMode = cdnMode

        // Loading shows only after a new member or mode was set up and skipLoading is not true;
        // null counts as not skipping.
        if (isLoading && skipLoading != true && this.liveMember != null) showLoading()
    }

    abstract fun hideLiveBg()

    abstract fun showLiveBg(bgUrl: String, roomId: String="")

    abstract fun setTextLoadingView(resId: Int)

    abstract fun showLoading()

    abstract fun hideLoading()

    abstract fun showSoundView()

    abstract fun showMic(memberId: String, isMute: Boolean)

    /**
     * 0 shows loading; any other value hides it.
     */
    fun toggleLoading(toggleState: Int) {
        if (toggleState == 0) {
            showLoading()
        } else {
            hideLoading()
        }
    }

}
