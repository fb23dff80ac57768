/*
 * Turns chat messages from the view model's flow into barrage and top-view entries, scheduling
 * each display on the main thread after a delay chosen by meta_type. Week-box messages fan out one
 * copy per live member. Normal and show messages get a random delay, and plane messages repeat
 * once per plane. Null messages and unknown types are dropped.
 */
package com.zaldanor.evbero.party

import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import kotlinx.coroutines.flow.FlowCollector
import app.party.room.EvbeRoHelper
import app.task.MainThread
import java.util.Random

class ChatMsgCollector(private val fragment: NorviTraFragment) : FlowCollector<NorviTraChatMsgBean?> {
    override suspend fun emit(value: NorviTraChatMsgBean?) {
        dispatchChatMsg(value)
    }

    private suspend fun dispatchChatMsg(chatMsgBean: NorviTraChatMsgBean?) {
        if (chatMsgBean == null) return
        when (chatMsgBean.meta_type) {
            "barrage_week_box" -> {
                val members = chatMsgBean.live_members
                if (members != null) {
                    // Copies are spaced 200 ms apart, so three members appear at 0, 200 and 400
                    // ms.
                    members.forEachIndexed { index, _ ->
                        MainThread.runDelayedOnMain(200L * index) {
                            val bean = NorviTraChatMsgBean()
                            bean.meta_type = chatMsgBean.meta_type
                            bean.small_mete_type = chatMsgBean.small_mete_type
                            bean.show_num = chatMsgBean.show_num
                            bean.icon_url = chatMsgBean.icon_url
                            bean.sendMember = members[index]
                            fragment.mBinding?.floatParentView?.addBarrage(bean)
                            fragment.mBinding?.topView?.addMessage(bean)
                            if (EvbeRoHelper.isSelf(bean.sendMember)) {
                                // For the current user, gift_count is added to the third value of
                                // any existing giftTip. giftTip is then replaced with the current
                                // time, this message's small_mete_type and the running total, so
                                // an existing 5 plus 3 gives 8.
                                var count = bean.sendMember?.gift_count?.toInt() ?: 0
                                fragment.roomViewModel?.giftTip?.let { count += it.third }
                                fragment.roomViewModel?.giftTip = Triple(System.currentTimeMillis(), bean.small_mete_type, count)
                            }
                        }
                    }
                }
            }
            "barrage_normal", "barrage_show_msg" -> {
                // The delay is a random value from 0 to 999 ms.
                MainThread.runDelayedOnMain(Random().nextInt(1000).toLong()) {
                    showBarrage(fragment, chatMsgBean)
                }
            }
            "barrage_plane" -> {
                // Missing airplane data counts as one plane. Planes are spaced 500 ms apart, and a
                // count of zero or less shows nothing.
                val planeCount = chatMsgBean.airplane?.airplane_num ?: 1
                for (i in 0 until planeCount) {
                    MainThread.runDelayedOnMain(500L * i) {
                        showBarrage(fragment, chatMsgBean)
                    }
                }
            }
        }
    }

    private fun showBarrage(fragment: NorviTraFragment, bean: NorviTraChatMsgBean) {
        fragment.mBinding?.floatParentView?.addBarrage(bean)
    }
}
