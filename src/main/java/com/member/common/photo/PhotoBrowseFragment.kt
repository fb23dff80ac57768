/*
 * Shows a full-screen dialog that pages through image URLs, with an optional n/total title, an
 * optional countdown that closes it, and a width-stepped preview of the starting image. The public
 * fields are set before initViews reads them. initViews wires a PhotoPagerAdapter whose exit and
 * load-finished callbacks close the dialog and hide the preview layer. onResume resets a timed
 * analytics event, and onPause reports it with the page names and any member or moment ids, so
 * each visible stretch is reported separately. onDestroy stops the timer and the pulsing
 * animation.
 */
package com.member.common.photo

import analytics2.TimedEvent
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.MemberPairKeys
import com.core.uikit.containers.BaseDialogFragment
import databinding.PhotoBrowseBinding
import app.fragment2.FragmentPopHelper
import image.ImageLoader
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import app.resources.DialogStyle
import router.Router
import user.UserManager
import app.util.JsonUtils

class PhotoBrowseFragment : BaseDialogFragment() {

    /**
     * Page URLs in display order; a null list gives the pager zero pages.
     */
    var imgUrl: ArrayList<String>? = null

    var showTitle: Boolean = false

    /**
     * Starting page index, and also the only page whose finished load hides the preview layer;
     * null is treated as 0 for paging.
     */
    var pos: Int? = null

    /**
     * A positive value enables the preview image, whose width is stepped up to a size bucket in
     * initViews.
     */
    var width: Int? = null

    var height: Int? = null

    /**
     * Read only by endDurationPoint, to add the target ids to the analytics event.
     */
    var member: Member? = null

    /**
     * Countdown length in milliseconds; any value above zero shows the pulsing countdown and
     * closes the dialog when it ends.
     */
    var duration: Long? = null

    /**
     * 作品参数
     */
    var momentId: Int? = null

    private var mBinding: PhotoBrowseBinding? = null

    /**
     * Created on first use in initViews and cancelled in onDestroy; it plays the two infinite
     * scale animations together.
     */
    private val mAnimatorSet: AnimatorSet by lazy {
        AnimatorSet()
    }

    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Dismisses only while the fragment is attached and FragmentPopHelper reports an operational
     * state; allowing state loss lets the countdown or a tap close the dialog even after its state
     * has been saved.
     */
    private fun closeDialog() {
        if (isAdded && FragmentPopHelper.isOperationalState(this@PhotoBrowseFragment)) {
            dismissAllowingStateLoss()
        }
    }

    private fun initViews() {
        if (showTitle) {
            mBinding?.titleLayout?.visibility = View.VISIBLE
        } else {
            mBinding?.titleLayout?.visibility = View.GONE
        }
        // A null or non-positive duration hides the countdown, so no timer or animation is
        // started.
        if ((duration ?: 0L) > 0) {
            mBinding?.countdownLayout?.visibility = View.VISIBLE
            // Each axis scales 0 to 1 to 0 over 1000 ms and repeats forever in reverse, which
            // makes the text pulse.
            val scaleX = ObjectAnimator.ofFloat(mBinding?.countdownText, "scaleX", 0.0f, 1.0f, 0.0f).apply {
                setDuration(1000)
                setRepeatMode(ValueAnimator.REVERSE)
                setRepeatCount(ValueAnimator.INFINITE)// 无限次数闪烁
            }
            val scaleY = ObjectAnimator.ofFloat(mBinding?.countdownText, "scaleY", 0.0f, 1.0f, 0.0f).apply {
                setDuration(1000)
                setRepeatMode(ValueAnimator.REVERSE)
                setRepeatCount(ValueAnimator.INFINITE)// 无限次数闪烁
            }
            mAnimatorSet?.play(scaleX)?.with(scaleY)
            mAnimatorSet?.start()
            mCountDownTimer =
                object : CountDownTimer((duration ?: 0L), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        mBinding?.countdownText?.run {
                            text = String.format("%ds", millisUntilFinished / 1000)
                        }
                    }

                    override fun onFinish() {
                        closeDialog()
                    }
                }
            mCountDownTimer?.start()

        } else {
            mBinding?.countdownLayout?.visibility = View.GONE
        }
        // An exit from any page closes the dialog; a finished load hides the preview and spinner
        // only when it comes from page pos.
        val adapter =
            PhotoPagerAdapter(imgUrl) { status: Int, index ->
                if (status == PhotoPagerAdapter.ActionListener.STATUS_EXIT) {
                    closeDialog()
                } else if (status == PhotoPagerAdapter.ActionListener.STATUS_FINISHED) {
                    if (pos != null && index == pos) {
                        mBinding?.bigImage?.visibility = View.GONE
                        mBinding?.loadingView?.visibility = View.GONE
                    }
                }
            }

