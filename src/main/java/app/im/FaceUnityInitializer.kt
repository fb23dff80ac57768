/*
 * Prepares the face-processing AI bundle and builds the beauty processor that other code reaches
 * through ServiceLocator. initialize walks the downloadable resources in the module config. It
 * takes an existing non-empty ai_face file as ready, or else starts a download whose listener
 * checks the MD5, loads the bundle and posts a reset event. The path it finds is kept in a shared
 * Ref box. Unless onlyDownload is set, a main-thread task then passes whatever path the box holds
 * to createFaceProcessor. That method builds the processor switch with configureBeauty's defaults,
 * tunes face shape and registers it.
 */
package app.im

import android.content.Context
import app.ai.AiProcessorType
import app.beauty.config.ProcessorConfig
import app.config3.ConfigManager
import app.live.DownloadManager
import app.payload.PayloadBuilder
import app.task.MainThread
import app.util.Md5Utils
import com.ralnevan.core.ApmService
import com.base.media.processor.beauty.BeautyModel
import com.core.common.event.EventFaceUnityReset
import com.core.common.utils.CommonUtils
import com.core.uikit.view.makeup.beautypanel.BeautyConfig
import com.faceunity.core.enumeration.FUAITypeEnum
import com.faceunity.core.faceunity.FUAIKit
import com.quararo.config.bean.AppConfiguration
import kotlin.jvm.internal.Ref
import eventbus.EventBusHelper
import rb.DownloadTask
import S5.VideoConfig
import V2.ServiceLocator
import java.io.File
import logging.LogHolder
import user.UserManager

object FaceUnityInitializer {

    /**
     * 初始化FaceUnity并缓存
     *
     * @param context Application Context
     */
    fun initialize(context: Context, needDownload: Boolean = true, onlyDownload: Boolean = false) {
        LogHolder.getLogger().i("FaceunityInitializer", "face unity :: init needDownload = $needDownload" +
                    " onlyDownload = $onlyDownload")
        // This mutable box is shared by the synchronous file check, the download listener and the
        // later main-thread task, so each sees the latest path written.
        val aiFace = Ref.ObjectRef<String?>()
        // This is the start time for the elapsed "time" value in both tracking events. It is taken
        // once per initialize call, so every download reports time measured from the same start.
        val start = System.currentTimeMillis()
        // 读取 faceunity 配置
        val aiConfiguration = ConfigManager.getModuleConfig().get() as AppConfiguration?
        aiConfiguration?.face_processor_config?.resources?.let { resources ->
            for (faceBundleInfo in resources) {
                if (faceBundleInfo.is_download) {
                    // The file key and file name come from the bundle URL. The same URL therefore
                    // always maps to the same file under ai_res, which lets the exists check find
                    // a bundle saved by an earlier run.
                    val fileKey = DownloadManager.getFileKey(faceBundleInfo.url)
                    val fileName = DownloadManager.getFileName(fileKey)

                    val faceDirectory = "${CommonUtils.getAppContext().filesDir?.absolutePath}${File.separator}ai_res"
                    val faceFile = DownloadManager.getDownloadFile(faceBundleInfo.url, faceDirectory, null, fileName?:"")
                    // A bundle only counts as ready here if its file exists with a non-zero length
                    // and the resource is named ai_face. The path is then recorded at once, so the
                    // processor created later includes it.
                    if (faceFile.exists() && faceFile.length() > 0 && faceBundleInfo.name == "ai_face") {
                        LogHolder.getLogger().i("FaceunityInitializer", "face unity :: file")
                        VideoConfig.setFaceBundleReady(true)
                        aiFace.element = faceFile.absolutePath
                    } else if(needDownload || onlyDownload){
                        DownloadManager.startDownload(faceBundleInfo.url, faceDirectory, fileName?:"",
                            object : DownloadManager.DownloadListener {
                                override fun onStart(
                                    task: DownloadTask?,
                                    url: String?,
                                    start: Int,
                                    end: Int
                                ) {
                                }

                                override fun onProgress(
                                    task: DownloadTask?,
                                    url: String?,
                                    progress: Int,
                                    total: Int
                                ) {
                                }

                                override fun onCompleted(
                                    task: DownloadTask?,
                                    url: String?,
                                    file: File
                                ) {
                                    LogHolder.getLogger().i("FaceunityInitializer", "face unity :: completed")
                                    // Only the ai_face resource gets the MD5 check and loading;
                                    // the tracking event below is still sent for every completed
                                    // resource.
                                    if (faceBundleInfo.name == "ai_face") {
                                        file.absolutePath.let {
                                            val md5 = Md5Utils.getFileMd5(file)
                                            if (md5 == faceBundleInfo.md5) {
                                                aiFace.element = it
                                                // Loading the AI processor, setting both VideoConfig
                                                // flags and posting EventFaceUnityReset all happen
                                                // together on the main thread, so listeners of the
                                                // event see the flags already set.
                                                MainThread.executeAsync {
                                                    FUAIKit.getInstance().loadAIProcessor(
                                                        it,
                                                        FUAITypeEnum.FUAITYPE_FACEPROCESSOR
                                                    )
                                                    VideoConfig.setFaceUnityLoaded(true)
                                                    VideoConfig.setFaceBundleReady(true)
                                                    EventBusHelper.post(EventFaceUnityReset())
                                                }
                                            } else {
                                                if (file.exists() && file.length() > 0) {
                                                    // A file whose MD5 does not match is deleted, so the
                                                    // next initialize fails the exists check and
                                                    // downloads it again instead of using it.
                                                    file.delete()
                                                }
                                            }
                                        }
                                    }
                                    ApmService.getEventService().track("bundle_download") {
                                        put("result", faceBundleInfo.name ?: "")
                                        // The elapsed value is in milliseconds from the start of
                                        // initialize. For example, a start of 1000 and a
                                        // completion at 4500 record "3500".
                                        put("time", (System.currentTimeMillis() - start).toString())
                                        put("member", UserManager.getMemberUid() ?: "")
                                        put("state", "success")
                                    }
                                }

                                override fun onFileSaved(
                                    task: DownloadTask?,
                                    url: String?,
                                    file: File
                                ) {
                                }

                                override fun onError(
                                    task: DownloadTask?,
                                    url: String?,
                                    error: Int,
                                    e: Throwable?
                                ) {
                                    LogHolder.getLogger().i("FaceunityInitializer", "face unity :: error")
                                    // This failure event has the same fields as the success event,
                                    // plus the throwable's message, or an empty string if there is
                                    // none.
                                    ApmService.getEventService().track("bundle_download") {
                                        put("result", faceBundleInfo.name ?: "")
                                        put("time", (System.currentTimeMillis() - start).toString())
                                        put("member", UserManager.getMemberUid() ?: "")
                                        put("state", "fail")
                                        put("errMsg", e?.message ?: "")
                                    }
                                }
                            })
                    }
                }
            }
        }

        // With onlyDownload the method only fetches bundles, and no processor is created or
        // registered.
        if(!onlyDownload){
            MainThread.executeAsync {
                // The path is read when this task runs, not when it is posted, so a download that
                // completes first has already filled the box; otherwise the value is null or the
                // path found on disk.
                initWithHolder(context, aiFace)
            }
        }
    }

