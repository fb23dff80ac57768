/*
 * Shows a moments screen with two list tabs, recommend and follow, in a ViewPager under a
 * MagicIndicator title strip. It also has a notification entry with an unread dot and a publish
 * button. The fragment is registered on EventBus from onAttach until onDestroy. EventBus events
 * show or hide the dot and refresh the list on the current page. mPosition follows the selected
 * page and only picks the analytics labels for clicks. On pause, every GSY video is released, so
 * list playback stops whenever this screen is paused.
 */
package com.quararo.moment.fragment

import databinding.TabMomentBinding
import analytics.EventTracker
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import moment.ColorResources
import app.moment.MomentFeatures
import app.moment.StringResources
import app.moment.comment.MomentEventViewModel
import com.core.common.event.EventClearMomentNotification
import com.core.common.event.EventMomentNotification
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.view.EmptyPageChangeListener
import com.core.uikit.view.TransitionPagerTitleView
import com.quararo.moment.data.EventRefreshMomentTab
import com.member.common.base.MemberVMFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.greenrobot.eventbus.Subscribe
import dialog.Navigator
import pager.ConversationPagerAdapter
import java.util.Locale
import net.lucode.hackware.magicindicator.ViewPagerHelper
import eventbus.EventBusHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.ThreadMode
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import router.Router

class TabMomentFragment : MemberVMFragment<TabMomentBinding, MomentEventViewModel>(true) {

    companion object {
        private val TAG = TabMomentFragment::class.java.simpleName
    }


    private var mViewPageAdapter: ConversationPagerAdapter? = null

    private val mTabTitles = mutableListOf<String>()
    /**
     * Keys 0 and 1 hold the recommend and follow lists. The navigator count and the refresh lookup
     * both read this array, and titles are looked up by the same index.
     */
    private val mTabFragments = SparseArray<Fragment>()

