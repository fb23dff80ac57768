/*
 * Reports whether the running device's Build.MODEL equals one of three listed models, ignoring
 * letter case.
 */
package app.live

import android.os.Build

object DeviceModelChecker {

    val isLegacyDevice: Boolean
        get() {
            val model = Build.MODEL
            return model.equals("moto e(7)", true) ||
                model.equals("motorola one macro", true) ||
                model.equals("LG K41S", true)
        }
}