    private fun initWithHolder(context: Context, aiFace: Ref.ObjectRef<String?>){
        createFaceProcessor(context, aiFace.element)
    }

    fun createFaceProcessor(context: Context, aiFace: String?) {
        ServiceLocator.init(context)
        val extraResourcesMap = mutableMapOf<String, String>()
        // Without a bundle path the extra-resources map stays empty, and the processor is built
        // with no face-processor resource.
        aiFace?.let {
            extraResourcesMap [AiProcessorType.AI_FACE_PROCESSOR] = aiFace
        }
        val aiProcessorSwitch = PayloadBuilder.create(context) {
            configureBeauty(extraResourcesMap, this)
        }
        val beautyProcessor = aiProcessorSwitch.getBeautyProcessor()
        // Face shape 4 at level 1.0 matches the faceShape and faceShapeIntensity in
        // configureBeauty's default model, so the live processor starts in the same state.
        beautyProcessor.setFaceShape(4)
        beautyProcessor.setFaceShapeLevel(1.0)

        // ServiceLocator.init runs at the start of this method, before the switch is registered
        // here, which is where other code obtains it.
        ServiceLocator.register(aiProcessorSwitch)
    }

    private fun configureBeauty(extraResourcesMap: MutableMap<String, String>,processorConfig: ProcessorConfig){
        processorConfig.apply {
            extraResources = extraResourcesMap
            defaultBeautyModel = BeautyModel(
                filter = BeautyConfig.getCurrentFilter().filterName,
                filterIntensity = BeautyConfig.getFilterLevels()[BeautyConfig.getCurrentFilter().filterName]?.toDouble()?:0.0,
                skinSmoother = BeautyConfig.getSecondaryLevel(),
                faceShape = 4,
                faceShapeIntensity = 1.0,
                eyeIntensity = BeautyConfig.getEyeLevelLite(),
                lipIntensity = BeautyConfig.getLipLevel(),
                redIntensity = BeautyConfig.getBlushLevel(),
                cheekThinningIntensity = BeautyConfig.getCheekLevelLite()
            )
            saveBeautyParams = true
        }
    }
}
