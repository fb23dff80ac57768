/*
 * Builds the screen for starting a party room: the user's name, an editable room name, a cover
 * image, and either a local camera preview or an avatar, plus a create button that opens the room.
 * onCreateView inflates the binding once and then runs initView and initDate. initView reads the
 * enableCam argument that the permission flow uses later, and initDate asks the view model for
 * room info and observes its loading, roomInfo and joinedRoom values. Each onResume requests
 * camera permission at most once until onStop clears the two permission flags and stops the
 * preview. toggleBeautyPanel shows and hides the beauty panel, and its isAnimating and
 * hasShowBeautyPanel flags are also read by the mask click and the back handler.
 */
package com.zaldanor.evbero.party

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import app.live.api.CallService
import com.core.common.event.live.EventStopWorkingView
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseFragment
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.zaldanor.evbero.data.event.PartyRefreshCreateMode
import com.garsavo.event.EventDestroyPreview
import app.databinding3.PartyCreateBinding
import eventbus.EventBusHelper
import image.ImageLoader
import app.live.LocalPreviewController
import app.live.PlayerFlags
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.permission.ViewAlphaAnimator
import router.Router
import svga.SvgaResolver
import text.StringUtils
import user.UserManager
import app.util.KeyboardUtils
import app.util.NetworkUtils
import app.evbero.EvbeRoCreateViewModel

class PartyCreateFragment : BaseFragment(true) {

    companion object {
        private const val TAG = "PartyCreateFragment"
        private const val PANEL_HEIGHT = 300f

        /**
         * enableCam goes into the arguments Bundle, which initView reads back. The callback is set
         * only on this instance and is not put in the Bundle.
         */
        fun create(enableCam: Boolean, action: (() -> Unit)?): PartyCreateFragment {
            val targetFragment = PartyCreateFragment()
            val args = Bundle()
            args.putBoolean("enableCam", enableCam)
            targetFragment.callback = action
            targetFragment.arguments = args
            return targetFragment
        }
    }

    private var mBinding: PartyCreateBinding? = null

    /**
     * Set before the permission request so that repeated onResume calls do not ask again; onStop
     * resets it to false.
     */
    private var hasRequestPermission = false
    /**
     * Becomes true after the first granted request has set up the preview or avatar, so a second
     * success callback skips that setup; onStop resets it.
     */
    private var hasCameraPermission = false

    private val mEvbeRoViewModel: EvbeRoCreateViewModel by lazy {
        ViewModelProvider(this).get(EvbeRoCreateViewModel::class.java)
    }
    /**
     * Mirrors the room name field; it is null until room info arrives or the user types. It
     * decides whether the create button is enabled and is passed to openRoom as the room name.
     */
    private var mInputName: String?=null

    private var isAnimating = false
    private var hasShowBeautyPanel = false
    private var callback: (() -> Unit)? = null

    /**
     * Nullable; every check compares it with true, so null behaves like false.
     */
    var enableCam:Boolean ?=null


    /**
     * Created on the first initCameraPreview call and reused on later resumes; onStop stops its
     * preview and onDestroy drops the reference.
     */
    private var cameraPreviewHelper: LocalPreviewController? = null

    /**
     * An empty or null name disables create and shows the hint. Any text enables create and blanks
     * the hint, so "" gives a disabled button with the hint, and "a" gives an enabled button and
     * no hint.
     */
    private fun checkButton(){
        mBinding?.btnCreate?.isEnabled=!TextUtils.isEmpty(mInputName)

        mBinding?.etRoomName?.hint = if (TextUtils.isEmpty(mInputName)) CommonUtils.appContext.getString(StringRes.partyNameHint) else ""
    }

