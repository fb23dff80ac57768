/*
 * Holds a title, link, description, tag list and three boolean flags as mutable fields; the
 * protected constructor passes fixed default arguments to BaseModel.
 */
package app.config

import model.BaseModel

class AppConfig protected constructor() : BaseModel(null, null, null, false, false, null) {

    var title: String? = null
    var url: String? = null
    var enabled: Boolean = false
    var desc: String? = null
    var tags: List<String>? = null
    var visible: Boolean = false
    var locked: Boolean = false

    companion object {

    }
}
