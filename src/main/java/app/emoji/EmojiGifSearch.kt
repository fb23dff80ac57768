/*
 * Searches a remote service for GIFs by keyword and passes non-empty results to an optional
 * listener. Callers go through the lazily created INSTANCE; searchIfEnabled gates on cached text,
 * requestEmojiGif enqueues an asynchronous Retrofit call, and SearchCallback logs the outcome and
 * forwards data with the keyword that produced it.
 */
package app.emoji

import android.content.Context
import android.os.Environment
import app.api.EmojiGifApi
import network.RetrofitClient
import app.refresh.RefreshLogHolder
import app.storage.StorageInitializer
import com.core.uikit.emoji.bean.EmojiGif
import com.core.uikit.emoji.bean.EmojiGifModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class EmojiGifSearch {

    companion object {
        private val instance = lazy { EmojiGifSearch() }
        val TAG = EmojiGifSearch::class.java.simpleName
        @JvmField
        val externalDir = Environment.getExternalStorageDirectory().absolutePath

        val INSTANCE: EmojiGifSearch by instance
    }

    interface EmojiGifListener {
        fun onSuccess(list: ArrayList<EmojiGif>?) {}

        /**
         * 关键词搜索Gif 回调
         */
        fun onSearchGifSuccess(list: ArrayList<EmojiGif>?, keyword: String?) {}

        fun getCollectionGif(list: ArrayList<String>?) {}

        fun onCollectionSuccess(url: String) {}

        fun onCollectionSuccess(file: File){}
    }

    /**
     * 仅当缓存的 emoji 关键词包含带引号的本次关键词时才搜索，否则本次搜索取消
     */
    fun searchIfEnabled(context: Context, keyword: String?, listener: EmojiGifListener?) {
        val emojiString = StorageInitializer.cache.getString("emoji")
        // A null cache skips the search; with cache text ["cat","dog"], keyword cat matches but ca
        // does not, and a null keyword is templated as "null".
        if (emojiString != null && emojiString.contains("\"$keyword\"")) {
            requestEmojiGif(context, keyword, listener)
        }
    }

    fun requestEmojiGif(context: Context?, keyword: String?, listener: EmojiGifListener?) {
        // The callback carries the keyword so that listeners can match results to their query when
        // several searches are in flight.
        RetrofitClient.retrofit.create(EmojiGifApi::class.java).searchGif(0, 40, keyword, 25).enqueue(SearchCallback(listener, keyword))

    }

    class SearchCallback(val listener: EmojiGifListener?, val keyword: String?) : Callback<EmojiGifModel> {

        /**
         * Failures are only logged; the listener gets no callback.
         */
        override fun onFailure(call: Call<EmojiGifModel>, t: Throwable) {
            RefreshLogHolder.logger.e(TAG, "getHotEmojiGif:: " + t.message)
        }

        override fun onResponse(call: Call<EmojiGifModel>, response: Response<EmojiGifModel>) {
            RefreshLogHolder.logger.i(TAG, "getHotEmojiGif:: code=${response.code()}\n body=${response.body()}\nerrorbody=${response.errorBody()}")
            if (response.isSuccessful) {
                val model = response.body()
                // Error codes, null bodies and empty data all end silently without notifying the
                // listener.
                if (model != null && !model.data.isNullOrEmpty()) {
                    listener?.onSearchGifSuccess(model.data, keyword)
                }
            }

        }

    }

}
