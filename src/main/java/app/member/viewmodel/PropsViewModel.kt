/*
 * Loads one category of props and publishes it as a ListState through propsState. It also sends
 * prop change requests and posts each outcome to changeResult. initData only seeds the initial
 * state. Loading starts when a LoadProps or RefreshProps intent is dispatched, and the seeded
 * state must exist first because each update copies the current value. selectedType picks which
 * list of the fetched PropsBean is shown.
 */
package app.member.viewmodel

import base.BaseViewModel
import api.MemberRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.task.MainThread
import com.core.common.bean.ListState
import com.core.common.bean.member.request.ChangePropsRequest
import com.core.common.bean.member.response.MemberPropsBean
import com.core.common.bean.member.response.PropsBean

class PropsViewModel : BaseViewModel() {

    private val _propsState = MutableLiveData<ListState<MemberPropsBean>>()
    val propsState: LiveData<ListState<MemberPropsBean>> get() = _propsState
    private val _changeResult = MutableLiveData<Pair<Boolean, MemberPropsBean?>>()
    val changeResult: LiveData<Pair<Boolean, MemberPropsBean?>> get() = _changeResult

    override fun initData() {
        super.initData()
        _propsState.value = ListState(isInit = true)
    }

    sealed class PropsIntent {
        object LoadProps : PropsIntent()
        object RefreshProps : PropsIntent()
        data class ChangeIntent(val fromId: Int, val propsBean: MemberPropsBean?) : PropsIntent()
    }

    fun changeProps(fromId: Int, data: MemberPropsBean?) {
        // With null data the request is null and is still sent. The result pair echoes the bean
        // passed in, so observers can tell which prop the outcome belongs to.
        val request = data?.let { ChangePropsRequest(it.gift_type, fromId, it.id) }
        MemberRepository.changeProps(request) {
            postChangeResult(data, it)
        }
    }

    private fun postChangeResult(data: MemberPropsBean?, it: Boolean) {
         // value is assigned directly, so the repository callback must arrive on the main thread,
         // as LiveData requires for setValue.
         _changeResult.value = Pair(it, data)
    }

    // 对应 PropsBean 中的列表：0 free_card，1 avatar_frame，2 chat_bubble，3 enter_bar，4 enter_car
    var selectedType: Int = 1

    private fun loadProps() {
        MemberRepository.getProps { success, bean ->
            updatePropsList(success, bean)
        }
    }

    private fun updatePropsList(success: Boolean, bean: PropsBean?) {
        if (success) {
            // selectedType is read when the reply arrives, not when the request was made. Changing
            // it in between shows the new type's list from the same reply. Unknown values fall
            // back to the avatar frame list.
            val list = when (selectedType) {
                1 -> {
                    bean?.avatar_frame_list
                }

                3 -> {
                    bean?.enter_bar_list
                }

                4 -> {
                    bean?.enter_car_list
                }

                0 -> {
                    bean?.free_card_list
                }

                2 -> {
                    bean?.chat_bubble_list
                }

                else -> {
                    bean?.avatar_frame_list
                }
            }

            if (!list.isNullOrEmpty()) {
                _propsState.value = _propsState.value?.copy(
                    list = list.toMutableList(),  // 列表数据
                    isSuccess = true,       // 操作成功
                    isInit = false,         // 非初始状态
                    isEmpty = false         // 非空数据
                )
            } else {
                // A successful reply with no items for the selected type sets isEmpty rather than
                // isError.
                _propsState.value = _propsState.value?.copy(
                    list = ArrayList(),     // 空列表
                    isSuccess = false,      // 数据为空
                    isInit = false,         // 非初始状态
                    isEmpty = true          // 空数据
                )
            }
        } else {
            // On failure the previous list is kept, because list is not passed to copy.
            _propsState.value = _propsState.value?.copy(
                isSuccess = false,      // 操作失败
                isInit = false,         // 非初始状态
                isEmpty = false,        // 非空状态
                isError = true          // 发生错误
            )
        }
    }

    fun dispatch(intent: PropsIntent) {
        when (intent) {
            is PropsIntent.LoadProps -> loadProps()
            is PropsIntent.RefreshProps -> {
                // Resets to the initial state at once and reloads after 1000 ms.
                _propsState.value = _propsState.value?.copy(
                    list = ArrayList(),     // 空列表
                    isSuccess = false,      // 初始状态下数据操作未成功
                    isInit = true,          // 标记为初始状态
                    isEmpty = false,        // 初始状态不是空数据
                    isError = false         // 无错误
                )
                MainThread.runDelayedOnMain(1000L) { loadProps() }
            }

            is PropsIntent.ChangeIntent -> changeProps(intent.fromId, intent.propsBean)
        }
    }
}
