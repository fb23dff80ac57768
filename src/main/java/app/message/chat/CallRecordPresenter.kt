/*
 * Pages through call records for a CallRecordView and starts video calls from a chosen record.
 * Both loaders ask ConversationRepository.observeCallRecord for rows records after the cursor
 * lastRecordId. They move the cursor to the last record's id and clear hasMore once the response
 * says it is over. refreshRecords resets the cursor to 0 first, so it has to run before
 * loadMoreRecords has anything to page from. startCall asks CallService for a call and reports the
 * outcome back through runDelayedOnMain.
 */
package app.message.chat

import android.annotation.SuppressLint
import app.call.view.CallRecordView
import app.live.api.CallService
import app.live.track.LiveRoomManager
import app.task.MainThread
import com.core.common.bean.member.Member
import com.garsavo.bean.net.CallRecordBean
import mapper.MemberMapper
import msg.conversation.ConversationRepository

class CallRecordPresenter(private val view: CallRecordView) {

    var hasMore = true
    /**
     * Paging cursor: the id of the last record received, 0 before the first page; a null last
     * record or null id leaves it unchanged.
     */
    var lastRecordId = 0

    @SuppressLint("CheckResult")
    fun loadMoreRecords(rows: Int) {
        // Once a response has been marked over, further calls skip the request and only end the
        // view's load-more state.
        if (!hasMore) {
            view.loadMoreFinish(true)
            return
        }
        ConversationRepository.observeCallRecord(rows, lastRecordId, {
            val callRecords = it.getCall_records()
            if (callRecords != null) {
                if (callRecords.isNotEmpty()) {
                    lastRecordId = callRecords[callRecords.size - 1]?.id ?: lastRecordId
                }
                view.loadMoreData(callRecords)
            }
            if (it.is_over()) {
                hasMore = false
                view.loadMoreNoData(true)
            } else {
                view.loadMoreFinish(true)
            }
        }, {
            view.loadMoreFinish(false)
        })
    }

    @SuppressLint("CheckResult")
    fun refreshRecords(rows: Int) {
        // Reset before the request so the first page is asked for from 0 and a later
        // loadMoreRecords continues after it.
        lastRecordId = 0
        hasMore = true
        ConversationRepository.observeCallRecord(rows, lastRecordId, {
            val callRecords = it.getCall_records()
            if (callRecords != null) {
                if (callRecords.isNotEmpty()) {
                    lastRecordId = callRecords[callRecords.size - 1]?.id ?: lastRecordId
                }
                view.refreshData(callRecords)
            }
            if (it.is_over()) {
                view.loadMoreNoData(true)
                hasMore = false
            } else {
                view.loadDataFinish(true)
            }
        }, {
            view.loadDataFinish(false)
        })
    }

    @SuppressLint("CheckResult")
    fun startCall(callRecord: CallRecordBean.CallRecord) {
        val calluid = callRecord.getTarget_uid()
        // With no target uid nothing happens, not even the loading indicator.
        if (calluid != null) {
            view.loading(true)

            CallService.startVideoCall(System.currentTimeMillis().toString(), 1, 0, 10, calluid, trackTarget = callRecord.getTarget_id()) { isGoLive, videoRoom, errorCode ->
                MainThread.runDelayedOnMain {
                    view.loading(false)
                    val member = Member()
                    member.id = calluid
                    member.member_id = callRecord.getTarget_id()
                    member.avatar = (callRecord.getAvatar())
                    member.nickname = (callRecord.getNickname())
                    member.jumpType = LiveRoomManager.getJumpTypeName(10)
                    // The view opens the call only when isGoLive is true, but trackVideoCall below
                    // runs for every outcome.
                    if (isGoLive) {
                        view.jumpVideoCall(MemberMapper.toInviteMember(member), videoRoom)
                    }
                    if (errorCode == "10004") {
                        LiveRoomManager.setCurrentMember(member)
                    }
                    view.trackVideoCall(callRecord, errorCode)
                }
            }
        }
    }

    companion object
}
