/*
 * Injection class for NorviTraWeeklyDialog: it reports itself as a fragment injection and copies
 * the "room_id" parameter into the dialog's roomId.
 */
package com.zaldanor.evbero.dialog

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import androidx.annotation.Keep
import injecttype.InjectType
import com.google.gson.reflect.TypeToken

@Keep
class NorviTraWeeklyDialogInjection : AbstractInjection<NorviTraWeeklyDialog>() {

    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    // Resolves the "room_id" route parameter and hands it to the dialog.
    override fun inject(target: Any, injector: Injector) {
        // The safe cast yields null for a target of any other type.
        val dialog = target as? NorviTraWeeklyDialog
        val room_id = injector.injectField(
            this, dialog, "room_id", object: TypeToken<String>() {}.type, String::class, InjectMode.AUTO
        )?.let {
            it as String
        }
        // Both values must be non-null; otherwise roomId keeps whatever value it already had.
        if (room_id != null && dialog != null) dialog.roomId = room_id
    }
}
