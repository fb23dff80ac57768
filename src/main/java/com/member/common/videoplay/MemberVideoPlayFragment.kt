/*
 * Plays one Video passed in its arguments with the GSY player and, for some videos, offers to
 * delete it. onCreate picks the play source, and onCreateView builds the title bar and starts
 * playback once. The lifecycle callbacks pause, resume and release the shared GSYVideoManager.
 * Deleting goes through a more menu, a confirm dialog and MemberRepository, then notifies other
 * screens and leaves the page.
 */
package com.member.common.videoplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.fragment2.FragmentPopHelper
import app.member2.MemberRepository
import app.resources.ProfileRouter
import app.resources.StringRes
import analytics.EventTracker
import dialog.NavigationDelegate
import databinding.MemberVideoPlayBinding
import image.ImageLoader
import eventbus.EventBusHelper
import text.StringUtils
import com.core.common.bean.member.Video
import com.core.common.event.member.MemberVideoDeleteEvent
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.BaseFragment
import com.core.uikit.emoji.utils.NoDoubleClickListener
import com.core.uikit.view.ConfirmQuitDialog
import com.member.common.dialog.VideoMoreDialog
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class MemberVideoPlayFragment : BaseFragment(true) {
    companion object {
        const val TAG = "MemberVideoPlayFragment"

        /**
         * The video travels as a Serializable under "video_bean", the key onCreate reads back.
         */
        fun newInstance(video: Video): MemberVideoPlayFragment {
            val fragment = MemberVideoPlayFragment()
            val bundle = Bundle()
            bundle.putSerializable("video_bean", video)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Kept until onDestroy, not onDestroyView, so a recreated view reuses the same inflated layout
     * and player.
     */
    private var _binding: MemberVideoPlayBinding? = null
    private var video: Video? = null

    //视频url
    private var videoPath: String? = null

    //控制方法类
    var gsyVideoOptionBuilder: GSYVideoOptionBuilder? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        video = arguments?.getSerializable("video_bean") as Video?
        gsyVideoOptionBuilder = GSYVideoOptionBuilder()

        // Prefer the local file, then the m3u8 stream, then the plain url
        if (StringUtils.isEmpty(video?.localPath)) {
            if (StringUtils.isEmpty(video?.m3u8_url)) {
                // Reached only when localPath and m3u8_url are both empty. An empty url is
                // skipped, so videoPath stays null rather than "".
                if (video?.url == null || !StringUtils.isEmpty(video?.url)) {
                    videoPath = video?.url
                }
            } else {
                videoPath = video?.m3u8_url
            }
        } else {
            videoPath = video?.localPath
        }
    }

    /**
     * The page name and Chinese title also fill the page fields of every tracking call here.
     */
    override fun getName(): String = "video_preview_page"
    override fun getCnTitle(): String = "视频预览页"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Views and playback are set up only on first inflation; later calls return the existing
        // root.
        if (_binding == null) {
            _binding = MemberVideoPlayBinding.inflate(inflater)

            initViews()
        }
        return _binding?.root
    }

    private fun showDeleteHint() {
        // The dialog cannot be dismissed without a choice, and both buttons are tracked under the
        // same popup id.
        NavigationDelegate.instance.showDialog(
            ConfirmQuitDialog.newInstance(
                contentText = CommonUtils.getAppContext().getString(StringRes.delete_video_hint),
                cancellable = false,
                callback = { confirm ->
                    if (confirm) {
                        deleteVideo()
                        EventTracker.trackAppClick(
                            getName(),
                            getCnTitle(),
                            "confirm",
                            "确认",
                            "video_play_delete_pop"
                        )
                    } else {
                        EventTracker.trackAppClick(
                            getName(),
                            getCnTitle(),
                            "cancel",
                            "取消",
                            "video_play_delete_pop"
                        )
                    }
                }
            )
        )
        // Exposure is recorded when the dialog is requested, before the user answers.
        EventTracker.trackPopupExpose(getName(), getCnTitle(), "center", "video_play_delete_pop")
    }

    private fun deleteVideo() {
        video?.let { deleteV ->
            val deleteId = deleteV.id
            showLoading()
            // The first callback is the success path. The second gets a nullable error message,
            // which is shown as a toast only when present.
            MemberRepository.deleteVideo(deleteId, {
                // The event lets other screens drop the deleted video before this page pops
                // itself from its own back stack (safePopBack would clear the whole stack), so the page
                // that opened it shows again.
                EventBusHelper.post(MemberVideoDeleteEvent())
                dismissLoading()
                if (FragmentPopHelper.isOperationalState(this)) parentFragmentManager.popBackStack()
            }, {
                dismissLoading()
                it?.let { it1 -> ToastUtils.showToast(it1) }
            })
        }
    }

    private fun initViews() {
        initTitleBar()
        setSpareVideoView()
    }

    private fun initTitleBar() {
        // The more menu, and with it deletion, is offered only for a non-empty url that is not a
        // MESSAGE play; in that case the back button is hidden.
        if (StringUtils.isEmpty(video?.url) || video?.playType == Video.PlayType.MESSAGE) {
            _binding?.ivMore?.visibility = View.GONE
            _binding?.ivBack?.visibility = View.VISIBLE
        } else {
            _binding?.ivMore?.visibility = View.VISIBLE
            _binding?.ivBack?.visibility = View.GONE
        }
        _binding?.ivBack?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                FragmentPopHelper.safePopBack(this@MemberVideoPlayFragment)
            }
        })
        _binding?.ivMore?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The dialog's callback only opens the delete confirmation; nothing is deleted
                // without confirming there.
                NavigationDelegate.instance.showDialog(
                    VideoMoreDialog.newInstance {
                        showDeleteHint()
                    }
                )
            }
        })
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    private fun setSpareVideoView() {
        var thumbImageView: ImageView? = null
        // Without a context the player starts with no thumbnail. A null preview leaves the
        // thumbnail blank but still attached.
        if (context != null) {
            thumbImageView = ImageView(context)

            if (video?.preview != null) {
                ImageLoader.load(thumbImageView, video?.preview)
            }
            thumbImageView.scaleType = ImageView.ScaleType.CENTER_CROP

            _binding?.videoPlayer?.setThumbImageView(thumbImageView)
        }
        ProfileRouter.logger.info(TAG, "video url->$videoPath")


        // Touch gestures are off, the stream is cached while playing, and only MINE videos loop.
        // The options are applied to the binding's player before startPlayLogic starts it.
        gsyVideoOptionBuilder
            ?.setIsTouchWiget(false)
            ?.setUrl(videoPath)
            ?.setVideoTitle("")
            ?.setCacheWithPlay(true)
            ?.setLooping(video?.playType == Video.PlayType.MINE)
            ?.setRotateViewAuto(true)
            ?.setNeedShowWifiTip(false)
            ?.setLockLand(true)
            ?.setShowFullAnimation(true)
            ?.setNeedLockFull(true)
            ?.build(_binding?.videoPlayer)

        _binding?.videoPlayer?.startPlayLogic()
    }

    private fun showLoading() {
        // Posting runs the change on the view's UI thread, so repository callbacks can call this
        // from any thread.
        _binding?.loadingView?.post {
            _binding?.loadingView?.visibility = View.VISIBLE
            _binding?.loadingView?.show("")
        }

    }

    private fun dismissLoading() {
        _binding?.loadingView?.post {
            _binding?.loadingView?.hide()
            _binding?.loadingView?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player shared through GSYVideoManager before the binding is dropped.
        GSYVideoManager.releaseAllVideos()
        _binding?.unbind()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(false)
        // Pairs with GSYVideoManager.onPause in onPause.
        GSYVideoManager.onResume(false)
    }
}
