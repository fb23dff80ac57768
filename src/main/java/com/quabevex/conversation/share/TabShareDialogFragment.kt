/*
 * Bottom dialog that hosts a pager holding a single recent-share tab, built from its room_id and
 * from. Those two fields must be set before onCreateView, because initViews passes them to the tab
 * as it builds the pager. The close button dismisses the dialog only when the fragment is in a
 * state where that is allowed.
 */
package com.quabevex.conversation.share

import databinding.TabShareDialogBinding
import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import pager.ConversationPagerAdapter
import router.Router
import app.fragment2.FragmentPopHelper

class TabShareDialogFragment : LiveBaseBottomDialogFragment() {
    private var binding: TabShareDialogBinding? = null

    private var mAdapter: ConversationPagerAdapter? = null
    /**
     * Tabs are keyed by pager position, and only position 0 is filled.
     */
    private val fragments = SparseArray<Fragment>()
    var room_id: Int? = null

    var from: String? = null

    /**
     * The sheet can't be dragged or hidden by swiping, so it closes only through the close button
     * or the dialog's own dismissal.
     */
    init {
        setDraggable(false)
        setHideable(false)
    }

    private fun initViews() {
        fragments.put(0, TabRecentShareFragment.newInstance(room_id, from))

        mAdapter = ConversationPagerAdapter(childFragmentManager, fragments)
        binding?.viewPager?.adapter = mAdapter

        binding?.divider?.visibility = View.GONE

        binding?.closeButton?.setOnNoDoubleClickListener { safeDismiss() }
    }

    private fun safeDismiss() {
        // dismissAllowingStateLoss avoids the exception that a plain dismiss throws once state has
        // been saved.
        if (isAdded && FragmentPopHelper.isOperationalState(this@TabShareDialogFragment)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs before onCreateView, so any values it assigns to room_id and from reach the
        // tab.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding ?: TabShareDialogBinding.inflate(inflater, container, false).also {
            binding = it
            initViews()
        }
        return binding?.root
    }

    override fun onStart() {
        // A zero dim amount leaves the screen behind the sheet undarkened.
        dialog?.window?.setDimAmount(0f)
        super.onStart()
    }

    companion object {
        private val TAG = TabShareDialogFragment::class.java.simpleName
    }
}
