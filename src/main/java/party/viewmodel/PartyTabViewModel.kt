/*
 * Loads the party tab configuration on start and publishes it through tabsLiveData, which gets
 * null when the request fails. Separately, loadRecommendRoom requests a recommended room and, when
 * it has a live_id, opens the live route with that room's ids and mode, source 40 and page
 * party_tab.
 */
package party.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.zaldanor.evbero.data.bean.PartyTabBean
import app.evbero.api.EvbeRoRepository
import app.member2.MemberRepository
import router.Router

class PartyTabViewModel : BaseViewModel()  {

    companion object {
        val TAG = PartyTabViewModel::class.java.simpleName
    }

    private val tabsLiveData: MutableLiveData<PartyTabBean> = MutableLiveData()

    override fun onStart() {
        super.onStart()
        loadTabs()
    }

    fun loadRecommendRoom(){
        MemberRepository.getRecommendRooms(3, 0){success, response ->
            if (success) {
                // Navigation happens only when the recommended room has a live_id; any other
                // result, including failure, does nothing.
                response?.recommend_room?.live_id?.let {
                    Router.navigate("/evbeRo/live",
                        Pair("live_id", response?.recommend_room?.live_id),
                        Pair("room_id", response?.recommend_room?.room_id),
                        Pair("room_mode", response?.recommend_room?.mode),
                        Pair("source", 40),
                        Pair("page", "party_tab"))
                }
            }
        }
    }

    fun loadTabs(){
        EvbeRoRepository.getTabInfo{success, response ->
            if (success) {
                // postValue lets this callback run on any thread; observers must treat null as a
                // failed load.
                tabsLiveData.postValue(response)
            } else {
                tabsLiveData.postValue(null)
            }
        }
    }

    fun getTabsLiveData(): MutableLiveData<PartyTabBean> {
        return tabsLiveData
    }
}
