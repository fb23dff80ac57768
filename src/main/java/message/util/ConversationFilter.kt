/*
 * Chooses conversations from a list shown by a LinearLayoutManager. It can find the next unread
 * row after the first visible one, collect the visible ordinary conversations, or drop
 * special-account conversations, and both list methods keep at most 15 entries. Special accounts
 * are found by comparing target_uid with the fixed ids in SpecialUserIds.
 */
package message.util

import androidx.recyclerview.widget.LinearLayoutManager

import com.garsavo.bean.ConversationUIBean

import constant.SpecialUserIds

object ConversationFilter {

    val TAG = ConversationFilter.javaClass.simpleName

    /**
     * The search starts one row past the first visible item. For example, if row 3 is the first
     * visible row, row 4 is checked, then rows 5 onward. The result is -1 when the list is null or
     * empty or no later row has unread messages.
     */
    fun findFirstUnreadPosition(layoutManager: LinearLayoutManager, list: List<ConversationUIBean>?): Int {
        val firstUnreadPosition = if (list.isNullOrEmpty()) {
            -1
        } else {
            val forFrom = layoutManager.findFirstVisibleItemPosition() + 1
            if (forFrom < list.size && list[forFrom].unreadCount > 0) {
                forFrom
            } else {
                var index = -1
                for (i in forFrom until list.size) {
                    if (list[i].unreadCount > 0) {
                        index = i
                        break
                    }
                }
                index
            }
        }
        return firstUnreadPosition
    }

    /**
     * 获取当前可见范围内的普通会话
     */
    fun getVisibleConversations(manager: LinearLayoutManager?, list: List<ConversationUIBean>?): List<ConversationUIBean> {
        // A null manager gives -1 for both ends, so the loop runs once with i = -1, takes the else
        // branch and returns an empty list.
        val firstPageIndex = manager?.findFirstVisibleItemPosition() ?: -1

        val endPageIndex = manager?.findLastVisibleItemPosition() ?: -1


        //限制消息总数不超过15
        var listatUnreadFrag: MutableList<ConversationUIBean> = ArrayList()

        //排除系统、客服、团队、打招呼及互动会话
        if (firstPageIndex <= endPageIndex) {

            for (i in firstPageIndex..endPageIndex) {
                // An index outside the list ends the loop, because later indices would also be out
                // of range.
                if (i >= 0 && i < list?.size ?: 0) {
                    list!![i]?.let {
                        if (
                            !isSystem(it.rawBean?.target_uid) &&
                            !isCustomerService(it.rawBean?.target_uid) &&
                            !isTeam(it.rawBean?.target_uid) &&
                            !isSayHello(it.rawBean?.target_uid) &&
                            !isInteraction(it.rawBean?.target_uid)
                        ) {
                            //不过滤未读数为0的情况
                            listatUnreadFrag.add(it)
                            // The list is cut back to its first 15 entries after each add, so at
                            // most 15 visible conversations are returned.
                            if(listatUnreadFrag.size > 15){
                                listatUnreadFrag = listatUnreadFrag.subList(0,15)
                            }
                        }
                    }
                    if(i ==  endPageIndex){
                        break
                    }
                } else {
                    break
                }
            }
        }

        return listatUnreadFrag
    }

    //过滤系统、客服、团队及打招呼会话
    fun filterOutSpecialConversations(list: List<ConversationUIBean>?): List<ConversationUIBean> {

        var displayList: List<ConversationUIBean>? = null
        if(list != null){
            // Unlike getVisibleConversations, this filter keeps interaction conversations.
            displayList = list.filter {
                !isSystem(it.rawBean?.target_uid) &&
                        !isCustomerService(it.rawBean?.target_uid) &&
                        !isTeam(it.rawBean?.target_uid) &&
                        !isSayHello(it.rawBean?.target_uid)
            }.toMutableList()
        }

        //限制消息总数不超过15
        if(displayList?.size?: 0 > 15){
            // Only the first 15 remaining conversations are kept. A null input list gives a new
            // empty ArrayList.
            displayList = displayList?.subList(0,15)
        }

        return displayList?.toMutableList() ?: ArrayList()
    }

    fun isSystem(targetUid: String?): Boolean {
        return targetUid == SpecialUserIds.USER_ID_SYSTEM.encryptUserId
    }

    fun isCustomerService(targetUid: String?): Boolean {
        return targetUid == SpecialUserIds.USER_ID_CUSTOMER_SERVICE.encryptUserId
    }

    fun isTeam(targetUid: String?): Boolean {
        return targetUid == SpecialUserIds.USER_ID_TEAM.encryptUserId
    }

    fun isSayHello(targetUid: String?): Boolean {
        return targetUid == SpecialUserIds.USER_ID_SAY_HELLO.encryptUserId
    }

    fun isInteraction(targetUid: String?): Boolean {
        return targetUid == SpecialUserIds.USER_ID_INTERACTION.encryptUserId
    }

    /**
     * Returns true if any conversation has a rank other than 0, and false for an empty list.
     */
    fun hasNonZeroRank(mData:List<ConversationUIBean>):Boolean{
        return mData.any { it.rank != 0 }
    }
}
