/*
 * Callbacks for a call-record list screen: the loading state, refresh and load-more results with
 * their finished and no-more flags, opening a video call, and tracking a record with a call type.
 */
package app.call.view

import com.core.common.bean.live.VideoRoom
import com.garsavo.bean.InviteMember
import com.garsavo.bean.net.CallRecordBean.CallRecord

interface CallRecordView {
    fun loading(show: Boolean)
    fun loadDataFinish(finished: Boolean)
    fun refreshData(data: List<CallRecord>?)
    fun loadMoreFinish(finished: Boolean)
    fun loadMoreNoData(noMore: Boolean)
    fun loadMoreData(data: List<CallRecord>?)
    fun jumpVideoCall(inviteMember: InviteMember?, videoRoom: VideoRoom?)
    fun trackVideoCall(item: CallRecord?, videoCallType: String?)
}
