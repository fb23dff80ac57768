/*
 * Plays one video from a path given in the arguments, in a looping GSY player with touch gestures
 * off. The screen has a back button and a delete button. After the user confirms, delete clears
 * the media list passed in and pops the fragment. The "moment_list" type hides the delete button.
 * Arguments are written by newInstance and read in onCreate. The view and player are set up once,
 * in the first onCreateView. Pause, resume and destroy are forwarded to GSYVideoManager so
 * playback follows the fragment's lifecycle.
 */
package com.quararo.moment.fragment

import databinding.MomentVideoPlayBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import app.fragment2.FragmentPopHelper
import app.moment.MomentFeatures
import app.moment.StringResources
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseFragment
import com.core.uikit.emoji.utils.NoDoubleClickListener
import com.core.uikit.view.ConfirmQuitDialog
import com.quararo.moment.data.MomentMediaBean
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import dialog.Navigator
import dialog.showDialogWith

class MomentVideoPlayFragment : BaseFragment(true) {

    companion object {
        const val TAG = "MemberVideoPlayFragment"
        /**
         * The keys "list", "video_path" and "type" used here must match the ones read back in
         * onCreate. Null values are stored as they are and come back as null.
         */
        fun newInstance(
            list: ObservableArrayList<MomentMediaBean>?, videoPath: String?, type: String?
        ): MomentVideoPlayFragment {
            val fragment = MomentVideoPlayFragment()
            val bundle = Bundle()
            bundle.putSerializable("list", list)
            bundle.putString("video_path", videoPath)
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: MomentVideoPlayBinding? = null
    private var mList: ObservableArrayList<MomentMediaBean>? = null
    private var videoPath: String? = null
    private var type: String? = null
    private var gsyVideoOptionBuilder: GSYVideoOptionBuilder? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list comes back through getSerializable with an unchecked cast. When no list was
        // passed, mList stays null and the later delete clears nothing.
        mList = arguments?.getSerializable("list") as ObservableArrayList<MomentMediaBean>?
        videoPath = arguments?.getString("video_path")
        type = arguments?.getString("type")
        gsyVideoOptionBuilder = GSYVideoOptionBuilder()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is released only in onDestroy, not when the view is destroyed. A second
        // onCreateView therefore returns the same root and skips initViews, so the player is not
        // rebuilt or restarted.
        if (_binding == null) {
            _binding = MomentVideoPlayBinding.inflate(inflater)
            initViews()
        }
        return _binding?.root
    }

    private fun initViews() {
        // Any other type, including null, leaves the delete button visible.
        if (type == "moment_list") {
            _binding?.deleteView?.visibility = View.GONE
        }
        initTitleBar()
        setSpareVideoView()
    }

    private fun initTitleBar() {
        _binding?.backView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                FragmentPopHelper.safePopBack(this@MomentVideoPlayFragment)
            }
        })
        _binding?.deleteView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showDeleteHint()
            }
        })
    }

    private fun setSpareVideoView() {



        // The builder from onCreate is configured and then applied to the layout's player. This
        // means no rotation, looping or caching setting takes effect before build, and
        // startPlayLogic must come after build.
        MomentFeatures.momentFeature.info(TAG, "video url->${videoPath}")
        //增加title
        gsyVideoOptionBuilder?.setIsTouchWiget(false)?.setUrl(videoPath)
            ?.setVideoTitle("")
            ?.setCacheWithPlay(true)
            ?.setLooping(true)
            ?.setRotateViewAuto(true)
            ?.setNeedShowWifiTip(false)
            ?.setLockLand(true)
            ?.setShowFullAnimation(true)
            ?.setNeedLockFull(true)
            ?.build(_binding?.videoPlayer)
        _binding?.videoPlayer?.startPlayLogic()

    }


    private fun showDeleteHint() {
        (Navigator.showDialogWith(

            ConfirmQuitDialog.newInstance(
                contentText = CommonUtils.getAppContext().getString(StringResources.moment_delete_hint),
                outsideDismiss = false,
            ) { okBtn ->
                if (okBtn) {

                    // Only the list read from the arguments is cleared. The fragment then pops
                    // itself the same way the back button does.
                    mList?.clear()
                    FragmentPopHelper.safePopBack(this@MomentVideoPlayFragment)
                }
            }

        ))
    }


    override fun onDestroy() {
        super.onDestroy()
        // All videos held by GSYVideoManager are released, not only this player. The binding is
        // then unbound and dropped so the next onCreateView inflates a fresh one.
        GSYVideoManager.releaseAllVideos()
        _binding?.unbind()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // GSYVideoManager.onPause and onResume pause and resume the current player whenever the
        // fragment leaves or returns to the foreground.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The argument here is false, whereas TabMomentFragment passes true on resume.
        setLightStatus(false)
        GSYVideoManager.onResume(false)
    }


}
