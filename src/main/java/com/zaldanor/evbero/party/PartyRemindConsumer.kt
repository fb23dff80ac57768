/*
 * Turns tip messages into dialogs. A positive countdown with non-empty tips opens a countdown
 * confirm dialog, and a game_remind opens a game guide dialog. Both paths need the fragment to be
 * added, in an operational state, and not showing the game dialog. Both also back off while the
 * fragment reports its room exit dialog. Any return inside emit ends the whole call, so the game
 * guide check is skipped as well.
 */
package com.zaldanor.evbero.party

import app.fragment2.FragmentPopHelper
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import com.core.common.utils.CommonUtils
import com.core.uikit.view.ConfirmQuitDialog
import com.zaldanor.evbero.data.msg.MsgContent
import com.zaldanor.evbero.dialog.PartyGameGuideDialog
import dialog.NavigationDelegate
import kotlinx.coroutines.flow.FlowCollector

/**
 * 方法名称：PartyRemindConsumer
 * 功能描述：PartyRemindConsumer 提示信息 或 游戏 推荐弹框
 */
class PartyRemindConsumer(private val fragment: NorviTraFragment) : FlowCollector<MsgContent?> {
    override suspend fun emit(value: MsgContent?) {
        value?.let {
            if (fragment.isAdded && FragmentPopHelper.isOperationalState(fragment) && !EvbeRoHelper.isGameDialogAvailable()) {
                when {
                    // The elvis operator binds tighter than the comparison, so a null countdown
                    // counts as 0 and skips this branch.
                    it.countdown ?: 0L > 0 && it.content_tips?.isNotEmpty() == true -> {
                        NavigationDelegate.instance.currentFragment?.tag.let { tag ->
                            if ((tag == null || !tag.startsWith(NorviTraFragment::class.java.name)) && fragment.isPartRoomExistDialog()) {
                                return
                            }
                        }
                        if (fragment.isPartRoomExistDialog()) {
                            return
                        }
                        // Example: countdown 30000 and show_time 10000 give a 30 s countdown that closes at
                        // 10 s left, so the tip shows for 20 s.
                        NavigationDelegate.instance.showDialog(
                            dialog = ConfirmQuitDialog.newInstance(
                                titleText = CommonUtils.appContext.getString(StringRes.titleRes),
                                contentText = it.content_tips,
                                positiveText = CommonUtils.appContext.getString(StringRes.buttonRes),
                                hideNegativeText = true,
                                countdown = it.countdown?.toInt()?.div(1000) ?: 0,
                                showTime = (it.show_time ?: 0).toInt().div(1000),
                            ) {}
                        )
                    }

                }
                // This is checked after the countdown branch, so one message can reach both
                // dialogs in turn.
                if (it.game_remind != null) {
                    if (fragment.isPartRoomExistDialog()) {
                        return
                    }
                    // Unlike the countdown branch, a null tag here shows nothing. The guide opens
                    // only when the current fragment's tag begins with NorviTraFragment's class
                    // name.
                    NavigationDelegate.instance.currentFragment?.tag?.let { tag ->
                        if (tag.startsWith(NorviTraFragment::class.java.name)) {
                            it.game_remind?.let { game -> NavigationDelegate.instance.showDialog(dialog = PartyGameGuideDialog.newInstance(game,fragment.norviTraRoomInfoBean)) }
                        }
                    }
                }
            }
        }
    }
}
