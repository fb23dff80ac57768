/*
 * Bottom-sheet dialog for editing a nickname or a note name: it shows the current text in an
 * input, enables the finish button only for acceptable edits, and returns the cleaned text through
 * a callback. newInstance packs the options into the arguments and keeps the callback in a field.
 * onCreate copies the arguments into fields, and the first onCreateView inflates the layout and
 * runs initView, which installs the text watcher, fills the input and sizes it for single- or
 * multi-line use. Finish trims the text, collapses repeated whitespace, calls the callback with
 * the dialog, then closes and hides the keyboard.
 */
package com.quararo.login.register.view.dialog

import res.StringRes
import databinding.DialogNicknameBinding
import app.fragment2.ScreenUtils
import app.log2.LogFacade
import app.util.KeyboardUtils
import com.core.common.utils.CommonUtils

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.core.uikit.containers.BaseBottomDialogFragment
import com.core.uikit.emoji.utils.NoDoubleClickListener

import login.feature.LoginFeatureLogs

/**
 * 修改昵称、备注
 */
class NicknameDialog : BaseBottomDialogFragment() {
    private var binding: DialogNicknameBinding? = null
    /**
     * Caps typing through the InputFilter and is the denominator of the counter, e.g. "5/16" by
     * default.
     */
    private var mMaxLength = DEFAULT_LEN
    private var mName: String? = null
    private var noteName: String? = null
    private var mTitle: String? = null
    private var mMultiLines = false
    /**
     * When true, the button starts enabled and the non-modify checks in the watcher are skipped,
     * so blank or unchanged text can be saved.
     */
    private var mSaveBlank = false
    private var isModifyName = false

    private var mListener: ((String, NicknameDialog) -> Unit)? = null


    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.nameInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val textStr: String? = s?.toString()
                // In modify mode the button is enabled whenever the text differs from what was
                // prefilled: the note name if it is non-empty, else mName. With mName "Amy" and no
                // note, "Amy" disables it and "Amy2" enables it.
                if (isModifyName) {
                    if (noteName.isNullOrEmpty())
                        binding?.finishButton?.isEnabled = textStr != mName
                    else binding?.finishButton?.isEnabled = textStr != noteName
                } else {
                    // Otherwise the raw, untrimmed text must be non-blank, at least two characters
                    // long and not equal to mName. "A" is rejected and "Al" accepted; " A" also
                    // passes here, though the saved value becomes "A".
                    if (!mSaveBlank) {
                        //控制按钮是否可点击
                        binding?.finishButton?.isEnabled =
                            !(textStr.isNullOrBlank() || textStr.length <= 1 || textStr == mName)
                    }
                }

