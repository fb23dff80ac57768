package imstate

import app.storage.StorageInitializer

/**
 * Whether the IM long link is switched on for the signed-in member (zy_im_open, stored at sign-in
 * and token refresh).
 */
object ImManagerState {
    fun isEnabled(): Boolean = StorageInitializer.cache.getBoolean("zy_im_open", false)
}
