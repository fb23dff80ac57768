package dialog

import androidx.fragment.app.DialogFragment

/** Shows [dialog] through the navigator; a dialog shown with cancelable = false can't be dismissed by back or outside taps. */
fun Navigator.presentDialog(dialog: DialogFragment, cancelable: Boolean = true) {
    dialog.isCancelable = cancelable
    showDialog(dialog, canceloutside = cancelable)
}
