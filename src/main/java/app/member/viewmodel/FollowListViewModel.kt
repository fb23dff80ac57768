/*
 * Loads a paged member list, either follows or fans depending on type, and publishes it as a
 * ListState through memberState. initData seeds an initial state and loads page 1. Later requests
 * go through dispatch: ResetPaging reloads page 1, LoadMore appends the next page, and
 * RefreshFollows clears the list and reloads after a second. pageNum holds the last requested page
 * and is shared by dispatch and the load callbacks. Each result handler builds the new state by
 * copying the current value, so the state must be seeded before any result arrives.
 */
package app.member.viewmodel

import base.BaseViewModel
import api.MemberRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.task.MainThread
import com.core.common.bean.ListState
import com.core.common.bean.member.Member
import com.core.common.bean.member.response.FollowListBean

class FollowListViewModel : BaseViewModel() {
    // 0 为关注列表，其他为粉丝列表
    var type: Int = 0
    var intent: FollowIntent? = null
    private val _memberState = MutableLiveData<ListState<Member>>()
    val memberState: LiveData<ListState<Member>> get() = _memberState
    private val initialPage = 1
    /**
     * Last requested page. LoadMore raises it before loading, and a failed append steps it back.
     */
    private var pageNum = 1

    sealed class FollowIntent {
        object RefreshFollows : FollowIntent()
        object ResetPaging : FollowIntent()
        object LoadMore : FollowIntent()
    }

    override fun initData() {
        super.initData()
        // This must run before loadFollows. The handlers copy the current value, and a null value
        // would stay null. Because value is assigned directly, the callbacks must arrive on the
        // main thread, as LiveData requires.
        _memberState.value = ListState(isInit = true)
        loadFollows()
    }

    private fun loadFollows(page: Int = initialPage, append: Boolean = false) {
        if (type == 0) {
            // On a failed append, pageNum steps back only if no later LoadMore has moved it on.
            // For example, with pageNum at 2, LoadMore requests page 3; a failure resets pageNum
            // to 2, so the next LoadMore retries page 3.
            MemberRepository.getFollowList(page) { success, bean ->
                if (append && !success && pageNum == page) pageNum = page - 1
                onFollowLoaded(append, success, bean)
            }
        } else {
            // Fans results go through onFollowRefreshed, which applies the same state rules as
            // onFollowLoaded.
            MemberRepository.getFans(page) { success, bean ->
                if (append && !success && pageNum == page) pageNum = page - 1
                onFollowRefreshed(append, success, bean)
            }
        }
    }

    /**
     * Maps a reply to one of five states. A non-empty page replaces or extends the list. An empty
     * first page sets isEmpty. An empty appended page keeps the list with isSuccess false and no
     * error. A failed request sets isError and keeps the old list.
     */
    private fun onFollowLoaded(append: Boolean, success: Boolean, bean: FollowListBean?) {
        if (success) {
            val list = bean?.member_list
            if (!list.isNullOrEmpty()) {
                if (append) {
                    // addAll changes the current list in place; reassigning value is what notifies
                    // observers.
                    _memberState.value?.list?.addAll(list)
                    val updatedList = _memberState.value?.list
                    _memberState.value = _memberState.value?.copy(
                        list = updatedList,  // 更新后的列表
                        isSuccess = true,         // 表示操作成功
                        isInit = false,           // 已初始化
                        isEmpty = false           // 数据非空
                    )
                } else {
                    _memberState.value = _memberState.value?.copy(
                        list = list.toMutableList(),          // 新数据列表
                        isSuccess = true,         // 表示操作成功
                        isInit = false,           // 已初始化
                        isEmpty = false           // 数据非空
                    )
                }
            } else {
                if (append) {
                    val current = _memberState.value
                    // A successful but empty appended page is not rolled back, so pageNum stays on
                    // it and the next LoadMore asks for the page after it.
                    _memberState.value = current?.copy(
                        list = current.list?.let { it.toMutableList() }, // 当前列表
                        isSuccess = false,                         // 空数据为失败
                        isInit = false,                            // 已初始化
                        isEmpty = false,                           // 数据为空，但不标记为空状态
                        isError = false                            // 没有错误
                    )
                } else {
                    _memberState.value = _memberState.value?.copy(
                        list = ArrayList(),                       // 空列表
                        isSuccess = false,                        // 数据为空，标记为失败
                        isInit = false,                           // 已初始化
                        isEmpty = true                            // 空状态
                    )
                }
            }
        } else {
            // list is not passed, so the items already shown stay in place after a failed load.
            _memberState.value = _memberState.value?.copy(
                isSuccess = false,                          // 操作失败
                isInit = false,                             // 已初始化
                isEmpty = false,                            // 非空状态
                isError = true                              // 有错误发生
            )
        }
    }

