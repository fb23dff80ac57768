/*
 * Plays a gift's SVGA animation from an absolute file path, or from a bundled asset name when no
 * path is set, and starts the effect's sound once the animation reports it has loaded. showEffect
 * starts playback and schedules stopRunnable after a fixed upper bound. The animation's finish
 * callback cancels that pending run and posts stopRunnable at once. stopEffect halts the
 * animation, then stops and releases the sound player.
 */
package com.business.gift.effect.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import app.log2.LogFacade
import com.core.uikit.view.effect.IEffectView
import databinding.GiftEffectSvgaBinding
import logging.LoggerFactory
import svga.SvgaResolver
import text.StringUtils
import java.io.File
import java.util.concurrent.TimeUnit

class GiftEffectSvgaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {

    private val TAG = "GiftSvgaEffect"

    /**
     * 12 seconds is 12000 ms. After this delay stopRunnable runs even if no finish callback has
     * arrived.
     */
    private val SVGA_LONGEST_DURATION = TimeUnit.SECONDS.toMillis(12)

    private var _binding: GiftEffectSvgaBinding? = null

    /**
     * Throws if read while _binding is null. The shown code sets _binding only in init.
     */
    private val binding get() = _binding!!

    private var mSoundPlayer: MediaPlayer? = null

    init {
        _binding =
            GiftEffectSvgaBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Returns null for an empty path, for an empty resolved path, or when MediaPlayer.create
     * throws. The resolved string is parsed as a Uri, so SvgaResolver's output decides what is
     * opened.
     */
    private fun createMediaPlayer(path: String?): MediaPlayer? {
        LogFacade.info(TAG, "createMediaPlayer :: path = $path")
        if (StringUtils.isEmpty(path)) {
            return null
        }
        var player: MediaPlayer?
        val filePath = SvgaResolver.resolve(context, path!!)
        LogFacade.info(TAG, "createMediaPlayer :: filePath = $filePath")
        if (!StringUtils.isEmpty(filePath)) {
            player = try {
                MediaPlayer.create(context, Uri.parse(filePath))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return player
        }
        return null
    }

    /**
     * For a non-empty array this returns a zero-filled IntArray of the same length, so three keys
     * give [0, 0, 0]. Null or empty input gives null.
     */
    private fun getImageSetupTypes(ss: Array<String>?): IntArray? {
        val types = if (ss != null && ss.isNotEmpty()) IntArray(ss.size) else null
        if (types != null && types.isNotEmpty()) {
            for (i in types!!.indices) {
                types[i] = 0
            }
        }
        return types
    }


    private val svgaCallBack = object : IEffectView.Callback {
        override fun onLoadSuccess(view: IEffectView) {
            LogFacade.info(TAG, "svgaCallBack -> onLoadSuccess ::")
            playAudio()
        }

        override fun onAnimalFinished() {
            LogFacade.info(TAG, "svgaCallBack -> onAnimalFinished ::")
            // Removing the pending timeout first keeps the delayed post from running stopRunnable
            // a second time.
            mHandler.removeCallbacks(stopRunnable)
            mHandler.post(stopRunnable)
        }
    }

    private fun playAudio() {
        val effect = mData?.effect
        LogFacade.info(TAG, "playAudio ::\neffect = $effect")
        // Sound plays only when a sound path is set and forbidEffectMusic is false.
        if (effect != null && !StringUtils.isEmpty(effect.soundEffectAbsPath)) {
            if (!effect.forbidEffectMusic) {
                val soundAudioFilePath = effect.soundEffectAbsPath
                mSoundPlayer = createMediaPlayer(soundAudioFilePath)
                mSoundPlayer?.start()
            }
        }
    }


    override fun showEffect() {
        LoggerFactory.get().info(TAG, "showEffect ::\neffect = ${mData?.effect}")
        // A null effect returns before super.showEffect and before the timeout is scheduled.
        if (mData?.effect == null) {
            return
        }
        super.showEffect()

        // 以下是显示礼物特效-svga
        val svgaEffectAbsPath = mData?.effect?.svgaEffectAbsPath
        if (!StringUtils.isEmpty(svgaEffectAbsPath)) {
            // 如果svga文件地址不为空，优先使用文件地址
            // dynamicSetups 为空时，按 dynamicImageKeyList 生成默认值
            if (mData?.effect?.dynamicSetups?.isEmpty() == true) {
                // Only an empty, non-null dynamicSetups is replaced. A null one is passed on as
                // null.
                mData?.effect?.dynamicSetups =
                    getImageSetupTypes(mData?.effect?.dynamicImageKeyList)
            }
            val filePath = mData!!.effect!!.svgaEffectAbsPath!!
            val newFile = File(filePath)
            // If the file is missing nothing is shown, but the timeout below is still scheduled.
            if (newFile.exists()) {
                binding.effectView.showEffectWithFile(
                    newFile,
                    mData?.effect?.dynamicImageKeyList,
                    mData?.effect?.dynamicImageUrlList,
                    mData?.effect?.dynamicTextPaintList,
                    mData?.effect?.dynamicSetups,
                    mData?.effect?.userCircleImage,
                    svgaCallBack
                )
            } else {
                LoggerFactory.get()
                    .error(TAG, "showEffect :: svgaFile not exist, filePath = ${mData?.effect?.svgaEffectAbsPath}")
            }
        } else {
            // 如果svga文件地址为空，使用文件名，默认使用本地的svga文件
            if (!StringUtils.isEmpty(mData?.effect?.svgaName)) {
                binding.effectView.showEffectWithAsset(
                    mData?.effect?.svgaName!!,
                    mData?.effect?.dynamicImageKeyList,
                    mData?.effect?.dynamicImageUrlList,
                    mData?.effect?.dynamicTextPaintList,
                    mData?.effect?.userCircleImage,
                    mData?.effect?.dynamicSetups,
                    svgaCallBack
                )
            }
        }

        // Reached by every path past the null check, including when no animation was started.
        mHandler.postDelayed(stopRunnable, SVGA_LONGEST_DURATION)
    }


    override fun stopEffect() {
        super.stopEffect()
        binding.effectView.stopEffect()
        // Clearing the field after release makes a repeated stopEffect skip the player, and the
        // next playAudio creates a new one.
        mSoundPlayer?.let {
            it.stop()
            it.release()
            mSoundPlayer = null
        }
    }

}
