package imageloader

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import java.io.InputStream

/**
 * Registers ImageUrlLoader for String models, so http(s) image urls get the OSS resize parameters.
 * Glide finds it through the manifest entry
 * `<meta-data android:name="imageloader.ImageUrlGlideModule" android:value="GlideModule" />`.
 */
@Suppress("DEPRECATION")
class ImageUrlGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(String::class.java, InputStream::class.java, ImageUrlLoader.Factory())
    }
}
