/*
 * Runs the screen where a user prepares and starts a live stream, with a camera preview behind a
 * slide-in beauty panel. The binding, listeners and view-model observers are set up once per
 * fragment instance in onCreateView. The preview starts in onResume after a permission request and
 * stops in onStop, which also clears the permission flags so the next resume asks again. Pressing
 * start requests the permission and calls openRoom, and the joinedRoom observer then pops this
 * fragment and opens the live page. toggleBeautyPanel shows and hides the panel, and its two flags
 * are shared with the mask, the button and the back handler.
 */
package com.zaldanor.evbero.party

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding3.LiveStreamingBinding
import app.fragment2.FragmentPopHelper
import app.live.LocalPreviewController
import app.party.room.EvbeRoHelper
import app.evbero.EvbeRoCreateViewModel
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.permission.ViewAlphaAnimator
import app.util.NetworkUtils
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.BaseFragment
import router.Router
import user.UserManager

class CreateLiveStreamingFragment : BaseFragment(true) {
    companion object {
        private const val TAG = "CreateLiveStreamingFragment"
        /**
         * Multiplied by the animation fraction and passed to ViewAlphaAnimator.animateAlpha on
         * each panel animation frame.
         */
        private const val PANEL_HEIGHT = 300f
    }
    /**
     * The view model is created lazily and scoped to this fragment, so loadRoomInfo, openRoom and
     * the observers all use the same instance.
     */
    private val mEvbeRoViewModel by lazy {
        ViewModelProvider(this).get(EvbeRoCreateViewModel::class.java)
    }
    private var mBinding: LiveStreamingBinding? = null
    /**
     * Set once the preview has been started after a grant in the current start cycle, and cleared
     * in onStop.
     */
    private var hasCameraPermission = false
    /**
     * Set as soon as the request is issued, so a resume without a stop in between does not ask
     * again.
     */
    private var hasRequestPermission = false
    /**
     * Created on the first successful initCameraPreview and reused after that; onStop only stops
     * its preview.
     */
    private var cameraPreviewHelper: LocalPreviewController? = null

