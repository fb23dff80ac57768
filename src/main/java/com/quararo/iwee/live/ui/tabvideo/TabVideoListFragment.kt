/*
 * Hosts the video-list tab: a ViewPager holds one video-list page for the app variant and, when a
 * cached A/B flag asks for it, two moment lists, and a title indicator is bound to the pager. A
 * random-match button runs beside it: a click asks for camera permission and checks coins, then
 * shrinks the button, flies the user's avatar and starts a wait-duration event. A later
 * EventEnterRoom for a video call may first download the peer's video, then opens the live
 * service, and stopMatch restores the button. Fields such as taskId, endDownReason, room and
 * isEnterRoom carry state between these steps and the EventBus handlers. onResume and onPause
 * start and stop a per-second timer that asks the view model for messages, and onResume also
 * refreshes the banner and match cards.
 */
package com.quararo.iwee.live.ui.tabvideo

import app.ui.pager.FragmentListAdapter
import analytics.EventTracker
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import eventbus.EventBusHelper
import app.live.api.CallService
import colors.MomentColors
import com.ralnevan.core.ApmService
import com.base.network.legacy.auth.bean.AuthorizationBean
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.bean.member.response.MemberItemBean
import com.core.common.event.EventClearMomentNotification
import com.core.common.event.EventMatchCardChanged
import com.core.common.event.EventMomentNotification
import com.core.common.event.EventRefreshFloatView
import com.core.common.event.home.EventRefreshVideoList
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.TopOnRewardAdManager
import com.core.uikit.view.EmptyPageChangeListener
import com.core.uikit.view.TransitionPagerTitleView
import com.quararo.common.data.bean.AvatarListItem
import com.quararo.common.data.event.MatchStateEvent
import com.core.common.bean.live.LiveRule
import com.quararo.iwee.live.data.event.EventLiveFinish
import com.quararo.iwee.live.ui.comlive.ComLiveVideoListFragment
import com.quararo.iwee.live.ui.match.MatchLivePresenter
import com.quararo.iwee.live.ui.match.MatchLiveService
import com.quararo.iwee.live.ui.oioi.OiOiVideoListFragment
import com.quararo.iwee.live.ui.oioi.OiOiVideoListNewFragment
import com.quararo.iwee.live.ui.videolist.VideoListFragment
import com.quararo.moment.fragment.MomentListFragment
import com.quararo.moment.fragment.NotificationListFragment
import com.google.gson.reflect.TypeToken
import com.member.common.base.MemberVMFragment
import com.garsavo.event.EventEnterRoom
import text.StringUtils
import app.config3.ConfigManager
import binding.FragmentBinding
import download.DownloadTask
import image.ImageLoader
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.live.DownloadManager
import app.live.LiveRoomHelper
import app.liveroom.VideoRoomUtils
import app.live.track.LiveRoomManager
import logging.LogHolder
import app.fragment.AnchorAvatarHost
import app.fragment.StateCallback
import dialog.NavigationDelegate
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import res.DrawableRes
import app.resources2.ResIdsPrimary
import router.Router
import app.anchor.AdPlacementStore
import app.anchor.CallCardManager
import app.storage.StorageInitializer
import cache.SvgaImageCache
import app.navigation.TabType
import app.task.MainThread
import track.DownloadDurationEvent
import track.WaitDurationEvent
import user.UserManager
import app.util.DensityUtils
import app.util.JsonUtils

/**
 * The EventBus registration made in onCreate lasts until onDestroy, so handlers can run while no
 * view exists; that is why every binding access here is null-safe. The presenter is a
 * MatchLivePresenter built with this fragment as its host.
 */
