/*
 * Reacts to each leaveRoomFlow value by role. The owner gets a cancellable confirm-quit dialog
 * queued at priority 256. Anyone else gets the host-leave view updated, plus seat blur when
 * host_leave_notice is 1. Only an explicit false turns the view and blur on; true and null both
 * turn them off.
 */
package com.zaldanor.evbero.party

import app.party.room.StringRes
import com.core.common.utils.CommonUtils
import com.core.uikit.view.ConfirmQuitDialog
import dialog.NavigationDelegate
import dialog.show
import kotlinx.coroutines.flow.FlowCollector

class OwnerLeaveCallback(private val norviTraFragment: NorviTraFragment) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        handleOwnerLeave(value)
    }

    private fun handleOwnerLeave(value: Boolean?) {
        // The owner branch never reads the emitted value, so true, false and null all show the
        // same dialog.
        if (norviTraFragment.isOwner) {
            NavigationDelegate.instance.show(
                ConfirmQuitDialog.newInstance(
                    contentText = norviTraFragment.getString(StringRes.owner_leave_message),
                    negativeText = CommonUtils.appContext.getString(
                        StringRes.dialog_button_text,
                    ),
                    cancellable = true,
                ) { result -> onDialogResult(result) },
                priority = 256,
            )
        } else {
            // Blur the seats only when the room asks to notify about the host leaving
            if (norviTraFragment.norviTraRoomInfoBean?.host_leave_notice == 1) {
                norviTraFragment.mBinding?.seatView?.ownerShowBlur(value == false)
            }
            // Runs whatever host_leave_notice holds, so the leave view follows the value even when
            // seats stay unblurred.
            norviTraFragment.setOwnerLeaveView(z = value == false)
        }
    }
    companion object {
        fun onDialogResult(result: Boolean) {

        }
    }
}
