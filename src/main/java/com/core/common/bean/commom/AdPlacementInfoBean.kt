/*
 * Describes ad placement configuration as a nullable list of entries, each giving an ad type, a
 * placement id and preload flags.
 */
package com.core.common.bean.commom

import com.core.common.bean.BaseBean

data class AdPlacementInfoBean(
    val ad_placement_config_list: List<AdBean>? = null
) : BaseBean() {
    /**
     * Only is_preloaded is mutable and non-null, and it defaults to false.
     */
    data class AdBean(
        val ad_type: String? = null,
        val ad_placement_id: String? = null,
        val can_preload: Boolean? = null,
        var is_preloaded: Boolean = false
    ) : BaseBean()
}
