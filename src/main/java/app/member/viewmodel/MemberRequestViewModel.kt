package app.member.viewmodel

import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import app.member2.MemberFetcherImpl
import app.storage.StorageInitializer
import com.core.common.bean.member.Member
import user.UserManager

class MemberRequestViewModel : BaseViewModel() {
    companion object {

    }
    val memberData = MutableLiveData<Member?>()

    /**
     * Loads from the network until one fetch has succeeded. After that the stored flag makes it
     * read the member UserManager holds.
     */
    override fun onActive() {
        super.onActive()
        val requestedMember = StorageInitializer.cache.getBoolean("is_requested_member", false)
        loadMember(requestedMember)
    }

    override fun onInactive() {
        super.onInactive()
        loadMember()
    }

    fun loadMember(useCache: Boolean = true) {
        if (useCache) {
            memberData.value = UserManager.getInstance().member
        } else {
            val userId = UserManager.getUserId()
            MemberFetcherImpl().getMember(userId) {
                handleRequestedMember(it)
            }
        }
    }

    /**
     * Only a non-null result sets the flag, so a failed fetch is tried again on the next onActive.
     * The fetched member is saved and posted to memberData.
     */
    private fun handleRequestedMember(m: Member?) {
        if (m != null) {
            UserManager.getInstance().saveMember(m)
            memberData.postValue(m)
            StorageInitializer.cache.put("is_requested_member", true)
        }
    }
}
