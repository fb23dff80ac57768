/*
 * Shows a bottom-anchored dialog that thanks a room member, built from a serialized MsgContent
 * passed in the fragment arguments. On the first onCreateView the binding is inflated, then
 * initData reads the message and its content id, and initView fills in the avatar, nickname,
 * wealth level, rank badge, combined consumption and thank text. The thank button swaps in a new
 * text and content id from the repository. The send button then sends whichever content id is
 * current, together with the member id and live room id. onStart styles the window only once.
 */
package com.zaldanor.evbero.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import databinding.TabFemaleViewModel
import app.fragment2.FragmentPopHelper
import app.party.room.DrawableIds
import app.party.room.StringRes
import app.evbero.api.EvbeRoRepository
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.zaldanor.evbero.data.msg.MsgContent
import com.core.common.utils.ListUtils
import svga.SvgaResolver

class PartyAnchorThankUserDialog : LiveBaseBottomDialogFragment() {
    private var binding: TabFemaleViewModel? = null
    private var msgContent: MsgContent? = null
    /**
     * Starts as the message's content id and is replaced each time a new thank text is fetched, so
     * sending always uses the text currently shown.
     */
    private var contentId: Int? = null
    /**
     * Guards onStart so the window attributes are applied only the first time the dialog starts.
     */
    private var isSet = false

    companion object {
        const val PARAMS_MSG_CONTENT = "msg_content"

        fun newInstance(content: MsgContent?): PartyAnchorThankUserDialog =
            PartyAnchorThankUserDialog().apply { arguments = Bundle().apply { putSerializable(PARAMS_MSG_CONTENT, content) } }
    }

    private fun initData() {
        // Stays null when arguments are missing, and every later read goes through safe calls.
        msgContent = (arguments?.getSerializable(PARAMS_MSG_CONTENT) as MsgContent?)
        contentId = msgContent?.content_id
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Back press and outside taps cannot close the dialog, so it closes only through
        // safeDismiss after a send.
        isCancelable = false
        val memProfile = msgContent?.member
        val dynamicUrl = memProfile?.avatar_frame?.dynamic_url
        // A null or empty dynamic url falls back to the static frame. Otherwise the animated frame
        // is resolved from the bundled assets.
        if (dynamicUrl.isNullOrEmpty()) {
            binding?.avatar?.showAvatarStatesWithUrl(memProfile?.avatar, memProfile?.avatar_frame?.static_url)
        } else {
            // Animated avatar frames are bundled as SVGA assets
            val path = "svga_res/$dynamicUrl"
            val url = SvgaResolver.resolve(CommonUtils.getAppContext(), path)
            binding?.avatar?.showAvatarWithUrl(memProfile?.avatar, memProfile?.avatar_frame?.static_url, url)
        }
        binding?.nickname?.text = memProfile?.nickname ?: ""

        memProfile?.wealth_level?.let {
            val levelStyle = it.level
            // Level 0 hides the icon, and a missing wealth_level also hides it in the run branch
            // below.
            if (levelStyle == 0) {
                binding?.levelIcon?.visibility = View.GONE
            } else {
                binding?.levelIcon?.visibility = View.VISIBLE
                binding?.levelIcon?.setImageResource(GiftDrawableMapper.getPackageStyleResId(levelStyle))
            }
        } ?: run {
            binding?.levelIcon?.visibility = View.GONE
        }

        val rankNum = memProfile?.audience_list_rank
        if (rankNum != null) {
            // Only ranks 1 to 3 get a badge. For example, rank 4 takes the else branch and hides
            // the icon, as a null rank does.
            when (rankNum.toInt()) {
                1 -> {
                    binding?.rankIcon?.setImageResource(DrawableIds.RANK_FIRST)
                    binding?.rankIcon?.visibility = View.VISIBLE
                }
                2 -> {
                    binding?.rankIcon?.setImageResource(DrawableIds.RANK_SECOND)
                    binding?.rankIcon?.visibility = View.VISIBLE
                }
                3 -> {
                    binding?.rankIcon?.setImageResource(DrawableIds.RANK_THIRD)
                    binding?.rankIcon?.visibility = View.VISIBLE
                }
                else -> binding?.rankIcon?.visibility = View.GONE
            }
        } else binding?.rankIcon?.visibility = View.GONE

        // Missing amounts count as 0, so game 30 with no gift value shows 30.
        val gameConsume = memProfile?.game_consume ?: 0
        val giftConsume = memProfile?.gift_consume ?: 0
        binding?.consume?.text = CommonUtils.getAppContext().getString(StringRes.THANK_CONSUME, gameConsume + giftConsume)
        binding?.content?.text = msgContent?.content

        binding?.thankButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Sends the current contentId so the repository can return different text. On
                // failure, both the text and the id stay unchanged.
                EvbeRoRepository.getThankConsumeContent(contentId) { result, contentObj ->
                    if (result) {
                        binding?.content?.text = contentObj?.content
                        contentId = contentObj?.content_id
                    }
                }
            }
        })
        binding?.sendButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The callback dismisses whatever the result is, then shows the returned message
                // as a toast when it is non-null.
                EvbeRoRepository.sendSceneMessage(
                    "consume_achieved",
                    contentId,
                    ListUtils.toSingletonList(msgContent?.member?.id),
                    msgContent?.live_room?.live_id
                ) { _, msg ->
                    safeDismiss()
                    msg?.let { ToastUtils.showToast(it) }
                }
            }
        })
    }

    private fun safeDismiss() {
        // Dismisses only when the fragment is attached and the helper reports an operational
        // state. Otherwise the call does nothing.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A retained binding is reused when the view is created again, so the data and view setup
        // run only once.
        if (null == binding) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = TabFemaleViewModel.inflate(inflater, container, false)
            initData()
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        if (!isSet) {
            isSet = true
            dialog?.window?.attributes?.gravity = Gravity.BOTTOM
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.setDimAmount(0f)
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }
}
