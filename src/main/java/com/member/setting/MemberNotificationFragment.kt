/*
 * Lets the user turn the friend-online and video-call push notifications on or off. The view is
 * built once, and it loads the current state from BlackListRepository.fetchPushSwitch while a
 * loading view is shown. Listeners then send each change through savePushSwitch. Each save's
 * success callback sets its switch to the saved value.
 */
package com.member.setting

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import api.BlackListRepository
import app.databinding2.FragmentNotificationBinding
import app.fragment2.FragmentPopHelper
import app.log.ColorRes
import app.log.StringRes
import app.task.MainThread
import com.core.common.bean.member.PushSwitchBean
import com.core.uikit.containers.BaseFragment
import com.core.uikit.view.UiKitSwitchButton

class MemberNotificationFragment : BaseFragment() {

    /**
     * Never cleared here, so onCreateView reuses the same views and initView runs once per
     * fragment instance.
     */
    private var binding: FragmentNotificationBinding? = null

    private fun initTitleBar() {
        binding?.titleBar?.setMiddleTitle(getString(StringRes.notification_title))
            ?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.let { FragmentPopHelper.setupCloseButton(it, this) }

        context?.let {
            val mainColor = ContextCompat.getColor(it, ColorRes.main_color)

            binding?.titleBar?.middleTxt?.setTextColor(mainColor)
            binding?.titleBar?.middleTxt?.setTypeface(Typeface.DEFAULT_BOLD)
        }
    }

    private fun initView() {
        initTitleBar()
        binding?.loadingView?.show()
        // The callback gets a success flag and the fetched bean, which may be null.
        BlackListRepository.fetchPushSwitch { b, pushSwitchBean ->
            MainThread.runDelayedOnMain(
                delay = 200L
            ) {
                binding?.loadingView?.hide()
            }

            // On failure, the switches keep their layout defaults.
            if (b) {
                // A null bean or null field reads as off, because only true equals true.
                binding?.switchFriendOnline?.toggleSwitch(pushSwitchBean?.friend_online == true)
                binding?.switchVideoCall?.toggleSwitch(pushSwitchBean?.video_call == true)

            }
        }
        binding?.switchFriendOnline?.setOnStateChangedListener(object :
            UiKitSwitchButton.OnStateChangedListener {
            override fun toggleToOn(button: UiKitSwitchButton) {
                BlackListRepository.savePushSwitch(
                    requestBody = PushSwitchBean(
                        friend_online = true
                    )
                ) { b, _ ->
                    if (b) {
                        binding?.switchFriendOnline?.toggleSwitch(true)
                    }
                }
            }

            override fun toggleToOff(button: UiKitSwitchButton) {
                BlackListRepository.savePushSwitch(
                    requestBody = PushSwitchBean(
                        friend_online = false
                    )
                ) { b, _ ->
                    if (b) {
                        binding?.switchFriendOnline?.toggleSwitch(false)
                    }
                }
            }
        })

        binding?.switchVideoCall?.setOnStateChangedListener(object :
            UiKitSwitchButton.OnStateChangedListener {
            override fun toggleToOn(button: UiKitSwitchButton) {
                BlackListRepository.savePushSwitch(
                    requestBody = PushSwitchBean(
                        video_call = true
                    )
                ) { b, _ ->
                    if (b) {
                        binding?.switchVideoCall?.toggleSwitch(true)
                    }
                }
            }

            override fun toggleToOff(button: UiKitSwitchButton) {
                BlackListRepository.savePushSwitch(
                    requestBody = PushSwitchBean(
                        video_call = false
                    )
                ) { b, _ ->
                    if (b) {
                        binding?.switchVideoCall?.toggleSwitch(false)
                    }
                }
            }
        })
    }

    /**
     * Same page title and name as the delete account screen.
     */
    override fun getCnTitle(): String {
        return "设置页"
    }

    override fun getName(): String {
        return "setting_page"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only when binding is null prevents a second fetch and duplicate listeners when
        // the view is requested again.
        if (binding == null) {
            binding = FragmentNotificationBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }
}
