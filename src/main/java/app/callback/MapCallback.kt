/*
 * Single-method callback interface that receives one result as a string-keyed map.
 */
package app.callback

interface MapCallback {
    fun onResult(map: Map<String, Any>)
}
