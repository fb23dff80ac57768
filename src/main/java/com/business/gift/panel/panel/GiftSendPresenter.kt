/*
 * Sends a gift picked in the gift panel and applies the server's answer back to the panel.
 * showGiftItem stores the gift, quantity and callback in fields, checkAndSend checks the coin
 * balance, and dealGiftByType sends room scenes through sendGiftList (selected members) and all
 * other scenes through sendGiftByApi (one target). Each call to showGiftItem overwrites the stored
 * state, so the later steps always read the last stored gift. On success the companion handlers
 * change local counts in place (backpack have_count, package_gift_count or roseCounts), then
 * refresh views, show combo effects and track the send. On failure they only toast the server
 * message.
 */
package com.business.gift.panel.panel

import android.content.Context
import app.styles.StringRes
import styles.sLogger
import app.task.MainThread
import app.track.EventTracker
import app.member2.MemberRepository
import chat.ItemCategory
import chat.RoomType
import com.core.common.bean.gift.Gift
import com.core.common.bean.member.response.GiftSendResponse
import com.core.common.event.EventIntroduceRecharge
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import report.ErrorTracker
import gift2.GiftCountdownHelper
import giftpanel.GiftPanel
import eventbus.EventBusHelper
import java.util.UUID

/**
 * The view is nullable, and every view access uses a safe call. With a null view most steps do
 * nothing, and dealGiftByType stops early.
 */
class GiftSendPresenter(val view: GiftPanelView?) : GiftItemLauncher {

    private var mode = 0

    /**
     * checkAndSend and both send methods read this. They must run only after showGiftItem has
     * stored a non-null gift, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var gift: Gift

    private var context: Context? = null
    private var callback: GiftPanel? = null

    private var requestId: String? = null

    /**
     * Read only by checkAndSend's cost check; the requests themselves send gift.count.
     */
    private var quantity = 1

    override fun <T : Gift?> showGiftItem(
        context: Context?,
        gift: T?,
        mode: Int,
        quantity: Int,
        callback: GiftPanel?,
    ) {
        // A new id is made on every call, even when the gift is null and the call returns on the
        // next lines.
        requestId = UUID.randomUUID().toString()
        sLogger.info(TAG, "sendGift:: ")
        // A null gift returns before any field is written, so the earlier gift, mode and callback
        // stay in place.
        if (gift == null) return
        this.context = context
        this.gift = gift
        this.mode = mode
        this.callback = callback
        this.quantity = quantity
        checkAndSend()
    }

    // 发送之前检查余额
    fun checkAndSend() {
        sLogger.info(TAG, "checkAndSend:: ")
        // Reading the lateinit field here throws if showGiftItem never stored a gift.
        val gift = gift
        // 是否背包
        val isBackpack = view?.curSubGiftMode == ItemCategory.BACKPACK.value
        // 是否有包裹礼物
        val isPackageProduct = gift.package_gift_count > 0
        //在背包tab页面中，或存在包裹礼物时不检查余额
        if (isBackpack || isPackageProduct) {
            // Backpack items and package gifts use held counts rather than coins, so no balance is
            // needed.
            sLogger.info(TAG, "checkAndSend:: to showDialog")
            dealGiftByType()
            return
        }
        val price = gift.price
        // Only selected members count. A null view or list gives 1, and a list with no selection
        // gives 0, so needCoins becomes 0. Example: price 10, quantity 3 and 2 selected give 60
        // coins.
        val size = view?.targetMemberList?.count { it.isSelected == true } ?: 1
        val needCoins = (price * quantity) * size
        // With no view the balance is 0, so any paid gift with a positive cost fails the check.
        val balanceRoses = view?.roseCounts ?: 0L
        // 余额不足
        if (needCoins > balanceRoses) {
            view?.showNoCoinDialog()
            sLogger.info(
                TAG,
                "checkAndSend:: to pay page"
            )
            // The no-coin dialog shows in every scene, but the recharge event is posted only in
            // conversations. The non-null check on view lets view.targetMember be read without a
            // safe call.
            if (view?.sceneType == RoomType.CONVERSATION) EventBusHelper.post(
                EventIntroduceRecharge(
                    view.targetMember?.id, gift
                )
            )
            return
        }
        sLogger.info(TAG, "checkAndSend:: to showDialog")
        dealGiftByType()

    }

    fun dealGiftByType() {
        sLogger.info(TAG, "dealGiftByType:: ")
        // A missing view stops here with no toast and no error tracking, unlike the empty-target
        // paths below.
        val presenter = view ?: return
        // 房间类场景按选中的多人列表赠送
        when (presenter.sceneType) {
            // These room types send to the selected member list. Every other scene, including a
            // null sceneType, goes to sendGiftByApi with a null panelType.
            RoomType.PARTY_ROOM,
            RoomType.VOICE_ROOM,
            RoomType.SHOW_ROOM,
            RoomType.LADO_VOICE_ROOM,
            RoomType.CHAT_ROOM,
                -> sendGiftList(presenter.sceneType?.value, presenter.curSubGiftMode)

            else -> sendGiftByApi(presenter.sceneType?.value, presenter.curSubGiftMode)
        }
    }


