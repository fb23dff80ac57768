/*
 * Groups a version string with a list of FaceBundleInfo resources, both nullable.
 */
package com.quararo.config.bean

import com.core.common.bean.BaseBean

data class FaceBundleConfig(
    val version: String? = null,
    val resources: List<FaceBundleInfo>? = null,
): BaseBean()
