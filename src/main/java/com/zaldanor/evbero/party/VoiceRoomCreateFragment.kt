/*
 * Shows a screen for starting a voice room in mode 5 and hands off to the live page once the room
 * is open. On the first onCreateView it builds the view, then starts loading room info through the
 * view model and observes it. Loaded info fills the name field and cover image, and the submit
 * button is enabled only while a name is present. Submitting asks for camera permissions and then
 * asks the view model to open the room. When the view model publishes a joined room, the fragment
 * runs its callback, logs tracking events, posts a refresh event and routes to the live page.
 */
package com.zaldanor.evbero.party

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.live.api.CallService
import com.core.common.event.live.EventStopWorkingView
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseFragment
import com.zaldanor.evbero.data.event.PartyRefreshCreateMode
import com.garsavo.event.EventDestroyPreview
import databinding.VoiceRoomCreateBinding
import eventbus.EventBusHelper
import app.party.room.EvbeRoHelper
import image.ImageLoader
import app.util.KeyboardUtils
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.live.PlayerFlags
import router.Router
import svga.SvgaResolver
import text.StringUtils
import user.UserManager
import app.evbero.EvbeRoCreateViewModel

class VoiceRoomCreateFragment : BaseFragment(true) {
    private var mBinding: VoiceRoomCreateBinding? = null
    /**
     * Scoped to this fragment, so loading state, room info and the joined room all come from one
     * view model instance.
     */
    private val mEvbeRoViewModel: EvbeRoCreateViewModel? by lazy {
        ViewModelProvider(this).get(EvbeRoCreateViewModel::class.java)
    }
    /**
     * Mirrors the name field: the roomInfo observer and the text watcher write it, and checkButton
     * and openRoom read it.
     */
    private var mInputName: String? = null
    /**
     * Set only through newInstance; it runs on back navigation and again when a room has been
     * joined.
     */
    private var callback: (() -> Unit)? = null


    private fun checkButton() {
        // Only null or "" disables the button; a name of only spaces, such as "  ", still enables
        // it.
        mBinding?.submitButton?.isEnabled = !mInputName.isNullOrEmpty()
    }

