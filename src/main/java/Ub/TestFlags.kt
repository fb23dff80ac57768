package Ub

import com.core.common.utils.CommonUtils

/** Flags that differ between the test and the production server environment. */
object TestFlags {
    /** Analytics go to the alternative data source while the app talks to a test server. */
    val useAltDataSource: Boolean
        get() = CommonUtils.isTestConfig()
}
