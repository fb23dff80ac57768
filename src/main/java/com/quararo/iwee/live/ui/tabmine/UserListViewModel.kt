/*
 * Backs a user list screen with three requests. observeUpdates fetches an operation position and
 * posts it only when the call succeeds and returns a non-null value. loadUserList returns its
 * result through the caller's callback rather than LiveData. startChat turns the base loading flag
 * on and off around a greeting request, then posts a ChatInfo for the row that started it.
 */
package com.quararo.iwee.live.ui.tabmine

import base.BaseViewModel
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.live.ChatInfo
import com.quararo.iwee.live.data.UserListBean
import lifecycle.bus.VersionedLiveData
import network.RetrofitClient
import live.repository.LiveTabRepository
import live.repository.LiveUserListApi

class UserListViewModel : BaseViewModel() {

    val positionLiveData: VersionedLiveData<OperationPositionBean?> = VersionedLiveData()
    val chatInfoLiveData: VersionedLiveData<ChatInfo?> = VersionedLiveData()

    fun observeUpdates() {
        LiveTabRepository.getOperationPosition { success, position ->
            if (success && position != null) {
                positionLiveData.postValue(position)
            }
        }
    }

    fun loadUserList(callback: ((Boolean, UserListBean?) -> Unit)?) {
        val api = RetrofitClient.create(LiveUserListApi::class.java)
        // If getUserList returns null, nothing is registered and the callback is never called.
        api.getUserList()?.async {
            setOnResult { success, response ->
                if (success) {
                    callback?.invoke(true, response.data)
                } else {
                    callback?.invoke(false, null)
                }
            }
            setOnError {
                callback?.invoke(false, null)
            }
        }
    }

    fun startChat(position: Int, targetId: String, chatId: String?, source: Int? = null) {
        loadingLiveData().postValue(true)
        LiveTabRepository.sayHi(targetId, source) { success, chatInfo ->
            loadingLiveData().postValue(false)
            if (success) {
                // A fresh ChatInfo holds the caller's list position and chatId, and copies only
                // paid_list_status from the response, so an observer can update that one row.
                val info = ChatInfo()
                info.pos = position
                info.chatId = chatId
                info.paid_list_status = chatInfo?.paid_list_status
                chatInfoLiveData.postValue(info)
            }
        }
    }

    companion object
}
