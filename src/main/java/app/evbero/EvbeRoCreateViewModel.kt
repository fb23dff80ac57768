/*
 * Backs a room-creation screen. loadRoomInfo prefills the form, uploadCover turns a picked image
 * into a cover URL, and openRoom either saves settings for an existing member or opens a new room.
 * Each call sets loading to true before its repository request and clears it in the callback.
 * Results reach the screen only through the LiveData fields below. Failures show up as toasts or
 * dialogs rather than as LiveData values, except in loadRoomInfo, which stays silent.
 */
package app.evbero

import text.StringUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import com.core.common.utils.ToastUtils
import com.core.uikit.view.ConfirmQuitDialog
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.bean.request.OpenRoomRequest
import dialog.NavigationDelegate
import router.Router

class EvbeRoCreateViewModel : ViewModel() {

    /**
     * True while a request runs; all three requests share it, so when calls overlap the first
     * callback to finish already clears it.
     */
    val loading = MutableLiveData<Boolean>()
    val roomInfo = MutableLiveData<NorviTraRoomInfoBean>()
    val joinedRoom = MutableLiveData<NorviTraRoomInfoBean>()
    /**
     * Holds the uploaded cover URL, which is the message string of a successful upload.
     */
    val coverUrl = MutableLiveData<String?>()
    /**
     * Set to true only by a successful settings update; a newly opened room is reported through
     * joinedRoom instead.
     */
    val openSuccess = MutableLiveData<Boolean>()

    // 获取房间信息，预填创建页
    fun loadRoomInfo(scenarioType: Int? = null) {
        loading.value = true
        app.evbero.api.EvbeRoRepository.fetchRoomInfo(
            mode = scenarioType
        ) { success, bean ->
            loading.value = false
            // On failure roomInfo keeps its previous value and no message is shown.
            if (success) {
                roomInfo.value = bean?.live_room
            }
        }
    }

    // 主持房间
    fun openRoom(
        mode: Int,
        roomCover: String? = null,
        roomName: String? = null,
        introduction: String? = null,
        isMember: Boolean = false,
        liveId: Int? = null
    ){
        loading.value = true
        val request = OpenRoomRequest(
            mode = mode,
            room_name = roomName,
            introduction = introduction,
            room_cover = roomCover,
            live_id = liveId
        )
        // Both paths send the same request: true updates the existing room's settings, false opens
        // a new room.
        if (isMember) {
            // 更新房间设置
            app.evbero.api.EvbeRoRepository.updateRoomSettings(request) { success, msg ->
                loading.value = false
                if (success) {
                    ToastUtils.showToastResId(StringRes.updateSuccess)
                    openSuccess.value = true
                } else {
                    if (!StringUtils.isEmpty(msg)) {
                        ToastUtils.showToast(msg)
                    }
                }
            }
        } else {
            // 开启新直播间
            app.evbero.api.EvbeRoRepository.openRoom(request) { success, bean, message ->
                loading.postValue(false)
                if (success) {
                    joinedRoom.postValue(bean?.live_room)
                } else {
                    // A failed open with a response body shows that body's notice dialog. Without
                    // a body, a non-null message is shown in a one-button dialog whose callback
                    // does nothing. With neither, the failure passes silently.
                    if (bean != null) {
                        // 弹出响应的弹窗，点击确定，跳转对应URL页面
                        NavigationDelegate.showDialog(
                            ConfirmQuitDialog.newInstance(
                                bean.notice?.title,
                                bean.notice?.description,
                                positiveText = bean.notice?.button_desc,
                                hideNegativeText = true,
                            ) {
                                // Either button closes the dialog (it dismisses itself); only a
                                // confirm navigates. With a null jump_url nothing opens.
                                if (it) {
                                    val jumpUrl = bean.notice?.jump_url
                                    // The URL opens in the webview route, and no_title is true
                                    // whenever the URL contains notitle=true, e.g. a URL ending in
                                    // ?notitle=true passes no_title = true.
                                    if (jumpUrl != null) {
                                        // url跳转
                                        Router.open(
                                            "/webview",
                                            "no_title" to jumpUrl.contains("notitle=true"),
                                            "url" to jumpUrl
                                        )
                                    }

                                }
                            }
                        )
                    } else if (message != null) {
                        // 直接显示message提示信息
                        NavigationDelegate.showDialog(
                            ConfirmQuitDialog.newInstance(
                                contentText = message,
                                hideNegativeText = true,
                            ) {

                            }
                        )
                    }
                }
            }


        }
    }

    // 上传封面
    fun uploadCover(imagePath: String?) {
        loading.value = true
        // On success the callback's message is the cover URL and is posted to coverUrl; on failure
        // it is toasted unless it is null or blank.
        app.evbero.api.EvbeRoRepository.updateAlbum(imagePath, seat = 0, uploadType = "room_cover", callback = { success, message ->
            EvbeRoHelper.logger.d("EvbeRoCreateViewModel", "uploadBySelect :: success = $success, message = $message")
            loading.postValue(false)
            if (success) {
                coverUrl.postValue(message)
            } else {
                if (message != null && !message.isBlank()) {
                    ToastUtils.showToast(message)
                }
            }
        })
    }

    companion object
}
