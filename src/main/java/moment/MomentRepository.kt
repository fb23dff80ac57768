/*
 * Wraps the MomentApi calls, plus one follow call from MemberApi, in callback form. Each public
 * method builds a service with RetrofitClient.create and starts the request with async. Inside the
 * async block, a subscribe helper registers setOnResult and setOnError on the ApiCall.Callback
 * receiver. Those handlers reduce the outcome to a success flag plus data and, for some calls, an
 * error string. Most handlers pass delivery to runDelayedOnMain before invoking the callback. The
 * moment list, notification list and personal list handlers instead call back directly. The object
 * has no fields, and each request keeps its callback only in its handler closures.
 */
package moment

import app.member2.MemberApi
import app.task.MainThread.runDelayedOnMain
import http.ErrorMessages
import com.core.common.api.ApiResult
import com.core.common.bean.commom.CommentListItem
import com.core.common.bean.member.response.FollowBean
import com.core.common.utils.CommonUtils
import com.quararo.moment.data.MomentDeleteRequest
import com.quararo.moment.data.MomentLikeRequest
import com.quararo.moment.data.MomentListBean
import com.quararo.moment.data.MomentListItem
import com.quararo.moment.data.NotificationListBean
import com.quararo.moment.data.PushCommentBean
import com.quararo.moment.data.PushCommentRequest
import net.rallazo.ApiCall
import net.rallazo.ApiResponse
import network.RetrofitClient

object MomentRepository {

    /**
     * On a failed response, the third callback argument carries response.error. A thrown failure
     * yields (false, null, null), so a null message alone does not indicate success.
     */
    fun pushComment(request: PushCommentRequest, callback: (Boolean, PushCommentBean?, String?) -> Unit) {
        RetrofitClient.create(MomentApi::class.java)
            .pushComment(request)
            .async { subscribePushComment(callback, this) }
    }

    /**
     * The callback order differs from pushComment: the message comes before the FollowBean. A null
     * targetId calls back at once with (false, null, null) on the caller's thread and sends no
     * request. Otherwise, target_id is posted as a map body to MemberApi.follow.
     */
    fun getFollowState(targetId: String?, callback: (Boolean, String?, FollowBean?) -> Unit) {
        if (targetId == null) {
            callback(false, null, null)
            return
        }
        val body = hashMapOf<String, Any>("target_id" to targetId)
        RetrofitClient.create(MemberApi::class.java)
            .follow(body)
            .async { subscribeFollowState(callback, this) }
    }

    /**
     * commentId and lastId are passed through as given, and the page size stays at the default 10.
     * Delivery goes through runDelayedOnMain, and every failure, whether a failed response or a
     * thrown error, reaches the caller as (false, null).
     */
    fun loadCommentDetail(commentId: Int?, lastId: String?, callback: (Boolean, CommentListItem?) -> Unit) {
        RetrofitClient.create(MomentApi::class.java)
            .getCommentDetail(commentId, lastId)
            .async { subscribeCommentDetail(callback, this) }
    }

    /**
     * Delivery matches loadCommentDetail: the result is handed to runDelayedOnMain, and every
     * failure is collapsed to (false, null).
     */
    fun loadMomentDetail(momentId: Int?, lastId: String?, callback: (Boolean, MomentListItem?) -> Unit) {
        RetrofitClient.create(MomentApi::class.java)
            .getMomentDetail(momentId, lastId)
            .async { subscribeMomentDetail(callback, this) }
    }

    /**
     * Unlike the detail loads, this list's result and error are delivered straight from the
     * ApiCall handlers without runDelayedOnMain. The caller supplies both cursors taken from the
     * previous MomentListBean.
     */
    fun loadMomentList(momentType: String?, lastPremiumId: String?, lastNormalId: String?, callback: (Boolean, MomentListBean?) -> Unit) {
        RetrofitClient.create(MomentApi::class.java)
            .getMomentList(momentType, lastPremiumId, lastNormalId)
            .async { subscribeMomentList(callback, this) }
    }