    fun sendGiftByApi(panelType: String?, type: String?) {
        val presenter = view
        // The error report turns null values into strings with toString. With a null view,
        // sceneId, sceneType and curTab are sent as the text "null".
        if (presenter == null || presenter.targetMember == null) {
            sLogger.info(TAG, "sendGiftByApi:: targetMember == null")
            ToastUtils.showToastResId(StringRes.targetMemberEmpty)
            ErrorTracker.trackError(
                "/gift/panel/send/error", gift = gift,
                panelType = panelType,
                boxCategory = type,
                sceneId = view?.sceneId.toString(),
                source = GiftSendPresenter::class.java.simpleName,
                sceneType = view?.config?.pageInfo?.pageName.toString(),
                curTab = view?.config?.currentTab.toString(),
                message = "targetMember == null"
            )
            return
        }
        sLogger.info(
            TAG,
            "sendGift:: gift_id = ${gift.id}, target_id= ${presenter.targetMember?.id} , panelType= $panelType, count = ${gift.count},boxCategory = $type, sceneId = ${view?.sceneId} "
        )

        // The listener is told about the send before the request goes out, so it fires even if the
        // server later rejects it.
        presenter.mListener?.onSend(gift, targetMember = presenter.targetMember)

        val targetList = ArrayList<String>()
        // The list holds at most one id. It stays empty if the target has no id.
        presenter.targetMember?.id?.let { targetList.add(it) }

        // The request carries gift.count, not quantity. deductPackage is 1 for backpack sends and 0
        // otherwise.
        MemberRepository.sendGift(//
            toAccId = targetList,
            giftId = gift.id,
            sceneId = presenter.sceneId,
            sceneType = panelType,
            giftCount = gift.count,
            deductPackage = if (type == ItemCategory.BACKPACK.value) 1 else 0,
            callback = { result, msg, extra ->
                handleSendResult(type, this, result, msg, extra)
            })
    }


    fun sendGiftList(panelType: String?, type: String?) {
        val presenter = view
        val targetMemberList = presenter?.targetMemberList
        // Only a null or empty list is rejected. A non-empty list with no selected member passes
        // this check.
        if (presenter == null || targetMemberList.isNullOrEmpty()) {
            sLogger.info(TAG, "sendGiftListByApi:: targetMemberList == null")
            ToastUtils.showToastResId(StringRes.targetMemberEmpty)
            ErrorTracker.trackError(
                "/gift/panel/send/error", gift = gift,
                panelType = panelType,
                boxCategory = type,
                sceneId = view?.sceneId.toString(),
                source = GiftSendPresenter::class.java.simpleName,
                sceneType = view?.config?.pageInfo?.pageName.toString(),
                curTab = view?.config?.currentTab.toString(),
                message = "targetMember == null"
            )
            return
        }
        // The request goes only to members marked selected, in list order.
        val targetList = presenter.targetMemberList?.filter { it.isSelected }?.map { it.id } as ArrayList<String>

        // Unlike sendGiftByApi, this request also passes the current sub-mode as giftBoxId and
        // does not call mListener.onSend.
        MemberRepository.sendGift(//
            toAccId = targetList,
            giftId = gift.id,
            sceneId = presenter.sceneId,
            sceneType = panelType,
            giftCount = gift.count,
            deductPackage = if (type == ItemCategory.BACKPACK.value) 1 else 0,
            giftBoxId = presenter.curSubGiftMode?.toInt(),
            callback = { result, msg, extra ->
                handleSendListResult(type, this, result, msg, extra)
            })
    }

