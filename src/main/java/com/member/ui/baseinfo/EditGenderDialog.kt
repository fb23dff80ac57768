/*
 * Bottom dialog that lets the user pick one of two gender values and hands the pick back through a
 * callback. newInstance stores the starting value in the arguments and the callback in a field.
 * onCreate copies that argument into both currentGender and memberGender, and onCreateView
 * inflates the layout and runs initView. Each option tap changes currentGender and calls
 * updateGenderSelection, which repaints both options and enables confirm only while the pick
 * differs from memberGender. Confirm passes currentGender to the callback and then closes the
 * dialog.
 */
package com.member.ui.baseinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import databinding.GenderDialogBinding
import app.fragment2.FragmentPopHelper
import app.log.ColorRes
import member.DrawableRes
import app.log.MemberRouter
import com.core.uikit.containers.BaseBottomDialogFragment
import com.core.uikit.emoji.utils.NoDoubleClickListener

/**
 * 编辑性别弹窗
 */
class EditGenderDialog : BaseBottomDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null-safe
     * call.
     */
    private var _binding: GenderDialogBinding? = null
    /**
     * The value picked now; it starts equal to memberGender and changes on each option tap.
     */
    private var currentGender: String? = null
    /**
     * The value the dialog opened with, kept unchanged as the baseline that decides whether
     * confirm is enabled.
     */
    private var memberGender: String? = null

    companion object {
        const val TAG = "EditGenderDialog"  //log的tag
        const val CURRENT_GENDER = "current_gender"
        const val GENDER_MALE = "male"
        const val GENDER_FEMALE = "female"

        /**
         * currentGender may be null, which opens the dialog with neither option highlighted and
         * confirm disabled until a tap.
         */
        fun newInstance(currentGender: String?, listener: ((String?) -> Unit)?): EditGenderDialog {
            val fragment = EditGenderDialog()
            val args = Bundle().apply {
                putString(CURRENT_GENDER, currentGender)
            }
            fragment.arguments = args
            fragment.mListener = listener
            return fragment
        }
    }

    /**
     * Kept only in this field and not in the arguments, so it exists only on an instance made by
     * newInstance.
     */
    private var mListener: ((String?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the dialog has no listener, so it closes rather than drop the choice.
        if (savedInstanceState != null && mListener == null) dismissAllowingStateLoss()
        currentGender = arguments?.getString(CURRENT_GENDER)
        // Both values start equal, so confirm stays disabled until the user picks something
        // different.
        memberGender=currentGender
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = GenderDialogBinding.inflate(inflater, container, false)
        // 加载布局

        initView()
        MemberRouter.getInstance().i(TAG, "onCreateView")
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, initView and updateGenderSelection find no binding and change no views.
        _binding = null
    }

    private fun initView() {
        _binding?.apply {
            // 初始化性别选择状态
            updateGenderSelection(currentGender)
            maleOption.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // 选择男性
                    currentGender = GENDER_MALE
                    updateGenderSelection(currentGender)
                }
            })

            femaleOption.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // 选择女性
                    currentGender = GENDER_FEMALE
                    updateGenderSelection(currentGender)
                }
            })

            confirmButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The callback runs before the dismiss check, so the pick is delivered even
                    // when the dialog is not dismissed at that moment.
                    mListener?.invoke(currentGender)
                    if (FragmentPopHelper.isOperationalState(this@EditGenderDialog) && isAdded) dismissAllowingStateLoss()
                }
            })
        }
    }

    /**
     * Example: opened with "male", tapping female sets currentGender to female and enables
     * confirm, and tapping male again matches memberGender and disables it.
     */
    private fun updateGenderSelection(gender: String?) {
        // Without a context the colors cannot be resolved, so the whole repaint, including the
        // confirm state, is skipped.
        val ctx = context ?: return

        _binding?.let { binding ->
            when (gender) {
                GENDER_MALE -> {
                    binding.maleOption.setBackgroundResource(DrawableRes.gender_option_selected)
                    binding.maleLabel.setTextColor(ContextCompat.getColor(ctx, ColorRes.gender_text_selected))
                    binding.femaleOption.setBackgroundResource(DrawableRes.gender_option_normal)
                    binding.femaleLabel.setTextColor(ContextCompat.getColor(ctx, ColorRes.gender_text_normal))
                }

                GENDER_FEMALE -> {
                    binding.maleOption.setBackgroundResource(DrawableRes.gender_option_normal)
                    binding.maleLabel.setTextColor(ContextCompat.getColor(ctx, ColorRes.gender_text_normal))
                    binding.femaleOption.setBackgroundResource(DrawableRes.gender_option_selected)
                    binding.femaleLabel.setTextColor(ContextCompat.getColor(ctx, ColorRes.gender_text_selected))
                }

                else -> {
                    binding.maleOption.setBackgroundResource(DrawableRes.gender_option_normal)
                    binding.maleLabel.setTextColor(ContextCompat.getColor(ctx, ColorRes.gender_text_normal))
                    binding.femaleOption.setBackgroundResource(DrawableRes.gender_option_normal)
                    binding.femaleLabel.setTextColor(ContextCompat.getColor(ctx, ColorRes.gender_text_normal))
                }
            }
            //是否相等
            binding.confirmButton.isEnabled = currentGender != memberGender

        }
    }


}
