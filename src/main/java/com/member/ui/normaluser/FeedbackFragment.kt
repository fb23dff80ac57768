/*
 * Builds the feedback form's behaviour around one view model: the view model is created on attach,
 * the picture view launches the system photo picker, and a picked file path is handed to
 * uploadPic. Submit gathers the typed content, the email and the uploaded picture URL into one
 * submitFeedback call. submitState drives what the page does next: state 1 shows the uploaded
 * picture in the picture view, and state 2 leaves the page.
 */
package com.member.ui.normaluser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding2.MemberFeedbackFragmentBinding
import app.log.LayoutRes
import app.member.viewmodel.FeedbackViewModel
import app.util.FileUtils
import com.core.uikit.emoji.utils.NoDoubleClickListener
import app.fragment2.FragmentPopHelper
import image.ImageLoader
import com.member.common.base.MemberVMFragment

/**
 * The feedback page (route /member/feedback): its [FeedbackViewModel] uploads the picture and
 * submits the feedback; the page shows the loading view while a request runs. The picture view picks
 * an image to upload; once submitted the page closes.
 */
class FeedbackFragment : MemberVMFragment<MemberFeedbackFragmentBinding, FeedbackViewModel>() {

    override fun getName(): String = "feedback_page"

    override fun getCnTitle(): String = "意见反馈页"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ViewModelProvider scoped to this fragment returns the same FeedbackViewModel for as long
        // as the fragment lives, so picUrl and the observed states persist across view rebuilds.
        mViewModel = ViewModelProvider(this)[FeedbackViewModel::class.java]
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the result
     * API requires; a cancelled pick (null uri) or an unresolvable path returns without uploading.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        val path = uri?.let { FileUtils.getPathFromUri(context, it) } ?: return@registerForActivityResult
        mViewModel?.uploadPic(path)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MemberFeedbackFragmentBinding =
        DataBindingUtil.inflate(inflater, LayoutRes.MEMBER_FEEDBACK_FRAGMENT, container, false)

    override fun initListeners() {
        super.initListeners()
        mBinding?.feedbackPicture?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // ImageOnly limits the picker to images, so uploadPic never receives a video path.
                pickImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        })
        mBinding?.feedbackSubmit?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Holds at most one URL: picUrl if a picture was uploaded, otherwise the list is
                // sent empty.
                val pics = ArrayList<String>()
                mViewModel?.picUrl?.let { pics.add(it) }
                // Blank fields are sent as empty strings through orEmpty, never as null.
                mViewModel?.submitFeedback(
                    FEEDBACK_TYPE,
                    mBinding?.feedbackContent?.text?.toString().orEmpty(),
                    mBinding?.feedbackEmail?.text?.toString().orEmpty(),
                    pics
                )
            }
        })
        // Observed with the view's lifecycle so the observer is dropped with the view; states
        // other than 1 and 2 change nothing.
        mViewModel?.submitState?.observe(viewLifecycleOwner) { state ->
            if (state == 1) mBinding?.feedbackPicture?.let { ImageLoader.load(it, mViewModel?.picUrl) }
            if (state == 2) FragmentPopHelper.safePopBack(this)
        }
        // Null counts as not loading and hides the view.
        mViewModel?.loading()?.observe(viewLifecycleOwner) { loading ->
            loadingView?.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /** The feedback type sent with every submission (the page offers no choice of type). */
        private const val FEEDBACK_TYPE = 1
    }
}
