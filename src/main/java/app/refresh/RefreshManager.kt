/*
 * Holds the global pull-to-refresh settings and installs SVGA-based default header and footer
 * creators on SmartRefreshLayout. initialize stores a non-null config, then registers creators
 * that use the given loading SVGA name. configure edits the current Config in place through a
 * lambda and then runs initialize with it. The creators are static on SmartRefreshLayout, so they
 * affect layouts built after the call.
 */
package app.refresh

import android.content.Context
import app.log2.LogFacade
import app.emoji.EmojiCache
import com.core.uikit.view.SvgaRefreshFooter
import com.core.uikit.view.SvgaRefreshHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.player.BufferConfig
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 下拉刷新管理器
 */
object RefreshManager {
    private val logTag = RefreshManager::class.java.simpleName
    /**
     * RefreshLogHolder reads this logger, hence internal.
     */
    internal val logger = LogFacade.createLogger("core:uikit")
    data class Config(
        var debug: Boolean = false, // debug模式
        var loadingSvgResource: String? = null, // 全局下拉刷新加载动画
        var loadControlConfig: BufferConfig = BufferConfig(), // 加载控制策略
        var useExoPlayerEffect: Boolean = true, // 是否使用ExoPlayer视频流特效
        var playerType: PlayerType = PlayerType.ExoPlayer // 播放器类型
    )

    enum class PlayerType {
        ExoPlayer,
        MediaPlayer
    }

    var config: Config = Config()

    /**
     * 资源释放
     */
    @JvmStatic
    fun release() {
        EmojiCache.downloadEmojiList()
    }

    /**
     * 初始化下拉刷新管理器
     */
    @JvmStatic
    fun initialize(context: Context?, config: Config?) {
        logger.info(logTag, "initialize :: context = $context, config = $config")
        // A null context returns before the config is stored or the creators are registered.
        context ?: return
        config?.let {
            this.config = it
        }
        // Reads the argument, not this.config, so a null config registers creators with no SVGA
        // name even if a resource was set earlier.
        setRefreshAnim(config?.loadingSvgResource)
    }

    private fun createRefreshFooter(svgaFileName: String?, context: Context, layout: RefreshLayout): RefreshFooter {
        val footer = SvgaRefreshFooter(context)
        svgaFileName?.let {
            footer.setSvgaNames(it, it)
        }
        return footer
    }

    private fun createRefreshHeader(svgaFileName: String?, context: Context, layout: RefreshLayout): RefreshHeader {
        val header = SvgaRefreshHeader(context)
        svgaFileName?.let {
            header.setSvgaNames(it, it)
        }
        return header
    }

    /**
     * 配置化参数
     */
    fun configure(context: Context?, init: Config.() -> Unit) {
        // Mutates the existing Config object, so the changes persist even when initialize returns
        // early on a null context.
        val config = this.config
        init(config)
        initialize(context, config)
    }

    /**
     * 设置下拉刷新控件
     *
     * @param svgaRes 加载动画svga资源文件名
     */
    private fun setRefreshAnim(svgaRes: String?) {
        logger.info(logTag, "setRefreshLayout :: setRefresh anim res to $svgaRes")
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            createRefreshHeader(
                svgaRes,
                context,
                layout
            )
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            createRefreshFooter(
                svgaRes,
                context,
                layout
            )
        }
    }

}
