package collection

import com.core.common.bean.member.Video

/**
 * List helpers of the profile editor.
 */
object CollectionUtils {

    /**
     * The video entry an upload fills: the empty slot (status -1, the one the editor seeds) when
     * there is one, else a new entry added to the list.
     */
    fun takeOrCreateVideo(videos: ArrayList<Video>): Video =
        videos.firstOrNull { it.status == -1 } ?: Video().also { videos.add(it) }

    /** A new list holding the same items, so the caller's edits leave the source alone. */
    fun <T> copyList(list: List<T>): MutableList<T> = ArrayList(list)
}
