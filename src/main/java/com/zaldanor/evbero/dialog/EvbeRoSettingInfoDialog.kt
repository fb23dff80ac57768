/*
 * Shows a bottom sheet that edits a room's cover, name, introduction and mode, then asks
 * EvbeRoCreateViewModel to open the room. newInstance puts the room bean in the arguments and
 * keeps the callback in a field; onCreate reads the bean back, and onViewCreated wires listeners
 * before filling the views from it. A new cover comes from the photo picker or the camera, goes
 * through a circle crop, is compressed with Luban and is handed to uploadCover. The resulting
 * coverUrl feeds back into mRoomCover and the image. Confirm asks for a mode-dependent permission
 * set and calls openRoom, and an openSuccess of true fires the callback and dismisses the sheet.
 */
package com.zaldanor.evbero.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import binding.EvbeRoSettingBinding
import app.fragment2.FragmentPopHelper
import app.fragment2.ImageCropper
import app.party.room.DrawableIds
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import app.evbero.EvbeRoCreateViewModel
import app.permission.PermissionGroups
import app.task.MainThread
import image.ImageLoader
import app.permission.PermissionHelper
import text.StringUtils
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.core.uikit.view.BottomSelectPhotoDialog
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import dialog.NavigationDelegate
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class EvbeRoSettingInfoDialog: LiveBaseBottomDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call
     * or an early return and does nothing once the view is gone.
     */
    private var mBinding: EvbeRoSettingBinding? = null
    /**
     * Set only by newInstance and not saved in the arguments; invoked when openSuccess emits true,
     * just before dismissal.
     */
    private var callback: (() -> Unit)? = null

    /**
     * Scoped to this fragment and created on first access, which is the first observe call in
     * initListener.
     */
    private val mEvbeRoViewModel: EvbeRoCreateViewModel by lazy {
        ViewModelProvider(this).get(EvbeRoCreateViewModel::class.java)
    }

    /**
     * True sends mode 5 and asks for audio permissions on confirm; false sends mode 0 and asks for
     * camera permissions.
     */
    private var isPartyMode = true

    /**
     * These three hold the values sent to openRoom: seeded from the bean in initView, then
     * replaced by the text watchers and by each uploaded cover URL.
     */
    private var mRoomCover: String? = null
    private var mInputName: String? = null
    private var mIntroduction: String? = null

    private var mRoomInfoBean: NorviTraRoomInfoBean? = null

    /**
     * Makes the window setup in onStart run only the first time, not on every restart of the
     * dialog.
     */
    private var isSet: Boolean = false

    /**
     * Styles the two mode buttons as a pair, with the chosen one bold at full alpha and the other
     * plain at 0.6 alpha; it is only visual, so callers must set isPartyMode themselves.
     */
    private fun updateModeSelection(partyMode: Boolean) {
        val binding = mBinding ?: return
        if (partyMode) {
            binding.partyModeBtn.setBackgroundResource(DrawableIds.selectedModeBg)
            binding.partyModeBtn.setTextColor(Color.parseColor("#FF0064"))
            binding.partyModeBtn.alpha = 1f
            binding.partyModeBtn.setTypeface(Typeface.DEFAULT_BOLD)
            binding.cpModeBtn.setBackgroundResource(DrawableIds.normalModeBg)
            binding.cpModeBtn.setTextColor(Color.parseColor("#FFFFFF"))
            binding.cpModeBtn.alpha = 0.6f
            binding.cpModeBtn.typeface = Typeface.DEFAULT
        } else {
            binding.partyModeBtn.setBackgroundResource(DrawableIds.normalModeBg)
            binding.partyModeBtn.setTextColor(Color.parseColor("#FFFFFF"))
            binding.partyModeBtn.alpha = 0.6f
            binding.partyModeBtn.typeface = Typeface.DEFAULT
            binding.cpModeBtn.setBackgroundResource(DrawableIds.selectedModeBg)
            binding.cpModeBtn.setTextColor(Color.parseColor("#FF0064"))
            binding.cpModeBtn.alpha = 1f
            binding.cpModeBtn.typeface = Typeface.DEFAULT_BOLD
        }
    }

    override fun onStart() {
        // The window is anchored to the bottom, its background drawable is removed, it is made
        // full width, dimming is turned off and the decor padding is zeroed, so the layout reaches
        // the screen edges.
        if (!isSet)  {
            isSet = true
            //底部显示  设置dialog的宽高
            if (dialog != null && dialog!!.window != null) {
                val window = dialog!!.window
                val layoutParams = window!!.attributes
                if (layoutParams != null) {
                    layoutParams.gravity = Gravity.BOTTOM
                }
            }
            if (dialog != null && dialog != null) {
                val window = dialog!!.window
                window?.setBackgroundDrawable(null)
            }

            if (dialog != null && dialog != null) {
                val window = dialog!!.window
                if (window != null) {
                    val layoutParams = window.attributes
                    if (layoutParams != null) {
                        // -1 is the value of MATCH_PARENT, so the sheet spans the full width.
                        layoutParams.width = -1
                    }
                }
            }

            if (dialog != null && dialog != null) {
                val window = dialog!!.window
                if (window != null) {
                    window.setDimAmount(0f)
                }
            }

            if (dialog != null && dialog != null) {
                val window = dialog!!.window
                if (window != null) {
                    val padding = window.decorView
                    padding.setPadding(0, 0, 0, 0)
                }
            }
        }
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Anything that is missing or not a NorviTraRoomInfoBean leaves mRoomInfoBean null, and
        // the inputs start empty.
        val bean = arguments?.getSerializable(KEY_ROOM_INFO)
        mRoomInfoBean = if (bean is NorviTraRoomInfoBean) bean else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when no binding exists; since onDestroyView clears it, a recreated view
        // always gets a fresh binding.
        if (mBinding == null) mBinding = EvbeRoSettingBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before initView sets the text, so the watchers already fire for
        // the initial values; a name of "Room" shows "4/30" at once.
        initListener()
        initView()
    }

    /**
     * With a null bean all three fields stay null, the inputs stay empty and no image is loaded.
     */
    private fun initView() {
        val binding = mBinding ?: return
        val bean = mRoomInfoBean
        mRoomCover = bean?.room_cover
        mRoomCover?.let {
            ImageLoader.load(binding.coverImage, it)
        }
        mInputName = bean?.room_name
        mInputName?.let {
            binding.nameInput.setText(it)
            // Puts the cursor after the last character of the preset name.
            binding.nameInput.setSelection(it.length)
        }
        mIntroduction = bean?.introduction
        mIntroduction?.let {
            binding.introInput.setText(it)
        }

        val helper = EvbeRoHelper
        // With no bean the mode passed in is null, and isPartyMode is simply the negation of
        // whatever isNormalRoomMode returns for it.
        isPartyMode = !helper.isNormalRoomMode(bean?.mode)
        // The mode selector appears only when both floatWindowShown and pipShown are true;
        // otherwise it is hidden and isPartyMode keeps the value from the bean, since the user
        // cannot change it.
        if (!helper.floatWindowShown || !helper.pipShown) {
            binding.modeLayout.visibility = View.GONE
            binding.modeHint.visibility = View.GONE
        } else {
            binding.modeLayout.visibility = View.VISIBLE
            binding.modeHint.visibility = View.VISIBLE
            updateModeSelection(isPartyMode)
        }
    }

    private fun showSelectPhoto() {
        // Tag 19 opens the camera and tag 16 the picker; any other tag is ignored.
        NavigationDelegate.showDialog(BottomSelectPhotoDialog.newInstance { tag ->
            when (tag) {
                19 -> takePhoto()
                16 -> choosePhoto()
            }
        }, mode = 256)
    }

    /**
     * Registered in a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires. A null uri means nothing was picked, and then no crop starts.
     */
    private val pickMediaImage =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                context?.let {
                    // getOutPutUri records a new mImageCropPath here, which the crop-result branch
                    // later compresses.
                    ImageCropper.startCircleCrop(it, this@EvbeRoSettingInfoDialog, uri, getOutPutUri())
                }
            }
        }

    private fun choosePhoto() {
        try {
            pickMediaImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } catch (e: Exception) {
        }
    }

    private fun takePhoto() {
        // The camera opens only after CAMERA is granted; with no activity or a denial nothing
        // happens.
        activity?.let {
            PermissionHelper.requestPermissions(it,
                arrayOf(Manifest.permission.CAMERA)) { granted, _ ->
                    if (granted) {
                        dispatchTakePictureIntent()
                    }
                }
        }
    }

    /**
     * Each path is overwritten by every new capture or crop, so onActivityResult always reads the
     * most recent file.
     */
    private var mTakePhotoPath: String? = null
    private var mImageCropPath: String? = null

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            context?.let {
                val photoFile = getCameraFile()
                // getUriForFile throws when the file is outside the provider's configured paths or
                // no provider matches the authority; the catch then shows the takePhotoFailed
                // toast.
                val photoURI = FileProvider.getUriForFile(
                    it, it.packageName + ".provider", photoFile
                )
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                takePictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
                takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                // With EXTRA_OUTPUT the camera app writes the full image to photoFile; the
                // front-camera extras are only hints the camera app may ignore.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // Request code 19 matches the camera branch in onActivityResult.
                startActivityForResult(takePictureIntent, 19)
            }
        } catch (e: Exception) {
            ToastUtils.showToast(context?.getString(StringRes.takePhotoFailed))
        }
    }

    /**
     * Builds "<millis>.jpg" in the app's external Pictures directory and records its path in
     * mTakePhotoPath as a side effect.
     */
    private fun getCameraFile(): File {
        val filesDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val filesDirPath: String? = if (context != null && filesDir != null) {
            filesDir.path
        } else null
        val file = File(filesDirPath, System.currentTimeMillis().toString() + ".jpg")
        mTakePhotoPath = file.absolutePath
        return file
    }

    /**
     * Uses the same directory with a "crop_" prefix and returns a file: Uri, not a FileProvider
     * one; it also records mImageCropPath, so it must be called once per crop.
     */
    private fun getOutPutUri(): Uri {
        val filesDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val filesDirPath: String? = if (context != null && filesDir != null) {
            filesDir.path
        } else null
        val cropFile = File(filesDirPath, "crop_" + System.currentTimeMillis() + ".jpg")
        mImageCropPath = cropFile.absolutePath
        return Uri.fromFile(cropFile)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture or crop stops here and leaves the stored paths as they are.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 19: camera capture, 69: crop result
        when (requestCode) {
            19 -> {
                EvbeRoHelper.logger.d(
                    "PartyModule",
                    "onActivityResult :: camera : path = $mTakePhotoPath"
                )
                if (mTakePhotoPath != null) {
                    val file = File(mTakePhotoPath!!)
                    // The camera can report OK without writing the file, so the crop starts only
                    // when the file exists.
                    val f = if (!file.exists()) null else file
                    f?.let {
                        context?.let { c ->
                            ImageCropper.startCircleCrop(c, this, Uri.fromFile(it), getOutPutUri())
                        }
                    }
                }
            }

            69 -> {
                EvbeRoHelper.logger.d("PartyModule", "onActivityResult :: CROP : path = $mImageCropPath")
                // The intent's data is not read; the output path recorded by the last getOutPutUri
                // call is what gets compressed.
                compressImage(mImageCropPath)
            }
        }
    }

    private fun compressImage(newPath: String?) {
        EvbeRoHelper.logger.i("PartyModule", "compress :: path = $newPath")
        // A null or empty path stops here, so nothing is uploaded.
        if (StringUtils.isEmpty(newPath)) {
            return
        }
        context?.let { ctx ->
            Luban.with(ctx)
                .load(newPath)
                .ignoreBy(200)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {
                    }

                    // The compressed file's path is used when present; otherwise the source path
                    // is uploaded.
                    override fun onSuccess(source: String?, compress: File?) {
                        var path : String? = source
                        compress?.let {
                            val compressPath = it.absolutePath
                            if (compressPath != null) {
                                path = compressPath
                            }
                        }
                        mEvbeRoViewModel.uploadCover(path)
                    }

                    override fun onError(source: String?, e: Throwable?) {
                        // A compression failure still uploads the uncompressed source, so the
                        // cover change is not lost.
                        mEvbeRoViewModel.uploadCover(source)
                    }
                }).launch()
        }
    }

    private fun initListener() {
        // When coverUrl is null no observer is added; null emissions are skipped, so mRoomCover
        // keeps its last value.
        mEvbeRoViewModel.coverUrl?.observe(this) { roomCover ->
            if (roomCover != null) {
                mRoomCover = roomCover
                // mBinding is read when the task runs, not when the URL arrives, so the view in
                // use at that moment is the one loaded.
                MainThread.runDelayedOnMain {
                    ImageLoader.load(mBinding?.coverImage, roomCover)
                }
            }
        }

        mEvbeRoViewModel.openSuccess?.observe(this) {
            // False or null emissions are ignored, so the sheet stays open after a failed attempt.
            if (it == true) {
                callback?.invoke()
                safeDismiss()
            }
        }

        mBinding?.let { binding ->
            binding.closeBtn.setOnClickListener(object: NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    safeDismiss()
                }
            })

            binding.coverImage.setOnClickListener(object: NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showSelectPhoto()
                }
            })

            binding.nameInput.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The counter shows the current length against 30; this watcher only updates
                    // the count and does not cap the input.
                    mInputName = s.toString()
                    val length = s?.length ?: 0
                    binding.nameCount.text = "$length/30"
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            binding.introInput.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Same as the name watcher, but counted against 100.
                    mIntroduction = s.toString()
                    val length = s?.length ?: 0
                    binding.introCount.text = "$length/100"
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            binding.partyModeBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // Clicking the already selected button does nothing.
                    if (!isPartyMode) {
                        isPartyMode = true
                        updateModeSelection(true)
                    }
                }
            })
            binding.cpModeBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    if (isPartyMode) {
                        isPartyMode = false
                        updateModeSelection(false)
                    }
                }
            })
            binding.confirmBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // If permission is denied nothing is sent and the sheet stays open; dismissal
                    // happens only via openSuccess.
                    PermissionHelper.requestPermissions(activity,
                        if (isPartyMode) PermissionGroups.audioPermissions else PermissionGroups.cameraPermissions
                    ) { granted, _ ->
                        if (granted) {
                            // live_id is null when no bean was passed, and mode codes 5 and 0
                            // follow isPartyMode.
                            mEvbeRoViewModel.openRoom(
                                if (isPartyMode) 5 else 0,
                                mRoomCover,
                                mInputName,
                                mIntroduction,
                                true, mRoomInfoBean?.live_id
                            )
                        }
                    }
                }

            })
        }
    }

    companion object {
        private const val KEY_ROOM_INFO = "room_info"

        /**
         * A null roomInfo is stored as null, so onCreate leaves mRoomInfoBean null and the form
         * starts empty.
         */
        fun newInstance(roomInfo: NorviTraRoomInfoBean?, callback: () -> Unit): EvbeRoSettingInfoDialog {
            val dialog = EvbeRoSettingInfoDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_ROOM_INFO, roomInfo)
            dialog.arguments = bundle
            dialog.callback = callback
            return dialog
        }
    }

    private fun safeDismiss() {
        // Dismisses only while attached and while FragmentPopHelper reports an operational state;
        // dismissAllowingStateLoss still works after the state has been saved.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

}
