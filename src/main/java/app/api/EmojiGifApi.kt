package app.api

import com.core.uikit.emoji.bean.EmojiGifModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * GIF search by keyword (the chat input's suggestion strip). The path follows EmojiApi's
 * "msg/v1/emoticon/..." pattern; the real one is not in the tree.
 */
interface EmojiGifApi {
    @GET("msg/v1/emoticon/search_gif")
    fun searchGif(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("keyword") keyword: String?,
        @Query("max_size") maxSize: Int
    ): Call<EmojiGifModel>
}
