/*
 * Wraps member-related server calls behind callback functions. Each method builds its request body
 * or multipart parts, creates a MemberApi service (or, for one call, the aliased second member
 * API) from RetrofitClient.instance, and dispatches it. It then turns the outcome into a success
 * flag plus an optional message or bean. Three dispatch styles appear: async with
 * setOnResult/setOnError, RequestExecutor.execute with onSuccess/onFailure, and the enqueue
 * extension. Each method decides on its own which response fields count as success and what text
 * reaches the caller. The object keeps no fields, so calls need no order between them, and only
 * getInternationalization answers without the network.
 */
package api

import android.text.TextUtils
import app.config3.ConfigManager
import membercore.AppLogger
import app.log.MemberRouter
import app.member2.MemberApi as Member2Api
import app.util.MemberUidConverter
import com.core.common.api.ResponseBaseBean
import com.core.common.bean.member.ProfessionTags
import com.core.common.bean.member.SubmitFeedbackBean
import com.core.common.bean.member.UploadPicBean
import com.core.common.bean.member.request.ChangePropsRequest
import com.core.common.bean.member.request.FeedbackRequest
import com.core.common.bean.member.request.MemberTagsRequest
import com.core.common.bean.member.response.FollowListBean
import com.core.common.bean.member.response.PropsBean
import com.core.common.bean.msg.request.MsgInsteadRequest
import com.core.common.bean.msg.response.InsteadMsgBean
import com.core.common.utils.CommonUtils
import com.quararo.config.bean.AppConfiguration
import com.member.bean.ReportPopRequest
import com.member.bean.SubmitCaptchaRequest
import network.ErrorUtils
import request.RequestExecutor
import network.RetrofitClient
import app.task.MainThread
import request.enqueue
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

object MemberRepository {

    /**
     * Requests a verification code by email or phone. The phone becomes a member id: countryCode
     * and phone are concatenated, so "86" and "1234" give "861234", and MemberUidConverter
     * converts that for the MEMBER type before it is sent. The callback always gets a non-null
     * message, "" on success and on network failure.
     */
    fun sendCaptcha(
        type: Int?,
        email: String? = null,
        phone: String? = null,
        countryCode: String? = null,
        validCode: String? = null,
        cb: (Boolean, error: String?) -> Unit
    ) {
        // Kotlin's nullable plus writes a null part as the text "null", so a null phone with code
        // "86" yields "86null".
        val memberId = countryCode + phone
        RetrofitClient.instance.create(MemberApi::class.java)
            .sendCaptcha(
                type, email,
                MemberUidConverter.convert(memberId, MemberUidConverter.UidType.MEMBER),
                countryCode,
                validCode
            ).async {
                setOnResult { success, response ->
                    val tag = "TabMemberRepository"
                    val msg = "sendCaptcha :: onResponse : success = $success" +
                            ", code = ${response.code}, error = ${response.error}"
                    MemberRouter.instance.getModule().i(tag, msg)
                    // The answer reaches the caller on the main thread, as the other repositories hand theirs.
                    MainThread.runDelayedOnMain {
                    if (success) {
                        cb.invoke(true, "")
                    } else {
                        // Only server codes above 20000 pass their error text through. Code 20001
                        // with error "bad code" gives "bad code", while code 500 gives "", as does
                        // a missing error.
                        cb.invoke(false, if (response.code > 20000) response.error ?: "" else "")
                    }
                    }
                }
                setOnError {
                    MemberRouter.instance.getModule().e("TabMemberRepository","sendCaptcha :: onFailure : exp = ${it.message}")

                    // The caller sees only false and "" here; the exception message goes to the
                    // log alone.
                    MainThread.runDelayedOnMain { cb.invoke(false, "") }
                }
            }
    }

