/*
 * Shows a selectable list of member props for one backpack type, loaded through PropsViewModel,
 * and reports the chosen item to a callback given by the caller. The type is read from the
 * fragment arguments, handed to the view model and passed to the adapter when that adapter is
 * first created. The first onResume dispatches LoadProps. Each propsState update switches the
 * state container between loading, content, empty and error; on success it keeps or picks a
 * selection and invokes the callback. useProps sends a ChangeIntent, and a successful changeResult
 * reloads the list.
 */
package com.member.ui.normaluser

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding2.FragmentBinding
import app.permission.safeGetListItem
import app.log.DrawableRes
import app.log.StringRes
import app.member.viewmodel.PropsViewModel
import app.member.viewmodel.PropsViewModel.PropsIntent
import app.state.BlankStateProvider
import app.state.EmptyStateProvider
import app.state.ErrorStateProvider
import app.state.LoadingStateProvider
import com.core.common.bean.member.response.MemberPropsBean
import com.core.common.utils.CommonUtils
import com.core.uikit.view.UiKitRefreshLayout
import com.member.adapter.MemberPropsAdapter
import com.member.common.base.MemberVMFragment

class PropsNewFragment : MemberVMFragment<FragmentBinding, PropsViewModel>(true) {

    override fun getCnTitle(): String? {
        // Only type 1 gets the avatar-frame title; every other type, including free card (0), gets
        // the entrance-effect title.
        return if (mPropsType == BACKPACK_TYPE_AVATAR_FRAME) "头像框选择页" else "入场动效选择页"
    }

    override fun getName(): String {
        return if (mPropsType == BACKPACK_TYPE_AVATAR_FRAME) "portrait_frame_page" else "entrance_banner_page"
    }

    /**
     * Set only by newInstance and not stored in the arguments. A fragment recreated by the system
     * has no callback, so every invoke is skipped.
     */
    private var callback: ((MemberPropsBean?) -> Unit)? = null

    private var mPropsType = 0

    /**
     * Holds the current choice across reloads; it is matched back into each new list by id.
     */
    private var selectPropsBean: MemberPropsBean? = null
    override fun getIntentData() {
        super.getIntentData()
        // Falls back to avatar frame (1) when the arguments or the key are missing.
        mPropsType = arguments?.getInt(BACKPACK_TYPE, BACKPACK_TYPE_AVATAR_FRAME) ?: BACKPACK_TYPE_AVATAR_FRAME
        mViewModel?.selectedType = mPropsType
    }

