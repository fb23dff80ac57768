/*
 * Shows a bottom-anchored guide dialog that starts as an intro card (title, icon, button and
 * confirm text) and, when its button is tapped, swaps to a list built from the guide's body
 * entries. newInstance packs the guide and the room info into the arguments, and onCreateView
 * inflates the binding and calls initView, which reads them back and wires both buttons. Taps and
 * each resume send tracking events carrying the room's live_id, room_id and mode. The binding and
 * the isSet flag are both reset in onDestroyView, so a recreated view is inflated and configured
 * again.
 */
package com.zaldanor.evbero.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.GuideDialogBinding
import app.party.room.DrawableIds
import app.party.room.EvbeRoHelper
import image.ImageLoader
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.zaldanor.evbero.data.bean.NorviTraRemind
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.dialog.adapter.IndexedTextAdapter

class PartyGameGuideDialog : LiveBaseBottomDialogFragment() {
    private var remind: NorviTraRemind? = null
    private var norviTraRoomInfoBean: NorviTraRoomInfoBean? = null
    private var binding: GuideDialogBinding? = null
    /**
     * Guards the window setup in onStart, so it runs once per created view rather than on every
     * start.
     */
    private var isSet = false

    private fun initView() {
        // If the arguments or the guide are missing, the let block below is skipped and the intro
        // views keep their layout defaults, but both click handlers are still attached.
        remind = arguments?.getSerializable("remind") as NorviTraRemind?
        norviTraRoomInfoBean = arguments?.getSerializable("party_info") as NorviTraRoomInfoBean?
        remind?.let { remind ->
            binding?.tvTitle?.text = remind.title ?: ""
            binding?.tvButton?.text = remind.button ?: ""
            binding?.tvConfirm?.text = remind.confirm ?: ""
            binding?.tvGoodTips?.text = remind.good_tips ?: ""
            // The tips text is filled in now but stays hidden until the list view is shown.
            binding?.tvGoodTips?.visibility = View.GONE
            ImageLoader.loadImage(binding?.ivIcon, remind.icon)
        }

        binding?.tvButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Switch from the intro card to the list of guide steps
                if ((remind?.body?.size ?: 0) > 0) {
                    binding?.tvGoodTips?.visibility = View.VISIBLE
                    binding?.rvBody?.visibility = View.VISIBLE
                    binding?.tvTitle?.visibility = View.GONE
                    binding?.tvButton?.visibility = View.GONE
                    binding?.tvConfirm?.visibility = View.GONE
                    binding?.contentLayout?.setBackgroundResource(DrawableIds.bg_guide_body)
                    binding?.ivHeader?.visibility = View.GONE
                    context?.let { context ->
                        binding?.rvBody?.layoutManager =
                            LinearLayoutManager(context)

                        // The list takes the guide's body as given; the button that triggers this
                        // is hidden right after, so normally this runs once per view.
                        val adapter = IndexedTextAdapter(context, remind?.body)
                        binding?.rvBody?.adapter = adapter
                    }
                }
                // When the room info is null, room_id.toString() passes the text "null" here, not
                // a null value.
                EvbeRoHelper.trackAppClick(
                    "Game_playbook",
                    "游戏攻略",
                    norviTraRoomInfoBean?.live_id,
                    norviTraRoomInfoBean?.room_id.toString(),
                    null,
                    null,
                    "game_guide_pop",
                    null,
                    norviTraRoomInfoBean?.mode,
                    null,
                    null,
                    null
                )
            }
        })

        binding?.tvConfirm?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Dismissing with state loss allowed avoids an exception if the host state was
                // already saved; the click is tracked after the dismiss is requested.
                dismissAllowingStateLoss()
                EvbeRoHelper.trackAppClick(
                    "Got_it",
                    "我知道了",
                    norviTraRoomInfoBean?.live_id,
                    norviTraRoomInfoBean?.room_id.toString(),
                    null,
                    null,
                    "game_guide_pop",
                    null,
                    norviTraRoomInfoBean?.mode,
                    null,
                    null,
                    null
                )
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is released in onDestroyView, so inflation and initView run once for each
        // view the dialog creates.
        if (binding == null) {
            // The no-title feature is requested before the content is created, which the window
            // requires.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = GuideDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clearing the flag lets the next view's dialog window receive the bottom layout again.
        isSet = false
    }

    override fun onResume() {
        super.onResume()
        // The exposure event fires on every resume, so returning to the screen while the dialog is
        // open reports it again.
        EvbeRoHelper.trackPopupExpose(
            "game_guide_pop",
            norviTraRoomInfoBean?.live_id,
            norviTraRoomInfoBean?.room_id.toString(),
            null,
            null,
            "bottom",
            null,
            null,
            norviTraRoomInfoBean?.mode,
            null
        )
    }

    override fun onStart() {
        // onStart runs every time the dialog becomes visible, so the flag applies these window
        // settings only once per view. They run before super.onStart so the window already has them when it
        // is shown.
        if (!isSet) {
            isSet = true
            // Anchors the window to the bottom, full width, with no background drawable, no
            // dimming and no decor padding.
            dialog?.window?.attributes?.gravity = Gravity.BOTTOM
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.setDimAmount(0.0f)
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }

    companion object {
        const val TAG = "PartyGameGuideDialog"
        /**
         * The guide is required and the room info may be null; both travel as Serializable
         * arguments so they survive fragment recreation.
         */
        fun newInstance(
            remind: NorviTraRemind,
            bean: NorviTraRoomInfoBean?
        ): PartyGameGuideDialog {
            val dialog = PartyGameGuideDialog()
            val args = Bundle()
            args.putSerializable("remind", remind)
            args.putSerializable("party_info", bean)
            dialog.setArguments(args)
            return dialog
        }
    }
}
