/*
 * Shows the member's own page: a profile header, VIP and coin entries, follow counts, a banner
 * carousel, optional feature items and a game grid, and routes each tap to a page, a web view or a
 * dialog. onCreate gets a MemberViewModel, registers on the event bus, observes four LiveData
 * streams that write into the binding, and asks for the item list. onResume reloads the member,
 * banner and coin count, restarts the banner and starts a one-second ticker; onPause and onDestroy
 * stop the ticker. Observers may fire while mBinding is null, and then their null-safe binding
 * calls do nothing. mCurrentMember and mMemberItemBean keep the latest data for the click handlers
 * to read.
 */
package com.member.ui.normaluser

import com.quararo.iwee.live.view.PartyFootPrintView
import analytics.EventTracker
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.Subscribe
import app.permission.SafeAccess
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.Member
import com.core.common.bean.member.response.MemberItemBean
import com.core.common.event.member.MemberRequestEvent
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseFragment
import com.core.uikit.emoji.utils.NoDoubleClickListener
import com.quararo.login.api.guide.LoginGuideFragment
import com.member.adapter.MemberGameListAdapter
import com.member.setting.MemberSettingFragment
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.config3.ConfigManager
import app.databinding2.UserPageBinding
import eventbus.EventBusHelper
import image.ImageLoader
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import dialog.NavigationDelegate
import org.greenrobot.eventbus.ThreadMode
import app.resources.ProfileRouter
import app.log.ColorRes
import res.DrawableRes
import app.log.IdRes
import app.log.StringRes
import router.Router
import analytics.AnalyticsReporter
import svga.SvgaResolver
import app.pay.tracking.ChatSourceType
import app.pay.tracking.PromptScene
import user.UserManager
import app.member.viewmodel.MemberViewModel
import java.util.concurrent.TimeUnit

class NormalUserFragment : BaseFragment(true) {
    /**
     * Nulled only in onDestroy, not when the view is destroyed, so a later onCreateView reuses the
     * same view tree and listeners.
     */
    private var mBinding: UserPageBinding? = null
    private var mViewModel: MemberViewModel? = null
    private var mMemberItemBean: MemberItemBean? = null
    /**
     * Handle of the ticker started in startTimeTask; it is set in onSubscribe and cleared by
     * cancelTimeTask.
     */
    private var disposable: Disposable? = null
    /**
     * Gate for the exposure report in onPageSelected: setBanner re-arms it, and the first page
     * selection after that reports and clears it, so page changes report at most once per
     * setBanner call.
     */
    var mCanUpload = true