    /**
     * Delivered directly, like loadMomentList, and any failure gives (false, null).
     */
    fun loadNotificationList(lastId: String?, notificationType: String?, callback: (Boolean, NotificationListBean?) -> Unit) {
        RetrofitClient.create(MomentApi::class.java)
            .getNotificationList(lastId, notificationType)
            .async { subscribeNotificationList(callback, this) }
    }

    /**
     * Personal list paging uses a single cursor, lastMomentId, unlike the two cursors of
     * loadMomentList. Delivery is direct, without runDelayedOnMain.
     */
    fun loadPersonalMomentList(targetId: String?, lastMomentId: String?, callback: (Boolean, MomentListBean?) -> Unit) {
        RetrofitClient.create(MomentApi::class.java)
            .getPersonalMomentList(targetId, lastMomentId)
            .async { subscribePersonalMomentList(callback, this) }
    }

    /**
     * The response body is ignored. Success gives (true, null), a failed response gives (false,
     * response.error), and a thrown failure gives (false, null).
     */
    fun deleteMoment(request: MomentDeleteRequest, callback: (Boolean, String?) -> Unit) {
        RetrofitClient.create(MomentApi::class.java)
            .deleteMoment(request)
            .async { subscribeDeleteMoment(callback, this) }
    }

    /**
     * On success, the MomentListItem from the response is handed back. A failure of either kind
     * gives (false, null).
     */
    fun likeMoment(request: MomentLikeRequest, callback: (Boolean, MomentListItem?) -> Unit) {
        RetrofitClient.create(MomentApi::class.java)
            .likeMoment(request)
            .async { subscribeLikeMoment(callback, this) }
    }

    /**
     * Every subscribe helper has this shape: setOnResult handles responses that carry a success
     * flag, and setOnError handles thrown failures. Both closures capture the caller's callback.
     */
    private fun subscribeLikeMoment(callback: (Boolean, MomentListItem?) -> Unit, apiCall: ApiCall.Callback<MomentListItem>) {
        apiCall.setOnResult { success, response -> onLikeMomentResult(callback, success, response) }
        apiCall.setOnError { throwable -> onLikeMomentError(callback, throwable) }
    }

    private fun subscribePushComment(callback: (Boolean, PushCommentBean?, String?) -> Unit, apiCall: ApiCall.Callback<PushCommentBean>) {
        apiCall.setOnResult { success, response -> onPushCommentResult(callback, success, response) }
        apiCall.setOnError { throwable -> onPushCommentError(callback, throwable) }
    }

    private fun subscribeFollowState(callback: (Boolean, String?, FollowBean?) -> Unit, apiCall: ApiCall.Callback<FollowBean>) {
        apiCall.setOnResult { success, response -> onFollowStateResult(callback, success, response) }
        apiCall.setOnError { throwable -> onFollowStateError(callback, throwable) }
    }

    private fun subscribeCommentDetail(callback: (Boolean, CommentListItem?) -> Unit, apiCall: ApiCall.Callback<CommentListItem>) {
        apiCall.setOnResult { success, response -> onCommentDetailResult(callback, success, response) }
        apiCall.setOnError { throwable -> onCommentDetailError(callback, throwable) }
    }

    private fun subscribeMomentDetail(callback: (Boolean, MomentListItem?) -> Unit, apiCall: ApiCall.Callback<MomentListItem>) {
        apiCall.setOnResult { success, response -> onMomentDetailResult(callback, success, response) }
        apiCall.setOnError { throwable -> onMomentDetailError(callback, throwable) }
    }

    private fun subscribeMomentList(callback: (Boolean, MomentListBean?) -> Unit, apiCall: ApiCall.Callback<MomentListBean>) {
        apiCall.setOnResult { success, response -> onMomentListResult(callback, success, response) }
        apiCall.setOnError { throwable -> onMomentListError(callback, throwable) }
    }

    private fun subscribeNotificationList(callback: (Boolean, NotificationListBean?) -> Unit, apiCall: ApiCall.Callback<NotificationListBean>) {
        apiCall.setOnResult { success, response -> onNotificationListResult(callback, success, response) }
        apiCall.setOnError { throwable -> onNotificationListError(callback, throwable) }
    }

