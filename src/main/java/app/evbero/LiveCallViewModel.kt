/*
 * Starts a video call with a member, exposes its progress as StateFlows, and routes beauty-panel
 * changes to the media service's beauty processor. startVideoCall wraps the CallService request in
 * loading and publishes the member with the returned room on success. Each attempt is also
 * reported to analytics.
 */
package app.evbero

import a5.ServiceLocator
import androidx.lifecycle.ViewModel
import app.live.api.CallService
import app.party.room.EvbeRoHelper
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.uikit.view.makeup.beautypanel.FilterType
import com.core.uikit.view.makeup.view.MakeupViewListener
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 交友连麦相关 ViewModel
 */
class LiveCallViewModel : ViewModel() {

    // 呼叫触发成功
    val callState = MutableStateFlow<Pair<Member?, VideoRoom?>?>(null)
    /**
     * Null until the first call starts; after that, true while the request runs.
     */
    val loading = MutableStateFlow<Boolean?>(null)

    // 谈一谈发起视频
    fun startVideoCall(
        member: Member,
        screenAreaType: Int?,
        fromType: Int?,
        vcType: Int,
    ) {
        val currentTime = System.currentTimeMillis()
        loading.value = true
        CallService.startVideoCall(currentTime.toString(), 1, 0, vcType,
            member.id, memberId = member.member_id) { success, room, msg ->
            loading.value = false
            if (success) {
                // StateFlow skips values equal to the current one, so a repeat success with an
                // equal member and room pair does not reach collectors again.
                callState.value = member to room
            }

            // Sent on success and failure alike; click_result carries msg, or an empty string when
            // msg is null. A null screenAreaType is sent as the text "null".
            EvbeRoHelper.norviTraSensors(
                "video_call",
                "发起视频",
                fromType,
                screenAreaType.toString(),
                member.id,
                member.member_id,
            ) {
                put("click_result", msg ?: "")
            }
        }
    }

    /**
     * Each callback converts its Float progress to Double and passes it to one processor setter;
     * with no media service or processor, the change is dropped.
     */
    val beautyListener = object : MakeupViewListener {
        override fun onBeautyPanelSelected(filterType: FilterType) {
            filterType?.let {
                ServiceLocator.getMediaService()?.getBeautyProcessor()?.setFilterName(it.filterName)
            }
        }

        override fun onSkinToneChanged(progress: Float) {
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setChinLevel(progress.toDouble())
        }

        override fun onEyeSizeChanged(progress: Float) {
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setColorLevel(progress.toDouble())
        }

        override fun onFaceSlimChanged(progress: Float) {
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setEyeEnlargingLevel(progress.toDouble())
        }

        override fun onNoseChanged(progress: Float) {
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setForeHeadLevel(progress.toDouble())
        }

        override fun onMouthChanged(progress: Float) {
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setCheekThinLevel(progress.toDouble())
        }

        override fun onFilterStrengthChanged(progress: Float) {
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setFilterLevel(progress.toDouble())
        }

        override fun onMakeupStrengthChanged(progress: Float) {
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setBlurLevel(progress.toDouble())
        }
    }
}
