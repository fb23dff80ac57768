/*
 * Shows a bottom sheet of quick-message tabs for one conversation, with dragging and hiding turned
 * off. initView reads the conversation and target ids from the arguments that newInstance stores,
 * parses the cached quick-message data and creates one MsgContentFragment per tab, keyed by the
 * tab's position. A ViewPager pages through those fragments, and a MagicIndicator navigator bound
 * to the same pager draws the tab titles. Selecting a page reports an analytics event, and the
 * edit button opens QuickMsgEditDialog. When a content fragment calls back, the dialog dismisses
 * itself if it is still in an operational state.
 */
package com.quabevex.conversation.dialog

import pager.ConversationPagerAdapter
import analytics.AnalyticsReporter
import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.core.common.bean.msg.response.QuickMsgBean
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseBottomDialogFragment
import com.quabevex.conversation.MsgContentFragment
import databinding.DialogQuickMessageBinding
import app.permission.safeGetListItem
import app.fragment2.FragmentPopHelper
import dialog.Navigator
import dialog.show
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import res.BubbleDrawables
import res.ColorRes
import app.storage.StorageInitializer
import app.util.JsonUtils
import dimension.dpToPx

class QuickMessageDialog : BaseBottomDialogFragment() {

    /**
     * Inflated only once. onCreateView reuses it while it is non-null, so initView runs only on
     * the first inflation of this instance.
     */
    var binding: DialogQuickMessageBinding? = null

    private var conversationId: String? = null

    private var targetId: String? = null

    /**
     * Index of the tab flagged is_current. If several tabs are flagged, the last one wins; if none
     * is flagged, it stays 0.
     */
    private var mCurrentPos = 0

    /**
     * Shares indices with mTabFragments, because both are filled in the same loop using the tab's
     * position, so the title at index i labels the fragment at key i.
     */
    private val mTabTitles: MutableList<String> = mutableListOf()

    private val mTabFragments = SparseArray<Fragment>()

    private var mViewPageAdapter: ConversationPagerAdapter? = null

    /**
     * A null value, from an empty or unparsable cache, leaves both collections empty, so the pager
     * and the navigator show zero tabs.
     */
    private var mQuickMsgBean: QuickMsgBean? = null

    /**
     * Applied at construction, so every instance starts with dragging and hiding turned off.
     */
    init {
        setDraggable(false)
        setHideable(false)
    }

    companion object {

        const val TAG = "QuickMessageDialog"

        const val PARAM_ID = "param_conversationId"

        const val PARAM_TARGET_ID = "param_target_id"

        fun newInstance(
            conversationId: String?,
            targetId: String?
        ): QuickMessageDialog {
            // The ids travel in the arguments Bundle and are read back in initView. A null id is
            // stored as null and read back as null.
            val args = Bundle()
            args.putString(PARAM_ID, conversationId)
            args.putString(PARAM_TARGET_ID, targetId)

            val fragment = QuickMessageDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DialogQuickMessageBinding.inflate(inflater, container, false)

            // Keeps the window layout unchanged when the soft keyboard opens.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

            initView()
        }
        return binding?.root
    }