                binding?.lengthText?.text = "${s?.length ?: 0}/${mMaxLength}"
            }
        })

        binding?.finishButton?.setOnClickListener {
            val text = binding?.nameInput?.text?.toString()
            val trim = trimTxtBlank(text)
            LogFacade.debug(TAG, "finishBtn :: click :: trim.text = #$trim#")

            // The callback runs before the dismiss and receives the dialog as well as the text.
            mListener?.invoke(trim.toString(), this@NicknameDialog)
            dismissAllowingStateLoss()
            //隐藏键盘
            activity?.let { KeyboardUtils.hideKeyboardAndClear(it, binding?.nameInput) }
        }

        // The watcher is already attached, so setText here runs it once, setting the button state
        // and counter from the prefilled text.
        if (isModifyName) {
            if (noteName.isNullOrEmpty()) {
                binding?.nameInput?.setText(mName)
            } else {
                binding?.nameInput?.setText(noteName)
            }
            //修改显示名称
            binding?.modifyTip?.visibility = View.VISIBLE
            context?.let { binding?.modifyTip?.text = it.getString(StringRes.modifyNameTip, mName) }
        } else {
            binding?.nameInput?.setText(mName)
            binding?.modifyTip?.visibility = View.GONE
        }
        binding?.titleText?.text = mTitle
        // Runs after setText, so it overrides whatever state the watcher just set.
        if (mSaveBlank) {
            binding?.finishButton?.isEnabled = true
        }
        // Multi-line gives a 130dp box with 30dp bottom padding; single-line gives 45dp with 64dp
        // end padding and a single line.
        if (mMultiLines) {
            binding?.nameInput?.apply {
                filters = arrayOf(InputFilter.LengthFilter(mMaxLength))
            }
            changeHeight(binding?.nameInput, 130f)

            binding?.nameInput?.apply {
                setPaddingRelative(
                    ScreenUtils.dpToPx(10f),
                    ScreenUtils.dpToPx(14f),
                    ScreenUtils.dpToPx(10f),
                    ScreenUtils.dpToPx(30f)
                )
            }
        } else {
            binding?.nameInput?.apply {
                filters = arrayOf(InputFilter.LengthFilter(mMaxLength))
            }
            changeHeight(binding?.nameInput, 45f)
            binding?.nameInput?.apply {
                setPaddingRelative(
                    ScreenUtils.dpToPx(10f),
                    ScreenUtils.dpToPx(14f),
                    ScreenUtils.dpToPx(64f),
                    ScreenUtils.dpToPx(0f)
                )
            }
            binding?.nameInput?.isSingleLine = true
            binding?.nameInput?.setLines(1)
        }

        binding?.cancelButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
                activity?.let { KeyboardUtils.hideKeyboardAndClear(it, binding?.nameInput) }
            }
        })

        binding?.nameInput?.requestFocus()
    }

    /**
     * Changes the height only if the view sits in a ConstraintLayout; reassigning layoutParams
     * makes the new height take effect.
     */
    private fun changeHeight(view: EditText?, height: Float) {
        (view?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.height = ScreenUtils.dpToPx(height)
            view.layoutParams = it
        }
    }

    /**
     * 输入内容的键盘trim
     */
    private fun trimTxtBlank(text: String?): StringBuilder {
        // Null becomes empty, giving an empty result. Trimming both ends first means the first
        // character kept is never a space, newline or tab, so trim.last() below always has a
        // character to read.
        val finalText = text?.trim() ?: ""
        LogFacade.debug(TAG, "finishBtn :: click :: text = #$finalText#")

        val trim = StringBuilder()
        for (i in 0 until finalText.length) {
            val c = finalText[i]
            // A space, newline or tab is dropped only when it repeats the character just kept. So
            // "a  \n\n b" becomes "a \n b", while a space followed by a tab keeps both.
            if ((c == ' ' || c == '\n' || c == '\t') && trim.last() == c) {

            } else {
                trim.append(c)
            }
        }
        return trim
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // If arguments are absent, the fields keep their initial values: length 16, null
            // strings and all flags false.
            mMaxLength = getInt(PARAM_MAX_LEN, DEFAULT_LEN)
            mName = getString(PARAM_NAME)
            noteName = getString(PARAM_NOTE_NAME)
            mTitle = getString(PARAM_TITLE)
            mMultiLines = getBoolean(PARAM_MULTI_LINES)
            mSaveBlank = getBoolean(PARAM_SAVE_BLANK)
            isModifyName = getBoolean(PARAM_IS_MODIFY)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DialogNicknameBinding.inflate(inflater, container, false)
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun setListener(listener: ((String,NicknameDialog) -> Unit)? = null) {
        mListener = listener
    }

    companion object {
        const val TAG = "NicknameDialog"
        const val PARAM_MAX_LEN = "max_length"
        const val PARAM_NAME = "name"
        const val PARAM_NOTE_NAME = "note_name"
        const val PARAM_TITLE = "title"
        const val PARAM_MULTI_LINES = "multilines"
        const val PARAM_SAVE_BLANK = "saveBlank"
        const val PARAM_IS_MODIFY = "modify_name"
        const val DEFAULT_LEN = 16

        fun newInstance(
            name: String?,
            maxLength: Int = DEFAULT_LEN,
            title: String = CommonUtils.getAppContext().resources.getString(StringRes.defaultNicknameTitle),
            multiLines: Boolean = false,
            saveBlank: Boolean = false,
            modifyName: Boolean = false,
            noteName: String? = null,
            listener: ((String,NicknameDialog) -> Unit)
        ) = NicknameDialog().apply {
            arguments = Bundle().apply {
                putInt(PARAM_MAX_LEN, maxLength)
                putString(PARAM_NAME, name)
                putString(PARAM_NOTE_NAME, noteName)
                putString(PARAM_TITLE, title)
                putBoolean(PARAM_MULTI_LINES, multiLines)
                putBoolean(PARAM_SAVE_BLANK, saveBlank)
                putBoolean(PARAM_IS_MODIFY, modifyName)
            }

            LoginFeatureLogs.loginLogger.e(TAG, "")
            // The callback is held in a field, not the arguments, so it is gone if the system
            // recreates the dialog.
            setListener(listener = listener)
        }
    }
}
