/*
 * Loads a paged footprint list for a scene and keeps one merged copy of it across pages.
 * loadFootPrints moves pageNo before each request and rolls it back when a load-more fails.
 * mergeFootPrintResult either replaces the held list on refresh or merges a later page into it in
 * place. Observers get that same held object each time, or an empty error string when a refresh
 * fails or comes back empty.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.norvitra.NorviTraRepository
import com.core.common.norvitra.bean.PartyFootPrintList

class FootPrintViewModel : ViewModel() {

    val footPrintLiveData = MutableLiveData<PartyFootPrintList?>()
    val errorLiveData = MutableLiveData<String?>()

    private var footPrintList: PartyFootPrintList? = null
    private var pageNo: Int = 1

    private fun mergeFootPrintResult(isRefresh: Boolean, success: Boolean, data: PartyFootPrintList?) {
        if (success) {
            // Elvis binds tighter than >, so a null data or friends list counts as size 0.
            if (data?.friends?.size ?: 0 > 0) {
                if (isRefresh) {
                    footPrintList = data
                } else {
                    // Load-more mutates the held list; if no refresh has stored one yet, nothing
                    // is merged and null is posted.
                    val currentList = footPrintList
                    currentList?.is_over = data?.is_over
                    // Matching is by member_info id. A match only takes the new live_room and
                    // anything unmatched is appended, so held [a, b] plus page [b, c] gives [a, b,
                    // c] with b updated.
                    data?.friends?.forEach {
                        var isNew = true
                        currentList?.friends?.forEach { originData ->
                            if (originData.member_info?.id == it.member_info?.id) {
                                originData.live_room = it.live_room
                                isNew = false
                            }
                        }
                        if (isNew) {
                            currentList?.friends?.add(it)
                        }
                    }
                }
                footPrintLiveData.postValue(footPrintList)
            } else {
                if (isRefresh) {
                    errorLiveData.postValue("")
                } else {
                    footPrintList?.is_over = data?.is_over
                    footPrintLiveData.postValue(footPrintList)
                }
            }
        } else {
            if (isRefresh) {
                errorLiveData.postValue("")
            } else {
                footPrintList?.is_over = data?.is_over
                footPrintLiveData.postValue(footPrintList)
            }
        }
    }

    /**
     * After pages 1 and 2, a load-more asks for 3; if that fails pageNo returns to 2, so the next
     * load-more asks for 3 again. page holds the value at request time, so the rollback is skipped
     * once a refresh or another load has moved pageNo.
     */
    fun loadFootPrints(scene: String, isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        } else {
            pageNo++
        }
        val page = pageNo
        NorviTraRepository.fetchFootPrints(scene, pageNo) { success, data ->
            if (!success && !isRefresh && pageNo == page) {
                pageNo--
            }
            mergeFootPrintResult(isRefresh, success, data)
        }
    }

}
