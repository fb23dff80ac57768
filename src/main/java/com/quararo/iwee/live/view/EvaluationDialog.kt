/*
 * Shows a bottom dialog where the user picks one of two options from list, optionally ticks tags,
 * and submits an evaluation for liveId. onCreate registers on the event bus, reads title, liveId,
 * member and the options from arguments, and tracks an exposure event. onCreateView inflates the
 * binding, and onViewCreated fills in the avatar, nickname and option names and then wires the
 * listeners. mPosition records the chosen option and gates H's handler, which dismisses the
 * dialog, sends the option's id to CallService.submitEvaluation and tracks a click event. The
 * dialog also closes on x or z clicks or on an EventDismissDialog.
 */
package com.quararo.iwee.live.view

import adapter.TagAdapter
import analytics2.Event
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.DialogEvaluationBinding
import eventbus.EventBusHelper
import com.core.common.bean.live.EvaluationTag
import com.core.common.bean.member.Member
import com.core.common.event.EventDismissDialog
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.uikit.containers.BaseBottomDialogFragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.imageview.ShapeableImageView
import app.fragment2.FragmentPopHelper
import image.ImageLoader
import java.util.ArrayList
import app.live.track.LiveRoomManager
import app.live.api.CallService
import logging.LogHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources2.DrawableRes
import com.google.gson.Gson
import com.google.android.flexbox.JustifyContent

class EvaluationDialog : BaseBottomDialogFragment() {
    val TAG: String = EvaluationDialog::class.java.simpleName
    private var mBinding: DialogEvaluationBinding? = null
    private var member: Member? = null
    /**
     * Read from the list argument. initView and the E and F handlers index 0 and 1 directly, so it
     * must hold at least two entries.
     */
    private var list: ArrayList<EvaluationTag> = arrayListOf()
    private var liveId: String? = null
    private var title: String? = null
    /**
     * Index into list of the selected option; -1 means nothing has been chosen yet.
     */
    private var mPosition: Int = -1
    private var titleCn: String? = null
    private var comeFrom: Int? = null
    private var mContext: Context? = null

    private fun initListener() {
        // Returns early when no view has been inflated, and the listeners below capture this local
        // reference.
        val mBinding = this.mBinding ?: return
        mBinding.x.setOnClickListener {
            safeDismiss()
        }
        // Setting even an empty listener makes y clickable, so taps on y are consumed there.
        mBinding.y.setOnClickListener {}
        // The Flexbox layout centers the tag items along each line.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.justifyContent = JustifyContent.CENTER
        mBinding.A.layoutManager = layoutManager
        // Selecting option 0 records mPosition, styles E as selected and F as unselected, colors
        // H, then resets every tag of option 0 to unchecked and shows them in A. Switching options
        // therefore discards earlier ticks. If option 0 has null tags, A keeps whatever it showed
        // before.
        mBinding.E?.setOnClickListener {
            mPosition = 0
            mBinding.H.setBackgroundColor(Color.parseColor("#FF0064"))
            mBinding.E?.setTextColor(Color.parseColor("#FF0064"))
            mBinding.E?.background =
                CommonUtils.getAppContext().getDrawable(DrawableRes.selectedBackground)
            mBinding.F?.setTextColor(Color.parseColor("#8C878B"))
            mBinding.F?.background =
                CommonUtils.getAppContext().getDrawable(DrawableRes.unselectedBackground)
            list[0].tags?.let {
                for (item in it) {
                    item.checked = false
                }
                mBinding.A?.visibility = View.VISIBLE
                mBinding.A?.adapter = TagAdapter(it) { item ->

                }
            }
        }
        // Mirror of E's handler for option 1, with the roles of E and F swapped.
        mBinding.F?.setOnClickListener {
            mPosition = 1
            mBinding.H.setBackgroundColor(Color.parseColor("#FF0064"))
            mBinding.F?.setTextColor(Color.parseColor("#FF0064"))
            mBinding.F?.background =
                CommonUtils.getAppContext().getDrawable(DrawableRes.selectedBackground)
            mBinding.E?.setTextColor(Color.parseColor("#8C878B"))
            mBinding.E?.background =
                CommonUtils.getAppContext().getDrawable(DrawableRes.unselectedBackground)

            list[1].tags?.let {
                for (item in it) {
                    item.checked = false
                }
                mBinding.A?.visibility = View.VISIBLE
                mBinding.A?.adapter = TagAdapter(it) { item ->

                }
            }
        }
        mBinding.z?.setOnClickListener {
            safeDismiss()
        }
        mBinding.H?.setOnClickListener(object : NoDoubleClickListener(3000) {
            override fun onNoDoubleClick(view: View?) {
                // With no option chosen, nothing is sent and the dialog stays open.
                if (mPosition != -1) {
                    // Dismissing first does not stop the rest of this handler: list, mPosition and
                    // the other fields stay readable after the view is gone.
                    safeDismiss()
                    // A null option id is sent as 0.
                    val id = list[mPosition].id ?: 0
                    val tags = ArrayList<String?>()
                    // Collects the zh_lang of each checked tag, so the log and the analytics list
                    // show only ticked tags, and these may include nulls.
                    list[mPosition].tags.let {
                        for (item in it) {
                            if (item.checked) {
                                tags.add(item.zh_lang)
                            }
                        }
                    }
                    LogHolder.getLogger().i(TAG,"liveId = $liveId position = $mPosition  id = $id tags = $tags")
                    // The chosen side's id is the call's star count at the server.
                    CallService.submitEvaluation(liveId, id) {}
                    val event = Event("AppClickEvent")
                    event.putString("\$title", title)
                    event.putString("title_cn", titleCn)
                    event.putString("\$element_content", list[mPosition].name)
                    event.putString("element_content_cn", list[mPosition].zh_lang)
                    // Gson serializes the collected list into a JSON array string, so two ticked
                    // tags become a two-element array.
                    event.putString("element_list", Gson().toJson(tags))
                    event.putString("common_popup_type", "live_evaluation_pop")
                    // come_from and target_role are added only when present.
                    comeFrom?.let {
                        event.putInt("come_from",it)
                    }
                    event.putString("live_id",liveId)
                    member?.role?.let {
                        event.putInt("target_role",it)
                    }
                    event.putString("target_user_id",member?.id)
                    CustomEventTracker.trackEventFromJson(event)
                }
            }
        })
    }


