/*
 * Fetches a room's weekly rank through EvbeRoRepository and posts it to weeklyLiveData, or an
 * empty string to errorLiveData when the call fails.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.evbero.api.EvbeRoRepository
import com.zaldanor.evbero.data.bean.NorviTraRequestWeeklyBean

class WeeklyRankViewModel : ViewModel() {
    val weeklyLiveData = MutableLiveData<NorviTraRequestWeeklyBean?>()
    val errorLiveData = MutableLiveData<String?>()

    /**
     * A failure leaves weeklyLiveData at its last value; only the error channel changes.
     */
    private fun onWeeklyLoaded(success: Boolean, data: NorviTraRequestWeeklyBean?) {
        if (success) {
            weeklyLiveData.postValue(data)
        } else {
            errorLiveData.postValue("")
        }
    }

    fun loadWeekly(roomId: String?, roomType: String?) {
        EvbeRoRepository.getRoomWeekRank(roomId, roomType) { success, data ->
            onWeeklyLoaded(success, data)
        }
    }
}
