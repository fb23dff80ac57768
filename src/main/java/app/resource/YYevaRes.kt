/*
 * Adds an optional list of dynamic Res entries to ResInfo and prints every field.
 */
package app.resource

class YYevaRes : ResInfo() {

    var dynamicExts: List<Res>? = null

    /**
     * Null strings print as empty, but a null dynamicExts prints as "null" because the list is
     * concatenated directly.
     */
    override fun toString(): String {
        return ("YYevaRes(" +
                "id:" + (id ?: "")
                + ", url:" + (url ?: "")
                + ", path:" + (path ?: "")
                + ",assetsName:" + (assetsName ?: "")
                + ",isResize:" + isResize
                + ",originWidth:" + originWidth

                + ",originHeight:" + originHeight

                + ", expire:" + expire
                + ", loop:" + loop
                + " , dynamicExts=" + dynamicExts
                + "})")
    }
}
