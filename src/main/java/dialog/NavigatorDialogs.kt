package dialog

import androidx.fragment.app.DialogFragment

/** Shows [dialog] with the given priority, passed on as the show mode. */
fun Navigator.show(dialog: DialogFragment, priority: Int = 0) {
    showDialog(dialog, mode = priority)
}

/** Shows [dialog] on top of the dialogs already shown. */
fun Navigator.push(dialog: DialogFragment) {
    showDialog(dialog)
}

/** Shows [dialog] with the default mode. */
fun Navigator.showDialogWith(dialog: DialogFragment) {
    showDialog(dialog)
}
