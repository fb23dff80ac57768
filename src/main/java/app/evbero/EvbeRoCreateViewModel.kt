package app.evbero

import text.StringUtils
import androidx.lifecycle.C_2
import androidx.lifecycle.ViewModel
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import com.core.common.utils.ToastUtils
import com.core.uikit.view.ConfirmQuitDialog
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.bean.request.OpenRoomRequest
import dialog.Navigator
import dialog.showDialog
import router.Router

class EvbeRoCreateViewModel : ViewModel() {

    val loading = C_2<Boolean>()
    val createdRoom = C_2<NorviTraRoomInfoBean>()
    val joinedRoom = C_2<NorviTraRoomInfoBean>()
    val coverUrl = C_2<String?>()
    val openSuccess = C_2<Boolean>()

    // 创建房间
    fun createRoom(scenarioType: Int? = null) {
        loading.m(true)
        app.evbero.api.EvbeRoRepository.createRoom(
            scenarioType = scenarioType
        ) { success, bean ->
            loading.m(false)
            // On failure createdRoom keeps its previous value and no message is shown.
            if (success) {
                createdRoom.m(bean?.live_room)
            }
        }
    }

    // 主持房间
    fun openRoom(
        conversationType: Int,
        title: String? = null,
        desc: String? = null,
        coverUrl: String? = null,
        isMember: Boolean = false,
        interactiveMode: Int? = null
    ){
        loading.m(true)
        val request = OpenRoomRequest(
            conv_type = conversationType,
            name = title,
            desc = desc,
            cover_url = coverUrl,
            interactive_mode = interactiveMode
        )
        // Both branches send the same request. Members update their existing settings and others
        // open a new room.
        if (isMember) {
            // 更新房间设置
            app.evbero.api.EvbeRoRepository.updateRoomSettings(request) { success, msg ->
                loading.m(false)
                if (success) {
                    ToastUtils.showToastResId(StringRes.updateSuccess)
                    // Only the settings-update path sets openSuccess. A newly opened room is
                    // reported through joinedRoom instead.
                    openSuccess.m(true)
                } else {
                    // A failure with an empty message shows no toast.
                    if (!StringUtils.isEmpty(msg)) {
                        ToastUtils.showToast(msg)
                    }
                }
            }
        } else {
            // 开启新直播间
            app.evbero.api.EvbeRoRepository.openRoom(request) { success, bean, message ->
                loading.m(false)
                if (success) {
                    joinedRoom.m(bean?.live_room)
                } else {
                    // A non-null bean on failure takes precedence over message. If both are null,
                    // no dialog is shown.
                    if (bean != null) {
                        // 弹出响应的弹窗，点击确定，跳转对应URL页面
                        Navigator.showDialog(
                            ConfirmQuitDialog.newInstance(
                                bean.notice?.title,
                                bean.notice?.description,
                                confirmText = bean.notice?.button_desc,
                                isSingleActionBtn = true,
                            ) {
                                // Only a confirm closes the dialog and navigates. With a null
                                // jump_url the dialog still closes but nothing opens.
                                if (it) {
                                    Navigator.closeDialog()
                                    val jumpUrl = bean.notice?.jump_url
                                    // no_title is a plain substring test. For example,
                                    // "...?notitle=true" gives true, but "notitle=1" gives false.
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
                        Navigator.showDialog(
                            ConfirmQuitDialog.newInstance(
                                msg = message,
                                isSingleActionBtn = true,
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
        loading.m(true)
        app.evbero.api.EvbeRoRepository.uploadFile(imagePath, uploadType = 0, fileType = "room_cover", resultListener = { success, message ->
            EvbeRoHelper.logger.d("EvbeRoCreateViewModel", "uploadBySelect :: success = $success, message = $message")
            loading.m(false)
            if (success) {
                // On success the result string itself is published as the cover URL.
                coverUrl.m(message)
            } else {
                // Null or blank failure messages show no toast.
                if (message != null && !message.isBlank()) {
                    ToastUtils.showToast(message)
                }
            }
        })
    }

    companion object
}