    /**
     * Observers are tied to the fragment's lifecycle; onCreateView calls this only while mBinding
     * is null, so they are registered once per binding.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun initData() {
        // Mode 5 matches the mode passed to tracking and to openRoom below.
        mEvbeRoViewModel?.loadRoomInfo(5)
        mEvbeRoViewModel?.loading?.observe(this, Observer { isLoading ->
            if (isLoading == true) {
                mBinding?.loadingView?.show()
            } else {
                mBinding?.loadingView?.hide()
            }
        })
        mEvbeRoViewModel?.joinedRoom?.observe(this, Observer { roomInfo ->
            if (roomInfo != null) {
                // The callback runs before the route opens, so the caller is notified first.
                callback?.invoke()
                EvbeRoHelper.trackMonitor(
                    "go_live",
                    roomInfo.live_id.toString(),
                    mode = 5
                )
                EvbeRoHelper.trackAppClick(
                    "go_live",
                    "语音房连麦",
                    roomInfo.live_id,
                    roomInfo.room_id.toString(),
                    mode = 5
                )
                // A null mode falls back to 0 in the refresh event.
                EventBusHelper.post(PartyRefreshCreateMode(roomInfo.mode ?: 0))
                Router.open(
                    "/evbeRo/live",
                    "room_info" to roomInfo,
                    "page" to "create_room"
                )
            }
        })
        mEvbeRoViewModel?.roomInfo?.observe(this, Observer {
            if (it != null) {
                mInputName = it.room_name
                // setText also fires afterTextChanged, which writes the same value back into
                // mInputName.
                mBinding?.nameInput?.setText(it.room_name)
                // With no room cover, the current user's avatar is shown instead.
                if (StringUtils.isEmpty(it.room_cover)) {
                    ImageLoader.load(
                        mBinding?.coverView,
                        UserManager.getUserInfo().avatar,
                    )
                } else {
                    ImageLoader.load(
                        mBinding?.coverView,
                        it.room_cover,
                    )
                }
                // Called explicitly so the button state reflects the prefilled name even if the
                // watcher's result is not yet applied.
                checkButton()
            }
        })
    }


    private fun initView() {
        val memberBean = UserManager.getUserInfo()
        mBinding?.root?.setBackgroundResource(
            EvbeRoHelper.getBackgroundRes(memberBean.member_id?.toInt())
        )

        // Without a dynamic frame only the static frame is drawn; otherwise the frame is resolved
        // from the asset path "svga_res/<dynamic_url>" and passed as mp4Url.
        if (memberBean.avatar_frame?.dynamic_url.isNullOrEmpty()) {
            mBinding?.avatarView?.showAvatarStatesWithUrl(
                avatarUrl = memberBean.avatar,
                mapUrl = memberBean.avatar_frame?.static_url
            )

        } else {
            val svgaPath = "svga_res/${memberBean.avatar_frame?.dynamic_url}"
            val frameAnim =
                SvgaResolver.resolve(CommonUtils.getAppContext(), svgaPath)
            mBinding?.avatarView?.showAvatarWithUrl(
                avatarUrl = memberBean.avatar,
                mapUrl = memberBean.avatar_frame?.static_url,
                mp4Url = frameAnim
            )
        }

        mBinding?.nameInput?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mInputName = s.toString()
                    checkButton()
                }
            })

            // 监听输入框回车事件
            setOnEditorActionListener { v, actionId, event ->
                // 当用户按回车（IME_ACTION_DONE）或物理回车键时，隐藏键盘
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null &&
                            event.action == KeyEvent.ACTION_DOWN &&
                            event.keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    // Returning true consumes the action, so the field does not also apply its
                    // default handling.
                    KeyboardUtils.hideKeyboardAndClearFocus(activity, this)
                    return@setOnEditorActionListener true
                }
                // Other actions return false and keep the default behaviour.
                false
            }
        }

        // Despite its name, this does not erase text: it places the cursor after the current name
        // and opens the keyboard.
        mBinding?.clearButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mBinding?.let { binding ->
                    binding.nameInput?.apply {
                        // mInputName tracks the field through the watcher, so its length is a
                        // valid cursor position.
                        mInputName?.let { setSelection(it.length) }
                        KeyboardUtils.showKeyboard(activity, this)
                    }
                }
            }
        })

        mBinding?.submitButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // openRoom runs only after every camera permission is granted; a denial does
                // nothing.
                PermissionHelper.requestPermissions(
                    activity,
                    PermissionGroups.cameraPermissions,
                ) { success, _ ->
                    if (success) {
                        mEvbeRoViewModel?.openRoom(
                            mode = 5,
                            roomName = mInputName
                        )
                    }
                }
            }
        })

        setOnBackListener {
            callback?.invoke()
        }

        /** 检查是否开启了视频；如果有 则停止 */
        if (PlayerFlags.isMuted || PlayerFlags.isAnyModeActive) {
            // Clears the mute flag first, then posts the preview and working-view teardown events,
            // so the new room starts without a running player.
            PlayerFlags.isMuted = false
            EventBusHelper.post(EventDestroyPreview())
            CallService.uploadOnlineDuration(0, 0, 2)
            EventBusHelper.post(EventStopWorkingView())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing binding is reused, so the view setup and the observers run only once.
        if (mBinding == null) {
            mBinding = VoiceRoomCreateBinding.inflate(inflater, container, false)
            setLightStatus(false)
            initView()
            initData()
        }
        return mBinding?.root
    }

    override fun getCnTitle(): String {
        return "语音房开播页"
    }

    override fun getName(): String {
        return "start_voice_room_page"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView, so the binding outlives view recreation
        // and the null check above reuses it.
        mBinding = null
    }

    companion object {
        private const val TAG = "VoiceRoomCreateFragment"

        /**
         * The callback is kept only as a field on the new instance, not in the fragment arguments.
         */
        fun newInstance(callback: (() -> Unit)?): VoiceRoomCreateFragment {
            val fragment = VoiceRoomCreateFragment()
            fragment.callback = callback
            return fragment
        }
    }
}
