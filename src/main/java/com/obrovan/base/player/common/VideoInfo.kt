package com.obrovan.base.player.common

/**
 * What a player reports to its listener: the URL it plays and which player plays it.
 */
class VideoInfo {
    private var url: String? = null
    private var playerScene: String? = null

    fun setUrl(url: String?) {
        this.url = url
    }

    fun setPlayerScene(playerScene: String?) {
        this.playerScene = playerScene
    }

    override fun toString(): String = "VideoInfo(url=$url, playerScene=$playerScene)"

    enum class PlayerScene(val info: String) {
        EXO("exo")
    }
}
