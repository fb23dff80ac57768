/*
 * Hosts a pager of room-creation tabs with a tab strip above it. onCreate injects the public
 * fields through Router, and onCreateView then inflates once and calls initView, which builds the
 * tabs from those fields. mTabTitles and mTabFragments are filled in the same order, so each tab
 * index points to both its title and its fragment; the adapter and the navigator both read from
 * them. The starting page follows lastMode, and leaving the view hides the keyboard.
 */
package com.zaldanor.evbero.cp

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import pager.ConversationPagerAdapter
import app.databinding3.PartyCpPagerFragmentBinding
import app.fragment2.FragmentPopHelper
import app.party.room.ColorIds
import app.party.room.StringRes
import router.Router
import app.util.KeyboardUtils
import dimension.dpToPx

import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseFragment
import com.zaldanor.evbero.party.PartyCreateFragment
import com.zaldanor.evbero.party.VoiceRoomCreateFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

/**
 * Hosts up to two creation tabs selected by hasCpRoom and hasEvbeRo, which Router.inject fills
 * in onCreate. If both are false, the pager is empty.
 */
class CpCreatePagerFragment : BaseFragment(true) {

    /**
     * Inflated only once, so initView and its tab setup run a single time even if the view is
     * recreated.
     */
    private var mBinding: PartyCpPagerFragmentBinding? = null
    private var mViewPageAdapter: ConversationPagerAdapter? = null
    private val mTabTitles = mutableListOf<String>()
    /**
     * Keys are always the contiguous positions 0 or 0 and 1, which lets the adapter and the
     * navigator treat the size as the tab count.
     */
    private val mTabFragments = SparseArray<Fragment>() // 索引对应tab位置
    var hasCpRoom: Boolean? = null  //是否添加语音房开播页
    var hasEvbeRo: Boolean? = null  //是否添加派对房开播页
    /**
     * Only consulted when both tabs exist: a value of 2 or 3 opens on the second tab.
     */
    var lastMode: Int? = null  //上一次开播的房间模式
    /**
     * A null value is treated as true when the party tab is created.
     */
    var enableCam: Boolean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = PartyCpPagerFragmentBinding.inflate(inflater, container, false)
            setLightStatus(false)
            initView()
        }
        return mBinding?.rootLayout
    }

    /**
     * Injection has to happen here, before onCreateView calls initView, which reads hasCpRoom,
     * hasEvbeRo, lastMode and enableCam.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }


    private fun initView() {
        // The system back action and the back button both pop through safePopBack.
        setOnBackListener {
            FragmentPopHelper.safePopBack(this)
        }
        mBinding?.btnBack?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                FragmentPopHelper.safePopBack(this@CpCreatePagerFragment)
            }
        })
        if (hasCpRoom == true) {
            // 固定放在左 0 位置
            mTabTitles.add(CommonUtils.appContext.getString(StringRes.c1))
            // The tab's callback pops this host fragment, so when the tab finishes, the whole
            // pager closes.
            mTabFragments.put(0, VoiceRoomCreateFragment.newInstance {
                FragmentPopHelper.safePopBack(this)
            })
        }
        if (hasEvbeRo == true) {
            mTabTitles.add(CommonUtils.appContext.getString(StringRes.Y0))
            // 索引对应tab位置
            val position = if (hasCpRoom == true) {
                1
            } else 0
            mTabFragments.put(position, PartyCreateFragment.create(enableCam ?: true) {
                FragmentPopHelper.safePopBack(this)
            })
        }
        // The child fragment manager makes the tab fragments children of this fragment.
        mViewPageAdapter = ConversationPagerAdapter(childFragmentManager, mTabFragments)
        mBinding?.vpTab?.adapter = mViewPageAdapter
        mBinding?.tabIndicator?.let { tabLayout ->
            tabLayout.setBackgroundColor(Color.TRANSPARENT)

            val commonNavigator = CommonNavigator(tabLayout.context)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // The count comes from the fragment array while titles are read from
                    // mTabTitles by index, which works because both are filled together.
                    return mTabFragments.size()
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    // Indicator sizes are given in dp and converted to pixels.
                    indicator.lineHeight = 2.dpToPx().toFloat()
                    indicator.lineWidth = 6.dpToPx().toFloat()
                    indicator.roundRadius = 2.dpToPx().toFloat()
                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.setColors(ContextCompat.getColor(CommonUtils.appContext, ColorIds.e))
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = ClipPagerTitleView(context)
                    titleView.setPadding(10.dpToPx(), 0, 10.dpToPx(), 0)
                    titleView.setTextColor(ContextCompat.getColor(CommonUtils.appContext, ColorIds.f))
                    titleView.setClipColor(ContextCompat.getColor(CommonUtils.appContext, ColorIds.e))
                    titleView.text = mTabTitles[index]
                    titleView.textSize = 14.dpToPx().toFloat()
                    titleView.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            // Tapping a title selects the matching pager page; swipes are
                            // reflected back through ViewPagerHelper.
                            mBinding?.vpTab?.currentItem = index
                        }
                    })
                    return titleView
                }
            }

            tabLayout.navigator = commonNavigator
            // Binds the strip to the pager so that page scrolls move the indicator and the clip
            // colouring of the titles.
            ViewPagerHelper.bind(tabLayout, mBinding?.vpTab)
        }
        // Example: both tabs with lastMode 3 start on page 1; with lastMode null or 1, or with
        // only one tab, the pager starts on page 0.
        if (hasEvbeRo == true && hasCpRoom == true && (lastMode == 3 || lastMode == 2)) {
            mBinding?.vpTab?.currentItem = 1
        } else {
            mBinding?.vpTab?.currentItem = 0
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides any keyboard a tab's input left open once this host's view is gone.
        KeyboardUtils.hideKeyboardAndClear(activity, null)
    }
}
