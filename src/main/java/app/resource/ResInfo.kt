/*
 * Mutable resource descriptor with url, assetsName and path fields, plus expire, loop and size
 * fields.
 */
package app.resource

open class ResInfo {
    var id: String? = null

    var url: String? = null

    var assetsName: String? = null

    var path: String? = null

    var expire: Long = 0

    var loop: Boolean = false

    var isResize: Boolean = false

    var originWidth: Int = 0

    var originHeight: Int = 0

}