    private fun initView() {
        //获取之前的参数
        conversationId = arguments?.getString(PARAM_ID)
        targetId = arguments?.getString(PARAM_TARGET_ID)

        //得到缓存的快捷消息
        val quickMsgCache = StorageInitializer.getCache().getString(
            "save_quick_msg", ""
        )
        // The cache read falls back to an empty string when nothing is saved. The parsed result is
        // nullable and is only used through safe calls below.
        mQuickMsgBean = JsonUtils.fromJson(quickMsgCache, QuickMsgBean::class.java)
        mQuickMsgBean?.msg_tabs?.forEachIndexed { pos, item ->
            if (item.is_current) {
                // 标记为当前的项作为选中项
                mCurrentPos = pos
            }
            // A null title becomes an empty string, so each title stays at the same index as its
            // fragment key.
            mTabTitles.add(item.title ?: "")
            //创建fragment
            mTabFragments.put(
                pos,
                MsgContentFragment.newInstance(item.title, item.isCustomMessage(), conversationId, targetId) {
                    // 回调时若页面仍可操作则关闭弹窗
                    if (FragmentPopHelper.isOperationalState(this)) {
                        // dismissAllowingStateLoss lets the dismissal go through even if the
                        // fragment's state has already been saved.
                        this.dismissAllowingStateLoss()
                    }
                }
            )
        }
        mViewPageAdapter = ConversationPagerAdapter(childFragmentManager, mTabFragments)
        binding?.viewPager?.adapter = mViewPageAdapter
        // The page is set before the change listener is added, so this initial selection does not
        // send an analytics event.
        binding?.viewPager?.currentItem = mCurrentPos

        //设置tab切换监听
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val targetInfo = mQuickMsgBean?.msg_tabs?.let {
                    // An index with no tab yields null, and the check below then takes the system
                    // branch.
                    it.safeGetListItem(position)
                }
                // A custom tab reports the quick_hi event. Any other tab, including a missing one,
                // reports trend_topics.
                if (targetInfo?.isCustomMessage() == true)
                    AnalyticsReporter.trackEvent(
                        targetId, "msg_detail_page", "私信详情页",
                        "quick_hi", "自定义快捷消息"
                    )
                else AnalyticsReporter.trackEvent(
                    targetId, "msg_detail_page", "私信详情页",
                    "trend_topics", "系统快捷消息"
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding?.magicIndicator?.setBackgroundResource(BubbleDrawables.COMMON_HORIZONTAL)
        //设置indicator
        binding?.magicIndicator?.run {
            val commonNavigator = CommonNavigator(context)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                // The count comes from the fragment map, so the number of titles always matches
                // the number of pager pages.
                override fun getCount() = mTabFragments.size()

                override fun getIndicator(context: Context?): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // A 30dp-tall line with an 8dp radius and 5dp offsets draws a rounded
                        // block behind the selected title rather than a thin underline.
                        lineHeight = 30.dpToPx().toFloat()
                        roundRadius = 8.dpToPx().toFloat()
                        xOffset = 5.dpToPx().toFloat()
                        yOffset = 5.dpToPx().toFloat()
                        setColors(
                            ContextCompat.getColor(
                                CommonUtils.getAppContext(),
                                ColorRes.color_06CAC7
                            )
                        )
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ClipPagerTitleView(context).apply {
                        setPadding(15.dpToPx(), 0, 15.dpToPx(), 0)
                        textColor = ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.color_808A9E)
                        clipColor = ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.white)
                        // index is the pager position, which is also the title's index in
                        // mTabTitles.
                        text = mTabTitles[index]
                        val textSize = 14.dpToPx().toFloat()
                        this.setTextSize(textSize)
                        setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                // Moves the pager to this tab, and the bound indicator follows.
                                // NoDoubleClickListener filters rapid repeat taps.
                                binding?.viewPager?.currentItem = index
                            }
                        })
                    }
                }

            }
            navigator = commonNavigator
            // Forwards the pager's scroll and selection callbacks to the indicator, so the
            // highlight tracks swipes.
            ViewPagerHelper.bind(this, binding?.viewPager)
            // Calls the indicator's own onPageSelected, which syncs the highlighted title with
            // mCurrentPos. The pager was set to that page before the binding existed.
            onPageSelected(mCurrentPos)
        }

        // 处理编辑按钮
        binding?.editButton?.setOnClickListener(object : NoDoubleClickListener() {
            // Passes the title of the first custom tab, or null when no tab is custom.
            override fun onNoDoubleClick(v: View?) {
                // 打开自定义快捷消息编辑弹窗
                Navigator.show(
                    QuickMsgEditDialog.newInstance(
                        mQuickMsgBean?.msg_tabs?.find { it.isCustomMessage() }?.title,
                        conversationId,
                        targetId
                    )
                )
            }
        })

    }


}
