/*
 * Holds one shared logger, tagged base-media:imageloader, for image loading.
 */
package app.imageloader

import app.log2.LogFacade
import app.log2.Logger

/**
 * 图片加载模块使用的日志记录器。
 */
object ImageLoaderHolder {
    val imageLoader: Logger = LogFacade.createLogger("base-media:imageloader")
}