    override fun initViews() {
        super.initViews()

        mBinding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onRefresh() {
                super.onRefresh()
                mViewModel?.dispatch(PropsIntent.LoadProps)
            }
        })
        mBinding?.recyclerView?.apply {
            recycledViewPool.setMaxRecycledViews(0, 10)
            // With stable ids and no item animator, the notifyDataSetChanged in the selection
            // handler rebinds rows without animating them.
            itemAnimator = null
            adapter = mPropsAdapter?.apply {
                setHasStableIds(true)
                setOnItemSelectedListener { position ->
                    selectPropsBean = mPropsAdapter?.copyCurrentList()?.get(position)
                    mPropsAdapter?.copyCurrentList()?.forEach { bean ->
                        bean.isSelected = bean.id == selectPropsBean?.id
                    }
                    mPropsAdapter?.notifyDataSetChanged()
                    callback?.invoke(selectPropsBean)
                }
            }
        }
        mViewModel?.changeResult?.apply {
            observe(this@PropsNewFragment) {
                // A true first value means the change succeeded, so the list is loaded again to
                // show the new state.
                if (it.first) {
                    mViewModel?.dispatch(PropsIntent.LoadProps)
                }
            }
        }
        mViewModel?.propsState?.apply {
            observe(this@PropsNewFragment) {
                if (it != null) {
                    // 恢复加载刷新
                    mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                    if (it.isLoading) {
                        // Pull-to-refresh is off while loading and on error. It is turned back on
                        // for success and empty.
                        enableLoadOrRefresh()
                        mBinding?.stateContainer?.show<LoadingStateProvider>(true)
                    } else if (it.isSuccess) {
                        enableLoadOrRefresh(true)
                        mBinding?.stateContainer?.show<BlankStateProvider>(false)
                        // On the first load the second item is the default. For example, a list
                        // [A, B, C] selects B. When the index-1 lookup gives null, the first item
                        // is used instead.
                        if (selectPropsBean == null) {
                            selectPropsBean = it.list?.safeGetListItem(1) as MemberPropsBean?
                                ?: (it.list?.safeGetListItem(0) as MemberPropsBean?)
                        } else {
                            // If the previously chosen id is no longer in the list, the selection
                            // becomes null and no item is marked.
                            selectPropsBean = it.list?.find { bean ->
                                bean as MemberPropsBean
                                bean.id == selectPropsBean?.id
                            } as MemberPropsBean?
                        }
                        it.list?.forEach { bean ->
                            bean.isSelected = bean.id == selectPropsBean?.id
                        }
                        mPropsAdapter?.submitList(it.list)
                        // Runs after every successful load, even when the selection has not
                        // changed.
                        callback?.invoke(selectPropsBean)
                    } else if (it.isEmpty) {
                        enableLoadOrRefresh(true)
                        mBinding?.stateContainer?.show<EmptyStateProvider>(true) { provider: EmptyStateProvider ->
                            provider.setIcon(DrawableRes.ic_empty_props)
                            // Chat bubble (2), entrance effect (4) and unknown types all show the
                            // generic empty message.
                            when (mPropsType) {
                                BACKPACK_TYPE_AVATAR_FRAME -> provider.setEmptyMessage(CommonUtils.appContext.getString(StringRes.empty_avatar_frame))
                                BACKPACK_TYPE_FREE_CARD -> provider.setEmptyMessage(CommonUtils.appContext.getString(StringRes.empty_free_card))
                                BACKPACK_TYPE_ENTRANCE_BANNER -> provider.setEmptyMessage(CommonUtils.appContext.getString(StringRes.empty_entrance_banner))
                                else -> provider.setEmptyMessage(
                                    CommonUtils.appContext.getString(
                                        StringRes.empty_props
                                    )
                                )
                            }
                        }
                    } else if (it.isError) {
                        enableLoadOrRefresh()
                        mBinding?.stateContainer?.show<ErrorStateProvider>(true) { provider: ErrorStateProvider ->
                            provider.setRetryListener(object : ErrorStateProvider.OnRetryListener {
                                override fun onRetry() {
                                    // Retry dispatches RefreshProps, whereas pull-to-refresh and
                                    // the first load dispatch LoadProps.
                                    mViewModel?.dispatch(PropsIntent.RefreshProps)
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    private val mPropsAdapter by lazy { MemberPropsAdapter(mPropsType) }

    private var isFirstLoadData = true
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The view model is scoped to this fragment, so each instance has its own.
        mViewModel = ViewModelProvider(this)[PropsViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume loads data. Later resumes resend the current selection to the
        // callback without reloading.
        if (isFirstLoadData) {
            mViewModel?.dispatch(PropsIntent.LoadProps)
            isFirstLoadData = false
        } else {
            callback?.invoke(selectPropsBean)
        }
    }

    private fun enableLoadOrRefresh(enable: Boolean = false) {
        mBinding?.refreshLayout?.setRefreshEnable(enable)
    }

    fun useProps() {
        mViewModel?.apply {
            val status: Int =
                mPropsAdapter?.copyCurrentList()?.firstOrNull { !TextUtils.isEmpty(it.status) }?.id
                    ?: 0
            dispatch(PropsIntent.ChangeIntent(status, selectPropsBean))
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) =
        FragmentBinding.inflate(layoutInflater)

    companion object {
        private val TAG = PropsNewFragment::class.java.simpleName

        // 头像框
        const val BACKPACK_TYPE_AVATAR_FRAME = 1

        //免费道具卡
        const val BACKPACK_TYPE_FREE_CARD = 0

        //聊天气泡
        const val BACKPACK_TYPE_CHAT_BUBBLE = 2

        //入场横幅
        const val BACKPACK_TYPE_ENTRANCE_BANNER = 3

        //入场effect动效
        const val BACKPACK_TYPE_ENTRANCE_EFFECT = 4
        private const val BACKPACK_TYPE = "backpack_type"

        // Use this factory rather than the constructor. The constructor leaves the type at its
        // default of 1 and gives no callback.
        fun newInstance(backpackType: Int, callback: (MemberPropsBean?) -> Unit): PropsNewFragment {
            val fragment = PropsNewFragment()
            val bundle = Bundle()
            bundle.putInt(BACKPACK_TYPE, backpackType)
            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }
    }
}