    /**
     * Does nothing but log an error unless the activity is valid and the preview container exists.
     */
    private fun initCameraPreview() {
        val fragmentActivity = activity
        val previewContainer = mBinding?.flPreview
        if (fragmentActivity != null && NetworkUtils.isActivityValid(fragmentActivity) && previewContainer != null) {
            EvbeRoHelper.logger.d(TAG, "initCameraPreview ::")
            // The helper and the beauty control wiring are set up only once; later calls only
            // restart the preview on the existing helper.
            if (cameraPreviewHelper == null) {
                // 创建本地预览播放needed的helper实例
                context?.let { ctx ->
                    cameraPreviewHelper = LocalPreviewController(ctx,
                            previewContainer)
                }
                // 设置美颜控制事件处理对象
                mBinding?.beautyControlView?.setOnFUControlListener(cameraPreviewHelper?.getMakeupViewListener())
                mBinding?.beautyControlView?.setOnClickListener { v ->

                    /* 此处消费点击事件, 防止穿透 */
                    ViewClickInjector.viewOnClick(null, v)
                }
            }
            // 打开本地预览
            cameraPreviewHelper?.startPreview()
        } else {
            EvbeRoHelper.logger.e(TAG, "initCameraPreview :: fragment or container not exist")
        }
    }
    /**
     * Observers are tied to the fragment, not the view. Because onCreateView runs this only when
     * the binding is null, they are registered a single time.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun initDate(){
        // The loaded data comes back through the roomInfo observer below.
        mEvbeRoViewModel.loadRoomInfo(0)
        mEvbeRoViewModel.loading?.observe(this) {
            // Comparing with true makes a null value hide the loading view.
            if (true == it) {
                mBinding?.loadingView?.show()
            } else {
                mBinding?.loadingView?.hide()
            }
        }

        // On a non-null room it runs the callback, records two tracking calls, posts the room mode
        // (0 when null) and then navigates to the live page with the room and a "create_room" page
        // tag.
        mEvbeRoViewModel.joinedRoom?.observe(this) { room->

            if (room != null) {
                callback?.invoke()
                EvbeRoHelper.trackMonitor("go_live", room.live_id.toString(), mode = 0)
                EvbeRoHelper.trackAppClick(
                    "go_live",
                    "语音房连麦",
                    room.live_id,
                    room.room_id.toString(),
                    mode = 0
                )
                EventBusHelper.post(PartyRefreshCreateMode(room.mode ?: 0))
                Router.navigate("/evbeRo/live", "room_info" to room, "page" to "create_room")

            }
        }

        // Fills the name field and mInputName from the stored room. The cover falls back to the
        // current member's avatar when room_cover is empty, and checkButton then refreshes the
        // button and hint.
        mEvbeRoViewModel.roomInfo?.observe(this) { room->

            if (room != null) {
                mInputName=room.room_name
                mBinding?.etRoomName?.setText(room.room_name)
                if (StringUtils.isEmpty(room.room_cover)){
                    ImageLoader.loadImage(mBinding?.ivRoomCover, UserManager.getInstance().getCurrentMember().avatar)
                }else{
                    ImageLoader.loadImage(mBinding?.ivRoomCover, room.room_cover)

                }
                checkButton()
            }
        }
    }


    /**
     * Runs on every resume. The beauty button's visibility follows enableCam each time, but the
     * permission request and the preview or avatar setup happen only once between stops.
     */
    private fun initPreviewWithPermission() {
        EvbeRoHelper.logger.i(TAG, "initPreviewWithPermission :: hasRequestPermission = $hasRequestPermission, hasCameraPermission = $hasCameraPermission")
        if (enableCam==true){
            mBinding?.btnBeauty?.visibility= View.VISIBLE

        }else{
            mBinding?.btnBeauty?.visibility= View.GONE

        }
        if (!hasRequestPermission) {
            hasRequestPermission = true
            PermissionHelper.requestPermissions(activity,PermissionGroups.cameraPermissions) { success, errorPermissions ->
                EvbeRoHelper.logger.d(TAG, "initPreviewWithPermission :: request CAMERA permission ## success = $success")
                // The avatar branch also sits inside this success check, so without camera
                // permission neither the preview nor the avatar is shown.
                if (true==success && !hasCameraPermission) {
                    if (enableCam ==true){
                        initCameraPreview()
                        mBinding?.avatarView?.visibility=View.GONE

                    }else{
                        val user = UserManager.getInstance().getCurrentMember()
                        mBinding?.avatarView?.visibility=View.VISIBLE

                        // An empty dynamic frame URL shows the static frame. Otherwise the frame
                        // is resolved as an SVGA asset under "svga_res/" and passed with the
                        // static URL.
                        if (user.avatar_frame?.dynamic_url.isNullOrEmpty()) {
                            mBinding?.avatarView?.showAvatarStatesWithUrl(user.avatar, user.avatar_frame?.static_url)
                        }else{
                            val drawable =
                                SvgaResolver.resolve(CommonUtils.appContext, "svga_res/" + user.avatar_frame?.dynamic_url)
                            mBinding?.avatarView?.showAvatarWithUrl(user.avatar, user.avatar_frame?.static_url, drawable)
                        }
                    }
                    // Runs on both branches, after the preview or avatar is set up, and just
                    // before the flag is set.
                    mBinding?.beautyControlView?.onResume()
                    hasCameraPermission = true
                }
            }
        }
    }