    private fun subscribePersonalMomentList(callback: (Boolean, MomentListBean?) -> Unit, apiCall: ApiCall.Callback<MomentListBean>) {
        apiCall.setOnResult { success, response -> onPersonalMomentListResult(callback, success, response) }
        apiCall.setOnError { throwable -> onPersonalMomentListError(callback, throwable) }
    }

    private fun subscribeDeleteMoment(callback: (Boolean, String?) -> Unit, apiCall: ApiCall.Callback<Any?>) {
        apiCall.setOnResult { success, response -> onDeleteMomentResult(callback, success, response) }
        apiCall.setOnError { throwable -> onDeleteMomentError(callback, throwable) }
    }

    /**
     * The success flag and response are captured in the closure and are read only when
     * runDelayedOnMain runs it.
     */
    private fun onLikeMomentResult(callback: (Boolean, MomentListItem?) -> Unit, success: Boolean, response: ApiResponse<MomentListItem>) {
        runDelayedOnMain { deliverLikeMomentResult(success, callback, response) }
    }

    private fun onPushCommentResult(callback: (Boolean, PushCommentBean?, String?) -> Unit, success: Boolean, response: ApiResponse<PushCommentBean>) {
        runDelayedOnMain { deliverPushCommentResult(success, callback, response) }
    }

    private fun onFollowStateResult(callback: (Boolean, String?, FollowBean?) -> Unit, success: Boolean, response: ApiResponse<FollowBean>) {
        runDelayedOnMain { deliverFollowStateResult(success, callback, response) }
    }

    private fun onCommentDetailResult(callback: (Boolean, CommentListItem?) -> Unit, success: Boolean, response: ApiResponse<CommentListItem>) {
        runDelayedOnMain { deliverCommentDetailResult(success, callback, response) }
    }

    private fun onMomentDetailResult(callback: (Boolean, MomentListItem?) -> Unit, success: Boolean, response: ApiResponse<MomentListItem>) {
        runDelayedOnMain { deliverMomentDetailResult(success, callback, response) }
    }

    /**
     * Invokes the callback at once rather than through runDelayedOnMain, so it runs on whichever
     * thread called the result handler.
     */
    private fun onMomentListResult(callback: (Boolean, MomentListBean?) -> Unit, success: Boolean, response: ApiResponse<MomentListBean>) {
        if (success) callback(true, response.data) else callback(false, null)
    }

    private fun onNotificationListResult(callback: (Boolean, NotificationListBean?) -> Unit, success: Boolean, response: ApiResponse<NotificationListBean>) {
        if (success) callback(true, response.data) else callback(false, null)
    }

    private fun onPersonalMomentListResult(callback: (Boolean, MomentListBean?) -> Unit, success: Boolean, response: ApiResponse<MomentListBean>) {
        if (success) callback(true, response.data) else callback(false, null)
    }

    private fun onDeleteMomentResult(callback: (Boolean, String?) -> Unit, success: Boolean, response: ApiResponse<Any?>) {
        runDelayedOnMain { deliverDeleteMomentResult(success, callback, response) }
    }

    private fun deliverLikeMomentResult(success: Boolean, callback: (Boolean, MomentListItem?) -> Unit, response: ApiResponse<MomentListItem>) {
        if (success) callback(true, response.data) else callback(false, null)
    }

    /**
     * Success passes the data with a null message. Failure passes response.error as the third
     * argument and no bean.
     */
    private fun deliverPushCommentResult(success: Boolean, callback: (Boolean, PushCommentBean?, String?) -> Unit, response: ApiResponse<PushCommentBean>) {
        if (success) callback(true, response.data, null) else callback(false, null, response.error)
    }

    // On failure only code 500100 passes its error message on to the caller
    private fun deliverFollowStateResult(success: Boolean, callback: (Boolean, String?, FollowBean?) -> Unit, response: ApiResponse<FollowBean>) {
        // For example, a failure with code 500100 and some error text yields (false, that text,
        // null). A failure with any other code yields (false, null, null), even if the response
        // carries text.
        if (success) callback(true, null, response.data) else callback(false, if (response.code == 500100) response.error else null, null)
    }