class TabVideoListFragment :
    MemberVMFragment<FragmentBinding, VideoTabViewModel>(true),
    AnchorAvatarHost {

    companion object {
        const val TAG = "TabVideoLIstFragment"
    }


    /**
     * Only index 0 is read, as the argument to every video-list page's newInstance.
     */
    private val types = arrayListOf("Hot")

    /**
     * Rebuilt by refreshView, and only while the fragment is added.
     */
    private var mAdapter: FragmentListAdapter? = null
    /**
     * refreshView always fills three titles, but the indicator count follows fragments.size, so a
     * single video page shows only the first title.
     */
    private val mTabTitles: ArrayList<String> = ArrayList()
    /**
     * Index 0 is always one video-list fragment; indexes 1 and 2 hold the recommend and follow
     * moment lists when the A/B flag adds them. Event handlers index this list with the pager's
     * current item.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Updated on each page selection; the notification and publish clicks report 1 as the moments
     * front page and any other value as the follow page.
     */
    private var mPosition = 0
    /**
     * Id of the running download, set in onStarted. Zero or null means no download, and pauseDown
     * only cancels for other values.
     */
    private var taskId: Int? = 0
    /**
     * Result label given to stopDownDuration: 'true', 'false', 'timeOut' or 'stop'. It is set
     * before a pause, so onPaused reports why the task stopped, and stopDownDuration sets it back
     * to empty after each report.
     */
    private var endDownReason: String = ""
    /**
     * Remembers whether the moments notification dot should show when a moment page is selected
     * again.
     */
    private var isShowNotification = false
    /**
     * Created in startDuration when absent, then reported and set to null in stopDuration, so each
     * match gets a fresh event.
     */
    private var waitDurationEvent: WaitDurationEvent? = null
    /**
     * Created once and restarted for every download.
     */
    private var downloadDurationEvent: DownloadDurationEvent? = null
    /**
     * Set by onEnterRoomEvent and reported by stopDuration; startDuration resets it for each new
     * match.
     */
    private var isEnterRoom = false
    /**
     * Latest nonnull member item. Its my_task decides whether the free-diamonds group shows and
     * which page that button opens.
     */
    private var mMemberItemBean: MemberItemBean? = null
    /**
     * Room of the last video-call EventEnterRoom, cleared by startDuration. Used for the wait
     * event's ids and as the room given to the live start route.
     */
    private var room: VideoRoom? = null
    /**
     * Subscription of the per-second page-stay timer; cancelTimeTask disposes it and sets it to
     * null.
     */
    private var disposable: Disposable? = null
    /**
     * Set by the first setMatch call that gets past the isOioiLiveApp check; after that, onResume
     * refreshes the match cards.
     */
    private var hasMatch = false
    /**
     * Time of the last banner init. setBanner only inits again once two minutes have passed since
     * then.
     */
    private var lastBannerTime = 0L
    /**
     * False until the first banner init, which waits 2000 ms; later inits run with no delay.
     */
    private var bannerInit = false

    /**
     * Gets onShow after the avatar flight, onDismiss when matching stops outside the waiting path,
     * and onPageSelected(0) in onDestroy.
     */
    val presenter: StateCallback = MatchLivePresenter(this@TabVideoListFragment)
    /**
     * Keys paired by position with cached avatar URLs in showMatchSvg, so at most ten avatars are
     * used, one per key.
     */
    private val svgaKeys: ArrayList<String> =
        arrayListOf(
            "img_26",
            "img_25",
            "img_24",
            "img_568",
            "img_570",
            "img_572",
            "img_581",
            "img_583",
            "img_585",
            "img_587"
        )

    /**
     * Rule from the last fetchLiveRule callback; its live_rule.match_female value becomes the
     * match price text.
     */
    private var liveRule: LiveRule? = null
    /**
     * The member is read once, on first access, so onResume's user and male check uses the member
     * as it was then.
     */
    private val mCurrentMember: Member? by lazy { UserManager.getInstance().getMember() }


    /**
     * Disposes the timer and drops the reference. When disposable is null the null-safe dispose
     * does nothing; when it is already disposed only the field is cleared.
     */
    private fun cancelTimeTask() {
        if (disposable == null || disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        disposable = null
    }

    /**
     * Downloads the peer's video for a matched room into the manager's download directory. A null
     * or empty url, or a null room, only logs. Timing starts just before the download, and each
     * final callback reports through stopDownDuration: completion stores the file path and opens
     * the live service, while error and timeout post EventLiveFinish. onStarted keeps the task id
     * so pauseDown can cancel it.
     */
    private fun downloadVideos(targetUrl: String?, videoRoom: VideoRoom?) {
        if (TextUtils.isEmpty(targetUrl)) {
            LogHolder.getLogger().e(TAG, "downloadVideos :: targetUrl is empty")
            return
        }
        if (videoRoom == null) {
            LogHolder.getLogger().e(TAG, "downloadVideos :: videoRoom is null")
            return
        }
        // For a url ending in '/clip.mp4', fileName is 'clip.mp4' and fileType is 'mp4'.
        val fileName = getFileName(targetUrl)
        val fileType = getFileType(fileName)
        // Start time for the elapsed-time checks in onProgress and onCompleted.
        val st = System.currentTimeMillis()
        startDownDuration()
        val mDownloadManager = DownloadManager
        mDownloadManager.download(
            targetUrl,
            mDownloadManager.getDownloadDir(),
            fileType,
            object : DownloadManager.DownloadListener {
                override fun onPaused(
                    downloadTask: DownloadTask?,
                    url: String?,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    // Reports the pause with whatever reason was set first, such as 'timeOut' from
                    // onProgress. Size text is soFarBytes divided by 1000, so 2500000 bytes is
                    // reported as 2500.0kb.
                    stopDownDuration(
                        endDownReason, videoRoom,
                        "${downloadTask?.soFarBytes?.times(1.0f)?.div(1000)}kb",
                        "${downloadTask?.speed}kbs"
                    )
                }

                override fun onCompleted(
                    downloadTask: DownloadTask?,
                    url: String?,
                    file: File
                ) {
                    // Holds elapsed milliseconds since st; dividing by 1000 gives the duration
                    // text, so 4200 ms is reported as 4.2s.
                    val speed =
                        ((System.currentTimeMillis() - st) * 1.0f)
                    taskId = 0
                    endDownReason = "true"
                    stopDownDuration(
                        endDownReason, videoRoom,
                        "${downloadTask?.soFarBytes?.times(1.0f)?.div(1000)}kb",
                        "${downloadTask?.speed}kbs",
                        "${speed.div(1000)}s"
                    )
                    // The local path is stored on the member that findSelfMember returns for the
                    // room, and only then is the live service opened and the match stopped.
                    val member = VideoRoomUtils.findSelfMember(videoRoom)
                    member?.video_file = file.absolutePath
                    NavigationDelegate.goBack()
                    // Passes the room field, which onEnterRoomEvent set to this same room before
                    // it called downloadVideos.
                    Router.navigate("/live/live_service/start", "videoroom" to room)
                    stopMatch()
                }

                override fun onStarted(downloadTask: DownloadTask?, url: String?, file: File?) {
                    taskId = downloadTask?.id
                }

                override fun onProgress(
                    downloadTask: DownloadTask?,
                    url: String?,
                    current: Int,
                    duration: Int
                ) {
                    // Elapsed seconds since the download started, compared with the room's
                    // download_video_duration. A duration of 0 or null turns off the timeout. With
                    // a limit of 8, the first progress callback after 8 s clears taskId, marks
                    // 'timeOut', pauses the task and posts EventLiveFinish.
                    val speed =
                        ((System.currentTimeMillis() - st) * 1.0f / 1000)
                    val d = videoRoom.getDownload_video_duration() ?: 0

                    if (d != 0 && speed > d) {
                        taskId = 0
                        endDownReason = "timeOut"
                        downloadTask?.pause()
                        EventBusHelper.post(EventLiveFinish())
                    }
                }

                override fun onError(
                    downloadTask: DownloadTask?,
                    url: String?,
                    errorCode: Int,
                    err: Throwable?
                ) {
                    // On failure the task id is cleared and 'false' is reported with only the
                    // size, then EventLiveFinish ends the wait just as a timeout does.
                    LogHolder.getLogger()
                        .d(
                            TAG,
                            "downloadVideos :: onError :: url = $url, code = $errorCode, err = ${err?.message}"
                        )
                    taskId = 0
                    endDownReason = "false"
                    stopDownDuration(
                        endDownReason,
                        videoRoom,
                        "${downloadTask?.soFarBytes?.times(1.0f)?.div(1000)}kb"
                    )
                    EventBusHelper.post(EventLiveFinish())
                }

            })
    }

    /**
     * 获取文件名
     */
    private fun getFileName(url: String?): String {
        return if (url == null || TextUtils.isEmpty(url)) {
            ""
        } else {
            url.substring(url.lastIndexOf("/") + 1)
        }
    }

    /**
     * Returns the text after the last '.', for example 'mp4' for 'clip.mp4'. With no dot the whole
     * name comes back, because substring then starts at 0.
     */
    private fun getFileType(fileName: String?): String {
        return if (TextUtils.isEmpty(fileName)) {
            ""
        } else {
            fileName!!.substring(fileName.lastIndexOf(".") + 1)
        }
    }

    /**
     * Cancels the running download, if any, with the reason 'stop'. Clearing taskId makes a second
     * call do nothing.
     */
    private fun pauseDown() {
        val id = taskId?.toInt()

        if (id != null && id != 0) {
            endDownReason = "stop"
            DownloadManager.cancel(id)
            taskId = 0
        }
    }

    /**
     * Builds the pager and the controls around it; initViews calls it. The first page is chosen by
     * app variant, and for isOioiLiveApp by whether the tab list cached under
     * 'pre_local_user_tab_list' contains the new-tab value. It then wires the indicator, the match
     * button, the free-diamonds button, the notification and publish clicks, and the member-item
     * observer.
     */
    private fun refreshView() {
        mTabTitles.clear()
        mTabTitles.add(
            0, CommonUtils.appContext.getString(
                ResIdsPrimary.tabVideo
            )
        )
        mTabTitles.add(
            1, CommonUtils.appContext.getString(
                ResIdsPrimary.tabRecommend
            )
        )
        mTabTitles.add(
            2, CommonUtils.appContext.getString(
                ResIdsPrimary.tabFollow
            )
        )

        // Cleared so a repeat call does not append pages twice.
        fragments.clear()

        if (CommonUtils.isOioiLiveApp()) {
            val jsonStrList = StorageInitializer.cache.getString(
                "pre_local_user_tab_list"
            )
            // TypeToken keeps the generic List<String> type for parsing. A null result, or a list
            // without the new-tab value, selects OiOiVideoListFragment.
            val type: Type = object : TypeToken<List<String>>() {}.type
            val strList: List<String>? = JsonUtils.fromJson<List<String>>(jsonStrList, type)
            if (strList != null && strList.contains(TabType.VIDEO_LIST_NEW_TAB.value)) {
                fragments.add(
                    OiOiVideoListNewFragment.newInstance(
                        types[0]
                    )
                )
            } else {
                fragments.add(
                    OiOiVideoListFragment.newInstance(
                        types[0]
                    )
                )
            }
        } else if (CommonUtils.isComLiveApp()) {
            fragments.add(
                ComLiveVideoListFragment.newInstance(
                    types[0]
                )
            )
        } else {
            fragments.add(VideoListFragment.newInstance(types[0]))
        }
        // moment_button_ab equal to 'videoListTab' adds the recommend and follow moment pages at
        // indexes 1 and 2. Any other value, or a null bean, keeps the single video page.
        val abBean = JsonUtils.fromJson(
            StorageInitializer.cache.getString(
                "pre_local_user_ab",
                ""
            ),
            AuthorizationBean.AbBean::class.java
        )
        if (abBean?.moment_button_ab == "videoListTab") {
            fragments.add(MomentListFragment.newInstance("recommend") {
            })
            fragments.add(MomentListFragment.newInstance("follow") {
            })
        }

        // The adapter uses childFragmentManager, so it is only created and attached while the
        // fragment is added.
        if (isAdded) {
            mAdapter = FragmentListAdapter(
                fragments,
                childFragmentManager
            )
            mBinding?.viewPager?.adapter = mAdapter
        }


        // addOnPageChangeListener adds a listener on every refreshView call; it does not replace
        // an earlier one.
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Video pages show the task group only when my_task exists and hide the moment
            // controls. Moment pages hide the task group, show publish and notification, and
            // restore the dot from isShowNotification.
            override fun onPageSelected(position: Int) {
                mPosition = position
                val fragment = fragments[position]
                if (fragment is VideoListFragment || fragment is OiOiVideoListFragment || fragment is OiOiVideoListNewFragment || fragment is ComLiveVideoListFragment) {

                    if (mMemberItemBean?.my_task != null) {
                        mBinding?.groupTask?.visibility = View.VISIBLE
                    }
                    mBinding?.tvPublish?.visibility = View.GONE
                    mBinding?.ivNotification?.visibility = View.GONE
                    mBinding?.viewNotificationDot?.visibility = View.GONE
                } else if (fragment is MomentListFragment) {
                    mBinding?.groupTask?.visibility = View.GONE
                    mBinding?.tvPublish?.visibility = View.VISIBLE
                    mBinding?.ivNotification?.visibility = View.VISIBLE
                    if (isShowNotification) {
                        mBinding?.viewNotificationDot?.visibility = View.VISIBLE
                    } else {
                        mBinding?.viewNotificationDot?.visibility = View.GONE
                    }
                }
            }
        })

        //tab指示器
        mBinding?.indicator?.let {
            it.setBackgroundColor(Color.TRANSPARENT)

            val commonNavigator = CommonNavigator(it.context)
            commonNavigator.setReselectWhenLayout(false)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {

                // The count follows fragments, so the title list must hold at least that many
                // entries; refreshView fills three.
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getTitleView(
                    context: Context,
                    i: Int
                ): IPagerTitleView {

                    return TransitionPagerTitleView(context).apply {
                        //设置正常状态文字颜色
                        normalColor =
                            ContextCompat.getColor(
                                CommonUtils.appContext,
                                MomentColors.normal
                            )
                        //设置选中状态文字颜色
                        selectedColor =
                            ContextCompat.getColor(
                                CommonUtils.appContext,
                                MomentColors.selected
                            )
                        text = mTabTitles[i]

                        setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(view: View) {
                                // Selecting a title moves the pager to that page, and the
                                // page-change listener then updates the controls.
                                mBinding?.viewPager?.currentItem = i
                            }

                        })
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {

                    val linePagerIndicator = EmptyPageChangeListener()
                    return linePagerIndicator
                }
            }

            it.navigator = commonNavigator
            // Binds the indicator to the pager so its scrolling and selection follow page changes.
            ViewPagerHelper.bind(it, mBinding?.viewPager)
        }

        // Hidden until the live rule arrives, because its visibility depends on the A/B flag read
        // in that callback.
        mBinding?.layoutMatch?.visibility = View.GONE
        ImageLoader.loadImage(mBinding?.ivAvatar, UserManager.getInstance().member.avatar)

        // When the rule arrives, the button shows only if match_button_ab is 'videoListTab'. The
        // price falls back to 9 when the rule or its match_female is null, giving '9/time'.
        // setMatch may then replace the price with a card count.
        mViewModel?.fetchLiveRule { liveRule ->
            this@TabVideoListFragment.liveRule = liveRule
            val abBean = JsonUtils.fromJson(
                StorageInitializer.cache.getString(
                    "pre_local_user_ab",
                    ""
                ),
                AuthorizationBean.AbBean::class.java
            )
            val match = abBean?.match_button_ab == "videoListTab"
            mBinding?.layoutMatch?.visibility = if (match) View.VISIBLE else View.GONE
            mBinding?.tvMatchPrice?.text = String.format(
                "%s/time",
                liveRule?.live_rule?.match_female ?: 9
            )
            setMatch()
        }

        mBinding?.layoutMatch?.setOnClickListener(object : NoDoubleClickListener() {
            @SuppressLint("ObjectAnimatorBinding")
            override fun onNoDoubleClick(view: View) {
                // Matching only starts when every camera permission is granted. The click is
                // tracked outside the callback, so it is tracked whatever the permission result.
                PermissionHelper.requestPermissions(
                    LiveRoomHelper.getActivity(),
                    PermissionGroups.cameraPermissions,
                    2
                ) { allGranted, _ ->
                    if (allGranted) {
                        showVideoCall()
                    }
                }
                EventTracker.trackAppClick(
                    title = "video_list_page",
                    titleCN = "\u89c6\u9891\u5217\u8868\u9875",
                    elementContent = "matches",
                    elementContentCN = "\u5f00\u59cb\u5339\u914d"
                )
            }
        })

        mBinding?.tvFreeDiamonds?.text =
            CommonUtils.appContext.getString(ResIdsPrimary.freeDiamonds) + "\n" + CommonUtils.appContext.getString(ResIdsPrimary.freeDiamondsHint)
        mBinding?.tvFreeDiamonds?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Uses the task's target_url when the member item has one, otherwise the
                // configured getGoldH5 page. A timestamp parameter is appended with '&' if the url
                // already has a '?', else with '?', so 'page' becomes 'page?__t=<now>'.
                var targetUrl = mMemberItemBean?.my_task?.target_url
                if (mMemberItemBean == null || mMemberItemBean?.my_task == null || targetUrl == null) {
                    targetUrl = ConfigManager.requireConfigStore().memberSetConstant.getGoldH5
                }
                val connector = if (targetUrl?.contains("?") == true) {
                    "&"
                } else {
                    "?"
                }
                val url = "$targetUrl${connector}__t=${System.currentTimeMillis()}"
                Router.navigate(
                    "/webview",
                    "no_title" to true,
                    "url" to url,
                    "from_page" to "\u76f4\u64ad\u9875\u9762",
                )
                EventTracker.trackAppClick(
                    title = "video_list_page",
                    titleCN = "\u89c6\u9891\u5217\u8868\u9875",
                    elementContent = "free_diamonds",
                    elementContentCN = "\u514d\u8d39\u94bb\u77f3"
                )
                // After the page opens, the first 'sign' placement with can_preload true and
                // is_preloaded false is marked preloaded before the ad loads, so later clicks skip
                // it. If the activity is gone, the flag is still set but no ad is preloaded.
                AdPlacementStore.loadAdPlacement { config ->
                    val adBean = config?.ad_placement_config_list?.firstOrNull { it.ad_type == "sign" }
                    if (adBean != null) {
                        if (adBean.can_preload == true && adBean.is_preloaded == false) {
                            adBean.is_preloaded = true
                            activity?.let {
                                val data =
                                    HashMap<String, String>().apply { this["user_id"] =
                                        UserManager.getInstance().member.id ?: ""
                                    }
                                TopOnRewardAdManager.preloadAd(
                                    it, adBean.ad_placement_id ?: "", data
                                )
                            }
                        }
                    }
                }
            }

        })
        // Observed with the fragment as owner; every emitted item is passed to
        // onMemberItemChanged, which ignores null.
        mViewModel?.memberItemLiveData?.observe(this) {
            onMemberItemChanged(it)
        }
        mViewModel?.observeMemberUpdates()

        mBinding?.ivNotification?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Shows the notification list without adding it to the back stack, then posts
                // EventClearMomentNotification, which eventClearNotification here handles by
                // hiding the dot.
                NavigationDelegate.configure {
                    setFragment(NotificationListFragment.newInstance())
                    setAddToBackStack(false)
                }
                EventBusHelper.post(EventClearMomentNotification())
                // A mPosition of 1 is tracked as the moments front page and any other value as the
                // follow page.
                EventTracker.trackAppClick(
                    title = if (mPosition == 1) "moments_front_page" else "moments_follow_page",
                    titleCN = if (mPosition == 1) "\u52a8\u6001\u9996\u9875" else "\u52a8\u6001\u5173\u6ce8\u9875",
                    elementContent = "interaction__notification",
                    elementContentCN = "\u4e92\u52a8\u901a\u77e5",
                )
            }

        })
        mBinding?.tvPublish?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                Router.open("/moment/publish")
                EventTracker.trackAppClick(
                    title = if (mPosition == 1) "moments_front_page" else "moments_follow_page",
                    titleCN = if (mPosition == 1) "\u52a8\u6001\u9996\u9875" else "\u52a8\u6001\u5173\u6ce8\u9875",
                    elementContent = "posts",
                    elementContentCN = "\u53d1\u5e16",
                )
            }
        })

        // Shrinks the publish label to 10 when the configuration's primary locale is Portuguese.
        context?.let {
            val resources = it.resources
            val configuration = resources.configuration
            val locale = configuration.locale
            if (Locale("pt").language == locale.language) {
                mBinding?.tvPublish?.textSize = 10f
            }
        }
    }

    /**
     * A null item is ignored and the previous bean is kept. With a task, the group is shown,
     * tracked, and its target_url goes to LiveRoomManager.setInviteId; without one the group is
     * hidden, whatever page is selected.
     */
    private fun onMemberItemChanged(bean: MemberItemBean?) {
        bean?.let { memberItemBean ->
            mMemberItemBean = memberItemBean
            if (mMemberItemBean?.my_task != null) {
                mBinding?.groupTask?.visibility = View.VISIBLE
                EventTracker.trackNoop(
                    title = "video_list_page",
                    titleCN = "\u89c6\u9891\u5217\u8868\u9875",
                    elementContent = "free_diamonds",
                    elementContentCN = "\u514d\u8d39\u94bb\u77f3",
                )

                LiveRoomManager.setInviteId(
                    mMemberItemBean?.my_task?.target_url
                )
            } else {
                mBinding?.groupTask?.visibility = View.GONE
            }
        }
    }


    /**
     * Requests focus for a visible banner on every call, then inits it at most once every two
     * minutes. lastBannerTime starts at 0, so the first call always inits, after 2000 ms. A resume
     * 90 s after the last init only requests focus; at 120 s or more it inits again at once.
     */
    private fun setBanner() {
        mBinding?.bannerView?.let {
            if (mBinding?.bannerView?.visibility == View.VISIBLE) {
                mBinding?.bannerView?.requestFocus()
            }
        }
        if (System.currentTimeMillis() - lastBannerTime >= 2 * 60 * 1000L) {
            lastBannerTime = System.currentTimeMillis()
            MainThread.runDelayedOnMain(if (bannerInit) 0L else 2000L) {
                bannerInit = true
                mBinding?.bannerView?.initView()
            }
        }
    }

    /**
     * Does nothing for isOioiLiveApp. Otherwise it sets hasMatch and fetches the coin count, where
     * random_match_card, a numeric string, gives the card count, or 0 when null or empty. A
     * positive count replaces the price with the count, at 14sp below 100 and 10sp from 100 up, so
     * 7 shows at 14sp and 120 at 10sp. isAmigoLiveApp also plays the avatar effect; the other
     * variants switch the background drawable and the card icon.
     */
    private fun setMatch() {
        if (CommonUtils.isOioiLiveApp()) {
            return
        }
        hasMatch = true
        CallCardManager.fetchCoinCount { coinCount ->
            val randomMatchCard = coinCount?.random_match_card
            val matchCard = if (!StringUtils.isEmpty(randomMatchCard) && randomMatchCard != null) Integer.parseInt(
                randomMatchCard
            ) else 0

            if (CommonUtils.isAmigoLiveApp()) {
                if (matchCard > 0) {
                    mBinding?.tvMatchPrice?.visibility = View.GONE
                    mBinding?.groupMatchCard?.visibility = View.VISIBLE
                    mBinding?.tvMatchCardCount?.textSize = if (matchCard < 100) 14f else 10f
                    mBinding?.tvMatchCardCount?.text = matchCard.toString()
                } else {
                    mBinding?.tvMatchPrice?.visibility = View.VISIBLE
                    mBinding?.groupMatchCard?.visibility = View.GONE
                }
                showMatchSvg()
            } else {
                if (matchCard > 0) {
                    mBinding?.viewMatchBg?.setBackgroundResource(DrawableRes.bg_match_times)
                    mBinding?.tvMatchPrice?.visibility = View.GONE
                    mBinding?.ivMatchCard?.visibility = View.VISIBLE
                    mBinding?.groupMatchCard?.visibility = View.VISIBLE
                    mBinding?.tvMatchCardCount?.textSize = if (matchCard < 100) 14f else 10f
                    mBinding?.tvMatchCardCount?.text = matchCard.toString()
                } else {
                    mBinding?.viewMatchBg?.setBackgroundResource(DrawableRes.bg_match_times_sec)
                    mBinding?.tvMatchPrice?.visibility = View.VISIBLE
                    mBinding?.ivMatchCard?.visibility = View.GONE
                    mBinding?.groupMatchCard?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Takes up to ten cached avatar URLs and the same number of keys from the front of svgaKeys,
     * so both arrays match by position; with three avatars the first three keys are used. The
     * effect starts in a view post, and empty lists are passed as null rather than as empty
     * arrays.
     */
    private fun showMatchSvg() {
        val headUrlKeys: ArrayList<String> = ArrayList()
        for (url in SvgaImageCache.getAvatarSet()) {
            if (headUrlKeys.size < svgaKeys.size) {
                headUrlKeys.add(url)
            }
        }
        val curSvgaKeys: List<String> = svgaKeys.take(headUrlKeys.size)
        mBinding?.svgaMatchAvatars?.let { svgGift ->
            svgGift.post {
                mBinding?.svgaMatchAvatars?.visibility = View.VISIBLE
                mBinding?.svgaMatchAvatars?.setmLoops(-1)
                mBinding?.svgaMatchAvatars?.showEffectTo(
                    "msg_call_record_avatars.svga",
                    if (curSvgaKeys.isNotEmpty()) curSvgaKeys.toTypedArray() else null,
                    if (headUrlKeys.isNotEmpty()) headUrlKeys.toTypedArray() else null,
                    isCache = true,
                    result = null
                )
            }
        }
    }


    /**
     * Returns at once when the member's role is 1. Otherwise it opens the scene route, then checks
     * coins. Only a successful check whose code is not 10004 saves room ext info with the current
     * come-from and starts the button animation on the main thread.
     */
    private fun showVideoCall() {
        if (UserManager.getInstance().member.role?.toInt() == 1) {
            return
        }
        Router.navigateWith("/pay/sensors_scene/random_video") {
            param("title", "1v1_match_page")
            param("titleCn", "1v1匹配页")
        }

        CallService.queryCoinEnough { success, code, _ ->
            if (success) {
                if (code != 10004) {
                    LiveRoomHelper.saveRoomExtInfo(
                        0,
                        MatchLiveService.getComeFrom(),
                        0
                    )
                    MainThread.runDelayedOnMain {
                        onVideoCallStarted()
                    }
                }
            }
        }
    }

    /**
     * Shrinks the match button over 300 ms. When that ends, the button is hidden and the avatar
     * shown, then flown once laid out. SVIP members also see the matching layout, with its effect
     * stopped and restarted. isLtr compares the default locale's layout direction with 0, the
     * left-to-right value.
     */
    private fun onVideoCallStarted() {
        val isLtr = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 0
        mBinding?.layoutMatch?.animate()?.scaleX(0.2f)?.scaleY(0.8f)?.setDuration(300)
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    mBinding?.layoutMatch?.visibility = View.GONE
                    mBinding?.ivAvatar?.visibility = View.VISIBLE
                    mBinding?.ivAvatar?.post {
                        flyAvatar(isLtr)
                    }
                    if (UserManager.getInstance().member.isSVip()) {
                        mBinding?.layoutSvipMatching?.visibility = View.VISIBLE
                        mBinding?.svgaSvipMatching?.let {
                            it.stopEffect()
                            it.setmLoops(0)
                            it.showEffectTo("liveSvipMatching.svga", null, null, null)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })?.start()
    }

    // Moves the avatar towards its matching position, mirrored for right-to-left layouts
    private fun flyAvatar(isLtr: Boolean) {
        // Each translation moves the avatar from its laid-out position to a fixed target: 14dp
        // from the left, 92dp from the top, and a 131dp-based offset for right-to-left. For x of
        // 200px with 14dp as 42px, translationX is -(200 - 42) = -158px.
        mBinding?.ivAvatar?.animate()
            ?.translationX(
                if (isLtr) {
                    -((mBinding?.ivAvatar?.x ?: 0f) - DensityUtils.dp2px(14))
                } else {
                    (mBinding?.ivAvatar?.x ?: 0f) - DensityUtils.dp2px(131)
                }
            )
            ?.translationY(-((mBinding?.ivAvatar?.y ?: 0f) - DensityUtils.dp2px(92)))
            ?.setInterpolator(AccelerateDecelerateInterpolator())
            ?.setDuration(400)
            ?.setListener(object : Animator.AnimatorListener {
                // The avatar is hidden and its translation reset so the next flight starts from
                // its layout position. Then the presenter shows, the float view is refreshed with
                // type 1, and the wait timing starts.
                override fun onAnimationEnd(animation: Animator) {
                    mBinding?.ivAvatar?.visibility = View.GONE
                    mBinding?.ivAvatar?.translationX = 0f
                    mBinding?.ivAvatar?.translationY = 0f
                    presenter.onShow()
                    EventBusHelper.post(EventRefreshFloatView(type = 1))
                    startDuration()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            ?.withLayer()
            ?.start()
    }

    /**
     * One event object is reused across downloads; start is called for each one.
     */
    private fun startDownDuration() {
        if (downloadDurationEvent == null) {
            downloadDurationEvent = DownloadDurationEvent("download_duration")
        }
        downloadDurationEvent?.start()
    }

    /**
     * Marks the start of waiting after a match begins. It clears room and isEnterRoom from any
     * earlier match, creates the wait event if stopDuration cleared it, and starts it.
     */
    internal fun startDuration() {
        isEnterRoom = false
        room = null
        if (waitDurationEvent == null) {
            waitDurationEvent = WaitDurationEvent(
                "window_wait_duration",
                "random_match"
            )
        }
        waitDurationEvent?.start()
    }

    /**
     * Ticks every second from 0 on the main thread, starting at once. At second 5 it fetches the
     * message and keeps its page_stays, and an empty list stops the timer. Later seconds found in
     * the list fetch again, and the first second past the last entry stops it. With page_stays
     * [10, 30], fetches happen at 5, 10 and 30, and the timer stops at 31.
     */
    private fun startTimeTask() {
        var pageStays: List<Int> = ArrayList()
        // Any earlier subscription is disposed first; onSubscribe then stores the new one, so only
        // one timer runs.
        if (disposable == null || disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        Observable.intervalRange(0, Long.MAX_VALUE, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    val second = t.toInt()
                    // Before second 5, pageStays is still empty, so no branch fires and the timer
                    // only counts.
                    if (second == 5) {
                        mViewModel?.fetchInsteadMsg(t) { insteadMsgBean ->
                            insteadMsgBean?.page_stays?.let {
                                pageStays = it
                                if (pageStays.isEmpty()) {
                                    cancelTimeTask()
                                }
                            }
                        }
                    } else if (pageStays.contains(second)) {
                        mViewModel?.fetchInsteadMsg(t) { _ ->
                        }
                    } else if (pageStays.isNotEmpty()) {
                        if (second > pageStays.last()) {
                            cancelTimeTask()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Resets endDownReason first, so callers pass the reason in as result. Without a started
     * download event it returns after that reset and reports nothing. Otherwise it tracks the
     * duration event with the room's live id and own member id, logs, and sends an APM
     * 'download_video' event. A null room gives empty ids and url, and empty size, speed or
     * duration are sent as empty strings.
     */
    private fun stopDownDuration(
        result: String,
        videoRoom: VideoRoom?,
        videoSize: String = "",
        speed: String = "",
        duration: String = ""
    ) {
        endDownReason = ""
        val event = downloadDurationEvent ?: return
        CustomEventTracker.trackEventFromJson(
            event.withResult(result)
                .withLiveId(videoRoom?.getLive_id())
                .withMemberId(if (videoRoom == null) null else VideoRoomUtils.findSelfMember(videoRoom)?.id)
                .build()
        )

        LogHolder.getLogger().i(
            TAG, "download info :: " +
                    "result = $result, speed = $speed " +
                    " duration = $duration " +
                    " videoSize = $videoSize"
        )
        ApmService.getEventService().track("download_video") { map ->
            map["type"] = "match_live"
            map["liveId"] = if (videoRoom == null) "" else videoRoom.getLive_id() ?: ""
            map["result"] = result
            map["targetUserId"] =
                if (videoRoom == null) "" else videoRoom.let { VideoRoomUtils.findSelfMember(it) }?.member_id
                    ?: ""
            map["videoUrl"] = if (videoRoom == null) "" else videoRoom.let {
                VideoRoomUtils.findSelfMember(
                    it
                )
            }?.video_url ?: ""
            map["videoSize"] = if (videoSize == "") "" else videoSize
            map["speed"] = if (speed == "") "" else speed
            map["duration"] = if (duration == "") "" else duration
        }
    }

    /**
     * Reports the wait event with the current come-from, whether a room was entered, and the
     * room's ids, then sets it to null so the next startDuration creates a new one. With no event
     * it only clears.
     */
    private fun stopDuration() {
        if (waitDurationEvent != null) {
            waitDurationEvent
                ?.withComeFrom(MatchLiveService.getComeFrom())
                ?.withEnterRoom(isEnterRoom)
                ?.withMemberId(room?.let { VideoRoomUtils.findSelfMember(it) }?.id)
                ?.withLiveId(room?.getLive_id())
                ?.let {
                    CustomEventTracker.trackEventFromJson(
                        it
                            .build()
                    )
                }
        }
        waitDurationEvent = null
    }


    /**
     * Does nothing for isOioiLiveApp. Otherwise it posts a type 3 float refresh, reports the wait,
     * restores the button's A/B visibility and its scale to 1 after the shrink, refreshes cards,
     * hides the avatar and cancels any download. isWaiting true, passed by onMatchState, skips
     * presenter.onDismiss.
     */
    private fun stopMatch(isWaiting: Boolean = false) {
        if (CommonUtils.isOioiLiveApp()) {
            return
        }
        EventBusHelper.post(EventRefreshFloatView(type = 3))
        stopDuration()
        val abBean = JsonUtils.fromJson(
            StorageInitializer.cache.getString(
                "pre_local_user_ab",
                ""
            ),
            AuthorizationBean.AbBean::class.java
        )
        val match = abBean?.match_button_ab == "videoListTab"
        mBinding?.layoutMatch?.visibility = if (match) View.VISIBLE else View.GONE
        mBinding?.layoutMatch?.scaleX = 1f
        mBinding?.layoutMatch?.scaleY = 1f
        setMatch()
        mBinding?.ivAvatar?.visibility = View.GONE
        pauseDown()
        if (!isWaiting) presenter.onDismiss()
        mBinding?.svgaSvipMatching?.stopEffect()
        mBinding?.layoutSvipMatching?.visibility = View.GONE
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBinding {
        return FragmentBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is obtained in onAttach, before initViews runs refreshView, which uses
        // it.
        mViewModel = ViewModelProvider(this).get(VideoTabViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life; onDestroy unregisters.
        EventBusHelper.register(this)
    }

    override fun initViews() {
        super.initViews()
        refreshView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts a type 3 float refresh, unregisters, and sets the presenter back to page 0.
        EventBusHelper.post(EventRefreshFloatView(type = 3))
        EventBusHelper.unregister(this)
        presenter.onPageSelected(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshVideoList(e: EventRefreshVideoList) {
        val position = mBinding?.viewPager?.currentItem ?: 0
        val fragment = fragments[position]
        if (fragment is VideoListFragment) {
            fragment.refreshDataEvent()
        }
        if (fragment is OiOiVideoListFragment) {
            fragment.refreshDataEvent()
        }
        if (fragment is OiOiVideoListNewFragment) {
            fragment.refreshDataEvent()
        }

        if (fragment is ComLiveVideoListFragment) {
            fragment.refreshDataEvent()
        }

        if (e.refreshMoment) {
            if (fragment is MomentListFragment) {
                fragment.refreshList()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventClearNotification(e: EventClearMomentNotification) {
        mBinding?.viewNotificationDot?.visibility = View.GONE
        isShowNotification = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventNotification(e: EventMomentNotification) {
        val position = mBinding?.viewPager?.currentItem ?: 0
        val fragment = fragments[position]
        if (fragment is MomentListFragment) {
            mBinding?.viewNotificationDot?.visibility = View.VISIBLE
            isShowNotification = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun freeCardChangedEvent(e: EventMatchCardChanged) {
        setMatch()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchState(state: MatchStateEvent) {
        val topFragment = NavigationDelegate.getCurrentFragment()
        val tag = topFragment?.tag
        if (tag != null && tag.contains("com.quararo.iwee.live.ui.match.MatchLiveFragment")) {
            return
        }
        if (state.state == MatchStateEvent.MatchState.MATCH_STATE_STOP) {
            stopMatch(true)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterRoomEvent(enterRoom: EventEnterRoom) {
        if (CommonUtils.isOioiLiveApp()) {
            return
        }
        val topFragment = NavigationDelegate.getCurrentFragment()
        val tag = topFragment?.tag
        if (tag != null && tag.contains("com.quararo.iwee.live.ui.match.MatchLiveFragment")) {
            return
        }
        if (LiveRoomManager.isVideoCallType(enterRoom.comFrom)) {
            LiveRoomManager.reportLiveMonitor(
                "enter_room_video_list",
                enterRoom.room.getLive_id(),
                VideoRoomUtils.findSelfMember(enterRoom.room)?.member_id,
                enterRoom.comFrom
            )
            pauseDown()
            isEnterRoom = true
            room = enterRoom.room
            EventBusHelper.post(
                EventRefreshFloatView(
                    VideoRoomUtils.findSelfMember(
                        enterRoom.room
                    )?.avatar,
                    2
                )
            )
            Router.open("/live/match_service/pause")

            val targetUrl = VideoRoomUtils.findSelfMember(enterRoom.room)?.video_url
            if (!TextUtils.isEmpty(targetUrl)) {
                downloadVideos(targetUrl, enterRoom.room)
            } else {
                NavigationDelegate.goBack()
                Router.navigate("/live/live_service/start", "videoroom" to room)
                stopMatch()
            }
        }
    }

    override fun onResume() {
        // Starts the page-stay timer only for members that are both users and male, refreshes the
        // banner, and reads match cards again once setMatch has run before.
        super.onResume()
        LogHolder.getLogger().e(TAG, "onResume")
        if (mCurrentMember?.isUser() == true && mCurrentMember?.isMale() == true) {
            startTimeTask()
        }
        setBanner()
        if (hasMatch) {
            setMatch()
        }
    }

    override fun onPause() {
        // Stops the timer so it only counts while the fragment is resumed; onResume starts it
        // again from 0.
        super.onPause()
        LogHolder.getLogger().e(TAG, "onPause")
        cancelTimeTask()
    }

    /**
     * Returns the fixed come-from value 2 for this host.
     */
    override fun getComefrom(): Int {
        return 2
    }

    override fun getAnchorAvatars(list: ArrayList<AvatarListItem>?) {
    }

    override fun getFragment(): Fragment {
        return this
    }

    fun finish() {
    }

    fun showSvga() {

    }
}
