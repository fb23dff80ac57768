/*
 * Runs two independent loads, room info and a personal rank, each with its own data and error
 * LiveData so neither's observers see the other's results. A failure posts only an empty string to
 * the matching error channel, and the data channel keeps its previous value.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.evbero.api.EvbeRoRepository
import com.zaldanor.evbero.data.bean.NorviTraPersonalRank
import com.zaldanor.evbero.data.bean.NorviTraRoomBean

class NorviTraViewModel : ViewModel() {

    val roomLiveData = MutableLiveData<NorviTraRoomBean?>()
    val roomErrorLiveData = MutableLiveData<String?>()
    val personalRankLiveData = MutableLiveData<NorviTraPersonalRank?>()
    val personalRankErrorLiveData = MutableLiveData<String?>()

    private fun onRoomLoaded(success: Boolean, data: NorviTraRoomBean?) {
        if (success) {
            roomLiveData.postValue(data)
        } else {
            roomErrorLiveData.postValue("")
        }
    }

    private fun onPersonalRankLoaded(success: Boolean, data: NorviTraPersonalRank?) {
        if (success) {
            personalRankLiveData.postValue(data)
        } else {
            personalRankErrorLiveData.postValue("")
        }
    }

    /**
     * rankType defaults to null and is passed by name, while the ids go through unchanged.
     */
    fun loadRoom(roomId: Int?, liveId: Int?, rankType: String? = null) {
        EvbeRoRepository.fetchRoomInfo(roomId, liveId, 4, rankType = rankType) { success, data ->
            onRoomLoaded(success, data)
        }
    }

    fun loadPersonalRank(roomId: Int?, targetId: String?, rankType: String?) {
        EvbeRoRepository.getPersonalRank(roomId, targetId, rankType) { success, data ->
            onPersonalRankLoaded(success, data)
        }
    }

}
