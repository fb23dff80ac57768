/*
 * Bottom dialog that shows a list of strings on a non-cyclic wheel and returns the chosen string
 * through a callback. newInstance stores the starting value and the list in the arguments and the
 * callback in a field, and onCreate reads both back. initView styles the wheel, positions it on
 * the starting value and keeps currentItem in step with each selection. Confirm closes the dialog
 * and passes currentItem to the callback, while cancel only closes.
 */
package com.member.ui.baseinfo

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import databinding.WheelDialogBinding
import app.permission.safeGetListItem
import app.log.MemberRouter
import com.core.uikit.containers.BaseBottomDialogFragment
import com.core.uikit.emoji.utils.NoDoubleClickListener
import com.contrarywind.adapter.ArrayWheelAdapter

/**
 * 编辑弹窗
 */
class EditWheelDialog : BaseBottomDialogFragment() {

    private var _binding: WheelDialogBinding? = null
    /**
     * Tracks the string under the wheel's center; it is the value confirm hands back.
     */
    private var currentItem: String? = null
    /**
     * May be null, in which case the wheel adapter is given null and the indexOf lookup below
     * yields null.
     */
    private var itemsData: java.util.ArrayList<String>? = null

    companion object {
        const val TAG = "EditWheelDialog"  //log的tag
        const val CURRENT_ITEM = "current_item"
        const val ITEMS_DATA = "items_data"


        /**
         * currentGender is the starting item, stored under CURRENT_ITEM; when it matches an entry
         * in itemsData the wheel opens on it, and when it is non-null but absent the first entry
         * is used instead.
         */
        fun newInstance(
            currentGender: String?, itemsData: java.util.ArrayList<String>?,
            listener: ((String?) -> Unit)?
        ): EditWheelDialog {
            val fragment = EditWheelDialog()
            val args = Bundle().apply {
                putString(CURRENT_ITEM, currentGender)
                putStringArrayList(ITEMS_DATA, itemsData)
            }
            fragment.arguments = args
            fragment.mListener = listener
            return fragment
        }
    }

    private var mListener: ((String?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the dialog has no listener, so it closes rather than drop the choice.
        if (savedInstanceState != null && mListener == null) dismissAllowingStateLoss()
        currentItem = arguments?.getString(CURRENT_ITEM)
        itemsData = arguments?.getStringArrayList(ITEMS_DATA)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = WheelDialogBinding.inflate(inflater, container, false)
        // 加载布局

        initView()
        MemberRouter.getInstance().i(TAG, "onCreateView")
        return _binding?.root
    }

    private fun initView() {

        _binding?.apply {

            wheelView.setCyclic(false)
            wheelView.setTextSize(18f)
            wheelView.setItemsVisibleCount(5)
            // 自定义行间距颜色
            wheelView.setDividerColor(Color.parseColor("#FFFCF5"))
            // 自定义选中文字颜色
            wheelView.setTextColorCenter(Color.parseColor("#3B374E"))
            // 自定义非选中颜色
            wheelView.setTextColorOut(Color.parseColor("#8D8D9F"))
            // 设置行间距
            wheelView.setLineSpacingMultiplier(3.4f)
            // 设置滚轮的数据
            wheelView.setAdapter(ArrayWheelAdapter(itemsData))
            // 添加监听事件
            wheelView.setOnItemSelectedListener { index ->
                currentItem = itemsData?.safeGetListItem(index)
            }

            // With no starting value the wheel is not positioned here, and currentItem stays null
            // until a selection event sets it. Example: items [A, B, C] with "B" gives index 1.
            // With "Z", indexOf gives -1, so the wheel goes to 0 and currentItem becomes "A". With
            // no list, the index is null and the same fallback runs.
            if (currentItem != null) {
                val index = itemsData?.indexOf(currentItem)
                MemberRouter.getInstance().e(TAG, "index $index")
                if (index != null && index >= 0) {
                    wheelView.setCurrentItem(index)
                } else {
                    wheelView.setCurrentItem(0)
                    currentItem = itemsData?.safeGetListItem(0)
                }
            }

            // 取消按钮点击事件
            cancelButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (isAdded) {
                        dismissAllowingStateLoss()
                    }
                }
            })

            // 确认按钮点击事件
            confirmButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (isAdded) {
                        dismissAllowingStateLoss()
                    }
                    // The callback runs even when the dialog is no longer added, so the choice is
                    // delivered even if dismissal is skipped.
                    mListener?.invoke(currentItem)
                }
            })


        }
    }


}