    /**
     * Submits the received code in one SubmitCaptchaRequest body, together with the consent flag
     * and the same converted member id as sendCaptcha. Server error text follows the same 20000
     * threshold. Unlike sendCaptcha, both callbacks are invoked directly inside the result
     * handlers, with no hop through MainThread.
     */
    fun submitCaptcha(
        type: Int?,
        email: String?,
        phone: String?,
        countryCode: String?,
        captcha: String?,
        isConsent: String?,
        cb: (Boolean, error: String?) -> Unit,
        onError: ((message: String?) -> Unit)?,
    ) {
        val memberId = countryCode + phone
        RetrofitClient.instance.create(MemberApi::class.java)
            .submitCaptcha(
                SubmitCaptchaRequest(
                    type,
                    email,
                    MemberUidConverter.convert(memberId, MemberUidConverter.UidType.MEMBER),
                    countryCode,
                    captcha,
                    isConsent
                )
            ).async {
                setOnResult { success, response ->
                    val tag = "TabMemberRepository"
                    val msg = "login :: onResponse : success = $success" +
                            ", code = ${response.code}, error = ${response.error}"
                    MemberRouter.instance.getModule().i(tag, msg)
                    if (success) {
                        cb.invoke(true, "")
                    } else {
                        cb.invoke(false, if (response.code > 20000) response.error ?: "" else "")
                    }
                }
                setOnError {
                    MemberRouter.instance.getModule().e("TabMemberRepository","login :: onFailure : exp = ${it.message}")
                    // On failure cb runs first with false and "". Then onError, when given,
                    // receives a readable message that ErrorUtils.toMessage builds from the
                    // exception.
                    cb.invoke(false, "")
                    onError?.invoke(
                        ErrorUtils.toMessage(CommonUtils.getAppContext(), it)
                    )
                }
            }
    }

    /**
     * Uploads a file as a multipart part under form field "path" and reports the outcome. On
     * success the body's data, read as a String, is passed on; on a non-success response the
     * body's error is passed instead. With no body, either value is null.
     */
    fun uploadFile(file: File, callback: (Boolean, String?) -> Unit) {
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("path", file.name, requestBody)
        val call = RetrofitClient.instance.create(MemberApi::class.java).uploadVideo(part)
        RequestExecutor.execute(call) {
            onSuccess { _, response ->
                if (response.isSuccessful) {
                    val responseBaseBean = response.data as ResponseBaseBean<*>?
                    callback(true, responseBaseBean?.data as String?)
                } else {
                    val responseBaseBean = response.data as ResponseBaseBean<*>?
                    callback(false, responseBaseBean?.error)
                }
            }
            // A failure that carries an exception gives a text built by ErrorUtils.toMessage; a
            // failure without one gives null.
            onFailure { _, throwable ->
                if (throwable != null) {
                    callback(
                        false,
                        ErrorUtils.toMessage(
                            CommonUtils.getAppContext(),
                            throwable
                        )
                    )
                } else {
                    callback(false, null)
                }
            }
        }
    }

    /**
     * Deletes one album picture by index for the given member, also sending otherPicIds. A null or
     * empty memberId is rejected locally with false and null, and no request is made, which is
     * what lets the later !! pass.
     */
    fun deleteAlbumPic(
        memberId: String?,
        index: Int,
        otherPicIds: ArrayList<Int>,
        cb: (Boolean, err: String?) -> Unit
    ) {
        if (TextUtils.isEmpty(memberId)) {
            MemberRouter.instance.getModule().e("TabMemberRepository","deletePicture::failure::memberId is Empty")
            cb.invoke(false, null)
            return
        }
        RetrofitClient.instance.create(MemberApi::class.java)
            .deleteAlbumPic(memberId!!, index, otherPicIds).enqueue {
                onSuccess { _, response ->
                    if (response.isSuccessful) {
                        cb.invoke(true, "")
                    } else {
                        // A non-success response is logged through ErrorUtils and the callback
                        // receives the response's message() text. Network failures below instead
                        // give "" after the exception is reported.
                        ErrorUtils.logResponseError(CommonUtils.getAppContext(), response)
                        cb.invoke(false, response.message())
                    }
                }
                onFailure { _, throwable ->
                    if (throwable != null) throwable.printStackTrace()
                    ErrorUtils.report(CommonUtils.getAppContext(), throwable)
                    cb.invoke(false, "")
                }
            }
    }

