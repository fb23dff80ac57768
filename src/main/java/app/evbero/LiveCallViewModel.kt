package app.evbero

import beauty.ServiceLocator
import androidx.lifecycle.ViewModel
import app.live.api.CallService
import app.party.room.EvbeRoHelper
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.uikit.view.makeup.beautypanel.FilterType
import com.core.uikit.view.makeup.view.MakeupViewListener
import kf.u_2

/**
 * 交友连麦相关 ViewModel
 */
class LiveCallViewModel : ViewModel() {

    // 呼叫触发成功
    val callState = u_2.a<Pair<Member?, VideoRoom?>?>(null)
    val loading = u_2.a<Boolean?>(null)

    // 谈一谈发起视频
    fun startVideoCall(
        member: Member,
        screenAreaType: Int?,
        fromType: Int?,
        vcType: Int,
    ) {
        val currentTime = System.currentTimeMillis()
        // The callback clears loading on both success and failure.
        loading.setValue(true)
        CallService.startCall(currentTime.toString(), 1, 0, vcType,
            member.id, memberId = member.member_id) { success, room, msg ->
            loading.setValue(false)
            // On failure callState is left as it was, so observers only hear of successful calls.
            if (success) {
                callState.setValue(member to room)
            }

            // Tracking runs on both outcomes. A null screenAreaType becomes the string "null", and
            // a null msg is sent as "".
            EvbeRoHelper.trackVideoCall(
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
     * Every handler does nothing when faceProcessor() or beautyProcessor() returns null.
     */
    val beautyListener = object : MakeupViewListener {
        override fun onBeautyPanelSelected(filterType: FilterType?) {
            // A null filter type is ignored, so the current filter stays.
            filterType?.let {
                ServiceLocator.faceProcessor()?.beautyProcessor()?.setFilterName(it.filterName)
            }
        }

        override fun onSkinToneChanged(progress: Float) {
            ServiceLocator.faceProcessor()?.beautyProcessor()?.setChinLevel(progress)
        }

        override fun onEyeSizeChanged(progress: Float) {
            ServiceLocator.faceProcessor()?.beautyProcessor()?.setColorLevel(progress)
        }

        override fun onFaceSlimChanged(progress: Float) {
            ServiceLocator.faceProcessor()?.beautyProcessor()?.setEyeEnlargingLevel(progress)
        }

        override fun onNoseChanged(progress: Float) {
            ServiceLocator.faceProcessor()?.beautyProcessor()?.setForeHeadLevel(progress)
        }

        override fun onMouthChanged(progress: Float) {
            ServiceLocator.faceProcessor()?.beautyProcessor()?.setCheekThinLevel(progress)
        }

        override fun onFilterStrengthChanged(progress: Float) {
            ServiceLocator.faceProcessor()?.beautyProcessor()?.setFilterLevel(progress)
        }

        override fun onMakeupStrengthChanged(progress: Float) {
            ServiceLocator.faceProcessor()?.beautyProcessor()?.setBlurLevel(progress)
        }
    }
}
