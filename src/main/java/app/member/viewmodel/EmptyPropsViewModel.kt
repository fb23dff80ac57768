/*
 * Holds a list state, a change-result pair and a selected type for MemberPropsBean items; initData
 * only seeds an initial ListState and starts no loading.
 */
package app.member.viewmodel

import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.core.common.bean.ListState
import com.core.common.bean.member.response.MemberPropsBean

class EmptyPropsViewModel : BaseViewModel() {

    val state = MutableLiveData<ListState<MemberPropsBean>>()
    val changeResult = MutableLiveData<Pair<Boolean, MemberPropsBean?>>()
    var selectedType: Int = 1

    override fun initData() {
        super.initData()
        state.value = ListState(isInit = true)
    }

}