    private fun onFollowRefreshed(append: Boolean, success: Boolean, bean: FollowListBean?) {
        if (success) {
            val list = bean?.member_list
            if (!list.isNullOrEmpty()) {
                if (append) {
                    _memberState.value?.list?.addAll(list)
                    val updatedList = _memberState.value?.list
                    _memberState.value = _memberState.value?.copy(
                        list = updatedList,  // 更新后的列表
                        isSuccess = true,         // 表示操作成功
                        isInit = false,           // 已初始化
                        isEmpty = false           // 数据非空
                    )
                } else {
                    _memberState.value = _memberState.value?.copy(
                        list = list.toMutableList(),          // 新数据列表
                        isSuccess = true,         // 表示操作成功
                        isInit = false,           // 已初始化
                        isEmpty = false           // 数据非空
                    )
                }
            } else {
                if (append) {
                    val current = _memberState.value
                    _memberState.value = current?.copy(
                        list = current.list?.let { it.toMutableList() }, // 当前列表
                        isSuccess = false,                         // 空数据为失败
                        isInit = false,                            // 已初始化
                        isEmpty = false,                           // 数据为空，但不标记为空状态
                        isError = false                            // 没有错误
                    )
                } else {
                    _memberState.value = _memberState.value?.copy(
                        list = ArrayList(),                       // 空列表
                        isSuccess = false,                        // 数据为空，标记为失败
                        isInit = false,                           // 已初始化
                        isEmpty = true                            // 空状态
                    )
                }
            }
        } else {
            _memberState.value = _memberState.value?.copy(
                isSuccess = false,                          // 操作失败
                isInit = false,                             // 已初始化
                isEmpty = false,                            // 非空状态
                isError = true                              // 有错误发生
            )
        }
    }

    /**
     * Runs one second after RefreshFollows and resets paging, so the reload replaces the list with
     * page 1.
     */
    private fun reloadDelayed() {
        pageNum = initialPage
        loadFollows()
    }

    fun dispatch(intent: FollowIntent) {
        this.intent = intent
        when (intent) {
            is FollowIntent.ResetPaging -> {
                pageNum = initialPage
                // Reloads page 1 without clearing the state first, so the old list stays until the
                // reply replaces it.
                loadFollows(pageNum)
            }

            is FollowIntent.LoadMore -> {
                // Raised before the request so the callback can compare it with the page it asked
                // for.
                pageNum += 1
                loadFollows(pageNum, true)
            }

            is FollowIntent.RefreshFollows -> {
                // Shows the initial state with an empty list at once; the reload runs later
                // through reloadDelayed.
                _memberState.value = _memberState.value?.copy(
                    list = ArrayList(),     // 空列表
                    isSuccess = false,      // 初始状态下数据操作未成功
                    isInit = true,          // 标记为初始状态
                    isEmpty = false,        // 初始状态不是空数据
                    isError = false         // 无错误
                )
                MainThread.runDelayedOnMain(1000L) { reloadDelayed() }
            }
        }
    }
}
