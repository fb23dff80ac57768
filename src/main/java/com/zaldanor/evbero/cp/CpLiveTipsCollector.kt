/*
 * Turns each non-null tip message into up to two dialogs shown through NavigationDelegate: a
 * countdown confirm dialog for non-empty content_tips and a game guide for game_remind. Both need
 * the fragment to be added and operational, and no game dialog may already be available. Because
 * the early returns leave emit entirely, a suppressed tip also skips the game reminder.
 */
package com.zaldanor.evbero.cp

import app.fragment2.FragmentPopHelper
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import com.core.common.utils.CommonUtils
import com.core.uikit.view.ConfirmQuitDialog
import com.zaldanor.evbero.data.msg.MsgContent
import com.zaldanor.evbero.dialog.PartyGameGuideDialog
import dialog.NavigationDelegate
import kotlinx.coroutines.flow.FlowCollector

class CpLiveTipsCollector(val fragment: CpLiveFragment) : FlowCollector<MsgContent?> {


    override suspend fun emit(msg: MsgContent?) {
        msg?.let {
            if (fragment.isAdded && FragmentPopHelper.isOperationalState(fragment)) {
                if (EvbeRoHelper.isGameDialogAvailable()) return
                // A null or non-positive countdown skips only the tips dialog; game_remind is
                // still handled below.
                if (msg.countdown ?: 0 > 0) {
                    msg.content_tips?.let {
                        if (it.isNotEmpty()) {
                            val isCurrent =
                                NavigationDelegate.instance.currentFragment?.tag?.let {
                                    it.startsWith(CpLiveFragment::class.java.name)
                                }
                            if (isCurrent != true && fragment.isPartRoomExistDialog()) {
                                return
                            }

                            // An existing room dialog blocks the tip whether or not this room is
                            // the current screen.
                            if (fragment.isPartRoomExistDialog()) {
                                return
                            }

                            // Countdown values are divided by 1000 as they are passed on. For
                            // example, countdown 10000 and show_time 3000 give 10 and 7.
                            NavigationDelegate.instance.showDialog(
                                ConfirmQuitDialog.newInstance(
                                    CommonUtils.appContext.getString(StringRes.tips_title),
                                    msg.content_tips,
                                    null,
                                    CommonUtils.appContext.getString(StringRes.tips_confirm),
                                    true,
                                    (msg.countdown ?: 0).toInt() / 1000,
                                    ((msg.countdown ?: 0) - (msg.show_time ?: 0)).toInt() / 1000,
                                    callback = {

                                        unitResult(it)
                                    })
                            )
                        }
                    }
                }
                msg.game_remind?.let {
                    if (!fragment.isPartRoomExistDialog()) {
                        //判断当前界面是否是CP直播间
                        val isGame =
                            NavigationDelegate.instance.currentFragment?.tag?.let { tag ->
                                tag.startsWith(CpLiveFragment::class.java.name)
                            } ?: false
                        // The guide is shown only when the current fragment's tag starts with
                        // CpLiveFragment's class name. A missing tag counts as not current.
                        if (!isGame) return
                        val gameRemind = msg.game_remind ?: return
                        NavigationDelegate.instance.showDialog(
                            PartyGameGuideDialog.newInstance(
                                gameRemind,
                                fragment.norviTraRoomInfoBean
                            )
                        )
                    }
                }
            }

        }
    }

    private fun unitResult(pressConsume: Boolean) {

    }
}
