/*
 * Hosts the member tab, which holds a single NormalUserFragment in its container and reloads
 * member data whenever a MemberRequestEvent arrives. onAttach gets a fragment-scoped
 * MemberRequestViewModel, registers on the event bus and subscribes to the view model's LiveData.
 * Control then runs from memberUpdate to loadMember, and memberData changes reach refreshView.
 * onDestroy unregisters from the bus, pairing with the registration in onAttach, and onResume
 * reports a page_view event.
 */
package com.member.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding2.FrameBinding
import app.log.IdRes
import app.log.MemberRouter
import app.log2.LogFacade
import app.member.viewmodel.MemberRequestViewModel
import analytics2.Event
import com.core.common.bean.member.Member
import com.core.common.event.member.MemberRequestEvent
import com.core.common.utils.CustomEventTracker
import com.member.common.base.MemberVMFragment
import com.member.ui.normaluser.NormalUserFragment
import kotlin.jvm.internal.FunctionAdapter
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabMemberFragment : MemberVMFragment<FrameBinding, MemberRequestViewModel>(true) {
    companion object {
        private val TAG = TabMemberFragment::class.java.simpleName
    }

    private fun initData() {
        // The fragment itself is the lifecycle owner because these observers are set up in
        // onAttach, before any view exists, and they stay until the fragment is destroyed.
        mViewModel?.loading()?.observe(this, FunctionObserver { loading ->
            MemberRouter.getModule().debug(TAG, "initData::loading = $loading")
        })
        mViewModel?.memberData?.observe(this, FunctionObserver {
            MemberRouter.getModule().debug(TAG, "observe")
            refreshView(it)
        })
    }

    private fun refreshView(member: Member?) {
        // Child fragment transactions need an attached fragment, so updates that arrive while it
        // is detached are dropped.
        if (!isAdded) {
            return
        }
        val fragment = childFragmentManager.findFragmentById(IdRes.fragment_container)
        // The child is replaced only when the container holds something else, so repeated data
        // updates do not recreate it.
        if (fragment !is NormalUserFragment) {
            childFragmentManager.beginTransaction()
                .replace(IdRes.fragment_container, NormalUserFragment(), NormalUserFragment::class.java.name)
                .commit()
        }
    }

    /**
     * Delivered on the main thread because it drives the view model whose LiveData feeds UI
     * observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun memberUpdate(event: MemberRequestEvent?) {
        MemberRouter.getModule().debug(TAG, "memberUpdate ::")
        mViewModel?.loadMember()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FrameBinding {
        return FrameBinding.inflate(inflater, group, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel = ViewModelProvider(this).get(MemberRequestViewModel::class.java)
        EventBusHelper.register(this)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // This event is sent on every resume, so returning to the tab counts as a new page view.
        CustomEventTracker.trackEventFromJson(
            Event("page_view").putBoolean(
                "\$is_login_id",
                true
            ).putString("\$title", "my_page").putString(
                "title_cn",
                "我的"
            )
        )
        LogFacade.info(TAG, "onResume ::::::::")
    }

    /**
     * Same lambda-backed Observer as in the block list screen: equality follows the wrapped
     * function instance.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {

        override fun onChanged(o: T) {
            function.invoke(o)
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter)
                return this.getFunctionDelegate() == other.getFunctionDelegate()

            return false
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