    private fun initView(){
        // Must be read before onResume, because initPreviewWithPermission decides between preview
        // and avatar from this value.
        enableCam =  arguments?.getBoolean("enableCam")
        mBinding?.tvNickname?.setText(UserManager.getInstance().getCurrentMember().nickname)


        // member_id is converted with toInt and may be null; the helper picks the background from
        // that value.
        mBinding?.root?.setBackgroundResource( EvbeRoHelper.getBackgroundRes(UserManager.getInstance().getCurrentMember().member_id?.toInt()))
        mBinding?.etRoomName?.let { it->
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // 文本变化时调用
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // 文本变化后调用
                override fun afterTextChanged(s: Editable?) {
                    // Every edit updates the stored name, so create always sends the current text.
                    mInputName = s.toString()
                    checkButton()
                }
            })
            // Either the Done action or an Enter key-down hides the keyboard and consumes the
            // event. Anything else returns false and keeps the default handling.
            it.setOnEditorActionListener { v, actionId, event ->
                // 检查是否为"完成"按钮或回车键
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {

                    // 关闭键盘
                    KeyboardUtils.hideKeyboardAndClearFocus(activity,it)

                    // 返回 true 表示事件已处理
                    return@setOnEditorActionListener true
                }

                // 返回 false 表示事件未处理
                return@setOnEditorActionListener false
            }
        }
        // Moves the cursor to the end of the current name (skipped when the name is null) and
        // opens the keyboard on the field.
        mBinding?.btnEditName?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                mBinding?.etRoomName?.let { editText ->
                    mInputName?.let { it1 -> editText.setSelection(it1.length)
                    }
                KeyboardUtils.showKeyboard(activity,editText);
                }
            }
        })


        // A tap on the mask only closes the panel when it is open; while it is closed the tap does
        // nothing.
        mBinding?.beautyMask?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                if (hasShowBeautyPanel){
                    toggleBeautyPanel()
                }
            }
        })

        mBinding?.btnBeauty?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                toggleBeautyPanel()
            }

        })

        // Camera permission is requested again at creation. openRoom is called only on success,
        // with the current name, and its result arrives through the joinedRoom observer.
        mBinding?.btnCreate?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {

                PermissionHelper.requestPermissions(activity,PermissionGroups.cameraPermissions) { success, errorPermissions ->
                    if (true==success){
                        mEvbeRoViewModel.openRoom(0, roomName=mInputName)
                    }
                }
            }

        })
        // Back first closes an open beauty panel; only when the panel is closed does it run the
        // callback.
        setOnBackListener {
            if (hasShowBeautyPanel){
                toggleBeautyPanel()
            }else{
                callback?.invoke()
            }
        }
        //开播时有静音模式需要取消
        if (PlayerFlags.isMuted || PlayerFlags.isAnyModeActive) {
            // Because initView runs once per binding, this clearing of the muted state, the two
            // posted events and the duration upload happen once per inflated view.
            PlayerFlags.isMuted = false
            EventBusHelper.post(EventDestroyPreview())
            CallService.uploadOnlineDuration(0, 0, 2)
            EventBusHelper.post(EventStopWorkingView())
        }

    }






    /**
     * Calls made while an animation runs are ignored, because isAnimating is set in
     * onAnimationStart and cleared on end or cancel. A cancel leaves hasShowBeautyPanel unchanged,
     * so the next call picks the same direction again.
     */
    private fun toggleBeautyPanel() {
        EvbeRoHelper.logger.i(TAG, "toggleBeautyPanel :: isAnimating = $isAnimating, hasShowBeautyPanel = $hasShowBeautyPanel")
        if (isAnimating) return

        if (!hasShowBeautyPanel) {
            mBinding?.beautyControlView?.setAlpha(0f)
            ViewAlphaAnimator.animateAlpha(mBinding?.beautyControlView,1f)
            // The show path drives alpha from 0 to 1 over 300 ms, so a fraction of 0.25 gives
            // alpha 0.25. When it ends, the panel is marked shown, the control is reset and
            // resumed, and the mask appears.
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    if (animation.animatedFraction> 0f){
                        ViewAlphaAnimator.animateAlpha(mBinding?.beautyControlView,300*animation.animatedFraction)

                    }
                    mBinding?.beautyControlView?.setAlpha(1f*animation.animatedFraction)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        EvbeRoHelper.logger.d(TAG, "toggleBeautyPanel :: anim start")
                        isAnimating = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        EvbeRoHelper.logger.d(TAG, "toggleBeautyPanel :: anim end")
                        isAnimating = false
                        hasShowBeautyPanel = true
                        mBinding?.beautyControlView?.reset()
                        mBinding?.beautyControlView?.onResume()
                        mBinding?.beautyMask?.visibility=View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        isAnimating = false
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            animator.start()
        } else {
            // The hide path uses the same 0→1 animator but sets alpha to 1 minus the fraction, so
            // a fraction of 0.25 gives alpha 0.75. When it ends, the panel is marked hidden and
            // the mask is removed.
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    if (animation.animatedFraction<1) {

                        ViewAlphaAnimator.animateAlpha(mBinding?.beautyControlView,300*(1-animation.animatedFraction))
                    }

                    mBinding?.beautyControlView?.setAlpha(1f*(1-animation.animatedFraction))
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        EvbeRoHelper.logger.d(TAG, "toggleBeautyPanel :: anim start")
                        isAnimating = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        EvbeRoHelper.logger.d(TAG, "toggleBeautyPanel :: anim end")
                        isAnimating = false
                        ViewAlphaAnimator.animateAlpha(mBinding?.beautyControlView,1f)
                        // Leaving alpha at 0 means the next show starts from a fully transparent
                        // panel.
                        mBinding?.beautyControlView?.setAlpha(0f)
                        hasShowBeautyPanel = false
                        mBinding?.beautyMask?.visibility=View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        isAnimating = false
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            animator.start()
        }
    }



    /**
     * Fixed page title returned to the base class.
     */
    override fun getCnTitle(): String {
        return "派对房开播页"
    }


    /**
     * Fixed page name returned to the base class.
     */
    override fun getName(): String? {
        return "start_party_room_page"
    }

    /**
     * The binding outlives view recreation. Init runs only on the first inflate, so listeners and
     * observers are not added twice, and the same root is returned each time.
     */
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = PartyCreateBinding.inflate(inflater, container, false)
            setLightStatus(false)
            initView()
            initDate()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only drops the reference; the preview was already stopped in onStop. A later
        // initCameraPreview would build a new helper and wire the beauty listener again.
        cameraPreviewHelper =null
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the permission flow, which after an onStop requests permission
        // again and restarts the preview.
        initPreviewWithPermission()
    }

    override fun onStop() {
        super.onStop()
        // Clearing both flags lets the next onResume request permission again and rebuild the
        // preview or avatar.
        hasRequestPermission=false
        hasCameraPermission=false
        cameraPreviewHelper?.stopPreview()
    }

}
