/*
 * Fetches a member's received-gift list through EvbeRoRepository and posts it to micListLiveData,
 * or an empty string to errorLiveData on failure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.evbero.api.EvbeRoRepository
import com.zaldanor.evbero.data.bean.NorviTraRequestMicListBean

class MicListViewModel : ViewModel() {
    val micListLiveData = MutableLiveData<NorviTraRequestMicListBean?>()
    val errorLiveData = MutableLiveData<String?>()

    /**
     * The error value carries no message, so observers only learn that the load failed.
     */
    private fun onMicListLoaded(success: Boolean, data: NorviTraRequestMicListBean?) {
        if (success) {
            micListLiveData.postValue(data)
        } else {
            errorLiveData.postValue("")
        }
    }

    fun loadReceiveGiftList(memberId: String?) {
        EvbeRoRepository.getReceiveGiftList(memberId) { success, data ->
            onMicListLoaded(success, data)
        }
    }
}
