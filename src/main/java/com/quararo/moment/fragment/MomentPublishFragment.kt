/*
 * Lets a user compose and publish a moment made of a caption plus up to six images or one video,
 * picked through a selector fragment hosted in a bottom sheet. initViews wires the photo grid,
 * restores any saved draft from PublishStorage and opens the selector. Selector results pass
 * through setSelectedPictures into setImage or setVideo, which fill mFileUriList and
 * mSelectedImages and refresh the publish button. Publishing starts in upLoadMoment; for a video
 * it hops to a single-thread executor and back to the main thread before upLoadVideo, and every
 * request ends in the shared Retrofit callback, which drives the status banner and navigation.
 * Exiting either collapses the sheet, offers to save a draft, or moves on to the invite-code step
 * when a login bean is present.
 */
package com.quararo.moment.fragment

import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import moment.MomentApi
import com.core.common.api.ResponseBaseBean
import com.core.common.bean.login.LoginBean
import com.core.common.bean.member.UploadPicBean
import com.core.common.bean.member.Video
import com.core.common.utils.CommonUtils
import com.core.common.utils.ProgressRequestBody
import com.core.common.utils.ToastUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.view.ConfirmQuitDialog
import com.quararo.moment.adapter.MomentPhotoAdapter
import com.quararo.moment.behavior.CustomBottomSheetBehavior
import com.quararo.moment.data.EventRefreshMoment
import com.quararo.moment.data.MomentMediaBean
import com.quararo.moment.data.PublishStorageBean
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.buildPictureFragment
import com.luck.picture.lib.setCameraBgColor
import com.luck.picture.lib.setCameraIcRes
import com.luck.picture.lib.setOnCustomCameraSelectListener
import com.luck.picture.lib.sizeMultiplier
import com.luck.picture.lib.adapter.OnCustomCameraSelectListener
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.member.common.base.MemberVMFragment
import com.member.common.videoplay.MemberVideoPlayFragment
import databinding.MomentPublishBinding
import eventbus.EventBusHelper
import app.fragment2.FragmentPopHelper
import image.ImageLoader
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.live.MediaUrlUtils
import app.moment.MomentFeatures
import moment.R
import dialog.NavigationDelegate
import network.RetrofitClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import app.member2.MemberRepository
import router.Router
import storage.PublishStorage
import text.StringUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.task.MainThread
import app.util.DensityUtils
import app.util.FileUtil
import app.util.KeyboardUtils
import app.util.NetworkUtils
import app.moment.comment.MomentBaseViewModel

/**
 * Passes itself to the selector as its custom-camera listener in selectMedia.
 */