    /**
     * Starts at 0, the recommend page, and is updated only by onPageSelected.
     */
    private var mPosition = 0

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): TabMomentBinding {
        // The given inflater and container are not used. The fragment's own layoutInflater
        // inflates the layout without a parent.
        return TabMomentBinding.inflate(layoutInflater)
    }

    /**
     * Clears the titles first, so a second call replaces them instead of appending to them.
     */
    private fun showContent() {
        mTabTitles.clear()
        mTabTitles.add(
            0, CommonUtils.getAppContext().getString(StringResources.moment_tab_recommend)
        )
        mTabTitles.add(1, CommonUtils.getAppContext().getString(StringResources.moment_tab_follow))

        // The lists are made on the first call only, and lists restored by the child fragment
        // manager are taken back by tag: the pager finds the lists it holds by their tags and would
        // never show new ones, so the refresh of a published moment would reach none.
        if (mTabFragments.size() == 0) {
            // The tag embeds the pager's view id. For example, an id of 42 gives
            // "android:switcher:42:0" and "android:switcher:42:1". When the binding is missing,
            // the id falls back to 0.
            val pagerId = mBinding?.viewPager?.id ?: 0
            mTabFragments.put(0, childFragmentManager.findFragmentByTag("android:switcher:$pagerId:0")
                ?: MomentListFragment.newInstance("recommend") {})

            mTabFragments.put(1, childFragmentManager.findFragmentByTag("android:switcher:$pagerId:1")
                ?: MomentListFragment.newInstance("follow") {})
        }

        // A new adapter is built on every call, while the fragment instances in mTabFragments are
        // reused.
        mViewPageAdapter = ConversationPagerAdapter(childFragmentManager, mTabFragments)
        mBinding?.viewPager?.setAdapter(mViewPageAdapter)
        mBinding?.viewPager?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Positions 0 and 1 map to recommend and follow. The click trackers treat every
                // position other than 0 as the follow page.
                mPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })


        mBinding?.magicIndicator?.let { magicIndicator ->
            magicIndicator.setBackgroundColor(Color.TRANSPARENT)

            val commonNavigator = CommonNavigator(magicIndicator.context)
            commonNavigator.isReselectWhenLayout = false
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // The count comes from mTabFragments, while getTitleView reads mTabTitles by
                    // index. Both must hold entries at 0 and 1, or the title lookup fails.
                    return mTabFragments.size()
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    return EmptyPageChangeListener()
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                    val transitionPagerTitleView = TransitionPagerTitleView(context)
                    transitionPagerTitleView.normalColor = ContextCompat.getColor(
                        CommonUtils.getAppContext(), ColorResources.tab_title_normal
                    )
                    transitionPagerTitleView.selectedColor = ContextCompat.getColor(
                        CommonUtils.getAppContext(), ColorResources.tab_title_selected
                    )
                    transitionPagerTitleView.text = mTabTitles[index]
                    transitionPagerTitleView.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            // A title tap moves the pager. ViewPagerHelper.bind below makes the
                            // strip follow swipes the other way.
                            mBinding?.viewPager?.currentItem = index
                        }
                    })
                    return transitionPagerTitleView
                }
            }

            magicIndicator.navigator = commonNavigator
            ViewPagerHelper.bind(magicIndicator, mBinding?.viewPager)

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventNotification(event: EventMomentNotification) {
        // Handlers run on the main thread and use mBinding?, so an event that arrives while no
        // view exists changes nothing.
        mBinding?.noticeDot?.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventClearNotification(event: EventClearMomentNotification) {
        mBinding?.noticeDot?.visibility = View.GONE
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMoment(event: EventRefreshMomentTab) {
        // The page is read from the pager's current item, with 0 used when the binding is gone.
        // When no entry exists for that key, SparseArray.get returns null and no refresh happens.
        val fragment =
            mTabFragments.get(mBinding?.viewPager?.currentItem ?: 0) as MomentListFragment?
        fragment?.refreshList()
    }

    override fun initViews() {
        super.initViews()
        showContent()
        mBinding?.notificationView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                Navigator.navigate {
                    setFragment(NotificationListFragment.newInstance())
                    setAddToBackStack(false)
                }
                // This fragment is itself registered for EventClearMomentNotification. Posting the
                // event therefore also hides its own notice dot through eventClearNotification.
                EventBusHelper.post(EventClearMomentNotification())

                // The page name depends on mPosition. A value of 0 gives "moments_front_page" and
                // any other value gives "moments_follow_page". The second argument is the matching
                // display label for that page.
                EventTracker.trackAppClick(
                    if (mPosition == 0) "moments_front_page" else "moments_follow_page",
                    if (mPosition == 0) "\u52a8\u6001\u9996\u9875" else "\u52a8\u6001\u5173\u6ce8\u9875",
                    "interaction__notification",
                    "\u4e92\u52a8\u901a\u77e5"
                )

            }
        })
        mBinding?.publishButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                Router.navigate("/moment/publish")

                // The publish click uses the same page and label choice as the notification click.
                // Only the element name "posts" and its label differ.
                EventTracker.trackAppClick(
                    if (mPosition == 0) "moments_front_page" else "moments_follow_page",
                    if (mPosition == 0) "\u52a8\u6001\u9996\u9875" else "\u52a8\u6001\u5173\u6ce8\u9875",
                    "posts",
                    "\u53d1\u5e16"
                )
            }
        })
        // Only the language code is compared. For example, a pt-BR or pt-PT system locale gives
        // "pt" and shrinks the publish text to size 10. Every other language keeps the layout's
        // size.
        context?.let {
            val systemLocal = it.resources.configuration.locale
            val ptLocal = Locale("pt")

            val ptLanguage = ptLocal.language
            val localLanguage = systemLocal.language

            if (ptLanguage == localLanguage) {
                mBinding?.publishButton?.setTextSize(10f)
            }
        }


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration here is paired with unregister in onDestroy. Events can therefore arrive
        // before the view exists or after it is gone, which is why the handlers guard on mBinding.
        EventBusHelper.register(this)

        // The ViewModel is scoped to this fragment, so it lives as long as the fragment and not as
        // long as its view.
        mViewModel = ViewModelProvider(this).get(MomentEventViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        MomentFeatures.momentFeature.info(TAG, "GSYVideoManager :: Pause ")
        // GSYVideoManager is shared. This call releases every player it manages, not only players
        // inside these tabs.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()

        // The light status setting is applied only when isFragmentVisible reports this fragment
        // visible. Otherwise the current status setting is left unchanged.
        if (isFragmentVisible(this)) {
            setLightStatus(true)
        }
    }

}
