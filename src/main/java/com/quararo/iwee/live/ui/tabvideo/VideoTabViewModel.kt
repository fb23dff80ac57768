/*
 * Supplies video tab data. The live rule and the substitute message are returned through
 * callbacks, and member items are posted to memberItemLiveData.
 */
package com.quararo.iwee.live.ui.tabvideo

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.core.common.bean.member.response.MemberItemBean
import com.core.common.bean.msg.response.InsteadMsgBean
import com.core.common.utils.CommonUtils
import com.core.common.bean.live.LiveRule
import network.request
import app.member2.MemberRepository
import network.RetrofitClient
import live.repository.LiveRoomApi
import live.repository.LiveTabRepository
import app.storage.StorageInitializer

class VideoTabViewModel : BaseViewModel() {

    val memberItemLiveData: MutableLiveData<MemberItemBean?> = MutableLiveData()

    fun fetchLiveRule(cb: (LiveRule?) -> Unit) {
        // When live is disabled, it returns before any request, so cb is never called.
        if (CommonUtils.isLiveDisabled()) return
        RetrofitClient.create(LiveRoomApi::class.java).getLiveRule().request {
            // Only the success handler is set, so a failed request never calls cb.
            onSuccess { call, rule -> cb(rule) }
        }
    }

    fun observeMemberUpdates() {
        MemberRepository.getMemberItems { _, bean -> memberItemLiveData.postValue(bean) }
    }

    fun fetchInsteadMsg(userId: Long, cb: (InsteadMsgBean?) -> Unit) {
        LiveTabRepository.sendInsteadMessage(
            userId,
            StorageInitializer.getCache().getString("pre_local_user_s_a", ""),
            "videolist_tab"
        ) { bean -> cb(bean) }
    }
}
