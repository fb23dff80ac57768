/*
 * Keeps a paged block list and its UI signals: initData loads the first page, each successful
 * non-empty page is appended to members and advances page, and removeMember unfollows one member
 * and drops it from that list. Observers learn of changes through loadState, removedPosition and
 * emptyState.
 */
package blocklist

import android.text.TextUtils
import api.BlackListRepository
import base.BaseViewModel
import com.core.common.bean.member.BlockMember
import com.core.common.utils.ToastUtils
import lifecycle.bus.VersionedLiveData

class BlockListViewModel(): BaseViewModel() {

    override fun initData() {
        super.initData()
        loadMembers()
    }

    /**
     * Next page to request; it rises only after a page comes back with entries, so a failed or
     * empty page is asked for again on the next call.
     */
    var page = 1
    val members = ArrayList<BlockMember>()
    var loadState = VersionedLiveData<Boolean>()
    var removedPosition = VersionedLiveData<Int>()
    var emptyState = VersionedLiveData<Boolean>()

    fun loadMembers() {
        BlackListRepository.queryBlackList(page) { isSuccess, membersBean ->
            if (isSuccess) {
                val list = membersBean?.member_list
                if (membersBean == null || list.isNullOrEmpty()) {
                    if (page == 1) emptyState.setValue(true)
                } else {
                    // Clearing only for page 1 lets a first-page request replace the rows instead
                    // of adding to them.
                    if (page == 1) members.clear()
                    val memberList = membersBean.member_list?.mapNotNull { it.member }
                    if (! memberList.isNullOrEmpty()) {
                        members.addAll(memberList)
                        emptyState.setValue(false)
                    }
                    page++
                    loadState.setValue(true)
                }
            } else {
                if (page == 1) emptyState.setValue(true)
            }
        }
    }

    fun removeMember(position: Int, member: BlockMember) {
        BlackListRepository.follow(member.id, false) { isSuccess, msg ->
            if (!TextUtils.isEmpty(msg)) ToastUtils.showToast(msg!!)
            if (isSuccess) {
                members.removeAt(position)
                removedPosition.value = position
                if (members.size == 0) emptyState.setValue(true)
            }
        }
    }
}