    /**
     * Seeded from UserManager when the fragment is built, so initView can draw the header before
     * the memberData observer first delivers; each delivery replaces it.
     */
    private var mCurrentMember: Member? = UserManager.getInstance().getCurrentMember()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NewInstanceFactory needs MemberViewModel to have a no-argument constructor; the model is
        // scoped to this fragment's own viewModelStore.
        mViewModel = ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory()).get(MemberViewModel::class.java)
        // Unregistered only in onDestroy, so memberUpdate events also arrive while the fragment is
        // paused.
        EventBusHelper.register(this)
        // Observers are owned by the fragment itself, not by its view lifecycle, so they run from
        // onCreate until onDestroy.
        mViewModel?.memberData?.observe(this) {
            this.mCurrentMember = it
            refreshView(it)
        }
        mViewModel?.operationPositionData?.observe(this) {
            setBanner(it)
        }
        // Each delivery stores the bean for the invite, task, seller and expand handlers and
        // re-shows the optional items; a null bean leaves the views as they were.
        mViewModel?.memberItemData?.observe(this) { memberItemBean ->
            mMemberItemBean = memberItemBean
            if (memberItemBean != null) {
                //邀请有礼
                mBinding?.itemInvite?.setVisibility(if (memberItemBean.invite != null && (memberItemBean.invite?.inviteOn() == true)) View.VISIBLE else View.GONE)
                mBinding?.itemInvite?.showValueTips(memberItemBean.invite?.desc)
                //我的商家
                mBinding?.itemCoinSeller?.setVisibility(if (memberItemBean.coin_seller != null) View.VISIBLE else View.GONE)
                //新任务
                mBinding?.itemMyTask?.setVisibility(if (memberItemBean.my_task != null) View.VISIBLE else View.GONE)
                mBinding?.itemMyTask?.showValueTips(memberItemBean.my_task?.desc)
                // An empty or missing game list hides the whole game section.
                val itemList = memberItemBean.game_list?.item
                if (itemList.isNullOrEmpty()) {
                    mBinding?.gameLayout?.visibility = View.GONE
                } else {
                    mBinding?.gameLayout?.visibility = View.VISIBLE
                    // A new adapter is made on every delivery and replaces the one that the expand
                    // button's handler uses.
                    gameListAdapter = MemberGameListAdapter(context)
                    // Four columns, so with more than four games the collapsed list fills one row
                    // and ivGameExpand toggles the rest.
                    mBinding?.rvGames?.setLayoutManager(GridLayoutManager(mBinding?.rvGames?.context, 4))
                    mBinding?.rvGames?.adapter = gameListAdapter
                    val itemSize = memberItemBean.game_list?.item?.size?:0
                    if (itemSize > 4) {
                        mBinding?.ivGameExpand?.visibility = View.VISIBLE
                    } else {
                        mBinding?.ivGameExpand?.visibility = View.GONE
                    }
                    // Keeps the user's expand choice across reloads: with 6 games and isExpand
                    // false, items 0 to 3 and the down icon show; with isExpand true, all 6 and
                    // the up icon.
                    if (isExpand) {
                        gameListAdapter?.setGames(memberItemBean.game_list?.item)
                        mBinding?.ivGameExpand?.setImageResource(DrawableRes.member_item_up_icon)
                    } else {
                        if (itemSize > 4) {
                            gameListAdapter?.setGames(memberItemBean.game_list?.item?.subList(0, 4))
                        } else {
                            gameListAdapter?.setGames(memberItemBean.game_list?.item)
                        }
                        mBinding?.ivGameExpand?.setImageResource(DrawableRes.member_item_down_icon)
                    }
                }
            }
        }
        mViewModel?.coinCountData?.observe(this) {
            // A null count leaves the previous number on screen.
            if (it != null) {
                val coin = it.toLong()
                mBinding?.tvCoinCount?.text = coin.toString()
            }}
        // Only the item list loads here; member, banner and coin data load in onResume, so they
        // refresh on each return to the page.
        mViewModel?.loadMemberItem()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating and wiring listeners happen once; later calls return the same root.
        if (mBinding == null) {
            mBinding = UserPageBinding.inflate(inflater, container, false)
            initView()
        }
        // getInt gives 0 when the key is missing and the whole expression is null when there are
        // no arguments.
        mBinding?.root?.tag = this@NormalUserFragment.arguments?.getInt(
            "NormalUserFragment"
        )
        return mBinding?.root
    }

    private fun initView() {
        // Draws the header from the cached member; live data replaces it once memberData delivers.
        refreshView(mCurrentMember)
        // Shared by nickname and avatar: visitors go to login and others open their own profile.
        // Either way the click is tracked, with a label picked by view id and left empty for any
        // other id.
        val niceClickListener: NoDoubleClickListener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (mCurrentMember != null && mCurrentMember?.visitor_account == true) {
                    jumpToLogin()
                } else {
                    mCurrentMember?.id?.let {
                        ProfileRouter.openProfile(it,false,null,true)
                    }
                }
                var eventLabel = ""
                var eventCn = ""
                when(v?.id){
                    IdRes.member_avatar ->{
                        eventLabel = "modify_avatar"
                        eventCn = "修改头像"
                    }
                    IdRes.member_nickname ->{
                        eventLabel = "edit_info"
                        eventCn = "编辑资料"
                    }
                }
                EventTracker.trackAppClick("my_page", "我的", eventLabel, eventCn)

            }
        }
        var nickName = mBinding?.tvNickname
        if (nickName != null) {
            nickName.setOnClickListener(niceClickListener)
        }
        var avatar = mBinding?.avatarView
        avatar?.setOnClickListener(niceClickListener)
        // Shared by the ID text and the copy icon; it copies the shown text minus its first three
        // characters. A failing substring or clipboard call is caught, and then the success toast
        // is skipped.
        val copyClickListener: NoDoubleClickListener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                try {
                    val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    val textContent = mBinding?.tvMemberId?.text?.toString()?.substring(3)
                    cmb?.setText(textContent)
                    ToastUtils.show(StringRes.copy_success)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only clicks on the copy icon are tracked; taps on the ID text copy without
                // tracking.
                if (v?.id == IdRes.member_copy_id){
                    EventTracker.trackAppClick("my_page","我的","copy_id","复制id")
                }
            }
        }
        mBinding?.tvMemberId?.setOnClickListener(copyClickListener)
        mBinding?.ivCopyId?.setOnClickListener(copyClickListener)
        mBinding?.itemUnion?.setOnNoDoubleClickListener {
                // The "__t" parameter carries the current millis, joined with "&" when the
                // configured URL already has a "?" and with "?" otherwise, so an existing query
                // string is kept.
                val sign = if (ConfigManager.requireConfigStore().memberSetConstant.guildManager.contains("?")) "&" else "?"
                Router.routeWithParams("/webview",Pair("url",  ConfigManager.requireConfigStore().memberSetConstant.guildManager + sign + "__t=" + System.currentTimeMillis())
                    ,Pair(
                        "from_page",
                        "成员页面"
                    ))
        }
        // Same timestamp rule as the union item, but the web view opens with no_title set.
        mBinding?.itemWealthLevel?.setOnNoDoubleClickListener {
            val sign =
                if (ConfigManager.requireConfigStore().memberSetConstant.wealthLevel.contains("?")) "&" else "?"
            val url =
                ConfigManager.requireConfigStore().memberSetConstant.wealthLevel + sign + "__t=" + System.currentTimeMillis()
            Router.routeWithParams(
                "/webview",
                Pair("no_title", true),
                Pair("url", url),
                Pair("from_page", "成员页面")
            )
        }

        // Two routes in order: first the pay scene route with this page's titles, then the coin
        // purchase page.
        mBinding?.coinLayout?.setOnNoDoubleClickListener {
            EventTracker.trackAppClick("my_page", "我的","buy_coins","购买金币")
            Router.navigate("/pay/sensors_scene/my_page") {
                put("title", "my_page")
                put("titleCn", "我的")
            }
            Router.navigate("/pay/buy_coin_new")
        }
        // Same order as the coin entry: the VIP scene route first, then the VIP purchase page.
        mBinding?.vipLayout?.setOnNoDoubleClickListener {
            //点击会员入口
            Router.navigate("/pay/sensors_scene/my_page_vip") {
                put("title", "my_page")
                put("titleCn", "我的")
            }
            Router.navigate("/pay/buy_vip")
        }
        // Does nothing until memberItemData has delivered a bean with an invite URL; no_title is
        // true when that URL contains "notitle=true".
        mBinding?.itemInvite?.setOnNoDoubleClickListener {
            //邀请有礼
            val inviteUrl = mMemberItemBean?.invite?.target_url
            if (inviteUrl != null) {
                Router.routeWithParams("/webview", Pair("no_title", inviteUrl.contains("notitle=true")),Pair("url",inviteUrl))
            }
        }
        mBinding?.itemMyTask?.setItemTextColor("#FF7537")
        // Falls back to the configured userTask URL when the bean or its task URL is missing, then
        // appends the same "__t" timestamp.
        mBinding?.itemMyTask?.setOnNoDoubleClickListener {
            //我的新任务
            val taskUrl = mMemberItemBean?.my_task?.target_url?:ConfigManager.requireConfigStore().memberSetConstant.userTask
            val sign = if (taskUrl.contains("?")) "&" else "?"
            val realUrl = taskUrl + sign + "__t=" + System.currentTimeMillis()
            Router.routeWithParams(
                "/webview",
                Pair("no_title", true),
                Pair("url", realUrl),
                Pair("from_page", "成员页面")
            )
            // Uses getName and getCnTitle, which return the same page values the other handlers
            // pass literally.
            EventTracker.trackAppClick(getName(), getCnTitle(),"free_diamonds","免费钻石")
        }
        mBinding?.itemBackpack?.setOnNoDoubleClickListener { Router.navigate("/member/backpack_new") }
        mBinding?.itemSetting?.setOnNoDoubleClickListener {
            EventTracker.trackAppClick("my_page", "我的","settings","设置")
            // On the back stack, as routed pages open: its close button pops back to the home.
            NavigationDelegate.instance.navigate { setFragment(MemberSettingFragment.newInstance()); setAddToBackStack(true) }
        }
        // Sends the scene route with MY_PAGE and DIAMOND_SELLER_CENTER before opening the seller
        // URL; with no URL neither step runs.
        mBinding?.itemCoinSeller?.setOnNoDoubleClickListener {
            val sellerUrl = mMemberItemBean?.coin_seller?.target_url
            if (sellerUrl != null){
                Router.navigate("/pay/sensors_scene/common") {
                    put("scene", ChatSourceType.MY_PAGE.value)
                    put("referScene", PromptScene.DIAMOND_SELLER_CENTER.value)
                    put("title", "my_page")
                    put("titleCn", "我的")
                }
                Router.routeWithParams("/webview", Pair("no_title", sellerUrl.contains("notitle=true")),Pair("url",sellerUrl))
            }
        }

        // follow_type 0 opens the following tab and 1 the followers tab; both pass the counts from
        // mCurrentMember, which can be null.
        mBinding?.llFollowing?.setOnNoDoubleClickListener {
            //关注
            EventTracker.trackAppClick("my_page", "我的","following","关注")
            Router.routeWithParams("/member/follow_list",Pair("follow_type",0),
                Pair("follow_num",mCurrentMember?.follow_num),
                Pair("followed_num",mCurrentMember?.followed_num)
            )
        }
        mBinding?.llFollowers?.setOnNoDoubleClickListener {
            //粉丝
            EventTracker.trackAppClick("my_page", "我的","followers","粉丝")
            Router.routeWithParams("/member/follow_list",Pair("follow_type",1),
                Pair("follow_num",mCurrentMember?.follow_num),
                Pair("followed_num",mCurrentMember?.followed_num))
        }
        mBinding?.itemFeedback?.setOnNoDoubleClickListener { Router.navigate("/member/feedback") }
        // Collapsing shows the first four games and expanding shows all; isExpand flips after the
        // list changes, and the items observer reads it on the next reload.
        mBinding?.ivGameExpand?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (isExpand) {
                    gameListAdapter?.setGames(
                        mMemberItemBean?.let {
                            it.game_list?.item?.subList(0, 4)
                        }
                    )
                    mBinding?.ivGameExpand?.setImageResource(DrawableRes.member_item_down_icon)
                } else {
                    gameListAdapter?.setGames(mMemberItemBean?.game_list?.item)
                    mBinding?.ivGameExpand?.setImageResource(DrawableRes.member_item_up_icon)
                }
                isExpand = !isExpand
            }
        })

    }

    /**
     * Called from initView and from each memberData delivery; a null member changes nothing, and
     * before onCreateView the null binding makes every call a no-op.
     */
    private fun refreshView(memberVal: Member?) {
            memberVal?.let { member ->
                member.wealth_level?.let {
                    val level = it.level
                        mBinding?.itemWealthLevel?.showValueTips(
                            String.format(
                                "Lv%s",
                                level
                            )
                        )
                }
                // A dynamic frame name is resolved under "svga_res/" and shown with the animated
                // frame; otherwise only the static frame is drawn.
                if (!member.avatar_frame?.dynamic_url.isNullOrEmpty()) {
                    val dynamicPath = SvgaResolver.resolve(
                        CommonUtils.appContext,
                        "svga_res/" + member.avatar_frame?.dynamic_url
                    )

                    mBinding?.avatarView?.showAvatarWithUrl(
                        member.avatar,
                        member.avatar_frame?.static_url,
                        dynamicPath,
                        true,
                        0.67f
                    )
                } else {
                    mBinding?.avatarView?.showAvatarStatesWithUrl(
                        member.avatar,
                        member.avatar_frame?.static_url,
                        true,
                        0.67f
                    )
                }

                // isVip drives the badge and the status text, while isVipEnable drives the VIP
                // entry's visibility and the coin entry's background.
                mBinding?.ivVip?.visibility = if (member.isVip()) View.VISIBLE else View.GONE
                mBinding?.vipLayout?.visibility = if (member.isVipEnable()) View.VISIBLE else View.GONE
                mBinding?.coinLayout?.setBackgroundResource(if (member.isVipEnable()) DrawableRes.member_buy_vip else DrawableRes.member_buy_vip_disenable)
                mBinding?.tvVipDesc?.text =
                    if (member.isVip()) CommonUtils.appContext.getString(StringRes.member_vip_active) else CommonUtils.appContext.getString(
                        StringRes.member_vip_inactive
                    )

                // Visitors get no edit icon, a hidden age and a login button; signed-in members
                // get the edit icon on the right of the nickname and no login button.
                if (member.visitor_account == true) {
                    mBinding?.tvNickname?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    mBinding?.tvAge?.visibility = View.GONE
                    mBinding?.btnLogin?.visibility = View.VISIBLE
                    mBinding?.btnLogin?.setOnClickListener { jumpToLogin() }
                } else {
                    mBinding?.tvNickname?.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        context?.let { ContextCompat.getDrawable(it, DrawableRes.member_edit_icon) },
                        null
                    )
                    mBinding?.tvAge?.visibility = View.VISIBLE
                    mBinding?.btnLogin?.visibility = View.GONE
                }

                mBinding?.tvNickname?.text = member.nickname
                mBinding?.tvAge?.text = member.age.toString()
                // The gender icon and ID text are set only while a context is attached, which
                // getString and getDrawable need.
                context?.let {
                    mBinding?.tvAge?.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            it,
                            if (member.isFemale()) DrawableRes.member_women_icon else DrawableRes.member_men_icon
                        ), null, null, null
                    )
                    // tvMemberId is filled from member_id_format; the copy handler strips its
                    // first three characters.
                    mBinding?.tvMemberId?.text = getString(StringRes.member_id_format, member.member_id)
                }

                mBinding?.itemUnion?.visibility = if (member.union) View.VISIBLE else View.GONE


                // Missing counts show as "0".
                mBinding?.tvFollowingCount?.text=(member.follow_num?:0).toString()
                mBinding?.tvFollowerCount?.text=(member.followed_num?:0).toString()
            }

    }


    /**
     * Runs on every operationPositionData delivery: it builds a new adapter, reports the first
     * banner's exposure at once and re-arms mCanUpload for one page-change report.
     */
    private fun setBanner(operationPositionBean: OperationPositionBean?) {
        mCanUpload = true
        mBinding?.banner?.let { banner ->
        banner.visibility = if (operationPositionBean?.banner_list != null && !operationPositionBean.banner_list.isNullOrEmpty()) View.VISIBLE else View.GONE
        operationPositionBean?.banner_list?.firstOrNull()?.let {
            // Runs only when the list has a first item, so an empty list reports nothing.
            AnalyticsReporter.report("banner_expose", it.banner_id.toString(),it.checkRecharge())
        }
        banner.setAdapter(object : BannerImageAdapter<OperationPositionBean.OperationBean?>(
            operationPositionBean?.banner_list
        ) {
            public override fun onBindView(
                holder: BannerImageHolder,
                location: OperationPositionBean.OperationBean?,
                position: Int,
                size: Int
            ) {
                holder.imageView.setBackgroundColor(ContextCompat.getColor(holder.imageView.context,
                    ColorRes.color_white2))
                // Each slide is drawn on a solid background color before its preview image loads.
                ImageLoader.load(holder.imageView, location?.preview_url)
            }
        })
            ?.setIndicator(CircleIndicator(banner.context))
            ?.setOnBannerListener { data, position ->
                var bannerModel = data as? OperationPositionBean.OperationBean
                CommonUtils.handleUrlAction(
                    banner.context, bannerModel?.jump_type,
                    bannerModel?.jump_url,
                    bannerModel?.half_or_full,
                    bannerModel?.checkRecharge(),
                    "个人主页Banner"
                )
                AnalyticsReporter.report(
                    "AppClickEvent", bannerModel?.banner_id.toString(),bannerModel?.checkRecharge()
                )
            }
            ?.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Looks up the selected item through SafeAccess and reports it only while
                // mCanUpload is still true.
                override fun onPageSelected(position: Int) {
                    operationPositionBean?.banner_list?.let { bannerList ->
                        SafeAccess.safeGetListItem(bannerList,position)?.let {
                            if (mCanUpload) {
                                mCanUpload = false
                                AnalyticsReporter.report(
                                    "banner_expose",
                                    it.banner_id.toString(),it.checkRecharge())
                            }
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    /**
     * Unregisters, stops the ticker, destroys the banner and only then drops the binding, since
     * the banner is reached through it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        cancelTimeTask()
        mBinding?.banner?.destroy()
        mBinding = null
    }

    /**
     * Stops the ticker and the banner autoplay; onResume restarts both, so the ticker counts
     * seconds again from each resume.
     */
    override fun onPause() {
        super.onPause()
        cancelTimeTask()
        mBinding?.banner?.stop()
    }

    override fun onResume() {
        super.onResume()
        // Uses the cached member's id, which is null if no member is known yet.
        mViewModel?.loadMember(mCurrentMember?.id)
        mViewModel?.loadOperationPosition()
        startTimeTask()
        mBinding?.banner?.start()
        mViewModel?.loadCoinCount()
        // The friends' footprints strip (scene "mine"), fetched at most every 30 s; its tap opens their list.
        mBinding?.root?.findViewById<PartyFootPrintView>(com.zaldanor.R.id.footPrintView)?.initView("mine", "my_page", "我的", 2)
        // The scene route goes out before the dialog route, on every resume.
        Router.navigate("/pay/sensors_scene/common") {
            put("scene", ChatSourceType.VIDEO.value)
            put("referScene", PromptScene.SYSTEM_HINT_RECHARGE.value)
            put("title", this@NormalUserFragment.getName())
            put("titleCn", this@NormalUserFragment.getCnTitle())
        }
        Router.routeWithParams(
            "/pay/showCommonDialog", Pair("action",  "first_at_mine_page_today"))
    }

    // 每秒计时，按服务端返回的停留节点请求消息，超过最后一个节点后停止
    private fun startTimeTask() {
        // A local list captured by the observer, so it starts empty on every start and holds the
        // seconds returned by the server.
        var intExposeTime: List<Int> = ArrayList()
        // Disposes any earlier ticker before starting a new one.
        if (disposable == null || !disposable!!.isDisposed) {
            disposable?.let {
                it.dispose()
            }
        }
        // Emits 0 at once and then one number each second on the main thread.
        Observable.intervalRange(0, Long.MAX_VALUE, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(tNum: Long) {
                    val tNumInt: Int = tNum.toInt()
                    // At second 5 the reply's page_stays becomes the list; an empty list stops the
                    // ticker. With [10, 30] it fetches at 5, 10 and 30, then stops at 31.
                    if (tNumInt == 5) {
                        mViewModel?.fetchInsteadMsg(tNum) { data ->
                            data?.page_stays?.let {
                                intExposeTime = it
                                if (it.isEmpty()) {
                                    cancelTimeTask()
                                }
                            }
                        }
                    } else if (intExposeTime.contains(tNumInt)) {
                        mViewModel?.fetchInsteadMsg(tNum) { }
                    } else {
                        // The list is empty until the second-5 reply arrives, so nothing stops the
                        // ticker before then.
                        if (intExposeTime.isNotEmpty() && tNumInt > intExposeTime.last()
                                .toInt()
                        ) {
                            cancelTimeTask()
                        }
                    }
                }

                // Errors and completion are ignored, so after an error the ticker simply stops
                // emitting.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Disposes any live ticker and always clears the field, so repeated calls only set null again.
     */
    private fun cancelTimeTask() {
        if (disposable == null || !disposable!!.isDisposed) {
            disposable?.let {
                it.dispose()
            }
        }
        disposable = null
    }

    /**
     * Page name passed to tracking and to the pay scene route in onResume.
     */
    override fun getName(): String {
        return "my_page"
    }

    override fun getCnTitle(): String {
        return "我的"
    }


    /**
     * Any MemberRequestEvent, delivered on the main thread, makes the view model refresh the
     * member; the event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun memberUpdate(memberChangeEvent: MemberRequestEvent?) {
        mViewModel?.refreshMember()
    }

    /**
     * Tracks the sign-in click, then opens the login guide without animation and with clear-top
     * set.
     */
    private fun jumpToLogin() {
        EventTracker.trackAppClick("my_page", "我的","sign_in","登录")
        NavigationDelegate.instance.configure {
            setAnimate(false)
            setFragment(LoginGuideFragment.create(true))
            setClearTop(true)
        }
    }
    /**
     * Set by the items observer and used by the expand handler; null until a non-empty game list
     * arrives.
     */
    private var gameListAdapter: MemberGameListAdapter? = null
    /**
     * Starts collapsed and keeps its value across item reloads.
     */
    private var isExpand = false
}
