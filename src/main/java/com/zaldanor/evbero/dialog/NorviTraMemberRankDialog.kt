/*
 * Shows a bottom dialog with four ranking tabs (online, daily, weekly, monthly) for one room, each
 * page a NorviTraRankFragment inside a ViewPager, with a MagicIndicator tab strip bound to it. The
 * room bean travels through the arguments Bundle from newInstance to onCreate. onCreateView
 * inflates the binding and runs initView once, which builds the pages, adapter, page listener,
 * navigator and click handlers. When a page reports result code 1 with a Member, the dialog
 * dismisses itself when FragmentPopHelper allows and passes code 1 and that Member to the caller's
 * callback. Page changes swap background drawables and send exposure tracking, and tab clicks send
 * click tracking naming both the old and the new tab.
 */
package com.zaldanor.evbero.dialog

import pager.ConversationPagerAdapter
import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.party.NorviTraRankFragment
import app.config3.ConfigManager
import databinding.PartyLiveMemberRankBinding
import app.fragment2.FragmentPopHelper
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import app.party.room.ColorIds
import app.party.room.DrawableIds
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import router.Router
import app.util.DensityUtils

/**
 * describe：分层榜单列表
 */
class NorviTraMemberRankDialog :LiveBaseBottomDialogFragment(){

    /**
     * Filled in onCreate from the arguments and stays null when newInstance got null; it is handed
     * to every page and supplies the ids for tracking and the audience count shown on tab 0.
     */
    private var mRoomInfoBean: NorviTraRoomInfoBean? = null
    private var mViewPageAdapter: ConversationPagerAdapter? = null

    /**
     * Title order must match the fragment keys 0 to 3, because getTitleView reads this list with
     * the same index it uses for the pages.
     */
    private val mTabTitles = listOf(
        CommonUtils.getAppContext().getString(StringRes.party_rank_tab_online),
        CommonUtils.getAppContext().getString(StringRes.party_rank_tab_daily),
        CommonUtils.getAppContext().getString(StringRes.party_rank_tab_weekly),
        CommonUtils.getAppContext().getString(StringRes.party_rank_tab_monthly))

    /**
     * Keyed by tab position; its size sets both the pager's offscreen limit and the navigator's
     * tab count.
     */
    private val mTabFragments = SparseArray<Fragment>()

    companion object {
        fun newInstance( bean: NorviTraRoomInfoBean?,
                         callback: ((Int, Member?) -> Unit)?): NorviTraMemberRankDialog {
            val dialog = NorviTraMemberRankDialog()

            val data = Bundle()
            // The key must match the one read in onCreate; a null bean is stored as well.
            data.putSerializable("request_room", bean)
            dialog.arguments = data

            // The callback is kept in a field rather than in the arguments Bundle.
            dialog.setCallback(callback)
            return dialog
        }
    }

    var binding: PartyLiveMemberRankBinding? = null

    /**
     * In the shown code it is invoked only with result code 1, once a page has reported a chosen
     * Member.
     */
    private var callback: ((resultCode: Int, data: Member?) -> Unit?)? = null
    private fun setCallback(callback: ((resultCode: Int, data: Member?) -> Unit?)?) {
        this.callback = callback
    }

    init {
        // Called from the constructor, so both flags are set before any lifecycle method runs.
        setDraggable(false)
        setHideable(false)
    }

