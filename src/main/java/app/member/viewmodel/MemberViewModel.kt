/*
 * Holds member-related LiveData for the UI and fills each from a repository or fetcher callback.
 * Each load method starts a request, and its callback goes to a private handler that writes the
 * matching LiveData with setValue, so the callbacks are expected on the main thread. refreshMember
 * instead reads the member UserManager already holds, and fetchInsteadMsg answers only through the
 * caller's callback.
 */
package app.member.viewmodel

import api.MemberRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.member2.MemberRepository as Member2Repository
import app.member2.MemberFetcherImpl
import app.storage.StorageInitializer
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.CoinCount
import com.core.common.bean.member.Member
import com.core.common.bean.member.response.MemberItemBean
import com.core.common.bean.msg.response.InsteadMsgBean
import user.UserManager

class MemberViewModel : ViewModel() {
    val memberData = MutableLiveData<Member?>()
    val operationPositionData = MutableLiveData<OperationPositionBean?>()
    val memberItemData = MutableLiveData<MemberItemBean?>()
    val coinCountData = MutableLiveData<Long?>()

    fun refreshMember() {
        memberData.value = UserManager.getInstance().getMember()
    }

    fun loadMember(id: String?) {
        MemberFetcherImpl().getMember(id) {
            handleMemberInfo(it)
        }
    }

    fun loadCoinCount() {
        Member2Repository.getCoinCount { success, coinCount ->
            handleCoinCount(success, coinCount)
        }
    }

    /**
     * Only a successful response updates coinCountData; a success with a null coinCount sets null.
     */
    private fun handleCoinCount(success: Boolean, coinCount: CoinCount?) {
        if (success) {
            coinCountData.value = coinCount?.coin
        }
    }

    fun loadOperationPosition() {
        Member2Repository.getOperationPosition { success, bean ->
            handleOperationPosition(success, bean)
        }
    }

    /**
     * Sets the bean whatever success is, so a null bean clears the previous value.
     */
    private fun handleOperationPosition(success: Boolean, bean: OperationPositionBean?) {
        operationPositionData.value = bean
    }


    fun loadMemberItem() {
        Member2Repository.getMemberItems { success, bean ->
            handleMemberItem(success, bean)
        }
    }

    private fun handleMemberItem(success: Boolean, bean: MemberItemBean?) {
        memberItemData.value = bean
    }

    /**
     * The fetched result, null included, is saved to UserManager before it is published.
     */
    private fun handleMemberInfo(member: Member?) {
        UserManager.getInstance().saveMember(member)
        memberData.value = member
    }


    /**
     * Sends the cached pre_local_user_s_a string, empty if unset, and calls cb only when a
     * non-null bean arrives.
     */
    fun fetchInsteadMsg(msgId: Long, cb: (InsteadMsgBean) -> Unit) {
        val sA = StorageInitializer.cache.getString("pre_local_user_s_a", "")
        MemberRepository.getInsteadMsg(msgId, sA) {
            it?.let { bean -> invokeCallback(cb, bean) }
        }
    }

    private fun invokeCallback(cb: (InsteadMsgBean) -> Unit, bean: InsteadMsgBean) {
        cb.invoke(bean)
    }
}
