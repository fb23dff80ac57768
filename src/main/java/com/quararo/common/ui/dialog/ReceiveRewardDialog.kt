/*
 * Shows a full-screen reward popup: a grid of the member props passed in through the fragment
 * arguments, over an SVGA background effect. newInstance packs the title, Chinese title and list
 * into a Bundle. onCreate unpacks them and reports a popup exposure, and onViewCreated sizes the
 * root view and fills the grid. The effect restarts on every resume and stops when the view is
 * destroyed. Every dismissal goes through safeDismiss, and only the close button also passes true
 * to the caller's callback.
 */
package com.quararo.common.ui.dialog

import ui.memberprops.MemberPropsAdapter
import analytics.EventTracker
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReceiveRewardBinding
import com.core.common.bean.member.response.MemberPropsBean
import com.core.common.listeners.NoDoubleClickListener
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils

class ReceiveRewardDialog : DialogFragment() {

    private var mContext: Context? = null
    private var mBinding: ReceiveRewardBinding? = null
    private var title: String? = null
    private var titleCn: String? = null
    private var vipRights: ArrayList<MemberPropsBean>? = null
    /**
     * Set only by newInstance, outside the arguments Bundle; the close button invokes it with
     * true, while back press dismisses without calling it.
     */
    private var callback: ((isClose: Boolean) -> Unit)? = null

    companion object{
        fun newInstance(title:String,titleCn:String,list:ArrayList<MemberPropsBean>?,callback: ((isClose: Boolean) -> Unit)): ReceiveRewardDialog {
            val fragment = ReceiveRewardDialog()
            val args = Bundle().apply {
                putString("title", title)
                putString("titleCn", titleCn)
                // The list is stored as a Serializable; a null list stays null here and later
                // leaves the grid without an adapter.
                putSerializable("vip_rights",list)
            }
            fragment.arguments = args
            fragment.callback=callback
            return fragment
        }
    }

    private fun initListener(){
        mBinding?.closeButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                safeDismiss()
                callback?.invoke(true)
            }
        })
    }

    private fun initTheme(){
       mBinding?.apply {
           root.layoutParams?.apply {
               // The root is stretched to the screen size, falling back to 0 when the fragment has
               // no activity; nothing changes while root has no layout params.
               width= activity?.let { ScreenUtils.getScreenWidth(it) }?:0
           }
           root.layoutParams?.apply {
               height =  activity?.let { ScreenUtils.getScreenHeight(it) }?:0
           }
       }
    }

    private fun initView(){
        // Column count follows the number of rewards: 2 and 4 in two columns, 3 in three, otherwise one
        val l = if (vipRights?.size == 2 || vipRights?.size == 4) 2 else if (vipRights?.size == 3) 3 else 1
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, l, RecyclerView.VERTICAL, false)
        // The adapter is set only when both a context and the list exist; the close listener is
        // wired afterwards either way.
        context?.let { mContext2 -> vipRights?.let { mList ->mBinding?.recyclerView?.adapter = MemberPropsAdapter(mContext2,mList) } }
        initListener()
    }

    private fun safeDismiss() {
        // Dismisses only while attached and in an operational state, and uses the state-loss
        // variant so that a dismiss after onSaveInstanceState does not throw.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    private fun showSvg(){
        mBinding?.svgView?.stopEffect()
        mBinding?.svgView?.setmLoops(0)
        mBinding?.svgView?.showEffectTo("bg_give_free_card.svga",null,null,null)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        title = arguments?.getString("title")
        titleCn = arguments?.getString("titleCn")
        // as? yields null when the argument is missing or is not an ArrayList; the element type is
        // not checked at runtime.
        vipRights =arguments?.getSerializable("vip_rights") as? ArrayList<MemberPropsBean>
        EventTracker.trackPopupExpose(
            title,
            titleCn,
            "center", "vip_daily_award_pop"
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                safeDismiss()
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setBackgroundDrawable(ColorDrawable(0))
            }

            override fun show() {
                // Skips showing when the fragment is not operational or its activity is missing,
                // finishing or destroyed, so no window is attached to a dead activity.
                if (!FragmentPopHelper.isOperationalState(this@ReceiveRewardDialog)) return
                if (activity == null || activity?.isFinishing== true || activity?.isDestroyed == true) return
                super.show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) mBinding = ReceiveRewardBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the effect while the binding still exists, then drops the binding so the destroyed
        // views are not kept.
        mBinding?.svgView?.stopEffect()
        mBinding = null
    }

    override fun onResume() {
        super.onResume()
        showSvg()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTheme()
        initView()
    }


}
