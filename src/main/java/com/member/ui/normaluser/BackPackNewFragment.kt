/*
 * Shows the user's backpack as five tabbed pages of props, with a shared preview and action area
 * above the pages. Each tab is a PropsNewFragment built with its page index and a callback, and a
 * selection in any tab flows into showSelectedPropsDetail. That method resets the preview, chooses
 * how to draw it from the ViewPager's current page, and then sets up the expiry and use-button
 * bar. The use button passes the action to the current tab's fragment and logs a click event for
 * that tab. A lazily inflated ExoVideoView for mp4 mount previews is shared between the preview
 * code and onDestroy, which stops, releases and removes it.
 */
package com.member.ui.normaluser

import user.UserManager
import pager.ConversationPagerAdapter
import analytics.EventTracker
import svga.SvgaResolver
import databinding.BackPackBinding
import app.util.DensityUtils
import app.gift.GiftManager
import image.ImageLoader
import app.fragment2.FragmentPopHelper
import app.window.SecureWindowHelper
import text.StringUtils
import app.member.viewmodel.EmptyPropsViewModel
import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.core.common.bean.member.Member
import com.core.common.bean.member.response.MemberPropsBean
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.effect.mp4.ExoVideoView
import com.core.uikit.effect.mp4.VideoRes
import com.member.R
import com.member.common.base.MemberVMFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class BackPackNewFragment : MemberVMFragment<BackPackBinding, EmptyPropsViewModel>(true) {

    /**
     * Titles are read by page index in getTitleView, so their order must match the indexes 0 to 4
     * given to the tab fragments and the `when` branches below.
     */
    private val mTabTitles: List<String> = listOf(
        CommonUtils.appContext.getString(R.string.txt_lab_vip),
        CommonUtils.appContext.getString(R.string.txt_lab_profile_plate),
        CommonUtils.appContext.getString(R.string.txt_lab_chatbubble),
        CommonUtils.appContext.getString(R.string.txt_lab_entrvideo),
        CommonUtils.appContext.getString(R.string.txt_lab_seat)
    )

    /**
     * Keyed by ViewPager page index. The adapter, the indicator count and the use button all read
     * this one map.
     */
    private val mTabFragments = SparseArray<Fragment>()
    private var mViewPageAdapter: ConversationPagerAdapter? = null

    /**
     * Read once when the fragment is constructed. The avatar-frame and entrance-banner previews
     * use this snapshot's avatar and nickname.
     */
    private val mCurrentMember: Member = UserManager.getInstance().member

    override fun getName(): String = "my_back_pack_page"
    override fun getCnTitle(): String = "我的背包页"


    override fun initListeners() {
        super.initListeners()
        mBinding?.backButton?.setOnClickListener {
            FragmentPopHelper.safePopBack(this)
        }
        mBinding?.useButton?.setOnClickListener {
            // A null binding or pager falls back to page 0. If no fragment is stored under that
            // key, or it is not a PropsNewFragment, the `is` check fails and nothing is used.
            mTabFragments[mBinding?.viewPager?.currentItem ?: 0].apply {
                if (this is PropsNewFragment) {
                    this.useProps()
                }
            }
            // The event is logged after useProps for pages 1 to 4. Page 0 and a null current item
            // log nothing.
            when (mBinding?.viewPager?.currentItem) {
                1 -> {
                    EventTracker.trackAppClick(getName(), getCnTitle(), "use_avatar_frame", "使用头像框")
                }

                2 -> {
                    EventTracker.trackAppClick(getName(), getCnTitle(), "use_chat_bubble", "使用聊天气泡")
                }

                3 -> {
                    EventTracker.trackAppClick(getName(), getCnTitle(), "use_entrance_banner", "使用进场条")
                }

                4 -> {
                    EventTracker.trackAppClick(getName(), getCnTitle(), "use_entrance_effect", "使用座驾")
                }

            }

        }
    }

    override fun initViews() {
        super.initViews()
        // Each index given to newInstance is also this map's key, and every tab routes its
        // selection to the same preview method.
        mTabFragments.put(0, PropsNewFragment.newInstance(0) {
            showSelectedPropsDetail(it)
        })
        mTabFragments.put(1, PropsNewFragment.newInstance(1) {
            showSelectedPropsDetail(it)
        })
        mTabFragments.put(2, PropsNewFragment.newInstance(2) {
            showSelectedPropsDetail(it)
        })
        mTabFragments.put(3, PropsNewFragment.newInstance(3) {
            showSelectedPropsDetail(it)
        })
        mTabFragments.put(4, PropsNewFragment.newInstance(4) {
            showSelectedPropsDetail(it)
        })
        mViewPageAdapter = ConversationPagerAdapter(childFragmentManager, mTabFragments)

        mBinding?.viewPager?.adapter = mViewPageAdapter
        // The limit equals the tab count (5), so every tab fragment stays alive when switching
        // pages and keeps its selection.
        mBinding?.viewPager?.offscreenPageLimit = mTabFragments.size()


        val indicator = mBinding?.magicIndicator
        indicator?.let {
            val commonNavigator: CommonNavigator = CommonNavigator(it.context)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mTabFragments.size()
                }

                // The indicator is an exact 38dp-wide, 2dp-high rounded line in the selected-tab
                // color. It uses different interpolators for the start and end edges while it
                // moves between tabs.
                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = DensityUtils.dpFloat(2)
                    indicator.lineWidth = DensityUtils.dp(38).toFloat()
                    indicator.roundRadius = DensityUtils.dpFloat(2)
                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.setColors(
                        ContextCompat.getColor(
                            CommonUtils.appContext,
                            R.color.tab_selected
                        )
                    )

                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val commonPagerTitleView = ClipPagerTitleView(context)
                    commonPagerTitleView.setPadding(DensityUtils.dp(16), 0, DensityUtils.dp(4), 0)
                    commonPagerTitleView.setTextColor(
                        ContextCompat.getColor(CommonUtils.appContext, R.color.tab_normal)
                    )
                    commonPagerTitleView.setClipColor(
                        ContextCompat.getColor(CommonUtils.appContext, R.color.tab_selected)
                    )
                    commonPagerTitleView.text = mTabTitles[index]
                    commonPagerTitleView.textSize = DensityUtils.dp(14).toFloat()
                    // Tapping a title only moves the ViewPager. The indicator then follows through
                    // the binding set up below.
                    commonPagerTitleView.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(view: View?) {
                            mBinding?.viewPager?.currentItem = index
                        }
                    })
                    return commonPagerTitleView
                }
            }
            it.navigator = commonNavigator
            // Links the indicator to the pager's scroll and page-selection events, so swipes and
            // title taps stay in sync.
            ViewPagerHelper.bind(it, mBinding?.viewPager)
        }

    }

    /**
     * The preview branch is chosen by the pager's current page, not by which tab sent the props.
     * Every container is hidden first, so only the chosen branch ends up visible.
     */
    private fun showSelectedPropsDetail(props: MemberPropsBean?) {
        //清空预览View的状态
        if (mBinding?.carEffectLayout?.visibility == View.VISIBLE) {
            // A video view exists only after an mp4 mount preview, which also made carEffectLayout
            // visible. It is torn down here before a new preview is drawn.
            exoVideoView?.let {
                it.stop()
                it.release()
                mBinding?.carEffectLayout?.removeView(it)
            }
        }
        mBinding?.propsImage?.visibility = View.GONE
        mBinding?.avatarView?.visibility = View.GONE
        mBinding?.entranceBannerLayout?.visibility = View.GONE
        mBinding?.carEffectLayout?.visibility = View.GONE

        // The description is set before the branch, so it is shown for every page and for the
        // "none" item. A null props gives null text.
        mBinding?.descText?.text = props?.desc_content


        // An id of -1 marks the "none" entry and gets a placeholder drawable. A null props has a
        // null id and goes to the else branch.
        if (props?.id == -1) {
            //无
            mBinding?.propsImage?.visibility = View.VISIBLE
            mBinding?.propsImage?.setImageResource(R.drawable.ic_no_props)
        } else {
            when (mBinding?.viewPager?.currentItem) {
                // Pages 0 and 2 preview only the static image.
                0, 2 -> {
                    mBinding?.propsImage?.visibility = View.VISIBLE
                    ImageLoader.load(mBinding?.propsImage, props?.static_url)
                }

                1 -> {
                    //头像框
                    mBinding?.avatarView?.visibility = View.VISIBLE
                    // With a dynamic resource, the path resolved under "svga_res/" is passed as
                    // mp4Url together with the static frame. Otherwise only the avatar and the
                    // static frame are drawn.
                    if (props?.dynamic_url?.isNotEmpty() == true) {
                        //动态
                        val svgaVector =
                            SvgaResolver.resolve(
                                CommonUtils.appContext,
                                "svga_res/${props?.dynamic_url}"
                            )

                        mBinding?.avatarView?.showAvatarWithUrl(
                            avatarUrl = mCurrentMember.avatar,
                            mapUrl = props?.static_url,
                            mp4Url = svgaVector
                        )

                    } else {
                        //静态
                        mBinding?.avatarView?.showAvatarStatesWithUrl(
                            avatarUrl = mCurrentMember.avatar,
                            mapUrl = props?.static_url,
                        )

                    }
                }

                3 -> {
                    //进场条
                    mBinding?.entranceBannerLayout?.visibility = View.VISIBLE
                    // Names longer than 10 characters are cut to 10 and get "..." added. A
                    // 13-character name becomes 10 characters plus "...", and a 10-character name
                    // is left as is. With a null nickname the text view keeps its earlier text.
                    mCurrentMember.nickname?.let {
                        val maxLen = 10
                        var userName = it
                        if (userName.length > maxLen) {
                            userName = userName.substring(0, maxLen) + "..."
                        }
                        mBinding?.entranceNameText?.text = String.format(
                            "%s %s",
                            userName,
                            CommonUtils.appContext.getString(R.string.txt_msg_enter_room)
                        )
                    }
                    val svgaVector = SvgaResolver.resolve(
                        CommonUtils.appContext,
                        "svga_res/${props?.dynamic_url}"
                    )
                    //svga
                    if (svgaVector != null && svgaVector.isNotEmpty()) {
                        mBinding?.entranceBannerSvga?.setmLoops(-1)
                        mBinding?.entranceBannerSvga?.showEffectWithPathTo(svgaVector, null, null, null, null)
                        mBinding?.entranceBannerImage?.visibility = View.GONE
                        mBinding?.entranceBannerSvga?.visibility = View.VISIBLE
                    } else {
                        ImageLoader.load(mBinding?.entranceBannerImage, props?.static_url)
                        mBinding?.entranceBannerSvga?.visibility = View.GONE
                        mBinding?.entranceBannerImage?.visibility = View.VISIBLE
                    }
                }

                // The mount page reads car_dynamic_url. Only resolved paths ending in "mp4" or
                // "svga" show a preview; any other result leaves carEffectLayout hidden from the
                // reset above.
                4 -> {
                    //坐骑
                    val svgaVector = SvgaResolver.resolve(
                        CommonUtils.appContext,
                        "svga_res/${props?.car_dynamic_url}"
                    )
                    if (svgaVector != null && svgaVector.isNotEmpty()) {
                        if (svgaVector.endsWith("mp4") || svgaVector.endsWith("svga")) {
                            //资源类型
                            mBinding?.carEffectLayout?.visibility = View.VISIBLE
                            if (svgaVector.endsWith("mp4")) {
                                mBinding?.carSvgaView?.visibility = View.GONE
                                // A new view is inflated with no parent on each mp4 preview and
                                // kept in exoVideoView, so the reset step and onDestroy can stop
                                // and remove it later.
                                exoVideoView =
                                    layoutInflater.inflate(R.layout.view_anim_set_view, null) as? ExoVideoView
                                exoVideoView?.setDataRes(VideoRes(path = svgaVector, loop = true))
                                // A size of 0 with start and end constrained to the parent lets
                                // the 9:20 ratio set the height from the width. For a 360px-wide
                                // layout the video is 800px tall. The -50dp bottom margin pushes
                                // it past the parent's bottom edge.
                                val viewParams =
                                    ConstraintLayout.LayoutParams(0, 0).apply {
                                        dimensionRatio = "9:20"
                                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                        bottomMargin = DensityUtils.dp(-50)
                                    }
                                mBinding?.carEffectLayout?.addView(exoVideoView, viewParams)
                            } else {
                                //svga
                                exoVideoView?.let {
                                    mBinding?.carEffectLayout?.removeView(it)
                                }
                                mBinding?.carSvgaView?.visibility = View.VISIBLE
                                mBinding?.carSvgaView?.setmLoops(-1)
                                mBinding?.carSvgaView?.showEffectWithPathTo(svgaVector, null, null, null, null)
                            }
                        }
                    }
                }
            }
        }

        //时长与使用状态
        if (props != null && (!StringUtils.isEmpty(props.expired_format) || StringUtils.isEmpty(props.status))) {
            if (mBinding?.viewPager?.currentItem != 0) {
                mBinding?.bottomLayout?.visibility = View.VISIBLE
                if (StringUtils.isEmpty(props.expired_format)) {
                    mBinding?.expireLabel?.visibility = View.GONE
                    mBinding?.expireText?.visibility = View.GONE
                } else {
                    mBinding?.expireLabel?.visibility = View.VISIBLE
                    mBinding?.expireText?.visibility = View.VISIBLE
                    mBinding?.expireText?.text = props.expired_format
                }

                // The use button appears only when status is empty. When an expiry text exists,
                // the expiry label and value are shown alongside it.
                if (StringUtils.isEmpty(props.status)) {
                    mBinding?.useButton?.visibility = View.VISIBLE
                } else {
                    mBinding?.useButton?.visibility = View.GONE
                }

            } else {
                mBinding?.bottomLayout?.visibility = View.GONE
            }
        } else {
            mBinding?.bottomLayout?.visibility = View.GONE
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The ViewModel is scoped to this fragment and created before the base class uses it. The
        // page-view event is logged on every attach.
        mViewModel = ViewModelProvider(this).get(EmptyPropsViewModel::class.java)
        EventTracker.trackPageView(getName(), getCnTitle())
    }

    /**
     * Holds the most recently inflated mp4 preview view, or null if none has been created.
     */
    private var exoVideoView: ExoVideoView? = null
    /**
     * Stops and releases the player when the fragment is destroyed and detaches it from the
     * preview layout.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoVideoView?.let {
            it.stop()
            it.release()
            mBinding?.carEffectLayout?.removeView(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // onResume always turns the secure flag on. Here it is turned off only when
        // SecureWindowHelper.isSecureFlagEnabled() returns false.
        if (SecureWindowHelper.isSecureFlagEnabled().not()) {
            SecureWindowHelper.setSecureFlag(activity, false)
        }
    }

    override fun onResume() {
        super.onResume()
        SecureWindowHelper.setSecureFlag(activity, true)
        context?.let {
            // Runs on every resume while a context is attached, passing the "enter_bar" tag.
            GiftManager.initialize(it, "enter_bar")

        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): BackPackBinding {
        // Inflates with the fragment's own layoutInflater instead of the inflater passed in, and
        // does not attach the view to the group.
        return BackPackBinding.inflate(layoutInflater)
    }

    companion object {
        private val TAG: String = BackPackNewFragment::class.java.simpleName
    }
}
