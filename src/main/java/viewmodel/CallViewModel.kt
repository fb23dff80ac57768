package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.member2.MemberApi
import com.core.common.bean.member.response.IncomeAndCostBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import network.RetrofitClient

/**
 * The call choice's costs: loadTarget asks /live/v1/love_room/lado_get_video_cost for the target's
 * voice and video cost (a member) or income range (an anchor); incomeAndCostFlow gives the answer
 * (null until it arrives, and when it fails).
 */
class CallViewModel : ViewModel() {

    private val incomeAndCost = MutableStateFlow<IncomeAndCostBean?>(null)

    fun incomeAndCostFlow(): StateFlow<IncomeAndCostBean?> = incomeAndCost

    fun loadTarget(targetId: String?) {
        if (targetId.isNullOrEmpty()) return
        viewModelScope.launch {
            val response = RetrofitClient.instance.create(MemberApi::class.java).getLadoVideoCost(targetId).await()
            incomeAndCost.value = if (response?.isSuccessful == true) response.data else null
        }
    }
}
