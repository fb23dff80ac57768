/*
 * Base fragment that turns immersive mode on in onCreate, after the base onCreate runs, and logs
 * that step with the subclass name.
 */
package com.core.uikit.containers

import android.os.Bundle
import uikit.UikitModule

abstract class BaseImmersiveFragment : BaseFragment() {
    private val TAG = "BaseImmersiveFragment[${javaClass.simpleName}]"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersive(true)
        UikitModule.logger.verbose(TAG, "onCreate :: save theme")
    }
}
