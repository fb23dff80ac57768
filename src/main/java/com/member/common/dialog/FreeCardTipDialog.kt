/*
 * Shows a tip dialog about an experience card whose text, type and optional name come from the
 * arguments written by newInstance. onCreate reads them, and onCreateView inflates the binding
 * once and calls initView. initView shows the plain text for any type other than 3; for type 3 it
 * shows a default icon and a sentence built around a highlighted name. The confirm button closes
 * the dialog and runs callback, while the close icon only closes it.
 */
package com.member.common.dialog

import databinding.FreeCardTipBinding
import app.fragment2.FragmentPopHelper
import resources.DrawableRes
import app.resources.StringRes
import com.core.common.utils.CommonUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseDialogFragment
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class FreeCardTipDialog : BaseDialogFragment() {
    private var expCardText: String? = null
    private var expCardType: Int? = null
    private var name: String? = null
    private var callback: Function0<Unit>? = null
    private var _binding: FreeCardTipBinding? = null

    companion object {
        const val TAG = "FreeCardTipDialog"
        private const val PARAMS_CARD_TEXT = "expCardCount"
        private const val PARAMS_CARD_TYPE = "expCardType"


        /**
         * callback is held only in the field, not in the bundle, so a dialog rebuilt from its
         * arguments alone has no callback, and confirm then only dismisses.
         */
        fun newInstance(
            expCardText: String?,
            expCardType: Int,
            name: String? = null,
            callback: Function0<Unit>
        ): FreeCardTipDialog {
            val dialog = FreeCardTipDialog()
            val bundle = Bundle()
            bundle.putString(PARAMS_CARD_TEXT, expCardText)
            bundle.putInt(PARAMS_CARD_TYPE, expCardType)
            bundle.putString("name", name)
            dialog.arguments = bundle
            dialog.callback = callback
            return dialog
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing text becomes "". Without arguments expCardType stays null, which initView
        // treats like any type other than 3.
        expCardText = arguments?.getString(PARAMS_CARD_TEXT) ?: ""
        expCardType = arguments?.getInt(PARAMS_CARD_TYPE, 0)
        name = arguments?.getString("name")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is never cleared in this class, so initView and its listeners run once per
        // instance.
        if (_binding == null) {
            _binding = FreeCardTipBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    private fun initView() {


        // Example: type 1 shows expCardText as it is, while type 3 ignores expCardText and builds
        // "prefix name suffix" from string resources.
        if (expCardType != 3){
            _binding?.tvContent?.text = expCardText ?: ""
        }else{
            _binding?.ivCard?.setImageResource(DrawableRes.defaultIcon)
            val fullText = SpannableStringBuilder()
            fullText.append(CommonUtils.getAppContext().getString(StringRes.freeCardPrefix))
            fullText.append(" ")
            // A null name becomes empty text.
            val nameText = name.orEmpty()
            val nameSpan = SpannableString(nameText)
            // The span covers exactly the name, for example 0 to 3 for "Ann", so the spaces and
            // the surrounding strings keep the default colour.
            nameSpan.setSpan(ForegroundColorSpan(Color.parseColor("#FF4D42")), 0, nameText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            fullText.append(nameSpan)
            fullText.append(" ")
            fullText.append(CommonUtils.getAppContext().getString(StringRes.freeCardSuffix))
            _binding?.tvContent?.text = fullText
            // Lets clickable spans in the text respond to taps; the span added above only changes
            // colour.
            _binding?.tvContent?.movementMethod = LinkMovementMethod.getInstance()
        }
        // A dismiss is attempted before callback runs, and callback still runs when safeDismiss
        // skips the dismiss.
        _binding?.viewConfirm?.setOnClickListener {
            safeDismiss()
            callback?.invoke()
        }
        _binding?.ivClose?.setOnNoDoubleClickListener {
            safeDismiss()
        }
    }

    private fun safeDismiss() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }


}