    /**
     * Uploads a local picture into an album seat as three multipart parts: the file under
     * "picture", the seat index as text (index 3 sends "3"), and upload_type. upload_type is sent
     * as an empty field when left at its default of "". Success returns the body's data; otherwise
     * the caller gets the body's error or a message made from the exception.
     */
    fun updateAlbum(albumFile: String?, index: Int, uploadType: String = "", callback: (Boolean, String?) -> Unit) {
        MemberRouter.instance.getModule().i("TabMemberRepository","updateAlbum :: albumFile = $albumFile, seat = $index")
        val file = albumFile?.let { File(it) }
        // A null path or a path to a missing file stops here with "", before any part is built.
        if (file == null || !file.exists()) {
            MemberRouter.instance.getModule().d("TabMemberRepository","获取图片失败，请重新选择或选择其他图片")
            callback(false, "")
            return
        }
        if (file != null) {
            val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("picture", file.name, requestBody)
            val member_pic_seat =
                MultipartBody.Part.createFormData("seat", index.toString())
            val uploadTypePart = MultipartBody.Part.createFormData("upload_type", uploadType)
            val call = RetrofitClient.instance.create(MemberApi::class.java).uploadAlbumPics(part, member_pic_seat, uploadTypePart)
            call.async{
                setOnResult { success, response ->
                    if (success) {
                        callback(true, response.data)
                    } else {
                        callback(false, response.error)
                    }
                }
                setOnError { throwable ->
                    callback(false, ErrorUtils.toMessage(CommonUtils.getAppContext(), throwable))
                }
            }
        }
    }

    /**
     * Sends memberId with the full picIds list to the reorderAlbum endpoint; the empty-memberId
     * rule matches deleteAlbumPic. Success data is passed only if it is a String, because the safe
     * cast turns any other type into null. Failures report the exception and give "".
     */
    fun deletePictures(
        memberId: String?,
        picIds: ArrayList<Int>,
        cb: (Boolean, token: Any?) -> Unit
    ) {
        if (TextUtils.isEmpty(memberId)) {
            MemberRouter.instance.getModule().e("TabMemberRepository","deletePicture::failure::memberId is Empty")
            cb.invoke(false, null)
            return
        }
        RetrofitClient.instance.create(MemberApi::class.java).reorderAlbum(memberId!!, picIds).async {
            setOnResult { success, response ->
                if (success) {
                    cb.invoke(true, response.data as? String)
                } else {
                    cb.invoke(false, response.error)
                }
            }
            setOnError {
                it.printStackTrace()
                ErrorUtils.report(CommonUtils.getAppContext(), it)
                cb.invoke(false, "")
            }
        }
    }

    /**
     * Uploads one feedback picture under form field "file". A path to a missing file answers false
     * with null at once. A null path passes the existence check but also skips the upload block,
     * so then no request is made and the callback is never invoked. Every failure, server or
     * network, gives null with no message.
     */
    fun uploadFeedbackPic(
        pic: String?,
        callback: (Boolean, UploadPicBean?) -> Unit
    ) {
        val file = pic?.let { File(it) }
        MemberRouter.instance.getModule().i("TabMemberRepository","updateAlbum :: albumFile = $pic")
        if (file != null && !file.exists()) {
            MemberRouter.instance.getModule().d("TabMemberRepository","获取图片失败，请重新选择或选择其他图片")
            callback(false, null)
            return
        }
        if (file != null) {
            val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
            val call = RetrofitClient.instance.create(MemberApi::class.java).uploadFeedbackPic(part)

            call.async {
                setOnResult { success, response ->
                    if (success) {
                        callback(true, response.data)
                    } else {
                        callback(false, null)
                    }
                }
                setOnError { throwable ->
                    callback(false, null)
                }
            }
        }
    }

