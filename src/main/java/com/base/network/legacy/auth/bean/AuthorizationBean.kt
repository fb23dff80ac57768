package com.base.network.legacy.auth.bean

/**
 * Data of the token refresh response: the new token and the member's session settings.
 */
class AuthorizationBean {
    var token: String? = null
    var show_tab_list: List<String>? = null
    var landing_page: String? = null
    var s_a: String? = null
    var recommended_tag: String? = null
    var ab: Map<String, Any?>? = null
    var zy_im_config: String? = null
    var zy_token: String? = null
    var zy_im_open: Boolean = false
    var show_girls_entry: Boolean = false

    /** The member's A/B groups, cached as JSON under "pre_local_user_ab". */
    class AbBean {
        var moment_button_ab: String? = null
        var match_button_ab: String? = null
    }
}
