/*
 * Feeds a banner view with operation items, showing each one either as a loaded image or as a web
 * banner. getViewType picks the layout, and bindData works that choice out again to fill the
 * holder. Web banners are cached per position, so a rebound page reuses its view. releaseBanners
 * destroys every cached banner when the owner is done.
 */
package banner

import app.config3.ConfigManager
import app.party.room.DrawableIds
import app.party.room.LayoutRes
import app.party.room.ViewIds
import image.ImageLoader
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.core.common.bean.commom.OperationPositionBean
import com.quararo.config.bean.AppConfiguration
import com.zaldanor.evbero.view.banner.WebViewBanner
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class OperationBannerAdapter : BaseBannerAdapter<OperationPositionBean.OperationBean> (){

    /**
     * Keyed by adapter position. A null value is stored when no context was available to build a
     * banner.
     */
    private var webViewBanners: MutableMap<Int, WebViewBanner?> = mutableMapOf()

    override fun getLayoutId(viewType: Int): Int {
        if (viewType == 1) {
            return LayoutRes.item_banner_webview
        }
        return LayoutRes.item_banner_image
    }

    /**
     * Returns 1 only for a webview item when the active config has a filter_brand that does not
     * contain Build.BRAND. If filter_brand is absent, or if it contains the brand, the result
     * falls back to 0, the image layout.
     */
    override fun getViewType(position: Int): Int {
        var bean = mList[position]
        if (bean?.preview_category == "webview"){
            var model = ConfigManager.getActiveConfig().get() as AppConfiguration?
            var brand = model?.filter_brand
            if (brand?.contains(Build.BRAND) != false){
                return 0
            }
            return 1
        }
        return 0
    }

    override fun bindData(
        holder: BaseViewHolder<OperationPositionBean.OperationBean>?,
        bean: OperationPositionBean.OperationBean?,
        position: Int,
        pageSize: Int
    ) {

        val viewType = getViewType(position)

        if (viewType == 1) {
            val bannerContainer = holder?.itemView?.findViewById<CardView>(
                ViewIds.banner_container
            )
            var webViewBanner = webViewBanners[position]
            if (webViewBanner == null){
                webViewBanner = holder?.itemView?.context?.let { WebViewBanner(it) }
            }
            bean?.preview_h5?.let { webViewBanner?.initData(it) }

            if (webViewBanner != null) {
                // A view can have only one parent, so addView would throw if the cached banner
                // were still attached to an earlier container.
                if (webViewBanner?.parent != null) {
                    (webViewBanner?.parent as ViewGroup).removeView(webViewBanner)
                }
            }
            bannerContainer?.addView(webViewBanner)
            if (!webViewBanners.containsKey(position)) {
                webViewBanners[position] = webViewBanner
            }
        } else {
            val preview = holder?.itemView?.findViewById<ImageView>(ViewIds.banner_image)
            ImageLoader.loadImage(preview, bean?.preview_url, DrawableIds.banner_placeholder)
        }
    }

    fun releaseBanners() {
        for ((_, banner) in webViewBanners) {
            banner?.destroy()
        }
    }
}
