/*
 * Shows the local camera preview and keeps beauty settings in step with the beauty processor. The
 * constructor replaces the container's children with a full-size TextureView, gets the RTC
 * service, and copies the media service's saved beauty model into BeautyConfig. startPreview and
 * stopPreview then drive the RTC service's local preview on that view. Beauty-panel callbacks,
 * handed out by getMakeupViewListener, push each adjusted level straight to the beauty processor.
 */
package app.live

import android.content.Context
import android.view.TextureView
import android.widget.FrameLayout
import app.live.track.LiveRoomManager
import com.base.media.processor.beauty.BeautyModel
import com.core.common.utils.CommonUtils
import com.core.rtc.RtcService
import com.core.rtc.service.IRtcService
import com.core.uikit.view.makeup.beautypanel.BeautyConfig
import com.core.uikit.view.makeup.beautypanel.FilterType
import com.core.uikit.view.makeup.view.MakeupViewListener
import a5.ServiceLocator

class LocalPreviewController(context: Context, previewContainer: FrameLayout) {

    companion object {
        private val TAG = LocalPreviewController::class.java.simpleName
    }

    private var textureView: TextureView? = null
    private var rtcService: IRtcService? = null

    init {
        textureView = TextureView(context)
        // Existing children are removed so this TextureView alone fills the container; -1, -1 is
        // MATCH_PARENT for both width and height.
        previewContainer.removeAllViews()
        previewContainer.addView(textureView, -1, -1)

        rtcService = RtcService.getInstance(CommonUtils.getAppContext())

        // Runs only when the media service, its beauty processor and its model are all non-null;
        // otherwise BeautyConfig keeps whatever values it already holds.
        ServiceLocator.getMediaService()?.getBeautyProcessor()?.model?.let { applyBeautyModel(it) }
    }

    // 美颜面板的回调, 将调整同步到美颜处理
    private val beautyPanelListener = BeautyPanelListener()

    fun getMakeupViewListener(): MakeupViewListener = beautyPanelListener

    /**
     * Null width and height are passed through to startLocalPreview unchanged, and nothing starts
     * while the TextureView is null.
     */
    fun startPreview(width: Int? = null, height: Int? = null) {
        LiveRoomManager.logger.i(TAG, "startLocalPreview :: ")
        textureView?.let { texture ->
            rtcService?.startLocalPreview(texture, width, height)
        }
    }

    fun stopPreview() {
        LiveRoomManager.logger.i(TAG, "stopLocalPreview :: ")
        rtcService?.stopLocalPreview()
    }

    /**
     * Writes into the shared BeautyConfig object, so every reader of it sees these values. Each
     * model level is converted to Float and stored in the field paired with it below, and the
     * filter level is keyed by the filter name.
     */
    fun applyBeautyModel(beautyModel: BeautyModel) {
        with(BeautyConfig) {
            currentFilter = FilterType.fromFilterName(beautyModel.filterName)
            filterLevels[beautyModel.filterName] = beautyModel.filterLevel.toFloat()
            LiveRoomManager.logger.d(TAG, "restoreSavedBeautyParameter :: savedFilter = ${beautyModel.filterName}/${beautyModel.filterLevel}, filter = $currentFilter/${filterLevels[beautyModel.filterName]}")
            this.lipLevel = beautyModel.chinLevel.toFloat()
            this.cheekLevelLite = beautyModel.eyeEnlargingLevel.toFloat()
            this.eyeLevelLite = beautyModel.cheekThinLevel.toFloat()
            this.secondaryLevel = beautyModel.colorLevel.toFloat()
            this.blushLevel = beautyModel.foreHeadLevel.toFloat()
            this.primaryLevel = beautyModel.blurLevel.toFloat()
        }
    }

    /**
     * Each slider callback converts the Float level to Double and forwards it to the one processor
     * setter paired with it below; when no media service or processor is available, the change is
     * dropped.
     */
    class BeautyPanelListener : MakeupViewListener {
        override fun onSkinToneChanged(level: Float) {
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setChinLevel(level.toDouble())
        }

        override fun onFaceSlimChanged(level: Float) {
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setEyeEnlargingLevel(level.toDouble())
        }

        override fun onEyeSizeChanged(level: Float) {
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setColorLevel(level.toDouble())
        }

        override fun onNoseChanged(level: Float) {
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setForeHeadLevel(level.toDouble())
        }

        override fun onMouthChanged(level: Float) {
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setCheekThinLevel(level.toDouble())
        }

        override fun onMakeupStrengthChanged(level: Float) {
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setBlurLevel(level.toDouble())
        }

        override fun onFilterStrengthChanged(level: Float) {
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setFilterLevel(level.toDouble())
        }

        override fun onBeautyPanelSelected(filterType: FilterType) {
            filterType?.let {
                ServiceLocator.getMediaService()?.getBeautyProcessor()?.setFilterName(filterType.filterName)
            }
        }
    }
}
