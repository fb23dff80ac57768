package giftpanel

import com.business.gift.panel.bean.GiftResponse
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.gift.Gift
import com.core.common.bean.member.LevelIntimacy
import com.core.common.bean.member.response.GiftProgressBarResponse

/**
 * What the gift panel's base asks of the concrete panel once its data has loaded: the tabs and
 * their sub-panels, banners, consume level, lucky progress and the send/combo controls.
 */
interface GiftPanelCallback {
    fun setSubGiftPanelsAndTabs(list: List<GiftResponse.Box>?)

    fun setOperationBanner(bean: OperationPositionBean?)

    fun showBanner(banner: OperationPositionBean.OperationBean?)

    fun setConsumeLevel(intimacy: LevelIntimacy?)

    fun setConsumeAddValue(integer: Int?)

    fun showLuckyProgress(show: Boolean, gift: Gift?, info: GiftProgressBarResponse.ProgressBarInfo?)

    fun showResendBtn(show: Boolean)

    fun showSendBtnGuide(show: Boolean)

    fun showMemberPanel()
}