        var bigImgUrl: String? = null
        // The preview needs a positive width and a pos that indexes into imgUrl; otherwise no
        // preview is loaded.
        if (null != width && (width ?: 0) > 0 && (imgUrl?.size ?: 0) > (pos ?: 0)) {
            // Round the requested width up to a standard size step
            var targetWidth = width
            // For example, 500 becomes 720 and 240 stays 240; widths above 1440 pass through
            // unchanged.
            if ((width ?: 0) <= 240) {
                targetWidth = 240
            } else if ((width ?: 0) <= 480) {
                targetWidth = 480
            } else if ((width ?: 0) <= 720) {
                targetWidth = 720
            } else if ((width ?: 0) <= 1080) {
                targetWidth = 1080
            } else if ((width ?: 0) <= 1440) {
                targetWidth = 1440
            }

            // Appends a resize query carrying the stepped width, for example w_720, to the
            // starting image's URL.
            bigImgUrl = imgUrl?.get(pos ?: 0) + "?x-oss-process=image/resize,m_lfit,w_" + targetWidth
            mBinding?.bigImage?.visibility = View.VISIBLE
            mBinding?.loadingView?.visibility = View.VISIBLE
            // 加载大图
            ImageLoader.load(
                mBinding?.bigImage,
                bigImgUrl
            )
        }

        // Two pages on each side of the current one stay instantiated, and the pager opens
        // directly on pos without a smooth scroll.
        mBinding?.viewPager?.adapter = adapter
        mBinding?.viewPager?.offscreenPageLimit = 2
        mBinding?.viewPager?.setCurrentItem(pos ?: 0, false)
        // Only page selection is handled, and it refreshes the title to the new index.
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                setTitle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        mBinding?.closeButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                closeDialog()
            }
        })

        // Set by hand because the listener was added after setCurrentItem, so it was not told
        // about the first page.
        setTitle(pos ?: 0)

    }

    /**
     * Shows a 1-based index over the list size; for example, position 2 of 10 gives 3/10.
     */
    private fun setTitle(position: Int) {
        var count = imgUrl?.size
        val curNum = position + 1
        val title = String.format("%s/%s", curNum, count)
        mBinding?.titleText?.text = title
    }

    override fun getName(): String {
        return "look_img_page"
    }

    override fun getCnTitle(): String {
        return "查看大图页面"
    }

    /**
     * Reused across cycles: it is reset on each resume and read and reported on each pause.
     */
    private val internalDurationEvent = TimedEvent(
        "screen_stay_duration", "duration", TimeUnit.MILLISECONDS.toMillis(1)
    )

    private fun startDurationPoint() {
        internalDurationEvent.reset()
    }

    private fun endDurationPoint() {
        // Reports only when the counter is at least 100; shorter stays send nothing.
        val duration = internalDurationEvent.begin().counter
        if (duration >= 100) {
            var durationStr = 0.0
            try {
                // Divides the counter by 1000 and truncates to two decimals, so 12345 becomes
                // 12.34.
                durationStr = BigDecimal(duration.toDouble()!! / 1000).run {
                    setScale(2, BigDecimal.ROUND_DOWN).toDouble()
                }
            } catch (error: Error) {
                error.message
            }
            internalDurationEvent.putString("duration", durationStr.toString())
            internalDurationEvent.putString("\$title", getName())
            internalDurationEvent.putString("title_cn", getCnTitle())
            // Target ids are added only when a member was supplied; relationship_id pairs the
            // member's id with the current user's id.
            member?.run {
                internalDurationEvent.putString(
                    "target_user_id",
                    id
                )
                internalDurationEvent.putString(
                    "target_member_id",
                    member_id
                )
                internalDurationEvent.putString(
                    "relationship_id",
                    MemberPairKeys.buildPairKey(
                        id,
                        UserManager.getInstance().getCurrentUser().id
                    )
                )
            }
            // moment_id is written straight into params under extra_info as a JSON string, not
            // through putString.
            momentId?.also { it ->
                val extraMap = HashMap<String?, String?>()
                extraMap["moment_id"] = it.toString()
                internalDurationEvent.params.put("extra_info", JsonUtils.toJson(
                    extraMap
                ))
            }
            CustomEventTracker.trackEventFromJson(
                internalDurationEvent
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnlyAnimIn(true)
        // Called in onCreate so the full-screen, title-less style is in place before the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_TITLE, DialogStyle.FULL_DIALOG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = PhotoBrowseBinding.inflate(inflater)
        // Runs before initViews, which reads imgUrl, pos, width, showTitle and duration at once.
        Router.inject(this)
        initViews()
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so onFinish cannot fire after destruction, and halts the infinite pulse.
        mCountDownTimer?.cancel()
        mAnimatorSet?.cancel()
    }

    override fun onResume() {
        super.onResume()
        startDurationPoint()
    }

    override fun onPause() {
        super.onPause()
        endDurationPoint()
    }

}