    /**
     * Supplies a map from language code to language name, always with true. The configured map
     * from AppConfiguration is preferred. When it is absent or empty, the map is built from two
     * string-array resources whose ids come from AppLogger.languageKeys and
     * AppLogger.languageNames.
     */
    fun getInternationalization(
        cb: ((Boolean, LinkedHashMap<String, String>?) -> Unit)
    ) {
        // If the configuration is null or its field is null, properties is null and the resource
        // branch below runs.
        val properties = (ConfigManager.getConfiguration().get() as AppConfiguration?)?.iwee_internationalization
        if (properties.isNullOrEmpty()) {
            val defaultKeys = CommonUtils.getAppContext().resources.getStringArray(AppLogger.languageKeys)
            val languageNamesArray =
                CommonUtils.getAppContext().resources.getStringArray(AppLogger.languageNames)
            // LinkedHashMap keeps insertion order, so callers iterating the map see languages in
            // the order of the names array. A repeated key keeps its first position but takes the
            // last name.
            val convertMap: LinkedHashMap<String, String> = LinkedHashMap()
            // Like the configured map, each language code maps to its name. The names array drives
            // the loop: with 3 names and 2 keys, the third name goes under "", and extra keys are
            // ignored.
            for (i in languageNamesArray.indices) {
                val languageName = languageNamesArray[i]
                val languageType = defaultKeys.getOrNull(i) ?: ""
                convertMap[languageType] = languageName
            }
            cb(true, convertMap)
        } else {
            // the configured map is handed over as it is, without copying
            @Suppress("UNCHECKED_CAST")
            (cb as (Boolean, Map<String, String>?) -> Unit)(true, properties)
        }
    }

    /**
     * Posts a feedback entry built from the issue type, contact details and image urls. Only the
     * outcome and the returned SubmitFeedbackBean reach the caller; no error text is passed in any
     * failure case.
     */
    fun submitFeedback(
        issue_type: Int,
        contact_type: String?,
        contact_id: String?,
        image_urls: ArrayList<String>,
        callback: (Boolean, SubmitFeedbackBean?) -> Unit
    ) {
        val request = FeedbackRequest(issue_type, contact_type, contact_id, image_urls)
        RetrofitClient.instance.create(MemberApi::class.java).submitFeedback(request).async {
            setOnResult { success, response ->
                if (success) {
                    callback(true, response.data)
                } else {
                    callback(false, null)
                }
            }
            setOnError {
                callback(false, null)
            }
        }
    }

    /**
     * Fetches the follow list for a member, passing the fixed value 100 as the second argument.
     * The result is true only when the response is successful, its body is present and the body's
     * isSuccess() holds. Every other case, including network failure, gives false and null, and a
     * null callback drops the result.
     */
    fun getFollowList(memberId: Int, callback: ((Boolean, FollowListBean?) -> Unit)?) {
        RequestExecutor.execute(
            RetrofitClient.instance.create(MemberApi::class.java).getFollowList(memberId, 100)
        ) {
            onSuccess { _, response ->
                if (response.isSuccessful && (null != response.data as ResponseBaseBean<*>?) && (response.data as ResponseBaseBean<*>?)!!.isSuccess())
                    callback?.invoke(true, (response.data as ResponseBaseBean<*>?)?.data as FollowListBean?) else callback?.invoke(false, null)
            }
            onFailure { apiCall, throwable -> callback?.invoke(false, null) }
        }
    }

    /**
     * Same checks and results as getFollowList, but against the getFollowedList endpoint.
     */
    fun getFans(memberId: Int, callback: ((Boolean, FollowListBean?) -> Unit)?) {
        RequestExecutor.execute(
            RetrofitClient.instance.create(MemberApi::class.java).getFollowedList(memberId, 100)
        ) {
            onSuccess { apiCall, response ->
                if (response.isSuccessful && (null != response.data as ResponseBaseBean<*>?) && (response.data as ResponseBaseBean<*>?)!!.isSuccess())
                    callback?.invoke(true, (response.data as ResponseBaseBean<*>?)?.data as FollowListBean?) else callback?.invoke(false, null)
            }
            onFailure { apiCall, throwable -> callback?.invoke(false, null) }
        }
    }

    /**
     * Reports a popup event by type. Only the response's isSuccessful decides the result; unlike
     * getProps, the body's own isSuccess() is not consulted.
     */
    fun reportPop(
        pop_type: Int?,
        callback: (Boolean) -> Unit
    ) {
        val request = ReportPopRequest(pop_type)
        RequestExecutor.execute(
            RetrofitClient.instance.create(MemberApi::class.java).reportPop(request)
        ) {
            onSuccess { _, response ->
                if (response.isSuccessful) {
                    callback(true)
                } else {
                    callback(false)
                }
            }
            onFailure { apiCall, throwable -> callback(false) }
        }
    }

