/*
 * Shows a dialog announcing a VIP experience of some number of days, with the granted rights paged
 * in a banner. newInstance stores the rights list and the day count in the arguments. The first
 * onCreateView inflates the binding, reads the arguments back in initData and only then builds the
 * views in initView. The close icon and the confirm button both go through closeDialog, and the
 * banner is started in onResume, stopped in onPause and destroyed in onDestroy.
 */
package com.zaldanor.business.pay.api.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment2.FragmentPopHelper
import databinding.PayVipExperienceBinding
import com.core.common.bean.commom.VipRightBean
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.BaseDialogFragment
import pay.StringIds
import java.io.Serializable

class PayVipExperienceDialog : BaseDialogFragment() {

    /*
    * 属性
    * */
    private var binding: PayVipExperienceBinding? = null
    private var lists: List<VipRightBean>? = null
    /**
     * Read with getInt, so it is 0 if the argument is absent, but newInstance always writes it.
     */
    private var day: Int? = null

    /*
    * 方法
    * */
    private fun initData() {
        lists = arguments?.getSerializable(PARAMS_RIGHTS) as List<VipRightBean>?
        day = arguments?.getInt(PARAMS_VIP_DAY)
    }

    private fun initView() {
        setRightBanner()

        binding?.apply {
            tvTitle.text = getString(StringIds.pay_vip_experience_days, day)
            ivClose.setOnClickListener { closeDialog() }
            btnConfirm.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    closeDialog()
                }
            })
        }
    }

    private fun setRightBanner() {
        lists?.apply {
            // This return leaves setRightBanner itself because apply is inline, so an empty list
            // hides the section and never sets up the banner; a null list skips this block and
            // still reaches the adapter.
            if (size == 0) {
                binding?.layoutRights?.visibility = View.GONE
                return
            }

            binding?.layoutRights?.visibility = View.VISIBLE
        }

        binding?.bannerRights?.apply {
            setAdapter(RightBannerAdapter(lists))
                .setIndicator(binding?.indicatorRights, false)
                .setOnBannerListener { data, position -> }
        }
    }

    private fun closeDialog() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            // Skipped when the fragment is not added or the helper reports it not operational, so
            // the click then does nothing.
            dismissAllowingStateLoss()
        }
    }

    /*
    * 生命周期
    * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so data and views are set up only once and the
        // same root is returned again.
        if (binding == null) {
            binding = PayVipExperienceBinding.inflate(inflater, container, false)
            initData()
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.bannerRights?.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding?.bannerRights?.stop()
    }

    override fun onResume() {
        super.onResume()
        binding?.bannerRights?.start()
    }

    companion object {
        private const val PARAMS_RIGHTS = "params_rights"
        private const val PARAMS_VIP_DAY = "params_vip_day"

        fun newInstance(list: List<VipRightBean>?, day: Int?): PayVipExperienceDialog {
            return PayVipExperienceDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(PARAMS_RIGHTS, list as Serializable?)
                    // A null day becomes 3, so newInstance(list, null) shows 3 days.
                    putInt(PARAMS_VIP_DAY, day ?: 3) //默认是3天
                }
            }
        }

    }
}
