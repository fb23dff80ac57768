/*
 * Shows the blocked-member list in a RecyclerView and keeps it in sync with a BlockListViewModel.
 * onAttach gets the view model, and initViews wraps its members list in a BlockMemberAdapter whose
 * remove callback leads back to removeMember. initViews then observes three LiveData values.
 * loadState and removedPosition work as one-shot signals: each observer reacts and then writes a
 * neutral value back, while emptyState only toggles the placeholder.
 */
package com.member.setting.blacklist

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.MemberBlackListBinding
import app.fragment2.FragmentPopHelper
import app.log.ColorRes
import app.log.MemberRouter
import app.log.StringRes
import blocklist.BlockListViewModel
import blocklist.BlockMemberAdapter
import com.core.common.bean.member.BlockMember
import com.member.common.base.MemberVMFragment
import kotlin.jvm.internal.FunctionAdapter

class MemberBlackListFragment : MemberVMFragment<MemberBlackListBinding, BlockListViewModel>() {

    private val TAG = MemberBlackListFragment::class.java.simpleName
    private var adater: BlockMemberAdapter? = null

    private fun initTitleBar() {
        MemberRouter.getModule()
            .debug("MemberSettingFragment", "initTitleBar::")
        // Every step in this chain is null-safe, so the close button is simply left unwired when
        // the binding or title bar is missing.
        mBinding?.titleBar?.setMiddleTitle(getString(StringRes.black_list_title))?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.let {
            FragmentPopHelper.setupCloseButton(
                it,
                this
            )
        }
        // Looking up the color needs a Context, so a detached fragment keeps the title's default
        // color and typeface.
        context?.let {
            val middleTextColor = ContextCompat.getColor(it, ColorRes.title_text_color)
            mBinding?.titleBar?.middleTxt?.setTextColor(middleTextColor)
            mBinding?.titleBar?.middleTxt?.typeface = Typeface.DEFAULT_BOLD
        }
    }

    override fun getCnTitle(): String {
        return "设置页"
    }

    override fun getName(): String {
        return "setting_page"
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        super.initViews()
        initTitleBar()
        // The adapter holds the view model's own members collection, so later notify calls
        // describe changes to that same list; if members is null no adapter is set and the list
        // shows nothing.
        mViewModel?.members?.let { members ->
            adater = BlockMemberAdapter(members) { position: Int, block: BlockMember ->
                mViewModel?.removeMember(position, block)
            }

        }

        mBinding?.recyclerView?.layoutManager =
            LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = adater
        mViewModel?.loadState?.observe(viewLifecycleOwner, FunctionObserver {
            MemberRouter.getModule()
                .debug(TAG, "initViews::notifyData::it = $it")
            if (true == it) {
                // Writing false back before notifying means a later delivery of the stored value
                // does not refresh the list again.
                mViewModel?.loadState?.value = false
                adater?.notifyDataSetChanged()
            }
        })

        // refresh the list after an item is removed
        mViewModel?.removedPosition?.observe(viewLifecycleOwner, FunctionObserver {
            MemberRouter.getModule()
                .debug(TAG, "initViews::notifyRemoveIndex::it = $it")
            // The check accepts a position equal to the list size and rejects -1, the reset value
            // written below.
            if (it != null && it >= 0 && it <= (mViewModel?.members?.size ?: 0)) {
                adater?.notifyItemRemoved(it)
                // Items from the removed position to the end have shifted, so they are rebound:
                // with 5 members and position 2 the range starts at 2 and spans 3 items; it falls
                // back to 1 when members is null.
                val length = mViewModel?.members?.let { mem ->
                    mem.size - it
                } ?: 1
                adater?.notifyItemRangeChanged(it, length)
                mViewModel?.removedPosition?.value = -1
            }
        })

        //data empty check
        mViewModel?.emptyState?.observe(viewLifecycleOwner, FunctionObserver {
            if (true == it)
                mBinding?.emptyLayout?.emptyView?.visibility = View.VISIBLE
            else mBinding?.emptyLayout?.emptyView?.visibility = View.GONE

        });
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): MemberBlackListBinding {
        return MemberBlackListBinding.inflate(inflater, group, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel = ViewModelProvider(this).get(BlockListViewModel::class.java)
    }

    /**
     * Wraps a lambda as a LiveData Observer; equals and hashCode follow the wrapped function, so
     * two wrappers around the same function instance count as equal.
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
