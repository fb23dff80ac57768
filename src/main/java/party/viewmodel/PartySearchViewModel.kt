package party.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import app.evbero.api.EvbeRoRepository

/**
 * Party Room Search ViewModel
 *
 * Runs the room search and exposes its result as a [SearchState].
 */
class PartySearchViewModel : BaseViewModel() {

    companion object {
        private val TAG = PartySearchViewModel::class.java.simpleName
    }

    /**
     * Search state sealed class
     */
    sealed class SearchState {
        /**
         * Idle is both the initial state and the state after reset.
         */
        object Idle : SearchState()
        object Loading : SearchState()
        /**
         * search only builds Success with a non-null roomInfo.
         */
        data class Success(val roomInfo: NorviTraRoomInfoBean?) : SearchState()
        object NotFound : SearchState()
        object Error : SearchState()
    }

    // State management
    private val stateLiveData: MutableLiveData<SearchState> = MutableLiveData(SearchState.Idle)

    /**
     * Get state LiveData
     */
    fun getState(): LiveData<SearchState> {
        return stateLiveData
    }

    /**
     * Reset state to Idle
     */
    fun reset() {
        stateLiveData.setValue(SearchState.Idle)
    }

    /**
     * Search for party rooms matching the query
     *
     * @param query text to search for
     */
    fun search(query: String?) {
        // Null, empty or whitespace-only queries never reach the repository and yield NotFound
        // rather than Idle.
        if (query.isNullOrBlank()) {
            // Blank input shows NotFound state
            stateLiveData.setValue(SearchState.NotFound)
            return
        }

        // Update to Loading state
        stateLiveData.setValue(SearchState.Loading)

        // Call repository
        EvbeRoRepository.search(
            keyword = query,
            type = "room"
        ) { success, response ->
            if (success) {
                // A successful call without room_info maps to NotFound, kept distinct from Error,
                // which only a failed call produces.
                val roomInfo = response?.room_info
                if (roomInfo != null) {
                    // Room found - update state to Success
                    stateLiveData.setValue(SearchState.Success(roomInfo))
                } else {
                    // Room not found (API returned success but no room_info)
                    stateLiveData.setValue(SearchState.NotFound)
                }
            } else {
                // API error - update state to Error
                stateLiveData.setValue(SearchState.Error)
            }
        }
    }
}
