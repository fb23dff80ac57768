/*
 * Lets the user type an email address and request a verification code for it. Each text change
 * runs check, which normalizes spaces and, by length, recolors the field and enables or disables
 * the send button through showError. Sending hides the keyboard, shows the loading view and calls
 * MemberRepository.sendCaptcha. On success it clears the navigation stack and opens
 * MemberVerifyCodeFragment with the same address. The binding is inflated once in onCreateView,
 * and initView must run after that, since it does nothing while the binding is null.
 */
package com.member.ui.collect

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.MemberRepository
import app.databinding2.SearchInputBinding
import app.task.MainThread
import app.util.KeyboardUtils
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.BaseFragment
import com.core.uikit.view.UiKitLoadingView
import dialog.NavigationDelegate
import dialog.Navigator
import text.StringUtils

class MemberEnterEmailFragment : BaseFragment() {
    private var binding: SearchInputBinding? = null

    private fun initView() {
        this.binding?.let { binding ->
            binding.backButton.setOnClickListener {
                // The keyboard is hidden and the field cleared only when the top fragment has no
                // tag or a blank one; the stack is cleared either way.
                val fragment = NavigationDelegate.getTopFragment()
                val tag = fragment?.tag
                if (tag == null || StringUtils.isBlank(tag)) {
                    KeyboardUtils.hideKeyboardAndClear(this@MemberEnterEmailFragment.activity, this@MemberEnterEmailFragment.binding?.inputField)
                }
                NavigationDelegate.clearStack()
            }
            binding.inputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Validation runs after every edit, so the send button state follows the
                    // current text.
                    val text = editable.toString()
                    check(text)
                }
            })
            binding.sendButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The raw field text is sent, not the space-normalized form that check
                    // measured.
                    val email = binding.inputField.text.toString()
                    KeyboardUtils.hideKeyboardAndClearFocus(this@MemberEnterEmailFragment.activity, this@MemberEnterEmailFragment.binding?.inputField)
                    setLoading(true)
                    // The loading view stays visible while the request is pending; the second
                    // callback value is ignored.
                    MemberRepository.sendCaptcha(1, email) { success, _ ->
                        MainThread.runDelayedOnMain { setLoading(false) }
                        // On failure nothing else happens, and the user stays on this screen to
                        // retry.
                        if (success) {
                            NavigationDelegate.clearStack()
                            NavigationDelegate.navigate(MemberVerifyCodeFragment.newInstance(1, email))
                        }
                    }
                }
            })
            // System back clears the stack too, but skips the keyboard handling of the back
            // button.
            setOnBackListener { NavigationDelegate.clearStack() }
        }
    }

    // Input is valid when its normalized form is 2 to 30 characters long.
    private fun check(text: String) {
        val str = mergeSpaces(text)
        // Example: "  ab   c " trims to "ab   c", collapses to "ab c", length 4, so no error; one
        // character, or 31 or more, shows the error.
        if (str.length in 2..30) {
            showError(false)
        } else {
            showError()
        }
    }

    // Trims the text and collapses runs of spaces into a single space.
    private fun mergeSpaces(text: String): String {
        val sb = StringBuilder()
        var isSpace = false
        // isSpace records whether the last appended char was a space, so only the first of each
        // run is kept; interior tabs and other whitespace pass through unchanged.
        for (c in text.trim().toString().toCharArray()) {
            if (c == ' ') {
                if (!isSpace) {
                    sb.append(c)
                    isSpace = true
                }
            } else {
                sb.append(c)
                isSpace = false
            }
        }
        return sb.toString()
    }

    /**
     * Shows or hides the loading view; with a null binding it does nothing.
     */
    internal fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.hide()
        }
    }

    /**
     * True, the default, marks the divider and text red and disables send; false restores the
     * normal colors and re-enables it.
     */
    private fun showError(isError: Boolean = true) {
        if (isError) {
            binding?.divider?.setBackgroundColor(Color.parseColor("#FF0100"))
            binding?.inputField?.setTextColor(Color.parseColor("#FF0100"))
            binding?.sendButton?.setEnabled(false)
        } else {
            binding?.inputField?.setTextColor(Color.parseColor("#3B374E"))
            binding?.divider?.setBackgroundColor(Color.parseColor("#BBBBBB"))
            binding?.sendButton?.setEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reopens the keyboard on the field.
        KeyboardUtils.showKeyboard(activity, binding?.inputField)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated and wired once; later calls reuse it and its listeners.
        if (binding == null) {
            binding = SearchInputBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    companion object {
        fun newInstance() = MemberEnterEmailFragment()
    }
}
