/*
 * Shows a full-screen, bottom-sheet country picker: a RecyclerView of CountryBean rows beside a
 * WordsNavigation letter index. newInstance stores the list and both callbacks in fields.
 * onCreateView inflates the binding once and calls initView, which wires the adapter and the
 * listeners. Tapping a letter shows a short hint and scrolls to the first matching row, while
 * scrolling moves the index to the first visible row. Picking a row passes it to cb and dismisses
 * the dialog, and dismissals are forwarded to dismissCb.
 */
package com.quararo.login.captcha.dialog

import analytics2.Event
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.login.CountryBean
import com.core.common.utils.CustomEventTracker
import com.core.uikit.containers.BaseBottomDialogFragment
import com.quararo.login.captcha.view.WordsNavigation
import app.country.CountryHelper
import databinding.SelectCountryBinding
import app.fragment2.ScreenUtils
import app.task.MainThread
import ui.country.CountryListAdapter

class SelectCountryDialog : BaseBottomDialogFragment() {
    private var adapter: CountryListAdapter? = null
    /**
     * A null list and an empty list behave differently in initView: only an empty one is replaced
     * with CountryHelper.countries.
     */
    var mCountryList: ArrayList<CountryBean>? = null
    var dismissCb: DialogInterface.OnDismissListener? = null
    /**
     * Receives the tapped row, and the dialog dismisses itself right after calling it.
     */
    var cb: ((CountryBean?) -> Unit)? = null
    private var binding: SelectCountryBinding? = null

    companion object {
        /**
         * Values are assigned straight to fields on the new instance and are read later by
         * initView and onDismiss.
         */
        fun newInstance(countries: ArrayList<CountryBean>?, cb: ((CountryBean?) -> Unit)?, dismissCb: DialogInterface.OnDismissListener?): SelectCountryDialog {
            val dialog = SelectCountryDialog()
            dialog.mCountryList = countries
            dialog.cb = cb
            dialog.dismissCb = dismissCb
            return dialog
        }
    }

    private fun initView() {
        binding?.wordsNavigation?.setListener(object : WordsNavigation.Listener {
            override fun onWordSelected(word: String) {
                updateWord(word)
                updateListView(word)
            }
        })

        // ScrollListener keeps this same manager, and updateListView casts it back from the
        // RecyclerView.
        val layoutManager = LinearLayoutManager(context)
        binding?.countryRecycler?.layoutManager = layoutManager
        // With no context attached, no adapter is created and the RecyclerView is given a null
        // adapter.
        context?.let {
            adapter = CountryListAdapter(it, mCountryList) { checkBean ->
                cb?.invoke(checkBean)
                dismissAllowingStateLoss()
            }
        }
        // An empty list is filled from CountryHelper instead
        if (mCountryList != null && mCountryList!!.size == 0) {
            // Clearing first leaves only the CountryHelper entries in adapter.data.
            adapter?.data?.clear()
            adapter?.data?.addAll(CountryHelper.countries)
        }
        binding?.countryRecycler?.adapter = adapter

        binding?.countryRecycler?.addOnScrollListener(ScrollListener(layoutManager, this))
    }

    // Moves the letter index along with the first visible country
    class ScrollListener(private val manager: LinearLayoutManager, private val dg: SelectCountryDialog) : RecyclerView.OnScrollListener() {
        /**
         * getOrNull covers NO_POSITION (-1), which is returned when no row is visible, so the
         * index then receives a null sort key.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val firstPosition = manager.findFirstVisibleItemPosition()
            val countryBean = dg.adapter?.data?.getOrNull(firstPosition)
            val sortKey = countryBean?.sort_key
            dg.binding?.wordsNavigation?.setTouchIndex(sortKey)
        }
    }

    /**
     * Searches linearly from the top, so the first row whose sort_key equals the letter wins. For
     * example, with rows A, B, C1, C2, tapping "C" scrolls to index 2. If no row matches, the list
     * does not move.
     */
    private fun updateListView(word: String) {
        for (i in 0 until (adapter?.data?.size ?: 0)) {
            val sortKey = adapter?.data?.get(i)?.sort_key
            if (word == sortKey) {
                val layoutManager = binding?.countryRecycler?.layoutManager as LinearLayoutManager
                // An offset of 0 puts row i flush with the top edge.
                layoutManager.scrollToPositionWithOffset(i, 0)
                break
            }
        }
    }

    private fun updateWord(word: String) {
        binding?.wordHint?.text = word
        binding?.wordHint?.visibility = View.VISIBLE

        // Hides the hint again 500 ms after each tap.
        MainThread.runDelayedOnMain(500) {
            binding?.wordHint?.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyData() {
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // Sizes the window to the full screen width and height over a transparent background.
            window.setLayout(ScreenUtils.getScreenWidth(window.context), ScreenUtils.getScreenHeight(window.context))
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept after the first inflation, so initView runs once per instance and
        // later calls return the same root.
        if (binding == null) {
            this.binding = SelectCountryBinding.inflate(inflater, container, false)
            initView()
        }
        return this.binding?.root
    }

    override fun onDestroyView() {
        // Removes the letter listener, which holds a reference to this dialog.
        this.binding?.wordsNavigation?.setListener(null)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal for any way the dialog closes, including a row tap.
        dismissCb?.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Logs a page_view event each time the dialog resumes, with fixed title fields.
        val e = Event("page_view")
        e.putBoolean("\$is_login_id", false)
        e.putString("\$title", "choose_language_page")
        e.putString("title_cn", "选择语言页")
        CustomEventTracker.trackEventFromJson(e)
    }
}
