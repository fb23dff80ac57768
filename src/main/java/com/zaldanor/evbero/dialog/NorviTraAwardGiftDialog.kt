/*
 * Shows a full-screen, see-through dialog with no dimming that announces a won or gifted item.
 * create() puts the gift, room id, live id and mode into the arguments and keeps the callback in a
 * field, and onCreate reads the arguments back. onViewCreated sizes the root to the screen, sets
 * the text, icon, count and button label from the gift's type, and then wires the clicks. Close,
 * back and the action button all go through safeDismiss. The action button also passes the type to
 * the callback and logs a click, and onResume logs an exposure each time the dialog resumes.
 */
package com.zaldanor.evbero.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.databinding3.NorviTraAwardGiftBinding
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.zaldanor.evbero.data.bean.NorviTraAwardGift
import image.load

/** 中奖&送礼弹窗 */
class NorviTraAwardGiftDialog : DialogFragment() {

    private var mBinding: NorviTraAwardGiftBinding? = null

    private var mAwardGift: NorviTraAwardGift? = null

    private var roomId: Int? = null

    private var liveId: Int? = null

    private var mode: Int? = null

    /**
     * The callback lives only in this field and not in the arguments, so a dialog the system
     * rebuilds without create() has none, and the action button then only dismisses and logs.
     */
    private var callback: ((Int) -> Unit)? = null

    /**
     * Makes the window setup in onStart run once per instance, even though onStart runs on every
     * return to the foreground.
     */
    private var isSet = false

    private fun initListener() {
        val binding = mBinding ?: return
        binding.closeView.setOnClickListener { safeDismiss() }
        // Consumes clicks without dismissing
        binding.contentView.setOnClickListener { }
        binding.actionButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                safeDismiss()
                // Falls back to type 1 when the gift or its type is null.
                callback?.invoke(mAwardGift?.type ?: 1)
                EvbeRoHelper.trackAppClick(
                    content = "Claim_and_give_away",
                    contentCn = "领取并赠送",
                    liveId = liveId,
                    ownerId = roomId.toString(),
                    popupType = if (mAwardGift?.type == 2) "send_gift_free_r_pop" else "send_gift_free_task_pop",
                    mode = mode
                )
            }
        })
    }

    private fun initTheme() {
        // Uses 0 when there is no activity. If layoutParams is still null, neither assignment
        // happens.
        mBinding?.root?.layoutParams?.width = activity?.let { ScreenUtils.screenWidth(it) } ?: 0
        mBinding?.root?.layoutParams?.height = activity?.let { ScreenUtils.screenHeight(it) } ?: 0
    }

    private fun initView() {
        // The "%s" format returns the resource string unchanged, and an empty name is used when
        // the gift or its name is null.
        mBinding?.descText?.text = String.format(
            "%s",
            CommonUtils.appContext.getString(
                StringRes.party_award_gift_desc,
                mAwardGift?.gift?.name ?: ""
            )
        )
        mBinding?.giftIcon?.load(mAwardGift?.gift?.icon_url)
        // The count shows only above 1: a count of 3 shows "x3", while 1, 0 or null hides the
        // view.
        if ((mAwardGift?.gift?.gift_count
                ?: 0) > 1
        ) {
            mBinding?.giftCountText?.visibility = View.VISIBLE
            mBinding?.giftCountText?.text =
                "x${mAwardGift?.gift?.gift_count ?: 0}"
        } else {
            mBinding?.giftCountText?.visibility = View.GONE
        }
        // Types 1 and 3 show the task title and name and hide the description. Type 2, null and
        // any other value show the description.
        val isTask =
            (mAwardGift?.type == 1 || mAwardGift?.type == 3)
        if (isTask) {
            mBinding?.taskTitleView?.visibility = View.VISIBLE
            mBinding?.descText?.visibility = View.GONE
            mBinding?.taskInfoView?.visibility = View.VISIBLE
            mBinding?.taskNameText?.text = mAwardGift?.task_name ?: ""
        } else {
            mBinding?.taskTitleView?.visibility = View.GONE
            mBinding?.descText?.visibility = View.VISIBLE
            mBinding?.taskInfoView?.visibility = View.GONE
        }
        // Types 1 and 2 get the alternate label, and everything else gets the default label.
        if (mAwardGift?.type == 1 || mAwardGift?.type == 2) {
            mBinding?.actionButton?.text = CommonUtils.appContext.getString(StringRes.party_award_gift_btn_alt)
        } else {
            mBinding?.actionButton?.text = CommonUtils.appContext.getString(StringRes.party_award_gift_btn_default)
        }
    }

    private fun safeDismiss() {
        // dismissAllowingStateLoss does not throw when state has already been saved, and the
        // checks skip fragments that are not added.
        if (this.isAdded && FragmentPopHelper.isOperationalState(this)) {
            this.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Yields null when the key is missing or there are no arguments.
        mAwardGift = arguments?.getSerializable("awardGift") as NorviTraAwardGift?
        roomId = arguments?.getInt("roomId")
        liveId = arguments?.getInt("liveId")
        mode = arguments?.getInt("mode")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The custom Dialog sends back presses through safeDismiss and makes the window background
        // transparent.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                safeDismiss()
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding. onDestroyView clears it, so a recreated view inflates again.
        if (mBinding == null) {
            mBinding = NorviTraAwardGiftBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onResume() {
        super.onResume()
        EvbeRoHelper.trackPopupExpose(
            popupType =
                if (mAwardGift?.type == 2) "send_gift_free_r_pop" else "send_gift_free_task_pop",
            liveId = liveId,
            ownerId = roomId.toString(),
            mode = mode
        )
    }

    override fun onStart() {
        // Runs before super.onStart and clears the background, stretches the window to full width,
        // turns off dimming and removes decor padding.
        if (!isSet) {
            isSet = true
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.window?.attributes?.width =
                WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.setDimAmount(0f)
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTheme()
        initView()
        initListener()
    }

    companion object {

        fun create(
            roomId: Int?,
            liveId: Int?,
            awardGift: NorviTraAwardGift? = null,
            mode: Int? = null,
            callback: (Int) -> Unit
        ): NorviTraAwardGiftDialog {
            val dialog = NorviTraAwardGiftDialog()
            val bundle = Bundle()
            bundle.putSerializable("awardGift", awardGift)
            // Null ids and mode are stored as 0, so onCreate reads 0 for them, not null.
            bundle.putInt("roomId", roomId ?: 0)
            bundle.putInt("liveId", liveId ?: 0)
            bundle.putInt("mode", mode ?: 0)
            dialog.arguments = bundle
            dialog.callback = callback
            return dialog
        }
    }
}