class MomentPublishFragment :
    MemberVMFragment<MomentPublishBinding, MomentBaseViewModel>(immersiveStatusBar = true),
    OnCustomCameraSelectListener {
    /**
     * True while the single entry in mFileUriList is a video. setVideo sets it; setImage and
     * deleting the item clear it. It selects the video branch in upLoadMoment, the video preview
     * on item click, and the 200 ms success delay in the callback.
     */
    private var mIsVideo = false
    /**
     * Main-looper handler for the 100 ms and 200 ms delayed bottom-sheet updates.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * While true, results from the selector listener built in buildPictureFragment are ignored.
     * showSelectorView sets it to false at the end of its 200 ms delayed setup.
     */
    private var mIsFirstCome = true
    /**
     * A non-null value puts the page in the registration flow: initViews derives isRegister from
     * it, and toNext forwards it to the invite-code route.
     */
    var mLoginBean: LoginBean? = null
    /**
     * The value "party" prefills the caption. Any non-empty value is sent as tagTypes with image
     * uploads; otherwise null is sent.
     */
    var tagType: String? = null
    private var hasInit = false
    /**
     * Created lazily in chooseMorePhotos from flBottomSheet. The cast requires the layout to
     * attach a CustomBottomSheetBehavior to that view.
     */
    private var mBottomSheetBehavior: CustomBottomSheetBehavior<FrameLayout>? = null

    /**
     * Shared by the image, text-only and video requests, so every publish path ends in the same
     * banner, toast and navigation handling.
     */
    private val callback: Callback<ResponseBaseBean<UploadPicBean>> =
        object : Callback<ResponseBaseBean<UploadPicBean>> {
            override fun onFailure(call: Call<ResponseBaseBean<UploadPicBean>>, t: Throwable) {
                // Returns without touching views once the activity is no longer valid, because the
                // response can arrive after the page has gone.
                if (!NetworkUtils.isActivityValid(activity)) return
                MomentFeatures.momentFeature.error(TAG, "onFailure :: publish fail")
                ToastUtils.show(CommonUtils.getContext().getString(R.string.moment_publish_failed))
                mIsLoading = false
                mBinding?.loadingView?.hide()
                // Status 3 hides the whole publish-status banner.
                updatePublishStatus(status = 3)
            }

            override fun onResponse(
                call: Call<ResponseBaseBean<UploadPicBean>>,
                response: Response<ResponseBaseBean<UploadPicBean>>
            ) {
                if (!NetworkUtils.isActivityValid(activity)) return
                // The views are reached through mBinding, so a detached fragment is skipped as
                // well as an invalid activity.
                if (!NetworkUtils.isFragmentAlive(this@MomentPublishFragment)) return
                mIsLoading = false
                // Stays disabled on success so the same moment cannot be sent again while the
                // delayed close runs. Only the failure branch re-enables it.
                mBinding?.tvPublish?.isEnabled = false
                // Requires both an HTTP success and the body's own success flag. For example, a
                // 200 response whose body reports failure takes the else branch and shows the
                // body's error text.
                if (response.isSuccessful && response.body()?.isSuccess() == true) {
                    mBinding?.pbPublish?.progress = 95
                    // The draft is no longer needed once the post is accepted, so the stored draft
                    // and the compressed video file are removed.
                    PublishStorage.clear()
                    FileUtil.deleteFile(mCompressVideoPath)
                    if (!mIsVideo) {
                        // A text-only post leaves mFileUriList empty, so it skips the success
                        // banner and only closes the page.
                        if (mFileUriList.isNotEmpty()) {
                            updatePublishStatus(status = 2)
                        }
                        // Image posts close after 100 ms. Video posts wait 200 ms and first move
                        // the bar from 95 to 100.
                        MainThread.runDelayedOnMain(100) {
                            mBinding?.loadingView?.hide()
                            ToastUtils.show(CommonUtils.getContext().getString(R.string.moment_publish_success))
                            EventBusHelper.post(EventRefreshMoment())
                            // goBack followed by toNext pops this fragment and, in the
                            // registration flow, opens the invite-code page.
                            NavigationDelegate.goBack()
                            toNext()
                        }
                        return
                    }
                    updatePublishStatus(status = 2)
                    MainThread.runDelayedOnMain(200) {
                        mBinding?.loadingView?.hide()
                        mBinding?.pbPublish?.progress = 100
                        ToastUtils.show(CommonUtils.getContext().getString(R.string.moment_publish_success))
                        EventBusHelper.post(EventRefreshMoment())
                        NavigationDelegate.goBack()
                        toNext()
                    }
                } else {
                    // On failure the user can retry: loading is hidden, publishing is re-enabled
                    // and the banner is removed.
                    mBinding?.loadingView?.hide()
                    mBinding?.tvPublish?.isEnabled = true
                    updatePublishStatus(status = 3)
                    ToastUtils.show(response.body()?.error)
                }
            }
        }

    /**
     * Single worker thread for the video step of upLoadMoment. onDestroy shuts it down, after
     * which it accepts no further tasks.
     */
    private val compressExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private var compressFuture: Future<*>? = null
    /**
     * Number of image parts whose upload has reported 100 percent. The progress listeners use it
     * as the base of the overall bar.
     */
    private var currProgress = 0
    /**
     * Backing list of the photo grid: up to MAX_IMAGES_COUNT image URIs, or exactly one video URI.
     * The same list instance is handed to MomentPhotoAdapter, so every change is followed by
     * notifyDataSetChanged.
     */
    private val mFileUriList: ArrayList<Uri> = ArrayList()
    /**
     * Cleared at the start of each upload and rebuilt from the current media.
     */
    private val mPostMultiPartList: ArrayList<MultipartBody.Part> = ArrayList()
    private val mFilesList: ArrayList<File> = ArrayList()
    /**
     * Handed to the selector under the "local_path" extra.
     */
    var localPath: String? = null
    private var mSelectFragment: PictureSelectorFragment? = null
    /**
     * Selector entries behind the current media, in selection order. Deleting an item removes the
     * same position here as in mFileUriList. This list is bound back into the selector and saved
     * in a draft.
     */
    private var mSelectedImages: ArrayList<LocalMedia> = ArrayList()
    /**
     * The caption that is actually sent. It normally mirrors the typed text through
     * notifyPublishButtonState; in the registration flow it holds the tip picked by
     * getMomentContentData.
     */
    private var editTextContent: String? = null
    /**
     * Holds the draft loaded by restoreView. storeViewData reuses it, or creates a new one when
     * none was loaded.
     */
    private var mPublishStorageBean: PublishStorageBean? = null
    /**
     * Registration mode, fixed in initViews from whether mLoginBean is present.
     */
    private var isRegister =false
    /**
     * The collapsed sheet height is peekHeight + mExtraPeekHeight, i.e. 350 dp + 48 dp = 398 dp,
     * converted to pixels.
     */
    private var peekHeight = DensityUtils.dpToPx(350)
    private var mExtraPeekHeight = DensityUtils.dpToPx(48)

    /**
     * Always assigned through setMPostVideoPath, so the publish button refreshes whenever it
     * changes.
     */
    private var mPostVideoPath: String? = null
    private var mCompressVideoPath: String? = null
    /**
     * Chooses how upLoadVideo maps upload progress onto the bar: true maps 0–100 onto 50–100,
     * false maps it directly, and both are capped at 90.
     */
    private var mIsCompress = false
    /**
     * Passes display flags, the avatar and localPath to the selector in a Bundle and registers its
     * result listener. Once mIsFirstCome is false, results go to setSelectedPictures. When
     * canRecovery is set, the sheet collapses and the keyboard returns to the caption box.
     */
    private fun buildPictureFragment(): PictureSelectorFragment? {
        val extras = Bundle()
        extras.putBoolean("show_title_slide_anim", true)
        extras.putBoolean("show_title_close_button", true)
        extras.putBoolean("is_checked_data_callback", true)
        extras.putString("show_avatar", mLoginBean?.avatar)
        extras.putString("local_path", localPath)

        return selectMedia().buildPictureFragment(extras) {
            data: Intent?,
            removeAllData: Boolean,
            canRecovery: Boolean,
            ->
            if (!mIsFirstCome) {
                // removeAllData reaches setSelectedPictures as isCheckingCallback: when true, the
                // current selection is replaced instead of appended to.
                setSelectedPictures(data, removeAllData)
                if (canRecovery) {
                    KeyboardUtils.showKeyboard(activity, mBinding?.etContent)
                    mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }

    /**
     * Order matters here. The adapter must exist before restoreView and chooseMorePhotos fill
     * mFileUriList. restoreView also runs before the selector is built, so the restored
     * mSelectedImages are bound into it by the delayed setup in showSelectorView.
     */
    override fun initViews() {
        super.initViews()
        EventTracker.trackPageView(
            getName(), getCnTitle()
        )
        isRegister = mLoginBean != null

        context?.let { ctx ->
            val photoAdapter = MomentPhotoAdapter(ctx, mFileUriList)
            // The add tile reopens or re-expands the selector sheet.
            photoAdapter.onAddListener = {
                chooseMorePhotos()
            }

            // Deleting while a video is shown returns to image mode and clears the video path.
            // Each list is bounds-checked on its own because their lengths can differ: in video
            // mode, mFileUriList holds one URI while mSelectedImages holds the whole selection.
            photoAdapter.onDeleteListener = { position: Int ->
                if (mIsVideo) {
                    mIsVideo = false
                    setMPostVideoPath(null)
                }
                if (position >= 0 && position < mFileUriList.size) {
                    mFileUriList.removeAt(position)
                    notifyPublishButtonState()
                    mAdapter?.notifyDataSetChanged()
                }
                if (position >= 0 && position < mSelectedImages.size) {
                    mSelectedImages.removeAt(position)
                    // 已选择图片发生变化时， 刷新图片选择视图内部内容
                    mSelectFragment?.setBindSelectImages(mSelectedImages)
                }
            }

            // A video plays in MemberVideoPlayFragment without being added to the back stack. An
            // image opens the photo browser with every path in the grid and the tapped position.
            photoAdapter.onItemClickListener = onItemClick@{ position: Int ->
                if (mIsVideo) {
                    mPostVideoPath?.let {
                        NavigationDelegate.navigate {
                            setFragment(MemberVideoPlayFragment.newInstance(
                                Video(
                                    playType = Video.PlayType.MOMENT,
                                    path = it,
                                )
                            ))
                            setAnimate(true)
                            setAddToBackStack(false)
                        }
                    }
                    return@onItemClick
                }
                Router.navigate(
                    "/member/photoBrowse",
                    "img_list" to mFileUriList.map { it.path },
                    "pos" to position,
                    "showTitle" to true
                )
            }
            mAdapter = photoAdapter
            mAdapter?.tag = mLoginBean?.avatar

            // Three-column grid of the chosen media.
            mBinding?.rvPhotos?.layoutManager = GridLayoutManager(
                context, 3, GridLayoutManager.VERTICAL, false
            )
            mBinding?.rvPhotos?.apply {
                // With no item animator, notifyDataSetChanged redraws the grid without item
                // animations.
                itemAnimator = null
                adapter = mAdapter
            }
        }

        initRegisterView()
        restoreView()
        chooseMorePhotos()

        mBinding?.run {
            // Runs after restoreView, so for party posts the default text replaces any caption
            // restored from a draft.
            if(tagType=="party"){
                etContent.setText(CommonUtils.getContext().getString(R.string.moment_party_default_content))
            }
            // Hides the keyboard before upLoadMoment, which uploads whatever editTextContent
            // currently holds.
            tvPublish.setOnNoDoubleClickListener {
                EventTracker.trackAppClick(getName(), getCnTitle(), "publish", "发布")
                KeyboardUtils.hideKeyboard(mBinding?.etContent)
                // 发布
                upLoadMoment()
            }

            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Each edit recomputes whether publishing is allowed and, outside
                    // registration, copies the text into editTextContent.
                    notifyPublishButtonState()
                }
            })

            // Replaces the registration caption with another random tip.
            ivRandom.setOnNoDoubleClickListener {
                getMomentContentData()
            }

            // Close, skip and system back all go through exitFragment.
            ivClose.setOnNoDoubleClickListener {
                exitFragment()
            }
            tvSkip.setOnNoDoubleClickListener {
                EventTracker.trackAppClick(getName(), getCnTitle(), "skip", "跳过")

                exitFragment()
            }
        }

        // 对点击返回按钮处理 -> 未编写完毕时，弹窗提示且点击返回按钮退出
        setOnBackListener {
            exitFragment()
        }
    }

    override fun getName(): String {
        return "moments_edit_page"
    }

    override fun getCnTitle(): String {
        return "动态编辑页"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MomentPublishBinding {
        return MomentPublishBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment and created in onAttach, so it exists before initViews runs.
        mViewModel = ViewModelProvider(this).get(MomentBaseViewModel::class.java)

        Router.inject(this)
    }


    /**
     * Registration shows the tip-caption group and the skip button, and loads a first tip.
     * Otherwise only the normal editing group is shown.
     */
    private fun initRegisterView() {
        if(isRegister){
            getMomentContentData()
            mBinding?.apply {
                groupRegister.visibility = View.VISIBLE
                tvSkip.visibility = View.VISIBLE
                groupNormal.visibility = View.GONE
            }
        }else{
            mBinding?.apply {
                groupNormal.visibility = View.VISIBLE
                tvSkip.visibility = View.GONE
                groupRegister.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the sheet and the dimming mask and resets the mask to fully transparent.
     */
    private fun hideSelectView() {
        mBinding?.flBottomSheet?.visibility = View.GONE
        mBinding?.vMask?.visibility = View.GONE
        mBinding?.vMask?.alpha = 0f
    }

    /**
     * Fetches caption tips and shows one picked at random. When the request fails or returns no
     * data, the current caption stays.
     */
    private fun getMomentContentData() {
        MemberRepository.getMomentTips { isSuccess, data ->

            data?.let {
                if (isSuccess) {
                    // 随机取一条动态提示
                    val dataResult = it.moments?.random()

                    dataResult?.let {
                        mBinding?.tvContent?.text = it
                        // Stored so that registration posts send the displayed tip as their
                        // caption.
                        editTextContent = it
                    }
                }
            }
        }
    }

    /**
     * The first call only creates the behavior and builds the selector through showSelectorView.
     * Later calls hide the keyboard, make the sheet visible, restore the 398 dp peek and expand it
     * after 100 ms.
     */
    private fun chooseMorePhotos() {
        if (mBottomSheetBehavior == null) {
            // Requires the binding to be inflated; the !! throws if flBottomSheet is unavailable.
            mBottomSheetBehavior =
                BottomSheetBehavior.from(mBinding?.flBottomSheet!!) as CustomBottomSheetBehavior<FrameLayout>
        }
        if (mSelectFragment != null) {
            KeyboardUtils.hideKeyboard(mBinding?.etContent)
            mHandler.postDelayed({
                if (mBottomSheetBehavior == null
                    || mBottomSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED
                ) {
                    mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }, 100)
            mBinding?.flBottomSheet?.visibility = View.VISIBLE
            if (mBottomSheetBehavior == null || mBottomSheetBehavior?.peekHeight != peekHeight+mExtraPeekHeight) {
                mBottomSheetBehavior?.setPeekHeight(peekHeight+mExtraPeekHeight)
            }
        } else {
            showSelectorView()
        }
    }

    /**
     * An expanded sheet is only collapsed. Otherwise the registration flow moves on, and the
     * normal flow offers to save a draft only when there is caption text, an image or a video.
     */
    private fun exitFragment() {
        if (mBottomSheetBehavior?.state != null && mBottomSheetBehavior!!.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }

        if (isRegister) {
            toNext()
        } else {
            if (isShowStorageHintDialog()) {
                showExitDialog()
            } else {
                // Nothing worth keeping, so any earlier draft is dropped and the next visit starts
                // empty.
                PublishStorage.clear()
                KeyboardUtils.hideKeyboard(mBinding?.etContent)
                FragmentPopHelper.safePopBack(this@MomentPublishFragment)
            }
        }
    }

    /**
     * The positive choice saves the current text and media as a draft, and the other choice
     * deletes it. Both choices then leave the page.
     */
    private fun showExitDialog() {
        NavigationDelegate.showDialog(
            ConfirmQuitDialog.newInstance(
                contentText = CommonUtils.getContext().getString(R.string.moment_exit_save_hint),
                positiveText = CommonUtils.getContext().getString(R.string.moment_save_draft),
                callback = fun(selected: Boolean) {
                    if (selected) {
                        storeViewData()
                    } else {
                        PublishStorage.clear()
                    }
                    KeyboardUtils.hideKeyboard(mBinding?.etContent)
                    FragmentPopHelper.safePopBack(this@MomentPublishFragment)
                }
            ),
            childFragmentManager
        )
    }

    /**
     * Builds the selector once, puts it into fl_select_container, shows the sheet collapsed at its
     * peek and installs a slide listener. After 200 ms it resets the mask and heights, binds any
     * restored images and ends mIsFirstCome.
     */
    private fun showSelectorView() {
        if (mSelectFragment != null) {
            selectMedia()
            return
        }
        val delegateFragment: PictureSelectorFragment = buildPictureFragment() ?: return
        mSelectFragment = delegateFragment
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction
            .replace(
                R.id.fl_select_container,
                delegateFragment,
                "select_fragment"
            )
            .commit()

        mBinding?.flBottomSheet?.visibility = View.VISIBLE
        mBottomSheetBehavior?.setPeekHeight(peekHeight+mExtraPeekHeight)
        mBottomSheetBehavior?.isHideable = true
        mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        mBottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                MomentFeatures.momentFeature.info(TAG, "onStateChanged:: newState -> $newState")
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                MomentFeatures.momentFeature.info(TAG, "onSlide :: slideOffset -> $slideOffset")
                // At offset 0 (collapsed) the content is sized to the peek height; any other
                // offset makes it fill the sheet.
                notifyBackgroundAnimWithSlide(slideOffset)
                var layoutParams = mBinding?.vSheetContent?.layoutParams
                if (slideOffset == 0f) {
                    layoutParams?.height = peekHeight + mExtraPeekHeight
                } else {
                    if (layoutParams?.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }
        })
        mHandler.postDelayed({
            notifyBackgroundAnimWithSlide(0.0f)
            var layoutParams = mBinding?.vSheetContent?.layoutParams
            layoutParams?.height = peekHeight + mExtraPeekHeight
            mBottomSheetBehavior?.setPeekHeight(peekHeight+mExtraPeekHeight)
            if (mSelectedImages.isNotEmpty()) {
                mSelectFragment?.setBindSelectImages(mSelectedImages)
            }
            mIsFirstCome = false
        }, 200)
    }

    /**
     * The mask alpha equals the slide offset, so it is 0 at the peek and 1 when fully expanded.
     * The selector's title animates with the same offset.
     */
    private fun notifyBackgroundAnimWithSlide(slideOffset: Float) {
        mBinding?.vMask?.visibility = View.VISIBLE
        mBinding?.vMask?.alpha = slideOffset
        mSelectFragment?.notifyTitleAnimWithSlide(slideOffset, false)
    }

    /**
     * With isCheckingCallback, both lists are cleared first, and an empty result also clears the
     * video and refreshes the grid. Without it, results are appended. Only the first entry decides
     * between video and images.
     */
    private fun setSelectedPictures(intent: Intent?, isCheckingCallback: Boolean) {
        MomentFeatures.momentFeature
            .info(TAG, "setSelectedPictures :: intent = $intent isCheckingCallback = $isCheckingCallback")
        if (intent == null) return

        val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(intent)
        MomentFeatures.momentFeature.info(TAG, "setSelectedPictures :: selectList size = ${selectList?.size}")
        if (isCheckingCallback) {
            mFileUriList.clear()
            mSelectedImages.clear()
            if (selectList.isNullOrEmpty()) {
                setMPostVideoPath(null)
                notifyPublishButtonState()
                mAdapter?.notifyDataSetChanged()
                return
            }
        }
        if (selectList.isNullOrEmpty()) return
        mSelectedImages.addAll(selectList)

        val uri = Uri.fromFile(File(selectList[0].path))
        val type = intent.getType()
        // && binds tighter than ||, so the entry counts as a video when the intent type mentions
        // video or when its path looks like a video URL.
        if (type != null && type.contains("video")
            || MediaUrlUtils.isVideoUrl(uri.path)
        ) {
            setMPostVideoPath(uri.path)
            setVideo(mPostVideoPath)
        } else {
            converterImagesToUri(selectList)
        }
    }

    /**
     * Once more than one item is in the grid, or in registration mode, the gallery offers images
     * only, so a video cannot join an image set. For example, with one image shown all media types
     * are still offered; with two, only images are.
     */
    private fun selectMedia(): PictureSelectionModel {
        // 图片最多只能选6张
        val shouldLimitPhotos = mFileUriList.size > 1 || isRegister
        return PictureSelector.create(this)
            .openGallery(if (shouldLimitPhotos) PictureMimeType.ofImage() else PictureMimeType.ofAll())
            .maxSelectNum(MAX_IMAGES_COUNT)
            .imageSpanCount(4)
            .selectionMode(2)
            .previewImage(true)
            .previewVideo(true)
            .enablePreviewAudio(false)
            .isCamera(true)
            .setCameraIcRes(R.drawable.moment_ic_camera)
            .setCameraBgColor(Color.parseColor("#f3f3f3"))
            .imageFormat(".png")
            .isZoomAnim(true)
            .sizeMultiplier(0.5f)
            .setOutputCameraPath("/CustomPath")
            .enableCrop(false)
            .compress(true)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(true)
            .showCropFrame(true)
            .showCropGrid(true)
            .openClickSound(false)
            .previewEggs(true)
            .cropCompressQuality(98)
            .minimumCompressSize(0)
            .synOrAsy(true)
            .rotateEnabled(true) // 裁剪是否可旋转图片
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .videoMaxSecond(60) // 过滤视频
            .recordVideoSecond(30)
            .isDragFrame(true)
            .setOnCustomCameraSelectListener(this)
            .theme(R.style.moment_picture_style)
    }

    /**
     * Returns early when no draft is stored. Images are restored before the video, and setVideo
     * then clears the grid, so a draft holding both shows only the video.
     */
    private fun restoreView() {
        mPublishStorageBean = PublishStorage.load() ?: return
        if (!TextUtils.isEmpty(mPublishStorageBean?.textContent)) {
            mBinding?.etContent?.setText(mPublishStorageBean?.textContent)
        }
        val imageList = mPublishStorageBean?.imageLists
        if (!imageList.isNullOrEmpty()) {
            mSelectedImages.addAll(imageList!!)
            converterImagesToUri(mSelectedImages)
        }
        if (!TextUtils.isEmpty(mPublishStorageBean?.videoPath)) {
            setMPostVideoPath(mPublishStorageBean?.videoPath)
            setVideo(mPostVideoPath)
        }
        notifyPublishButtonState()
    }

    /**
     * Appends the new URIs, then trims everything past MAX_IMAGES_COUNT. For example, with 4 shown
     * and 4 added, indices 6 and 7 are removed and 6 remain. A null or empty list leaves the
     * current state untouched.
     */
    private fun setImage(uriList: ArrayList<Uri>?) {
        MomentFeatures.momentFeature.info(TAG, "setImage :: uriList = $uriList")
        if (uriList.isNullOrEmpty()) {
            return
        }
        mIsVideo = false
        mAdapter?.full = false
        mFileUriList.addAll(uriList)
        var selectedImages = ArrayList<Uri>()
        if (mFileUriList.size > MAX_IMAGES_COUNT) {
            for (i in MAX_IMAGES_COUNT until mFileUriList.size) {
                selectedImages.add(mFileUriList[i])
            }
            if (selectedImages.isNotEmpty()) {
                mFileUriList.removeAll(selectedImages.toSet())
            }
        }
        val data = mFileUriList.map { MomentMediaBean(uri = it) }
        notifyPublishButtonState()
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Prefers the compressed file for entries the selector has compressed, and otherwise uses the
     * original path, keeping the entry order.
     */
    private fun converterImagesToUri(fileList: List<LocalMedia>) {
        var uriList = ArrayList<Uri>()
        fileList.forEachIndexed { index, _ ->
            if (fileList[index].isCompressed) {
                Uri.fromFile(File(fileList[index].compressPath)).also {
                    if (it != null) {
                        uriList.add(it)
                    }
                }
            } else {
                Uri.fromFile(File(fileList[index].path)).also {
                    if (it != null) {
                        uriList.add(it)
                    }
                }
            }
        }
        setImage(uriList)
    }

    /**
     * A non-empty path replaces the grid with that single video URI and marks the adapter full. An
     * empty path shows the invalid-video toast. A null path changes nothing.
     */
    private fun setVideo(path: String?) {
        setMPostVideoPath(path)
        MomentFeatures.momentFeature.info(TAG, "setVideo :: mPostVideoPath = $mPostVideoPath")
        mPostVideoPath?.let {
            if (!StringUtils.isEmpty(it)) {
                mIsVideo = true
                mAdapter?.full = true
                mFileUriList.clear()
                mFileUriList.add(Uri.fromFile(File(it)))
                mAdapter?.notifyDataSetChanged()
            } else {
                ToastUtils.show(CommonUtils.getContext().getString(R.string.moment_video_invalid))
            }
        }
    }

    /**
     * The text is trimmed, so a caption made only of whitespace does not trigger the draft prompt.
     */
    private fun isShowStorageHintDialog(): Boolean {
        val content = mBinding?.etContent?.text?.trim()
        return !TextUtils.isEmpty(content) ||
            !mSelectedImages.isNullOrEmpty() || !TextUtils.isEmpty(mPostVideoPath)
    }

    /**
     * Overwrites text, video path and image list on the draft bean and saves it.
     */
    private fun storeViewData() {
        if (mPublishStorageBean == null) {
            mPublishStorageBean = PublishStorageBean()
        }
        mPublishStorageBean?.textContent = mBinding?.etContent?.text.toString()
        mPublishStorageBean?.videoPath = mPostVideoPath
        mPublishStorageBean?.imageLists = mSelectedImages
        PublishStorage.save(mPublishStorageBean)
    }

    private var mAdapter: MomentPhotoAdapter? = null

    /**
     * Disabled only when there is no usable caption, no media and no video path. In registration
     * mode the caption never counts, so media is required. For example, in the normal flow with
     * the caption "hi" and no media, the button is enabled; in registration mode with a tip and no
     * media, it is disabled.
     */
    private fun notifyPublishButtonState() {
        val content = if (isRegister) editTextContent else mBinding?.etContent?.text?.toString()
        editTextContent = content
        val enable =
            if ((content.isNullOrBlank() || isRegister) && mFileUriList.isEmpty() &&
                mPostVideoPath.isNullOrBlank()
            ) {
                false
            } else {
                true
            }
        MainThread.runOnMain {
            mBinding?.tvPublish?.isEnabled = enable
        }
    }

    // 发布新的动态
    private fun upLoadMoment() {
        // Signals the loading state to the ViewModel before any work starts.
        mViewModel?.loadingState()?.postValue(true)
        mPostMultiPartList.clear()
        val extArr = JsonArray()
        // For a video, onPreExecute first shows the publishing banner. A missing path ends the
        // call without uploading.
        if (mIsVideo) {
            mPostVideoPath?.let {
                onPreExecute()
                // This task runs on the executor thread; onPostExecute and the upload it starts,
                // which change the page's views, run on the main thread.
                compressFuture = compressExecutor.submit(Runnable {
                    val postVideoPath = mPostVideoPath
                    val compressVideoPath = mCompressVideoPath
                    if (postVideoPath != null && compressVideoPath != null && !StringUtils.isEmpty(postVideoPath)) {
                        StringUtils.isEmpty(compressVideoPath)
                    }
                    // mPostVideoPath is read when the main-thread block runs, so onPostExecute
                    // receives the path current at that moment.
                    MainThread.runOnMain { onPostExecute(mPostVideoPath) }
                })
            } ?: run {
                mIsLoading = false
                return
            }
            // Stops here so the image branch below never runs for a video.
            return
        }
        // Each existing file becomes part "files[i]" and adds a size entry to extArr in the same
        // order. A missing file is skipped while i still advances, so with file 1 missing the
        // parts are files[0] and files[2].
        if (mFileUriList.size > 0) {
            mFilesList.clear()
            currProgress = 0
            MomentFeatures.momentFeature.info(TAG, "upLoadMoment :: mFileUriList size = " + mFileUriList.size)
            if (mFileUriList.isNotEmpty()) {
                for (i in 0 until mFileUriList.size) {
                    val path = mFileUriList[i].path
                    if (path != null && !StringUtils.isEmpty(path)) {
                        // The first image becomes the banner thumbnail.
                        if (i == 0) updatePublishStatus(status = 1, thumbnailUrl = path)
                        val file = File(path)
                        if (file.exists()) {
                            val mediaType = "multipart/form-data".toMediaTypeOrNull()
                            if (mediaType != null) {
                                val requestFile = ProgressRequestBody(
                                    mediaType,
                                    file,
                                    listener = object : ProgressRequestBody.ProgressListener {
                                        override fun onProgress(progress: Int) {
                                            if (mFileUriList.size > 0) {
                                                MainThread.runOnMain {
                                                    MomentFeatures.momentFeature.info(
                                                        TAG,
                                                        "onUpdateProgress :: mFileUriList size = " + mFileUriList.size +
                                                            ", currProgress = $currProgress, progress = $progress"
                                                    )
                                                    // Integer arithmetic: with 3 files, one finished
                                                    // (currProgress 1) and the second at 50 percent,
                                                    // 100/3*1 + 50/3 = 33 + 16 = 49. The bar is capped
                                                    // at 90 until the response sets 95.
                                                    val updateProgress = 100 / mFileUriList.size * currProgress +
                                                        progress / mFileUriList.size
                                                    MomentFeatures.momentFeature
                                                        .info(TAG, "onUpdateProgress :: updateProgress = $updateProgress")
                                                    if (updateProgress >= 90) {
                                                        mBinding?.pbPublish?.progress = 90
                                                    } else {
                                                        mBinding?.pbPublish?.progress = updateProgress
                                                    }
                                                    // A part reporting 100 moves the base on to the next
                                                    // file's share.
                                                    if (progress == 100) {
                                                        currProgress++
                                                    }
                                                }
                                            }
                                        }
                                    }
                                )
                                val part = MultipartBody.Part.createFormData(
                                    "files[$i]",
                                    file.name,
                                    requestFile
                                )
                                mPostMultiPartList.add(part)
                                mFilesList.add(file)
                                setImageSizes(file.path, extArr)
                            }
                        }
                    }
                }
            }
        }
        KeyboardUtils.hideKeyboard(mBinding?.etContent)
        mBinding?.loadingView?.show()
        val momentApiService = RetrofitClient.create(MomentApi::class.java)
        // With parts, sends the caption, files, size JSON and tag. When no image part was built,
        // it posts the caption alone.
        if (mPostMultiPartList.isNotEmpty()) {
            momentApiService.uploadMomentPic(
                editTextContent.orEmpty(), mPostMultiPartList, extArr.toString(),
                tagTypes = if (!StringUtils.isEmpty(tagType)) tagType else null
            ).enqueue(callback)
        } else {
            momentApiService.publishMoment(
                editTextContent.orEmpty()
            ).enqueue(callback)
        }
        MomentFeatures.momentFeature.info(TAG, "upLoadMoment :: arr = $extArr")
    }

    /**
     * 动态发布之前获取高宽属性
     * @param path 文件路径
     */
    private fun setImageSizes(path: String?, extArr: JsonArray) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        if (path != null && !TextUtils.isEmpty(path) && File(path).exists()) {
            val exif = ExifInterface(path)
            val checkFileOrientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION)?.toInt()
            if (checkFileOrientation != null && (checkFileOrientation == ExifInterface.ORIENTATION_TRANSPOSE ||
                    checkFileOrientation == ExifInterface.ORIENTATION_ROTATE_270 ||
                    checkFileOrientation == ExifInterface.ORIENTATION_TRANSVERSE ||
                    checkFileOrientation == ExifInterface.ORIENTATION_ROTATE_90)
            ) {
                JsonObject().apply {
                    addProperty("width", options.outHeight)
                    addProperty("height", options.outWidth)
                }.also {
                    extArr.add(it)
                }
            } else {
                JsonObject().apply {
                    addProperty("width", options.outWidth)
                    addProperty("height", options.outHeight)
                }.also {
                    extArr.add(it)
                }
            }
        } else {
            JsonObject().apply {
                addProperty("width", options.outWidth)
                addProperty("height", options.outHeight)
            }.also {
                extArr.add(it)
            }
        }
    }

    /**
     * Shows the publishing banner with the video path as its cover.
     */
    private fun onPreExecute() {
        updatePublishStatus(mPostVideoPath, 1)
    }

    /**
     * Returns when the fragment is gone, since the executor task can finish after the page closes.
     */
    private fun onPostExecute(compressedFilePath: String?) {
        if(!NetworkUtils.isFragmentAlive(this)) return
        MomentFeatures.momentFeature.info(
            TAG,
            "onPostExecute: compressedFilePath: $compressedFilePath" +
                " mPostVideoPath: $mPostVideoPath"
        )
        setMPostVideoPath(compressedFilePath)

        upLoadVideo()
    }

    /**
     * Sends the video as a single "video" part. A null path clears loading; a missing or empty
     * file, or an unparsable media type, ends without any request.
     */
    private fun upLoadVideo() {
        if (mPostVideoPath == null) {
            mIsLoading = false
            return
        }
        mPostMultiPartList.clear()
        val file = File(mPostVideoPath!!)
        MomentFeatures.momentFeature.info(
            TAG,
            "upLoadVideo :: file exists = " + file.exists() + ", length = " + file.length()
        )
        if (file.exists() && file.length() > 0) {
            val mediaType = "multipart/form-data".toMediaTypeOrNull() ?: return
            var requestFile = ProgressRequestBody(mediaType, file,
                object : ProgressRequestBody.ProgressListener {
                    override fun onProgress(progress: Int) {
                        MomentFeatures.momentFeature
                            .info(TAG, "upLoadVideo :: progress = $progress, mIsCompress = $mIsCompress")
                        if (mIsCompress) {
                            // For example, with mIsCompress true, upload progress 60 shows as 80,
                            // and progress 80 would be 90, which is then held at the 90 cap.
                            if (progress / 2 + 50 < 90) {
                                mBinding?.pbPublish?.progress = progress / 2 + 50
                            } else {
                                mBinding?.pbPublish?.progress = 90
                            }
                        } else {
                            if (progress < 90) {
                                mBinding?.pbPublish?.progress = progress
                            } else {
                                mBinding?.pbPublish?.progress = 90
                            }
                        }
                    }
                })
            var part = MultipartBody.Part.createFormData(
                "video",
                file.name,
                requestFile
            )
            mPostMultiPartList.add(part)
            KeyboardUtils.hideKeyboard(mBinding?.etContent)
            mBinding?.loadingView?.show()
            if (mPostMultiPartList.isNotEmpty()) {
                RetrofitClient.create(MomentApi::class.java).publishMomentPic(
                    editTextContent.orEmpty(), part
                ).enqueue(callback)
            } else {
                RetrofitClient.create(MomentApi::class.java).publishMoment(
                    editTextContent.orEmpty()
                ).enqueue(callback)
            }
        }
    }

    // status: 1 发布中, 2 发布成功, 3 发布失败
    private fun updatePublishStatus(thumbnailUrl: String? = null, status: Int = 0) {
        mBinding?.layoutPublishStatus?.visibility = View.VISIBLE
        mBinding?.groupPublishing?.visibility = View.GONE
        mBinding?.vPublishSuccess?.visibility = View.GONE
        mBinding?.ivVideoTag?.visibility = View.GONE
        when (status) {
            1 -> {
                mBinding?.pbPublish?.progress = 0
                mBinding?.groupPublishing?.visibility = View.VISIBLE
                mBinding?.ivVideoTag?.visibility =
                    if (TextUtils.isEmpty(mPostVideoPath)) View.GONE else View.VISIBLE
                ImageLoader.load(mBinding?.ivPublishCover, thumbnailUrl)
            }
            2 -> {
                mBinding?.vPublishSuccess?.visibility = View.VISIBLE
            }
            3 -> {
                mBinding?.layoutPublishStatus?.visibility = View.GONE
            }
        }
    }

    private fun setMPostVideoPath(path: String?) {
        mPostVideoPath = path
        notifyPublishButtonState()
    }

    /**
     * Always returns true.
     */
    override fun onCameraSelect(context: Context?): Boolean {
        return true
    }

    /**
     * Pops this page; in registration mode, continues to the invite-code route with the login
     * bean.
     */
    private fun toNext() {
        FragmentPopHelper.safePopBack(this@MomentPublishFragment)
        if (isRegister) {
            Router.navigate("/register/invite_code", "loginBean" to mLoginBean)
        }
    }

    private var mIsLoading = false  // 是否在发布状态中

    companion object {
        private val TAG: String = MomentPublishFragment::class.java.simpleName
        const val REQUEST_CODE_CAMERA = 100
        const val REQUEST_CODE_CHOOSE_PHOTO = 101
        /**
         * Used both as the selector's limit and as the trim point in setImage.
         */
        const val MAX_IMAGES_COUNT = 6

        const val TYPE_PIC = 1
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(true) // 白天模式 -> 深色文字
    }

    /**
     * cancel(true) interrupts a running video task, and shutdownNow stops the worker. A
     * main-thread block already posted can still reach onPostExecute, which returns once the
     * fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        compressFuture?.cancel(true)
        compressExecutor.shutdownNow()
    }
}
