/*
 * Puts two pages in a swipeable pager, with a tappable title for each page, and keeps the title
 * colors in step with the page on screen. onCreateView rebuilds the page list, hands it to an
 * adapter on the child fragment manager, then wires both directions: a title tap sets the pager's
 * current item, and the pager's page-change callback recolors the titles through selectTitle.
 * onResume sets up the footprint strip again each time the fragment returns to the foreground.
 */
package com.quabevex.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.core.uikit.containers.BaseFragment
import com.quabevex.conversation.adapter.TabFragmentAdapter
import com.quararo.iwee.live.view.PartyFootPrintView
import com.zaldanor.R

/**
 * The home screen's message tab: the conversation list (TabConversationUI) and the friends lists
 * (TabFriendsNewUI) in a ViewPager, with a title for each page above it.
 */
class ConversationTabFragment : BaseFragment(true) {

    private val fragments = ArrayList<Fragment>()
    private var titles: List<TextView> = emptyList()
    private var viewPager: ViewPager? = null

    override fun getName(): String {
        return "Messages"
    }

    override fun getCnTitle(): String {
        return "消息tab"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.conversation_tab_fragment, container, false)
        titles = listOf(root.findViewById(R.id.conversation_tab_messages), root.findViewById(R.id.conversation_tab_friends))
        // onCreateView runs again whenever the view is recreated on the same fragment instance, so
        // the list is emptied first; without this it would grow to four pages.
        fragments.clear()
        fragments.add(TabConversationUI.newInstance(null))
        fragments.add(TabFriendsNewUI.create(null, null))
        viewPager = root.findViewById<ViewPager>(R.id.conversation_tab_pager).apply {
            // The pages are child fragments, so their lifecycle follows this fragment rather than
            // the activity.
            adapter = TabFragmentAdapter(fragments, childFragmentManager)
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectTitle(position)
                }
            })
        }
        // A title's index is its page index, so the order of titles must match the order in which
        // fragments were added above.
        titles.forEachIndexed { index, title ->
            title.setOnClickListener { viewPager?.currentItem = index }
        }
        // ViewPager does not call onPageSelected for the page it starts on, so the first title is
        // colored here by hand.
        selectTitle(0)
        return root
    }

    override fun onResume() {
        super.onResume()
        // The friends' footprints strip (scene "message"), fetched at most every 30 s; its tap opens their list.
        view?.findViewById<PartyFootPrintView>(R.id.conversation_tab_foot_print)?.initView("message", "msg_list_page", "消息列表页", 2)
    }

    private fun selectTitle(position: Int) {
        // Every title is recolored on each call. Only the one at position gets the selected color;
        // an out-of-range position leaves all of them normal.
        titles.forEachIndexed { index, title ->
            val color = if (index == position) R.color.conversation_tab_selected else R.color.conversation_tab_normal
            title.setTextColor(ContextCompat.getColor(title.context, color))
        }
    }
}
