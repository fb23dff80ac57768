/*
 * Shows a non-cancelable hint dialog with text and a single button that dismisses it. The public
 * content and btntxt fields are filled by Router.inject during onCreate, before the view is built,
 * and initView reads them once. The root is sized to 80% of the screen width.
 */
package com.quararo.iwee.live.ui.invite

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.resources2.LayoutIds
import app.resources2.ResIdsPrimary
import app.fragment2.ScreenUtils
import binding.TextHintDialogBinding
import com.core.uikit.containers.BaseDialogFragment
import router.Router

class TextHintDialog: BaseDialogFragment() {
    private var mContext: Context? = null
    private var mBinding: TextHintDialogBinding? = null

    /**
     * Public so Router.inject or a caller can set it before the view is created; later changes are
     * not shown.
     */
    var content: String? = null

    var btntxt: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        // Runs before onCreateView, so injected values are in place when initView reads them.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.text_hint_dialog, null, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this set, back presses and outside touches no longer dismiss the dialog; only the
        // button does.
        isCancelable = false
        initTheme()
        initView()
    }

    private fun initTheme() {
        //适配宽度
        val layoutWidthRatio = 0.8
        // For example, a 1080-pixel-wide screen gives 864.0, which toInt turns into 864.
        val width = ScreenUtils.getScreenWidth(context) * layoutWidthRatio
        mBinding?.let { binding ->
            binding.root?.layoutParams?.width = width.toInt()
        }

    }

    private fun initView() {
        // A null btntxt falls back to the default button string; an empty one is shown as it is.
        mBinding?.tvButton?.text = btntxt?:getString(ResIdsPrimary.text_hint_default_button)
        mBinding?.tvButton?.setOnClickListener {
            dismiss()
        }
        mBinding?.tvContent?.text = content
    }

}
