/*
 * Internal settings: an optional tag, a 512 MiB buffer size, and a custom load control flag.
 */
package app.player.exo

/**
 * 用于内部的配置
 * */
class PlayerConfig {

    var tag: String? = null

    var bufferSizeBytes: Long = 512 * 1024 * 1024

    var customLoadControl: Boolean = true

}
