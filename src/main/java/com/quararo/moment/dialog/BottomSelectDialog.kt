/*
 * A bottom sheet that shows up to two text options from a string list and reports which one was
 * tapped. The list travels in the arguments Bundle, but the callback is stored only on the
 * instance. Because of that, a recreated dialog has a list but no listener. View setup runs once
 * per binding: it fills the labels and wires the clicks. Each option tap dismisses the sheet and
 * then passes a 1-based index to the callback. Cancel only dismisses.
 */
package com.quararo.moment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.fragment2.FragmentPopHelper
import com.core.uikit.containers.BaseBottomDialogFragment
import databinding.BottomSelectBinding

/**
 * 底部选择框
 */
class BottomSelectDialog : BaseBottomDialogFragment() {

    init {
        setDraggable(true)
        setHideable(true)
    }

    companion object {
        private val TAG = BottomSelectDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(
            list: ArrayList<String>,
            onPrepared: Function1<Int, Unit>?,
        ): BottomSelectDialog {
            // Delegates to create. A nullable Function1<Int, Unit> is the same type as
            // OptionPrepared1, so it passes through unchanged.
            return create(list, onPrepared);
        }

        fun create(
            list: ArrayList<String>,
            onPrepared: OptionPrepared1
        ): BottomSelectDialog {
            val fragment = BottomSelectDialog()
            val bundle = Bundle()
            // Only the list goes into arguments, so only the list survives recreation. The
            // callback set below does not.
            bundle.putSerializable("list", list)
            fragment.arguments = bundle
            fragment.setOnPreparedListener(onPrepared)
            return fragment
        }
    }

    private var list: ArrayList<String>? = null
    private var mOnPrepared: Function1<Int, Unit>? = null

    private var binding: BottomSelectBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance has no callback to report a choice to, so it closes instead.
        if (savedInstanceState != null && mOnPrepared == null) {
            dismissAllowingStateLoss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once and then kept. initView therefore sets the labels and
        // click listeners once per dialog instance, and later calls return the same root.
        if (binding == null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = BottomSelectBinding.inflate(inflater, container, false)
            initView()
        }

        return binding?.root
    }

    private fun exit() {
        // Dismisses only while the fragment is added and FragmentPopHelper reports an operational
        // state. The state-loss variant does not throw if state has already been saved.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {

        // Reads the list as a nullable, unchecked cast. A list of size 0 or more than 2 falls into
        // the empty branch, so the layout's own label text stays.
        val list = arguments?.getSerializable("list") as ArrayList<String>?
        this.list = list
        binding?.let {
            if (list != null) {
                when (list.size) {
                    1 -> {
                        binding?.firstOption?.text = list[0]
                    }
                    2 -> {
                        binding?.secondOption?.visibility = View.VISIBLE
                        binding?.firstOption?.text = list[0]
                        binding?.secondOption?.text = list[1]
                    }
                    else -> {

                    }
                }
            }
        }

        // exit runs first, then the callback gets 1 here and 2 for the second option. The callback
        // fires even if exit skipped the dismiss.
        binding?.firstOption?.setOnClickListener {
            exit()
            mOnPrepared?.let {
                it.invoke(1)
            }
        }
        binding?.secondOption?.setOnClickListener {
            exit()
            mOnPrepared?.let {
                it.invoke(2)
            }
        }
        binding?.cancel?.setOnClickListener {
            exit()
        }

    }

    private fun setOnPreparedListener(onPrepared: Function1<Int, Unit>? = null) {
        mOnPrepared = onPrepared
    }
}

/**
 * The alias is a nullable function type, so create accepts a null callback.
 */
typealias OptionPrepared1 = ((`index`: Int) -> Unit)?
