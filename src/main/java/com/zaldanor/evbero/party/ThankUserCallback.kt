/*
 * Opens a PartyAnchorThankUserDialog for each non-null message it receives and drops nulls;
 * holding no state, the single object serves every subscription.
 */
package com.zaldanor.evbero.party

import com.zaldanor.evbero.data.msg.MsgContent
import com.zaldanor.evbero.dialog.PartyAnchorThankUserDialog
import dialog.NavigationDelegate
import kotlinx.coroutines.flow.FlowCollector

object ThankUserCallback : FlowCollector<MsgContent?> {
    override suspend fun emit(value: MsgContent?) {
        handleThankMessage(value)
    }

    private fun handleThankMessage(value: MsgContent?) {
        value?.let {
            NavigationDelegate.instance.showDialog(PartyAnchorThankUserDialog.newInstance(it))
        }
    }
}