    private fun deliverCommentDetailResult(success: Boolean, callback: (Boolean, CommentListItem?) -> Unit, response: ApiResponse<CommentListItem>) {
        if (success) callback(true, response.data) else callback(false, null)
    }

    private fun deliverMomentDetailResult(success: Boolean, callback: (Boolean, MomentListItem?) -> Unit, response: ApiResponse<MomentListItem>) {
        if (success) callback(true, response.data) else callback(false, null)
    }

    /**
     * Any response body is discarded on success.
     */
    private fun deliverDeleteMomentResult(success: Boolean, callback: (Boolean, String?) -> Unit, response: ApiResponse<Any?>) {
        if (success) callback(true, null) else callback(false, response.error)
    }

    /**
     * The throwable is not passed on. The caller gets (false, null), the same as for a failed
     * response, so it cannot tell the two apart.
     */
    private fun onLikeMomentError(callback: (Boolean, MomentListItem?) -> Unit, throwable: Throwable) {
        runDelayedOnMain { deliverLikeMomentError(callback) }
    }

    private fun onPushCommentError(callback: (Boolean, PushCommentBean?, String?) -> Unit, throwable: Throwable) {
        runDelayedOnMain { deliverPushCommentError(callback) }
    }

    private fun onFollowStateError(callback: (Boolean, String?, FollowBean?) -> Unit, throwable: Throwable) {
        // ApiResult serves only to carry the message here. The text comes from
        // ErrorMessages.getMessage with the application context and is computed before posting.
        // This is the only error path that turns a throwable into a message for the caller.
        val apiResult = ApiResult()
        apiResult.error = ErrorMessages.getMessage(CommonUtils.getAppContext(), throwable)
        runDelayedOnMain { deliverFollowStateError(callback, apiResult) }
    }

    private fun onCommentDetailError(callback: (Boolean, CommentListItem?) -> Unit, throwable: Throwable) {
        runDelayedOnMain { deliverCommentDetailError(callback) }
    }

    private fun onMomentDetailError(callback: (Boolean, MomentListItem?) -> Unit, throwable: Throwable) {
        runDelayedOnMain { deliverMomentDetailError(callback) }
    }

    /**
     * Invoked directly without runDelayedOnMain, matching onMomentListResult.
     */
    private fun onMomentListError(callback: (Boolean, MomentListBean?) -> Unit, throwable: Throwable) {
        callback(false, null)
    }

    private fun onNotificationListError(callback: (Boolean, NotificationListBean?) -> Unit, throwable: Throwable) {
        callback(false, null)
    }

    private fun onPersonalMomentListError(callback: (Boolean, MomentListBean?) -> Unit, throwable: Throwable) {
        callback(false, null)
    }

    private fun onDeleteMomentError(callback: (Boolean, String?) -> Unit, throwable: Throwable) {
        runDelayedOnMain { deliverDeleteMomentError(callback) }
    }

    private fun deliverLikeMomentError(callback: (Boolean, MomentListItem?) -> Unit) {
        callback(false, null)
    }

    private fun deliverPushCommentError(callback: (Boolean, PushCommentBean?, String?) -> Unit) {
        callback(false, null, null)
    }

    /**
     * The message goes in the second slot, which is the same position the result path uses for
     * error text.
     */
    private fun deliverFollowStateError(callback: (Boolean, String?, FollowBean?) -> Unit, api: ApiResult) {
        callback(false, api.error, null)
    }

    private fun deliverCommentDetailError(callback: (Boolean, CommentListItem?) -> Unit) {
        callback(false, null)
    }

    private fun deliverMomentDetailError(callback: (Boolean, MomentListItem?) -> Unit) {
        callback(false, null)
    }

    /**
     * A thrown failure gives (false, null), whereas a failed response in deliverDeleteMomentResult
     * carries response.error.
     */
    private fun deliverDeleteMomentError(callback: (Boolean, String?) -> Unit) {
        callback(false, null)
    }
}
