/*
 * Reports error, start and completion, each tagged with its VideoRes.
 */
package com.core.uikit.effect.mp4

interface VideoResCallback {
    fun onError(res: VideoRes, error: Throwable)

    fun onStart(res: VideoRes)

    fun onComplete(res: VideoRes)
}