    private companion object {
        val TAG: String = GiftSendPresenter::class.java.simpleName

        /**
         * The handlers sit in the companion object, so the callback passes the presenter in
         * explicitly. For backpack sends, have_count drops by gift.count: with 5 held and a count
         * of 2, 3 remain. Other sends lower roseCounts by price × count, for example 10 × 3 = 30.
         */
        fun handleSendResult(
            type: String?,
            presenter: GiftSendPresenter,
            result: Boolean,
            msg: String?,
            extra: GiftSendResponse?,
        ) {

            if (result) {
                if (type == ItemCategory.BACKPACK.value) {
                    presenter.gift.have_count -= presenter.gift.count
                    // The box is found by matching its id to the sub-mode string passed in as
                    // type.
                    val targetBox = presenter.view?.giftBoxesData?.boxes
                        ?.firstOrNull { it.id == type }
                    val packageGifts =
                        targetBox?.gifts?.sortedWith(HaveCountComparator())?.toMutableList()
                    // When no copies are left, the whole backpack reloads. Otherwise only this box
                    // is redrawn, with its gifts sorted by held count.
                    if (presenter.gift.have_count < 1) {
                        presenter.view?.refreshBackpack()
                    } else {
                        presenter.view?.setSubPanelData(type, packageGifts)
                    }
                } else presenter.view?.let { it.roseCounts -= presenter.gift.price.toLong() * presenter.gift.count }
                if (GiftCountdownHelper.isPartyFreeGift(presenter.gift)) {
                    presenter.view?.refreshGiftList()
                }
                // Only lucky-type gifts update the progress bar, using whatever progress data the
                // response carried.
                if (presenter.gift.gift_type == Gift.getLuckyType()) presenter.view?.refreshProgressBar(
                    presenter.gift, extra?.progress_bar_info
                )
                if (extra?.is_continuous == true) {
                    presenter.view?.showComboEffect(extra.continuous_info)
                }
                if (CommonUtils.isConsumeLevelEnabled()) {
                    // The consume level is refreshed 2000 ms later on the main thread, not right
                    // away.
                    MainThread.runDelayedOnMain(2000) {
                        presenter.view?.refreshConsumeLevel()
                    }
                }
                EventTracker.trackGiftSendSuccess(
                    sceneType = presenter.view?.sceneType?.value,
                    sceneId = presenter.view?.sceneId,
                    mode = presenter.view?.curSubGiftMode,
                    presenter.gift
                )

            } else msg?.let { ToastUtils.showToast(it) }
        }

        /**
         * Works like handleSendResult, but every deduction is multiplied by the number of selected
         * members (1 if the view or list is null). Example: count 2 with 3 selected takes 6 from
         * have_count.
         */
        fun handleSendListResult(
            type: String?,
            presenter: GiftSendPresenter,
            result: Boolean,
            msg: String?,
            extra: GiftSendResponse?,
        ) {

            if (result) {
                if (type == ItemCategory.BACKPACK.value) {
                    presenter.gift.have_count -=
                        presenter.gift.count * (presenter.view?.targetMemberList?.count { it.isSelected } ?: 1)

                    val targetBox = presenter.view?.giftBoxesData?.boxes
                        ?.firstOrNull { it.id == type }
                    val packageGifts =
                        targetBox?.gifts?.sortedWith(PackageCountComparator())?.toMutableList()
                    if (presenter.gift.have_count < 1) {
                        presenter.view?.refreshBackpack()
                    } else {
                        presenter.view?.setSubPanelData(type, packageGifts)
                    }

                    //更新别的tab页面的数量缓存
                    presenter.view?.giftBoxesData?.boxes?.filter { it.id != type }
                        ?.forEach { item ->
                            item.gifts?.forEach { gift ->
                                if (gift.id == presenter.gift.id) {
                                    gift.package_gift_count = presenter.gift.have_count
                                }
                            }
                        }
                } else presenter.view?.let {
                    // The server took the coins of each selected member's gifts.
                    it.roseCounts -= presenter.gift.price.toLong() * presenter.gift.count * (it.targetMemberList?.count { m -> m.isSelected } ?: 1)
                }

                // 如果赠送了活动包裹礼物
                if (presenter.gift.package_gift_count > 0) {
                    presenter.gift.package_gift_count -=
                        presenter.gift.count * (presenter.view?.targetMemberList?.count { it.isSelected } ?: 1)
                    //更新包裹礼物
                    presenter.view?.refreshSubPanelData(type)
                    //同步更新礼盒缓存中包裹礼物的数量
                    presenter.view?.giftBoxesData?.package_gifts?.forEach { item ->
                        if (item.id == presenter.gift.id) {
                            // The cached package gift's have_count is set to the presenter gift's
                            // new package_gift_count.
                            item.have_count = presenter.gift.package_gift_count
                        }
                    }
                }
                if (GiftCountdownHelper.isPartyFreeGift(presenter.gift)) {
                    presenter.view?.refreshGiftList()
                }
                if (presenter.gift.gift_type == Gift.getLuckyType()) presenter.view?.refreshProgressBar(
                    presenter.gift, extra?.progress_bar_info
                )
                if (extra?.is_continuous == true) {
                    presenter.view?.showComboEffect(extra.continuous_info)
                }
                if (CommonUtils.isConsumeLevelEnabled()) {

                    MainThread.runDelayedOnMain(2000) {
                        presenter.view?.refreshConsumeLevel()
                    }

                }

                EventTracker.trackGiftSendSuccess(
                    sceneType = presenter.view?.sceneType?.value,
                    sceneId = presenter.view?.sceneId,
                    mode = presenter.view?.curSubGiftMode,
                    gift = presenter.gift
                )

            } else msg?.let { ToastUtils.showToast(it) }
        }
    }

    /**
     * Sorts by have_count from high to low: held counts 5, 2 and 8 come out as 8, 5, 2.
     */
    class HaveCountComparator : Comparator<Gift> {
        override fun compare(o1: Gift?, o2: Gift?): Int {
            return compareValues(o2?.have_count!!, o1?.have_count!!)
        }

    }


    /**
     * Despite its name, this sorts on have_count, not package_gift_count, in the same high-to-low
     * order as HaveCountComparator.
     */
    class PackageCountComparator : Comparator<Gift> {
        override fun compare(o1: Gift?, o2: Gift?): Int {
            return compareValues(o2?.have_count!!, o1?.have_count!!)
        }

    }

}