    /**
     * Becomes true only when the show animation ends and false only when the hide animation ends,
     * so it lags behind the panel during the 300 ms transition.
     */
    private var hasShowBeautyPanel = false
    /**
     * The animators set this on start and clear it on end or cancel, and toggleBeautyPanel ignores
     * calls while it is true.
     */
    private var isAnimating = false
    private fun initView() {
        mBinding?.root?.setBackgroundResource(EvbeRoHelper.getBackgroundRes(
            UserManager.getInstance().userInfo.member_id?.toInt()))

        // The mask only becomes visible after the show animation ends, so a tap on it closes an
        // open panel; the flag check ignores taps in any other state.
        mBinding?.beautyPanelMask?.setOnClickListener(object: NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (hasShowBeautyPanel) toggleBeautyPanel()
            }
        })
        mBinding?.beautyButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                toggleBeautyPanel()
            }
        })

        // Requests the camera permissions on every press and calls openRoom only when they are
        // granted; the result arrives through the joinedRoom observer.
        mBinding?.startButton?.setOnClickListener(object: NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                PermissionHelper.requestPermissions(activity,
                    PermissionGroups.cameraPermissions){ granted, _ ->
                    if (granted) {
                        mEvbeRoViewModel?.openRoom(4)
                    }
                }
            }
        })
        mBinding?.backButton?.setOnClickListener(object: NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                FragmentPopHelper.safePopBack(this@CreateLiveStreamingFragment)
            }
        })
        // During a hide animation hasShowBeautyPanel is still true, so a back press there is
        // swallowed by the isAnimating guard instead of popping the fragment.
        setOnBackListener {
            if (hasShowBeautyPanel) {
                toggleBeautyPanel()
            } else {
                FragmentPopHelper.safePopBack(this@CreateLiveStreamingFragment)
            }
        }
    }


    private fun toggleBeautyPanel() {
        EvbeRoHelper.logger.info(TAG,"toggleBeautyPanel :: isAnimating = $isAnimating, hasShowBeautyPanel = $hasShowBeautyPanel")
        // Dropping calls during an animation keeps two animators from driving the beauty view in
        // opposite directions.
        if (isAnimating) return

        if (!hasShowBeautyPanel) {
            // 显示面板动画
            mBinding?.beautyView?.alpha = 0f
            ViewAlphaAnimator.animateAlpha(mBinding?.beautyView, 1f)
            // The animation runs from 0 to 1 over 300 ms; at fraction 0.5, animateAlpha gets 0.5 ×
            // 300 = 150f and alpha becomes 0.5.
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300L
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { valueAnimator ->
                    if(valueAnimator.animatedFraction > 0f){
                        ViewAlphaAnimator.animateAlpha(mBinding?.beautyView,valueAnimator.animatedFraction * PANEL_HEIGHT)
                    }
                    mBinding?.beautyView?.alpha = valueAnimator.animatedFraction * 1f
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        EvbeRoHelper.logger.debug(TAG,"toggleBeautyPanel :: anim start")
                        isAnimating = true
                    }

                    // The panel counts as shown only from here: the view is reset and resumed, and
                    // the mask starts catching outside taps.
                    override fun onAnimationEnd(animation: Animator) {
                        EvbeRoHelper.logger.debug(TAG,"toggleBeautyPanel :: anim end")
                        isAnimating = false
                        hasShowBeautyPanel = true
                        mBinding?.beautyView?.reset()
                        mBinding?.beautyView?.onResume()
                        mBinding?.beautyPanelMask?.visibility = View.VISIBLE
                    }

                    // A cancel clears isAnimating but leaves hasShowBeautyPanel unchanged, so the
                    // next toggle runs the same direction again.
                    override fun onAnimationCancel(animation: Animator) {
                        isAnimating = false
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                start()
            }
        } else {
            // 收起面板动画
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300L
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { valueAnimator ->
                    if (valueAnimator.animatedFraction < 1f) {
                        // This runs the fraction in reverse: at fraction 0.25, animateAlpha gets
                        // 0.75 × 300 = 225f and alpha becomes 0.75.
                        ViewAlphaAnimator.animateAlpha(mBinding?.beautyView,(1 - valueAnimator.animatedFraction) * PANEL_HEIGHT)
                    }
                    mBinding?.beautyView?.alpha = (1 - valueAnimator.animatedFraction) * 1f
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        EvbeRoHelper.logger.debug(TAG,"toggleBeautyPanel :: anim start")
                        isAnimating = true
                    }

                    // Leaves the view at alpha 0 and hides the mask so taps reach the views below
                    // it again.
                    override fun onAnimationEnd(animation: Animator) {
                        EvbeRoHelper.logger.debug(TAG,"toggleBeautyPanel :: anim end")
                        isAnimating = false
                        ViewAlphaAnimator.animateAlpha(mBinding?.beautyView,1f)
                        mBinding?.beautyView?.alpha = 0f
                        hasShowBeautyPanel = false
                        mBinding?.beautyPanelMask?.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        isAnimating = false
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })

                start()
            }
        }
    }

    private fun initCameraPreview() {
        // Needs both a valid host activity and the preview container; otherwise it only logs an
        // error.
        val fragmentAlive = activity?.let { NetworkUtils.isActivityValid(it) } == true
        val container = mBinding?.previewContainer
        if(fragmentAlive && container!=null){
            EvbeRoHelper.logger.debug(TAG,"initCameraPreview ::")
            // If context is null here, the controller stays null, the panel is handed a null
            // listener and the next call tries again; later calls reuse the controller and only
            // restart its preview.
            if(cameraPreviewHelper==null){
                context?.let {
                    cameraPreviewHelper = LocalPreviewController(it,container)
                }
                mBinding?.beautyView?.setOnFUControlListener(cameraPreviewHelper?.getMakeupViewListener())
                // swallow clicks on the panel so they don't reach the views below
                mBinding?.beautyView?.setOnClickListener { }
            }
            cameraPreviewHelper?.startPreview()
        }else{
            EvbeRoHelper.logger.error(TAG,"initCameraPreview :: fragment or container not exist")
        }
    }

    /**
     * Observers are bound to the fragment's lifecycle rather than the view's, which fits initData
     * running only once per instance.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun initData() {
        // The same mode value 4 is passed to loadRoomInfo, openRoom and both tracking calls.
        mEvbeRoViewModel?.loadRoomInfo(4)
        mEvbeRoViewModel?.roomInfo?.observe(this,Observer { data ->
            data?.let {
                mBinding?.tipsText?.visibility = View.VISIBLE
                mBinding?.tipsText?.text = it.content_tips
            }
        })
        mEvbeRoViewModel?.loading?.observe(this,Observer { loading ->
            if (loading == true) {
                mBinding?.loadingView?.show()
            }else{
                mBinding?.loadingView?.hide()
            }
        })

        // 房间创建成功，监听并传递数据
        mEvbeRoViewModel?.joinedRoom?.observe(this,Observer { data ->
            data?.let {
                // Pops itself first, then records the monitor and click events with the live id
                // and opens the live route with the joined room data and page set to create_room.
                FragmentPopHelper.safePopBack(this)
                EvbeRoHelper.trackMonitor("create_live_streaming",it.live_id.toString(), mode = 4)
                EvbeRoHelper.trackAppClick("create_live_streaming","开启直播间",it.live_id,it.room_id.toString(), mode = 4)
                Router.open("/evbeRo/live",
                    *arrayOf("room_info" to data,
                        "page" to "create_room"))
            }
        })
    }


    override fun getName(): String {
        return "start_live_room_page"
    }

    override fun getCnTitle(): String {
        return "直播间开播页"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so initView and initData run once per
        // fragment instance and a returning view reuses the same listeners and observers.
        if(mBinding == null){
            mBinding = LiveStreamingBinding.inflate(inflater, container, false)
            setLightStatus(false)
            initView()
            initData()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is dropped here and not in onStop, so a stop followed by a resume reuses
        // it.
        cameraPreviewHelper = null
    }

    override fun onResume() {
        super.onResume()
        initPreviewWithPermission()
    }

    override fun onStop() {
        super.onStop()
        // Clearing both flags makes the next onResume request the permission again and rerun
        // initCameraPreview, which restarts the stopped preview.
        hasRequestPermission = false
        hasCameraPermission = false
        cameraPreviewHelper?.stopPreview()
    }

    private fun initPreviewWithPermission() {
        EvbeRoHelper.logger.info(TAG,"initPreviewWithPermission :: hasRequestPermission = $hasRequestPermission, hasCameraPermission = $hasCameraPermission")
        // The beauty button is shown on every resume, whether or not the permission ends up
        // granted.
        mBinding?.beautyButton?.visibility = View.VISIBLE
        // request the camera permission only once until onStop resets the flag
        if (!hasRequestPermission) {
            hasRequestPermission = true
            PermissionHelper.requestPermissions(activity,
                PermissionGroups.cameraPermissions){success, _ ->
                EvbeRoHelper.logger.debug(TAG,"initPreviewWithPermission :: request CAMERA permission ## success = $success")
                if (success) {
                    // Keeps the preview start and the panel's onResume to once per start cycle,
                    // even if the callback reports success more than once.
                    if (!hasCameraPermission) {
                        initCameraPreview()
                        mBinding?.beautyView?.onResume()
                        hasCameraPermission = true
                    }
                }
            }
        }
    }
}
