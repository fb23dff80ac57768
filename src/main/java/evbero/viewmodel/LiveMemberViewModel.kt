/*
 * Forwards member actions in a live room (follow, gifting, a pairing check, banner, task and dice
 * requests) to repository calls that report back through callbacks. Results the screen needs are
 * pushed into shared flows from viewModelScope, and the other calls only show a toast on failure.
 * The flows are created with no replay, so a value emitted while nothing is collecting is dropped.
 * Collectors therefore have to subscribe before calling the matching method.
 */
package evbero.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import app.member2.MemberRepository
import app.party.room.EvbeRoHelper
import app.evbero.api.EvbeRoRepository

import chat.RoomType

import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.gift.Gift
import com.core.common.bean.member.Member
import com.core.common.bean.member.PartyUserTask
import com.core.common.bean.member.response.CpAddAbleBean
import com.core.common.utils.ToastUtils
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean

class LiveMemberViewModel : ViewModel() {
    companion object

    /**
     * Emits the member with 201 when the follow succeeds and 202 when it fails.
     */
    val followFlow = MutableSharedFlow<Pair<Member, Int>>()
    val operationBannerFlow = MutableSharedFlow<OperationPositionBean>()
    val userTaskFlow = MutableSharedFlow<PartyUserTask?>()

    val cpAddAbleFlow = MutableSharedFlow<CpAddAbleBean?>()

    fun follow(member: Member, sceneType: String?) {
        // The error text is shown as a toast whenever one is present, even if the follow
        // succeeded, and the result is emitted in every case.
        EvbeRoRepository.followUser(member.id, sceneType) { isSuccess, errorMsg ->
            if (errorMsg != null) {
                ToastUtils.show(errorMsg)
            }
            // emit is a suspending call, so it cannot run directly inside the plain repository
            // callback and needs this coroutine.
            viewModelScope.launch {
                followFlow.emit(Pair(member, if (isSuccess) 201 else 202))
            }
        }
    }

    fun sendGift(
        bean: NorviTraRoomInfoBean?,
        gift: Gift?,
        sceneType: RoomType,
        type: Int? = 0
    ) {
        // Recipients for type 1 are only the owner. Any other type, including null or the default
        // 0, sends to every live member except the current user, dropping members without an id.
        // For example, members [self, A, B with a null id] give [A]. A null bean gives an empty
        // list.
        var identifiers: MutableList<String> = mutableListOf()
        if (type == 1) { // type 1: only the room owner receives the gift
            bean?.owner_member?.id?.let {
                identifiers.add(it)
            }
        } else
            identifiers = bean?.live_members?.filter {
                !EvbeRoHelper.isSelf(it)
            }?.mapNotNull {
                it.id
            }?.toMutableList() ?: mutableListOf()
        // live_id is put into a string template, so a null bean or id becomes the text "null".
        MemberRepository.sendGift(
            ArrayList(identifiers),
            gift?.id,
            "${bean?.live_id}",
            sceneType.value,
            isRoomWish = type
        ) { isSuccess, errMsg, _ ->
            if (!isSuccess && errMsg != null) {
                ToastUtils.show(errMsg)
            }
        }
    }

    fun getCpAddAble(scene: String, members: List<String>?) {
        // The callback's value is emitted as is, null included, so collectors of cpAddAbleFlow
        // must handle null.
        MemberRepository.checkCpAddAble(scene, members) { isSuccess, cpAddAble ->
            viewModelScope.launch {
                cpAddAbleFlow.emit(cpAddAble)
            }
        }
    }

    fun getOperationBanner(liveId: Int?, roomId: Int?, mode: Int?) {
        EvbeRoRepository.getOperationPosition(
            liveId,
            roomId,
            mode
        ) { isSuccess, position ->
            viewModelScope.launch {
                // A null position is not emitted, unlike userTaskFlow and cpAddAbleFlow, which
                // both pass null through.
                position?.let { operationBannerFlow.emit(it) }
            }
        }
    }

    fun getPartyUserTask() {
        EvbeRoRepository.getTaskMonitor { isSUccess, data ->
            viewModelScope.launch {
                userTaskFlow.emit(data)
            }
        }
    }

    fun rollDice(liveId: Int?, mode: Int?) {
        // Only failures that carry a message are surfaced, and nothing is emitted for this call.
        EvbeRoRepository.rollDice(liveId, mode) { isSuccess: Boolean, message: String? ->
            if (!isSuccess && message != null) {
                ToastUtils.showMessage(message)
            }
        }
    }
}