    private fun initView(){
        // Names this dialog for the page lambdas below, which use it both to check state and to
        // dismiss.
        val context = this

        // Each page gets the same room bean plus its own rank type string. Its lambda reacts only
        // to code 1: a report of (1, member) dismisses the dialog and then forwards (1, member),
        // while (0, member) does nothing.
        mTabFragments.put(0,NorviTraRankFragment.newInstance(mRoomInfoBean,"online_rank") { i, t ->
            if (i == 1){
                if (FragmentPopHelper.isOperationalState(context)) {
                    // Allowing state loss lets the dialog close even after its state has been
                    // saved.
                    context.dismissAllowingStateLoss()
                }
                // The callback runs even when the dismissal above was skipped.
                callback?.invoke(1,t)
            }
        })

        mTabFragments.put(1,NorviTraRankFragment.newInstance(mRoomInfoBean,"today_rank") { i, t ->
            if (i == 1){
                if (FragmentPopHelper.isOperationalState(context)) {
                    context.dismissAllowingStateLoss()
                }
                callback?.invoke(1, t)
            }
        })

        mTabFragments.put(2,NorviTraRankFragment.newInstance(mRoomInfoBean,"this_week_rank") { i, t ->
            if (i == 1){
                if (FragmentPopHelper.isOperationalState(context)) {
                    context.dismissAllowingStateLoss()
                }
                callback?.invoke(1, t)
            }
        })

        mTabFragments.put(3,NorviTraRankFragment.newInstance(mRoomInfoBean,"this_month_rank") { i, t ->
            if (i == 1){
                if (FragmentPopHelper.isOperationalState(context)) {
                    context.dismissAllowingStateLoss()
                }
                callback?.invoke(1, t)
            }
        })

        // Using childFragmentManager makes the pages children of this dialog fragment.
        mViewPageAdapter = ConversationPagerAdapter(childFragmentManager, mTabFragments)
        binding?.viewPager?.adapter = mViewPageAdapter
        // With four pages the limit is 4, so no page leaves memory when the user switches tabs.
        binding?.viewPager?.offscreenPageLimit = mTabFragments.size()

        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Tabs 0 and 1 share one bottom background, while weekly and monthly have their
                // own. A position outside 0 to 3 yields an empty event name, and that name is
                // still tracked.
                val event = when (position) {
                    0 -> {
                        binding?.topBackground?.setBackgroundResource( DrawableIds.party_rank_top_bg_online)
                        binding?.bottomBackground?.setBackgroundResource(DrawableIds.party_rank_bottom_bg)
                        "online_audience_list_pop"
                    }
                    1 -> {
                        binding?.topBackground?.setBackgroundResource( DrawableIds.party_rank_top_bg_daily)
                        binding?.bottomBackground?.setBackgroundResource(DrawableIds.party_rank_bottom_bg)
                        "daily_audience_list_pop"
                    }
                    2 -> {
                        binding?.topBackground?.setBackgroundResource( DrawableIds.party_rank_top_bg_weekly)
                        binding?.bottomBackground?.setBackgroundResource(DrawableIds.party_rank_bottom_bg_weekly)
                        "weekly_audience_list_pop"
                    }
                    3 -> {
                        binding?.topBackground?.setBackgroundResource( DrawableIds.party_rank_top_bg_monthly)
                        binding?.bottomBackground?.setBackgroundResource(DrawableIds.party_rank_bottom_bg_monthly)
                        "monthly_audience_list_pop"
                    }
                    else -> ""
                }

                // A null room_id turns into the text "null" through Kotlin's nullable toString.
                EvbeRoHelper.trackPopupExpose(
                    event,
                    mRoomInfoBean?.live_id,
                    mRoomInfoBean?.room_id.toString(),
                    popupPosition = "bottom",
                    mode = mRoomInfoBean?.mode)
            }
        })

        // tab indicator bound to the view pager
        binding?.magicIndicator?.let { magicIndicator ->
            val commonNavigator = CommonNavigator(magicIndicator.context)
            // Counting from mTabFragments keeps the number of tabs equal to the number of pages.
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mTabFragments.size()
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // In MODE_EXACTLY the line uses the fixed 38dp lineWidth.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = (DensityUtils.dpToPx(2).toFloat())
                    indicator.lineWidth = (DensityUtils.dpToPx(38).toFloat())
                    indicator.roundRadius = (DensityUtils.dpToPx(2).toFloat())
                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.setColors(ContextCompat.getColor(CommonUtils.getAppContext(), ColorIds.party_rank_tab_selected))
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    // The clip view draws its text in the normal colour and paints the part
                    // covered by the selected state in the clip colour.
                    val simplePagerTitleView = ClipPagerTitleView(context)
                    val paddingHorizontal = DensityUtils.dpToPx(10)
                    simplePagerTitleView.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
                    simplePagerTitleView.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), ColorIds.party_rank_tab_normal))
                    simplePagerTitleView.setClipColor(ContextCompat.getColor(CommonUtils.getAppContext(), ColorIds.party_rank_tab_selected))
                    //动态展示在线观众列表数量
                    simplePagerTitleView.text = if (index == 0) {
                        "${mTabTitles[index]}(${mRoomInfoBean?.audience_list?.size ?: 0})"
                    } else {
                        // The online count is read only when the title view is built. For example,
                        // an audience_list of 12 entries gives the online title followed by (12),
                        // and a null list gives (0).
                        mTabTitles[index]
                    }
                    simplePagerTitleView.textSize = DensityUtils.dpToPx(14).toFloat()


                    simplePagerTitleView.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            // The current page is read before it changes, so sensorClick receives
                            // the tab being left. It falls back to 0 when the binding is gone, and
                            // clicking the tab that is already open reports the same index twice.
                            val beforePageIndex = binding?.viewPager?.currentItem ?: 0
                            sensorClick(beforePageIndex,index)
                            binding?.viewPager?.currentItem = index
                        }
                    })
                    return simplePagerTitleView
                }
            }
            magicIndicator.navigator = commonNavigator
            val viewPager = binding?.viewPager
            // Binding makes the indicator follow the pager's scroll and selection.
            ViewPagerHelper.bind(magicIndicator, viewPager)
        }

        // Clicking closeView does not dismiss this dialog. It opens the /party_web_dialog route
        // with the partyWebUrl from the config store.
        binding?.closeView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.open("/party_web_dialog",
                    "url" to ConfigManager.requireConfigStore().partyWebUrl
                )
            }
        })
    }

    /**
     * Turns the two tab indexes into tracking labels. For example, moving from weekly (2) to
     * online (0) sends online_audience_list with popupType weekly_audience_list_pop, and any index
     * outside 0 to 3 gives empty labels.
     */
    private fun sensorClick(beforePageIndex: Int, index: Int) {

        // This and the next label describe the tab being opened (index), while popupType
        // describes the tab being left.
        val content = when (index) {
            0 -> "online_audience_list"
            1 -> "daily_audience_list"
            2 -> "weekly_audience_list"
            3 -> "monthly_audience_list"
            else -> ""
        }

        val contentCn = when (index) {
            0 -> "在线观众列表"
            1 -> "消费观众日榜"
            2 -> "消费观众周榜"
            3 -> "消费观众月榜"
            else -> ""
        }

        val popupType = when (beforePageIndex) {
            0 -> "online_audience_list_pop"
            1 -> "daily_audience_list_pop"
            2 -> "weekly_audience_list_pop"
            3 -> "monthly_audience_list_pop"
            else -> ""
        }

        // 观众列表相关使用
        EvbeRoHelper.trackAppClick(
            content,
            contentCn,
            mRoomInfoBean?.live_id,
            mRoomInfoBean?.room_id.toString(),
            popupType = popupType,
            mode = mRoomInfoBean?.mode,
        )
    }

    /**
     * Reads the room bean and then sends the exposure event for the online tab. The pager opens on
     * page 0, and its listener runs only when the page changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Casting to the nullable type accepts both a missing bean and a stored null.
            mRoomInfoBean = it.getSerializable("request_room") as NorviTraRoomInfoBean?
        }

        EvbeRoHelper.trackPopupExpose(
            "online_audience_list_pop",
            mRoomInfoBean?.live_id,
            mRoomInfoBean?.room_id.toString(),
            popupPosition = "bottom",
            mode = mRoomInfoBean?.mode)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding outlives any view recreation, so initView runs only once per instance, and
        // later calls return the same root view.
        if (binding == null) {
            // The dialog needs its title feature removed before it gets a content view.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = PartyLiveMemberRankBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        // The dim amount is set before super.onStart shows the window.
        dialog?.window?.setDimAmount(0.0f); //设置背景透明
        super.onStart()
    }



}
