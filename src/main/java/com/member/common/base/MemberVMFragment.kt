package com.member.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import base.BaseViewModel
import com.core.uikit.containers.BaseFragment
import com.core.uikit.view.UiKitLoadingView
import router.Router

/**
 * Base of the screens built from one binding and one view model. The subclass creates the binding
 * in createBinding and sets mViewModel in onAttach; the view model gets initData() once and the
 * page's start/stop, after getIntentData has read the arguments. The page's root holds the binding's root with a hidden loading view above it.
 * The page keeps its root while another page lies over it (BaseFragment.onDestroyView detaches it), so a page coming
 * back shows what it showed; initViews and the rest run again on it.
 * With inject, the route's parameters are copied into the fields on attach; with
 * immersiveStatusBar, the page draws under the status bar.
 */
abstract class MemberVMFragment<VB : ViewBinding, VM : ViewModel>(
    private val inject: Boolean = false,
    private val immersiveStatusBar: Boolean = false
) : BaseFragment() {

    @get:JvmName("bindingField")
    var mBinding: VB? = null

    var mViewModel: VM? = null

    var loadingView: UiKitLoadingView? = null

    private var rootView: View? = null

    fun getMBinding(): VB? = mBinding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun initViews() {}

    open fun initListeners() {}

    /** Loads the page's data once its views and listeners are set up. */
    open fun normalInitData() {}

    /** Reads the page's arguments; runs before the view model's initData. */
    open fun getIntentData() {}

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (inject) {
            Router.inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (immersiveStatusBar) {
            setImmersive(true)
        }
        getIntentData()
        (mViewModel as? BaseViewModel)?.bind(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView?.let { return it }
        val binding = createBinding(inflater, container)
        mBinding = binding
        val root = FrameLayout(inflater.context)
        root.addView(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val loading = UiKitLoadingView(inflater.context)
        loading.visibility = View.GONE
        root.addView(loading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        loadingView = loading
        rootView = root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        normalInitData()
    }
}
