package com.business.gift.common.configuration

import app.config3.ConfigManager

/**
 * The gift module's part of the app configuration: gift_panel_style_test lists the last uid
 * digits that get the vertical gift panel.
 */
class GiftConfiguration(
    val gift_panel_style_test: List<Int>? = null
) {
    companion object {
        /**
         * Read from the configuration in force (full when logged in, else the module one); null
         * while none has loaded.
         */
        @JvmStatic
        fun getInstance(): GiftConfiguration? {
            val config = ConfigManager.getActiveConfig().get() ?: return null
            return GiftConfiguration(config.gift_panel_style_test)
        }
    }
}
