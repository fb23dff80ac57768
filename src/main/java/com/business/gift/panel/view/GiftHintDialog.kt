/*
 * Shows a confirmation dialog with content text, two buttons and a check box, and skips it when
 * the device is offline or a cached flag says not to show it. The binding is created in onCreate,
 * which runs on the first show(), so every setter and getter that touches it must come after
 * show(). The two show methods read the flag, show the dialog, then fill in the text and the check
 * box.
 */
package com.business.gift.panel.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import databinding.GiftHintBinding
import app.log2.LogFacade
import app.storage.StorageInitializer
import app.util.NetworkUtils

class GiftHintDialog(private val mContext: Context, callback: GiftHintCallback?) :
    AlertDialog(mContext) {
    private val TAG = GiftHintDialog::class.java.simpleName
    private var callback: GiftHintCallback? = null

    private var _binding: GiftHintBinding? = null

    /**
     * Non-null view of _binding that throws until onCreate has inflated the layout.
     */
    private val binding get() = _binding!!

    companion object {
        private var PREF_KEY_NO_SHOW_SPEND_GIFT_DIALOG = "no_show_spend_gift_dialog"
    }

    interface GiftHintCallback {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = GiftHintBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clears the default dialog window background so only the layout's own views are drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.giftNegativeButton.setOnClickListener {
            dismiss()
        }

        // Both buttons only dismiss the dialog, and no callback is invoked here.
        binding.giftPositiveButton.setOnClickListener {
            dismiss()
        }

        // Let the dialog take focus and interact with the input method
        window!!.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
    }

    /**
     * Empty content is written as an empty string, and it returns this so setters can be chained
     * after show().
     */
    fun setContentText(content: CharSequence): GiftHintDialog {
        binding.giftContentText.text =
            if (TextUtils.isEmpty(content)) "" else content
        return this
    }

    fun setCheckBoxVisibility(visibility: Int) {
        binding.giftCheckBoxLayout.visibility = visibility
    }

    fun setPositiveText(posMainText: CharSequence): GiftHintDialog {
        binding.giftPositiveButton.text =
            if (TextUtils.isEmpty(posMainText)) "" else posMainText
        return this
    }

    fun setNegativeText(negMainText: CharSequence): GiftHintDialog {
        binding.giftNegativeButton.text =
            if (TextUtils.isEmpty(negMainText)) "" else negMainText
        return this
    }

    fun showSpendRosesDialog(
        content: CharSequence,
        isChecked: Boolean,
        preKey: String
    ): Boolean {
        // Returns false without showing when offline or when the cached boolean under preKey is
        // true. The dialog only reads that flag and never writes it.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            val notShow =
                StorageInitializer.getCache().getBoolean(preKey)
            LogFacade.info(TAG, "showSpendRosesDialog :: notShow = $notShow")
            if (notShow) {
                return false
            }
            setCanceledOnTouchOutside(false)
            // show() must come before the binding writes below, because it triggers onCreate,
            // which creates the binding.
            show()

            binding.giftContentText.text = content
            binding.giftCheckBox.isChecked = isChecked// 初始选中
            // A tap anywhere on the row flips the box, not only a tap on the box itself.
            binding.giftCheckBoxLayout.setOnClickListener {
                binding.giftCheckBox.isChecked = !binding.giftCheckBox.isChecked
            }
            return true
        }
        return false
    }

    /**
     * Takes the same steps and gives the same results as showSpendRosesDialog.
     */
    fun showBoostCupidDialog(
        content: CharSequence,
        isChecked: Boolean,
        preKey: String
    ): Boolean {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            val notShow =
                StorageInitializer.getCache().getBoolean(preKey)
            LogFacade.info(TAG, "showSpendRosesDialog :: notShow = $notShow")
            if (notShow) {
                return false
            }
            setCanceledOnTouchOutside(false)
            show()

            binding.giftContentText.text = content
            binding.giftCheckBox.isChecked = isChecked// 初始选中
            binding.giftCheckBoxLayout.setOnClickListener {
                binding.giftCheckBox.isChecked = !binding.giftCheckBox.isChecked
            }
            return true
        }
        return false
    }

    val checkBox: CheckBox
        get() = binding.giftCheckBox

    val contentText: TextView
        get() = binding.giftContentText

}
