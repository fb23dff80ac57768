/*
 * Turns room-screen repository calls into LiveData updates: each public method calls
 * EvbeRoRepository with a lambda that forwards the outcome to a private handler. Handlers using
 * postValue may run on any thread. The mute, remove-admin and follow handlers use setValue, which
 * LiveData allows only on the main thread, so they rely on the repository calling back there.
 * Pair-valued channels carry the target id with the outcome so observers can tell which user a
 * result belongs to.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.party.room.StringRes
import app.evbero.api.EvbeRoRepository
import com.core.common.bean.member.response.GiftWallEntryResponse
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.zaldanor.evbero.data.bean.NorviTraRoomMiniCardInfo

class EvbeRoViewModel : ViewModel() {
    val giftWallLiveData = MutableLiveData<GiftWallEntryResponse?>()
    val successLiveData = MutableLiveData<Boolean>()
    val miniCardLiveData = MutableLiveData<NorviTraRoomMiniCardInfo?>()
    val muteResultLiveData = MutableLiveData<Pair<String?, Boolean>?>()
    val removeAdminResultLiveData = MutableLiveData<Pair<String?, Boolean>?>()
    val followStatusLiveData = MutableLiveData<Pair<String, Int>?>()


    /**
     * success is not checked, so observers get data exactly as the repository passed it, null
     * included.
     */
    private fun onMiniCardLoaded(success: Boolean, data: NorviTraRoomMiniCardInfo?) {
        miniCardLiveData.postValue(data)
    }

    /**
     * Seat actions and inviteOnMic all write successLiveData, so observers can't tell which action
     * finished.
     */
    private fun onTakeOffMicResult(success: Boolean) {
        successLiveData.postValue(success)
    }

    private fun onBanResult(success: Boolean) {
        successLiveData.postValue(success)
    }

    /**
     * Any non-null errorMessage is toasted even when _success is true, and the result pair is set
     * either way.
     */
    private fun onMuteResult(targetId: String?, _success: Boolean, errorMessage: String?) {
        if (errorMessage != null) ToastUtils.showToast(errorMessage)
        muteResultLiveData.setValue(targetId to _success)
    }

    /**
     * A failure only logs a warning, so giftWallLiveData keeps its last value and observers aren't
     * notified.
     */
    private fun onGiftWallLoaded(success: Boolean, data: GiftWallEntryResponse?) {
        app.party.room.EvbeRoHelper.logger.info("EvbeRoViewModel", "getGiftWallEntry callback: success=$success, data=$data")
        if (success) {
            giftWallLiveData.postValue(data)
        } else {
            app.party.room.EvbeRoHelper.logger.warn("EvbeRoViewModel", "getGiftWallEntry failed")
        }
    }

    /**
     * On success a generic success toast is shown; on failure errorMessage is shown as a long
     * toast only when present. Either way the outcome reaches successLiveData, which the seat
     * actions share.
     */
    private fun onInviteOnMicResult(success: Boolean, errorMessage: String?) {
        if (success) {
            ToastUtils.showToast(CommonUtils.getAppContext().getString(StringRes.operate_success))
        } else {
            if (errorMessage != null) {
                ToastUtils.showToastLong(errorMessage, 1)
            }
        }
        successLiveData.postValue(success)
    }


    private fun onRemoveAdminResult(targetId: String?, _success: Boolean, errorMessage: String?) {
        if (errorMessage != null) ToastUtils.showToast(errorMessage)
        removeAdminResultLiveData.setValue(targetId to _success)
    }

    /**
     * Pairs otherId with a status code: followUser("u1", …) succeeding sets ("u1", 201) and
     * failing sets ("u1", 202). The toast rule matches onMuteResult.
     */
    private fun onFollowResult(otherId: String, _success: Boolean, errorMessage: String?) {
        if (errorMessage != null) ToastUtils.showToast(errorMessage)
        val status = if (_success) 201 else 202
        followStatusLiveData.setValue(otherId to status)
    }

    /**
     * The nullable ids are forwarded as given; nothing here validates them.
     */
    fun loadMiniCard(roomId: Int?, liveId: Int?, targetId: String?, mode: Int?) {
        EvbeRoRepository.getMiniCardInfo(roomId, liveId, targetId, mode) { success, data ->
            onMiniCardLoaded(success, data)
        }
    }

    fun muteUser(roomId: Int?, targetId: String?) {
        EvbeRoRepository.muteTarget(roomId, targetId) { success, errorMessage ->
            onMuteResult(targetId, success, errorMessage)
        }
    }

    fun takeOffMic(roomId: Int?, liveId: Int?, targetId: String?) {
        EvbeRoRepository.takeOffMic(roomId, liveId, targetId) { success ->
            onTakeOffMicResult(success)
        }
    }

    fun banUser(roomId: Int?, liveId: Int?, targetId: String?, banType: Int?) {
        EvbeRoRepository.banUser(roomId, liveId, targetId, banType) { success ->
            onBanResult(success)
        }
    }

    fun loadGiftWall(memberId: String?, limit: Int) {
        app.party.room.EvbeRoHelper.logger.info("EvbeRoViewModel", "getGiftWallEntry: memberId=$memberId, limit=$limit")
        EvbeRoRepository.getGiftWallEntry(memberId, limit) { success, data ->
            onGiftWallLoaded(success, data)
        }
    }

    fun inviteOnMic(roomId: Int?, liveId: Int?, targetId: String?) {
        EvbeRoRepository.inviteOnMic(roomId, liveId, targetId) { success, errorMessage ->
            onInviteOnMicResult(success, errorMessage)
        }
    }

    fun removeAdmin(roomId: Int?, targetId: String?) {
        EvbeRoRepository.removeRoomAdmin(roomId, targetId) { success, errorMessage ->
            onRemoveAdminResult(targetId, success, errorMessage)
        }
    }

    fun followUser(userId: String, sceneType: String?) {
        EvbeRoRepository.followUser(userId, sceneType) { success, errorMessage ->
            onFollowResult(userId, success, errorMessage)
        }
    }

}