    private fun initView() {
        ImageLoader.load(mBinding?.B, member?.avatar, placeholder = DrawableRes.defaultAvatar)
        mBinding?.D?.text = member?.nickname
        mBinding?.E?.text = list?.get(0)?.name
        mBinding?.F?.text = list?.get(1)?.name
        initListener()
    }

    /**
     * Dismisses only while the fragment is attached and in a state FragmentPopHelper accepts.
     * dismissAllowingStateLoss does not throw when state has already been saved. x, z, H and the
     * bus event all use this path.
     */
    private fun safeDismiss() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)
        ) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Runs on the main thread for any EventDismissDialog posted while the dialog is registered,
     * which is between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun closeDialog(event: EventDismissDialog) {
        safeDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy, so bus events can arrive while no view exists;
        // safeDismiss checks isAdded first.
        EventBusHelper.register(this)
        mContext = activity
        title = arguments?.getString("title")
        titleCn = arguments?.getString("titleCn")
        // getInt returns 0 when the key is missing but arguments exist, so come_from is then
        // tracked as 0. It is null only without arguments.
        comeFrom = arguments?.getInt("comeFrom")
        liveId = arguments?.getString("liveId")
        // member and list are required arguments: the casts expect a Member and an ArrayList of
        // EvaluationTag.
        member = arguments?.getSerializable("member") as Member
        list = arguments?.getSerializable("list") as ArrayList<EvaluationTag>
        // The exposure event is tracked once per fragment creation, before any view exists.
        val event = Event("inviting_popup_expose")
        event.putString("\$title", title)
        event.putString("common_popup_position", "center")
        event.putString("common_popup_type", "live_evaluation_pop")
        event.putString("live_id", liveId)
        event.putString("target_user_id",member?.id)
        CustomEventTracker.trackEventFromJson(event)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when no binding exists. Because onDestroyView nulls it, a recreated view
        // gets a fresh inflate.
        if (mBinding == null) {
            mBinding = DialogEvaluationBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tearing down the view also marks LiveRoomManager as not in a room.
        LiveRoomManager.setInRoom(false)
        // initView and initListener null-check the binding, so after this they leave the destroyed
        // view alone.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding exists, since initListener returns early without one.
        initView()
    }

    companion object
}
