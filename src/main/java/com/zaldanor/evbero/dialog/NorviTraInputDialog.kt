/*
 * Shows a bottom-sheet text box that either sends a room message or renames the room, depending on
 * the type argument. newInstance packs the optional ids, pre-fill name, type and mode into
 * arguments, and onCreate reads them back. onCreateView inflates the binding once and wires it
 * through initView. The send button shows only for non-blank text; when tapped, it calls the
 * repository with the trimmed text and then dismisses. Every dismissal goes through the overridden
 * dismissAllowingStateLoss, which hides the keyboard first.
 */
package com.zaldanor.evbero.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import databinding.PartyLiveInputBinding
import app.evbero.api.EvbeRoRepository
import app.util.KeyboardUtils
import app.party.room.EvbeRoHelper
import party.R
import text.StringUtils

class NorviTraInputDialog : LiveBaseBottomDialogFragment() {
    companion object {
        const val REQUEST_ROOM_ID = "request_room_id"
        const val REQUEST_LIVE_ID = "request_live_id"
        const val REQUEST_AT_NAME = "request_at_name"
        const val REQUEST_TYPE = "request_type"

        const val INPUT_MSG = 2
        const val EDIT_NAME = 1

        fun newInstance(
            roomId: Int?,
            liveId: Int?,
            atName: String?,
            tpe: Int?,
            mode :Int? = null) = NorviTraInputDialog().apply {
            // Null parameters are left out of the bundle, so onCreate sees them as missing keys.
            val bundle = Bundle()
            roomId?.let { bundle.putInt(REQUEST_ROOM_ID, it) }
            liveId?.let { bundle.putInt(REQUEST_LIVE_ID, it) }
            atName?.let { bundle.putString(REQUEST_AT_NAME, it) }
            tpe?.let { bundle.putInt(REQUEST_TYPE, it) }
            mode?.let { bundle.putInt("mode", it) }
            arguments = bundle
        }
    }

    init {
        setDraggable(false)
        setHideable(false)
    }


    private var mBinding: PartyLiveInputBinding? = null
    private var roomId: Int? = null
    private var liveId: Int? = null
    private var atName: String? = null
    private var type: Int? = null
    private var mode: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so an id or type passed as null arrives here
        // as 0, not null. A type of 0 matches neither constant and takes the message path. These
        // fields stay null only when arguments itself is null.
        roomId = arguments?.getInt(REQUEST_ROOM_ID)
        liveId = arguments?.getInt(REQUEST_LIVE_ID)
        atName = arguments?.getString(REQUEST_AT_NAME)
        type = arguments?.getInt(REQUEST_TYPE)
        mode = arguments?.getInt("mode")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is recreated, so initView and its listeners are
        // attached only on the first inflate.
        if (mBinding == null) {
            mBinding = PartyLiveInputBinding.inflate(
                inflater,
                container,
                false
            )
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
            sendButton.visibility = View.GONE
            // Message text is capped at 100 characters and a room name at 30. Any type other than
            // EDIT_NAME gets the longer limit.
            inputEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(if (type != EDIT_NAME) 100 else 30))
            inputEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Whitespace-only text hides the button, so blank content can't be sent. For
                    // example, "  " trims to empty and gives GONE, while " a" shows the button.
                    sendButton.visibility =
                        if (charSequence != null && charSequence.trim().isEmpty()) View.GONE else View.VISIBLE
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            })
            // Focuses the field and applies the pre-fill at setup. The focus listener below
            // repeats this whenever the field regains focus.
            showKeyboard()
            inputEdit.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showKeyboard()
                }
            }

            sendButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Trimming drops the trailing space that the @ prefix adds.
                    val content = inputEdit.text?.trim().toString()

                    // Only EDIT_NAME renames the room
                    if (type == EDIT_NAME) {
                        EvbeRoRepository.changeRoomInfo(roomId, liveId, content) { success, message ->
                            message?.let { ToastUtils.showMessage(it) }
                        }
                    } else {
                        // Records an analytics event before sending. roomId is passed as a string
                        // here.
                        EvbeRoHelper.norviTraSensors("screen_send_msg", "公屏发消息", liveId, roomId.toString(), mode = mode)
                        EvbeRoRepository.sendRoomMessage(roomId, liveId, content) { success, message ->
                            message?.let { ToastUtils.showToast(it) }
                        }
                    }
                    // The dialog closes right after the request is issued; the callback only shows
                    // the returned message.
                    dismissAllowingStateLoss()
                }
            })
            // Taps that reach the root view close the dialog.
            root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showKeyboard() {
        mBinding?.inputEdit?.apply {
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // Hint and maxEms follow the same 100/30 split as the length filter.
            if (type != EDIT_NAME) {
                hint = CommonUtils.getAppContext().getString(R.string.party_room_radio_international_input_content)
                maxEms = 100
            } else {
                hint = "please input room name"
                maxEms = 30
            }
        }

        // 處理atName
        if (!StringUtils.isEmpty(atName)) {
            if (type != EDIT_NAME) {
                mBinding?.inputEdit?.setText(String.format("@%s ", atName))
            } else {
                mBinding?.inputEdit?.setText(atName.toString())
            }
            mBinding?.inputEdit?.apply {
                setSelection(this.text?.toString()?.length ?: 0)
            }
        }
    }

    /**
     * Lets onStart clear the window dim only on the first start, not on every later start.
     */
    private var isSet: Boolean = false

    override fun onStart() {
        if (!isSet) {
            isSet = true
            dialog?.window?.setDimAmount(0f)
        }
        super.onStart()
    }

    override fun dismissAllowingStateLoss() {
        // Hides the keyboard while the input view still exists, before the base class closes the
        // dialog. This is skipped if the fragment has no activity.
        activity?.let { KeyboardUtils.hideKeyboardAndClear(it, mBinding?.inputEdit) }
        super.dismissAllowingStateLoss()
    }
}
