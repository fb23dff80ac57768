/*
 * Drives a paged room list for one tab and publishes its loading, data, empty and error states
 * through a single LiveData of ListState. The screen sets the tab with setTab, then sends Refresh,
 * LoadMore or Reload through dispatch. onResume also refreshes once the tab's interval, or 15
 * minutes by default, has passed since lastRefreshTime. All loading goes through loadRooms, which
 * asks the repository for a page and either replaces the list or appends to it.
 */
package party.viewmodel

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.core.common.bean.ListState
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.bean.PartyTabBean
import app.evbero.api.EvbeRoRepository
import app.task.MainThread

class EvbeRoListViewModel : BaseViewModel() {

    companion object {
        val TAG = EvbeRoListViewModel::class.java.simpleName
    }

   /**
    * Starts with no value and onStart seeds it; every later update copies the current state, so
    * fields a copy leaves out carry over.
    */
   private val roomListLiveData: MutableLiveData<ListState<NorviTraRoomInfoBean>> = MutableLiveData()

    // last dispatched intent
    private var intent: Intent2? = null
    var currentTab : PartyTabBean.TabBean? = null
    var refreshIntervalSeconds : Int? = null
    var lastRefreshTime = 0L

    sealed class Intent2{
        object Refresh: Intent2()
        object LoadMore: Intent2()
        object Reload: Intent2()
    }

    override fun onStart() {
        super.onStart()
        roomListLiveData.setValue(ListState(isLoading = true))
    }

    override fun onResume() {
        super.onResume()
        // Default is 900000 ms; with refreshIntervalSeconds = 30 it becomes 30000 ms, while null
        // or 0 keeps the default.
        var duration = 15*60*1000 // ms
        if ((refreshIntervalSeconds?:0) > 0) {
            duration = (refreshIntervalSeconds?:0) * 1000
        }
        // lastRefreshTime starts at 0, so the first resume always loads.
        if (System.currentTimeMillis() - lastRefreshTime > duration) {
            loadRooms()
            intent = Intent2.Refresh
            lastRefreshTime = System.currentTimeMillis()
        }
        // Reported on every resume, with empty strings when no tab is set.
        EventTracker.trackPageView(currentTab?.tab_mark?:"",currentTab?.tab_mark_cn?:"")
    }

    fun getIntent() : Intent2?{
        return intent
    }

    /**
     * Without isMore, last_id is sent as the cursor unchanged. With isMore, the cursor is the
     * live_id of the last party, sweetie or voice room, which skips banners, or null if there is
     * none.
     */
    fun loadRooms(last_id: Int? = 0, isMore : Boolean = false ){
        var lastRoomId = last_id
        if (isMore){
            lastRoomId = null
            roomListLiveData.value?.list?.lastOrNull {
                it.item_type == "party_room"|| it.item_type == "sweetie_room" || it.item_type == "voice_room" }?.let {
                    lastRoomId = it.live_id
            }
        }
        EvbeRoRepository.getPartyList(lastRoomId, currentTab?.tab_type){ success, response ->
            if (success) {
                // Keeps only known item types and items with a null type, so a page with only
                // unknown types counts as empty.
                val newRoomList = response?.room_list?.filter {
                    it.item_type == null || it.item_type == "party_room"|| it.item_type == "banner"|| it.item_type == "sweetie_room" || it.item_type == "voice_room"
                }
                if (response != null && newRoomList != null && newRoomList.isNotEmpty()) {
                    if (isMore){
                        // Appends into the existing list object in place; is_over true gives
                        // hasMoreData false, while null or false gives true.
                        var curList = roomListLiveData.value?.list
                        curList?.addAll(newRoomList)
                        roomListLiveData.setValue(roomListLiveData.value
                            ?.copy(
                                list = curList,
                                isSuccess = true,
                                isLoading = false,
                                isEmpty = false,
                                hasMoreData = response.is_over != true
                            ))
                    }else{
                        // A first-page result replaces the list with a fresh mutable copy.
                        roomListLiveData.setValue(roomListLiveData.value
                            ?.copy(
                                list = newRoomList.toMutableList(),
                                isSuccess = true,
                                isLoading = false,
                                isEmpty = false,
                                hasMoreData = response.is_over != true
                            ))
                    }
                } else {
                    // An empty page during load-more keeps the current items and only stops
                    // further paging.
                    if (isMore){
                        roomListLiveData.setValue(roomListLiveData.value
                            ?.copy(
                                list = roomListLiveData.value?.list?.toMutableList(),
                                isSuccess = true,
                                isLoading = false,
                                isEmpty = false,
                                isError = false,
                                hasMoreData = false
                            ))
                    }else {
                        // An empty first page clears the list and shows the empty state, with
                        // isSuccess false.
                        roomListLiveData.setValue(
                            roomListLiveData.value
                                ?.copy(
                                    list = mutableListOf(),
                                    isSuccess = false,
                                    isLoading = false,
                                    isEmpty = true,
                                    hasMoreData = false
                                )
                        )
                    }
                }
            } else {
                // On failure the list and hasMoreData stay as they were and only the flags change.
                roomListLiveData.setValue(roomListLiveData.value
                    ?.copy(
                        isSuccess = false,
                        isLoading = false,
                        isEmpty = false,
                        isError = true
                    ))
            }
        }
    }

    fun getRoomListLiveData(): LiveData<ListState<NorviTraRoomInfoBean>> {
        return roomListLiveData
    }

    /**
     * Records the intent before acting on it, so getIntent reflects the latest request.
     */
    fun dispatch(intent: Intent2){
        this.intent = intent
        when(intent){
            is Intent2.Refresh ->{
                loadRooms()
                lastRefreshTime = System.currentTimeMillis()
            }
            is Intent2.LoadMore ->{
                // The 0 is ignored because isMore replaces the cursor; stamping the time keeps
                // onResume from reloading right after.
                loadRooms(0,true)
                lastRefreshTime = System.currentTimeMillis()
            }
            is Intent2.Reload -> {
                // From the beginning
                roomListLiveData.setValue(roomListLiveData.value
                    ?.copy(
                        list = mutableListOf(),
                        isSuccess = false,
                        isLoading = true,
                        isEmpty = false,
                        isError = false
                    ))
				// Reload shows an empty loading list, then fetches the first page after 1000 ms,
				// and it does not stamp lastRefreshTime.
				MainThread.runDelayedOnMain(1000L) { this@EvbeRoListViewModel.loadRooms() }
            }
        }
    }

    /**
     * Does not load anything; the new tab and interval apply from the next loadRooms or onResume.
     */
    fun setTab(tab: PartyTabBean.TabBean?, intervalSeconds: Int?){
        currentTab = tab
        refreshIntervalSeconds = intervalSeconds
    }
}
