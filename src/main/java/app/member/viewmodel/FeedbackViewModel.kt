/*
 * Drives a feedback form: uploadPic sends one image and keeps the returned path in picUrl, and
 * submitFeedback sends the form and keeps the returned id in feedbackId. Both calls raise the
 * loading flag before the repository call and lower it in the result handler, which also shows a
 * success or failure toast. submitState moves from 0 to 1 one second after a successful upload,
 * and to 2 after a successful submit; failures leave it unchanged. postValue is used throughout,
 * so the handlers may run on any thread.
 */
package app.member.viewmodel

import base.BaseViewModel
import api.MemberRepository
import androidx.lifecycle.MutableLiveData
import app.log.MemberRouter
import app.log.StringRes
import app.task.MainThread
import com.core.common.bean.member.SubmitFeedbackBean
import com.core.common.bean.member.UploadPicBean
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils

class FeedbackViewModel : BaseViewModel() {

    var picUrl: String? = null

    var feedbackId: Int? = null

    // 0: 编辑中，1: 图片已上传，2: 已提交
    var submitState = MutableLiveData(0)

    private fun onSubmitResult(success: Boolean, bean: SubmitFeedbackBean?) {
        MemberRouter.getModule().debug(TAG, "submitFeedback :: success = $success, id=${bean?.feedback_id}")
        loading().postValue(false)
        if (success && bean?.feedback_id != null) {
            ToastUtils.showToastResId(StringRes.success_tip)
            feedbackId = bean.feedback_id
            submitState.postValue(2)
        } else {
            ToastUtils.showToast(CommonUtils.getAppContext().getString(StringRes.failed_tip))
        }
    }

    private fun onUploadResult(success: Boolean, bean: UploadPicBean?) {
        MemberRouter.getModule().debug(TAG, "updateFeedback :: success = $success, url = ${bean?.path}")
        loading().postValue(false)
        // A reply counts as success only if it also carries a non-null path, and the move to state
        // 1 is held back 1000 ms after the toast.
        if (success && bean?.path != null) {
            ToastUtils.showToastResId(StringRes.success_tip)
            picUrl = bean.path
            MainThread.runDelayedOnMain(1000L) {
                onUploadDelay()
            }
        } else {
            ToastUtils.showToast(CommonUtils.getAppContext().getString(StringRes.failed_tip))
        }
    }

    private fun onUploadDelay() {
        submitState.postValue(1)
    }

    fun submitFeedback(type: Int, content: String, email: String, pics: ArrayList<String>) {
        loading().postValue(true)
        // The repository takes email before content, the reverse of this method's parameter order.
        MemberRepository.submitFeedback(type, email, content, pics) { success, bean ->
            onSubmitResult(success, bean)
        }
    }

    fun uploadPic(picPath: String) {
        loading().postValue(true)
        MemberRepository.uploadFeedbackPic(picPath) { success, bean ->
            onUploadResult(success, bean)
        }
    }

}
