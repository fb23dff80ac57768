/*
 * A four-slot code entry view: a hidden EditText (etCode) takes keystrokes, each non-empty change
 * is moved into the codes list and the field is emptied, and showCode redraws four TextViews from
 * that list with a blinking "|" in the next empty slot. The Delete key removes the last entry. A
 * clipboard listener fills all four slots when copied text starts with four digits. After every
 * change, validateInput reports the joined code to OnInputListener. One shared animator drives the
 * cursor, and each cursor move or completion cancels the previous one first.
 */
package com.quararo.login.captcha.view

import resources.CaptchaColors
import databinding.SecureCodeEditBinding
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.ClipboardManager
import android.content.ClipboardManager.OnPrimaryClipChangedListener
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import java.util.regex.Pattern

/**
 * All setup runs from init, so focus is requested, the keyboard is asked for and clipboard
 * listening starts as soon as the view is constructed.
 */
class SecureCodeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private var listener: OnPrimaryClipChangedListener? = null
    private var cursorColor = ContextCompat.getColor(context, CaptchaColors.cursor)
    /**
     * Holds one string per filled slot, in order. Its size (0 to 4) picks the setCaptchaCodeN to
     * run and decides between onSuccess and onIncomplete.
     */
    private val codes = mutableListOf<String>()
    private var cm: ClipboardManager? = null
    /**
     * The single cursor animation. updateCursor replaces it, and completion and detach cancel it.
     */
    private var animator: Animator? = null
    private var _binding: SecureCodeEditBinding? = null
    /**
     * Throws if read before initView assigns _binding, which is why initView is the first call in
     * init.
     */
    private val binding get() = _binding!!
    private var imm: InputMethodManager? = null
    private var onInputListener: OnInputListener? = null

    init {
        initView()
    }

    private fun clearText(view: TextView) {
        view.text = ""
    }

    private fun getClipboardData() {
        cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (cm == null) return
        listener = OnPrimaryClipChangedListener {
            try {
                val item = cm?.primaryClip?.getItemAt(0)
                val pasteData = item?.text.toString().trim { it <= ' ' }
                // Example: a clip " 12345abc" trims to "12345abc" and matches, so "1","2","3","4"
                // fill the slots and the rest is ignored. A clip "12a4" fails the pattern and
                // leaves the current entries untouched.
                if (!TextUtils.isEmpty(pasteData) && pasteData.length > 3) {
                    val matches = Pattern.compile("^[0-9]{4}.*").matcher(pasteData).matches()
                    if (!matches) return@OnPrimaryClipChangedListener
                    // Clearing first makes a pasted code replace any partial entry instead of
                    // appending to it.
                    codes.clear()
                    for (i in 0 until 4) {
                        if (matches) {
                            codes.add(pasteData[i].toString().trim())
                            setCaptcha(i, pasteData[i].toString())
                        }
                    }
                    // setCaptcha only sets text, so this rewrites all four slots with the
                    // filled-digit colour and stops the cursor.
                    setCaptchaCode4()
                    validateInput()
                }
            } catch (e: Exception) {
                // Clipboard read errors are logged and swallowed so the listener never throws.
                Log.e("PhoneCodeView", "error:$e")
            }
        }
        cm?.addPrimaryClipChangedListener(listener)
    }

    /**
     * Concatenates the entries in order. An empty list gives an empty string.
     */
    private fun getPhoneCode(): String {
        val sb = StringBuilder()
        codes.forEach {
            sb.append(it)
        }
        return sb.toString()
    }

    private fun initEvent() {
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // setText("") below fires afterTextChanged again with empty text, and this return
                // ends that second pass.
                if (s.isNullOrEmpty()) return
                // The field is cleared before the size check, so keystrokes after the fourth entry
                // are dropped and etCode never builds up text.
                binding.etCode.setText("")
                if (codes.size >= 4) return
                codes.add(s.toString())
                showCode()
            }
        })
        // etCode is always empty, so Delete events are what remove entries. Only ACTION_DOWN
        // counts, so one press removes one entry. With nothing to remove it returns false and
        // default handling goes on.
        binding.etCode.setOnKeyListener(OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (codes.size <= 0) return@OnKeyListener false
                    codes.removeAt(codes.size - 1)
                    showCode()
                    return@OnKeyListener true
                }
            }
            return@OnKeyListener false
        })
        binding.etCode.onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
            }
    }

    /**
     * The binding must exist before setCaptchaCode0 starts the cursor on slot 1 and before
     * initEvent attaches the listeners.
     */
    private fun initView() {
        _binding = SecureCodeEditBinding.inflate(LayoutInflater.from(context), this, true)
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        setCaptchaCode0()
        initEvent()
        showSoftInput()
        getClipboardData()
    }

    /**
     * Used only by the paste path. Filling index 3 stops the cursor because no empty slot is left.
     */
    private fun setCaptcha(index: Int, data: String) {
        when (index) {
            0 -> binding.tvCode1.text = data
            1 -> binding.tvCode2.text = data
            2 -> binding.tvCode3.text = data
            3 -> {
                binding.tvCode4.text = data
                animator?.removeAllListeners()
                animator?.cancel()
            }
        }
    }

    /**
     * Empty state: the cursor is on slot 1 and the later slots are blank.
     */
    private fun setCaptchaCode0() {
        updateCursor(binding.tvCode1)
        clearText(binding.tvCode2)
        clearText(binding.tvCode3)
        clearText(binding.tvCode4)
    }

    /**
     * Filled slots get the codeText colour, the cursor moves to the next slot and later slots are
     * blanked. States 2 and 3 follow the same pattern.
     */
    private fun setCaptchaCode1() {
        binding.tvCode1.text = codes[0]
        binding.tvCode1.setTextColor(ContextCompat.getColor(context, CaptchaColors.codeText))
        updateCursor(binding.tvCode2)
        clearText(binding.tvCode3)
        clearText(binding.tvCode4)
    }

    private fun setCaptchaCode2() {
        binding.tvCode1.text = codes[0]
        binding.tvCode1.setTextColor(ContextCompat.getColor(context, CaptchaColors.codeText))
        binding.tvCode2.text = codes[1]
        binding.tvCode2.setTextColor(ContextCompat.getColor(context, CaptchaColors.codeText))
        updateCursor(binding.tvCode3)
        clearText(binding.tvCode4)
    }

    private fun setCaptchaCode3() {
        binding.tvCode1.text = codes[0]
        binding.tvCode1.setTextColor(ContextCompat.getColor(context, CaptchaColors.codeText))
        binding.tvCode2.text = codes[1]
        binding.tvCode2.setTextColor(ContextCompat.getColor(context, CaptchaColors.codeText))
        binding.tvCode3.text = codes[2]
        binding.tvCode3.setTextColor(ContextCompat.getColor(context, CaptchaColors.codeText))
        updateCursor(binding.tvCode4)
    }

    private fun setCaptchaCode4() {
        binding.tvCode1.text = codes[0]
        binding.tvCode1.setTextColor(ContextCompat.getColor(context, CaptchaColors.codeText))
        binding.tvCode2.text = codes[1]
        binding.tvCode2.setTextColor(ContextCompat.getColor(context, CaptchaColors.codeText))
        binding.tvCode3.text = codes[2]
        binding.tvCode3.setTextColor(ContextCompat.getColor(context, CaptchaColors.codeText))
        binding.tvCode4.text = codes[3]
        binding.tvCode4.setTextColor(ContextCompat.getColor(context, CaptchaColors.codeText))
        animator?.removeAllListeners()
        animator?.cancel()
    }

    /**
     * codes never exceeds 4, because typing stops at 4 and pasting clears before adding exactly 4.
     */
    private fun showCode() {
        when (codes.size) {
            0 -> setCaptchaCode0()
            1 -> setCaptchaCode1()
            2 -> setCaptchaCode2()
            3 -> setCaptchaCode3()
            4 -> setCaptchaCode4()
        }
        validateInput()
    }

    /**
     * Example: cursorColor 0xFF3366CC gives r=51, g=102, b=204. The alpha comes from each animated
     * value (0.5 gives 127), so the "|" fades from opaque to clear every 1000 ms after a 100 ms
     * first delay. The colour's own alpha is not used.
     */
    private fun updateCursor(view: TextView) {
        animator?.removeAllListeners()
        animator?.cancel()
        view.text = "|"
        val r = cursorColor shr 16 and 0xFF
        val g = cursorColor shr 8 and 0xFF
        val b = cursorColor shr 0 and 0xFF
        // blinking cursor: fades the text alpha from full to zero, repeating
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            startDelay = 100
            addUpdateListener { updateListener ->
                val alphaValue =
                    (updateListener.animatedValue as Float * 255).toInt()
                view.setTextColor(Color.argb(alphaValue, r, g, b))
            }
            start()
        }
    }

    /**
     * Runs after every showCode, including clearCode, so a clear reports onIncomplete("").
     */
    private fun validateInput() {
        if (codes.size == 4) {
            onInputListener?.onSuccess(getPhoneCode())
        } else {
            onInputListener?.onIncomplete(getPhoneCode())
        }
    }

    /**
     * Resets to the empty state and notifies the listener.
     */
    fun clearCode() {
        codes.clear()
        showCode()
    }

    /**
     * Focus is cleared before the keyboard is hidden for etCode's window.
     */
    fun hindSoftInput() {
        binding.etCode.clearFocus()
        imm?.also {
            it.hideSoftInputFromWindow(binding.etCode.windowToken, 0)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters from the clipboard so pastes stop reaching a detached view.
        cm?.removePrimaryClipChangedListener(listener)
        animator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // getClipboardData already registered at construction, so removing first keeps re-attach
        // from adding a second registration.
        cm?.removePrimaryClipChangedListener(listener)
        cm?.addPrimaryClipChangedListener(listener)
        // Blinking resumes only while the code is incomplete, and the check skips an animator that
        // is already running.
        if (codes.size < 4 && animator?.isStarted == false) animator?.start()
    }

    /**
     * onSuccess gets all four entries joined. onIncomplete gets the partial code, possibly empty.
     */
    interface OnInputListener {
        fun onSuccess(code: String)
        fun onIncomplete(code: String)
    }

    fun setOnInputListener(onInputListener: OnInputListener) {
        this.onInputListener = onInputListener
    }

    /**
     * Affects only the four underline views; digit and cursor colours come from CaptchaColors.
     */
    fun setUnderLineColor(@ColorInt color: Int) {
        binding.line1.setBackgroundColor(color)
        binding.line2.setBackgroundColor(color)
        binding.line3.setBackgroundColor(color)
        binding.line4.setBackgroundColor(color)
    }

    /**
     * Makes etCode focusable, focuses it and asks the input method to show with SHOW_IMPLICIT.
     */
    fun showSoftInput() {
        binding.etCode.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        imm?.also {
            it.showSoftInput(binding.etCode, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