    /**
     * Loads the backpack contents as a PropsBean, using the same three-part success test as
     * getFollowList.
     */
    fun getProps(callback: ((Boolean, PropsBean?) -> Unit)?) {
        RequestExecutor.execute(
            RetrofitClient.instance.create(MemberApi::class.java).getBackpack()
        ) {
            onSuccess { _, response ->
                if (response.isSuccessful && (null != response.data as ResponseBaseBean<*>?) && (response.data as ResponseBaseBean<*>?)!!.isSuccess())
                    callback?.invoke(true, (response.data as ResponseBaseBean<*>?)?.data as PropsBean?) else callback?.invoke(false, null)
            }
            onFailure { apiCall, throwable -> callback?.invoke(false, null) }
        }
    }

    /**
     * Applies a props change, passing the request on as is, even when it is null. The result is
     * true only when the response is successful and its body reports isSuccess(). A failure is
     * first reported through ErrorUtils, then answered with false.
     */
    fun changeProps(changePropsRequest: ChangePropsRequest?, callback: ((Boolean) -> Unit)?) {
        RequestExecutor.execute(
            RetrofitClient.instance.create(MemberApi::class.java).changeProps(changePropsRequest)
        ) {
            onSuccess { _, response ->
                val responseBaseBean: ResponseBaseBean<*>? =
                    if (response.isSuccessful) response.data as ResponseBaseBean<*>? else null
                if (responseBaseBean != null && responseBaseBean.isSuccess()) {
                    if (callback != null) {
                        callback(true)
                    }
                } else {
                    if (callback != null) {
                        callback(false)
                    }
                }
            }
            onFailure { _, throwable ->
                ErrorUtils.report(CommonUtils.getAppContext(), throwable)
                if (callback != null) {
                    callback(false)
                }
            }
        }
    }

    /**
     * Loads profession tags. Only isSuccessful selects success, so success can receive null when
     * the body or its data is missing. failure takes no argument and covers both non-success
     * responses and network errors.
     */
    fun getProfessionTags(success: (ProfessionTags?) -> Unit, failure: () -> Unit) {
        RequestExecutor.execute(
            RetrofitClient.instance.create(MemberApi::class.java).getProfessionTags()
        ) {
            onSuccess { _, response ->
                if (response.isSuccessful) {
                    success((response.data as ResponseBaseBean<*>?)?.data as ProfessionTags?)
                } else {
                    failure()
                }
            }
            onFailure { apiCall, throwable -> failure.invoke() }
        }
    }

    /**
     * Replaces the member's interest tags with the given list in one MemberTagsRequest. failure
     * always receives null, so callers get no server or network text.
     */
    fun updateInterests(interestes: ArrayList<String>, success: () -> Unit, failure: (msg: String?) -> Unit) {
        RequestExecutor.execute(
            RetrofitClient.instance.create(MemberApi::class.java).updateMemberTags(MemberTagsRequest(interestes))
        ) {
            onSuccess { _, response ->
                if (response.isSuccessful) {
                    success()
                } else {
                    failure(null)
                }
            }
            onFailure { apiCall, throwable -> failure(null) }
        }
    }

    /**
     * Asks the second member API for an instead message, with the fixed source markers
     * "InsteadSourcePageStay" and "mine" plus the page name. sourceType is narrowed with toInt,
     * which keeps only the low 32 bits, so 4294967301 becomes 5. cb runs only on a successful
     * response, possibly with null. Non-success responses and failures never invoke it, and
     * failures are only logged.
     */
    fun getInsteadMsg(sourceType: Long, pageName: String?, cb: (InsteadMsgBean?) -> Unit) {
        RequestExecutor.execute(RetrofitClient.instance.create(Member2Api::class.java).sendInstead(MsgInsteadRequest("InsteadSourcePageStay", "mine", pageName, sourceType.toInt()))) {
            onSuccess { _, response ->
                if (response.isSuccessful) {
                    val msgBean = response.data as ResponseBaseBean<*>?
                    cb(msgBean?.data as InsteadMsgBean?)
                }
            }
            onFailure { _, throwable ->
                MemberRouter.instance.getModule().d("TabMemberRepository","msgInStead :: onFailure ${throwable?.message}")
            }
        }
    }
}
