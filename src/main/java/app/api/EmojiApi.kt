package app.api

import com.core.uikit.emoji.bean.EmojiDownloadRes
import com.core.uikit.emoji.bean.EmojiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Emoji tabs and the emojis of one tab. The paths follow the app's "<module>/v1/<name>" pattern;
 * the real ones are not in the tree.
 */
interface EmojiApi {
    @GET("msg/v1/emoticon/list")
    fun fetchEmojiTabs(): Call<EmojiDownloadRes>

    @GET("msg/v1/emoticon/detail")
    fun fetchSingleEmoji(@Query("id") id: String?): Call<EmojiResponse>
}
