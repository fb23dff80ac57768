/*
 * Shows a live list of conversations in one RecyclerView, with an empty-state view when the list
 * has none. onCreateView builds a fragment-scoped ViewModel, gives it to a ConversationAdapter
 * created with list type 1, and subscribes to the repository stream. Each emission is converted by
 * the ViewModel, delivered on the main thread, and replaces the adapter's whole list. The
 * subscription is kept in disposable and disposed in onDestroyView, so no emission reaches views
 * that no longer exist.
 */
package com.quabevex.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.uikit.containers.BaseFragment
import com.quabevex.conversation.adapter.ConversationAdapter
import com.quabevex.conversation.viewmodel.ConversationViewModel
import com.zaldanor.R
import dialog.NavigationDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import msg.conversation.ConversationRepository

/**
 * The say-hello inbox (route /msg/conversation/say_hello): the conversations the message tab folds
 * into its one say-hello row, listed one by one; a row opens its chat as in the message tab.
 */
class SayHelloConversationFragment : BaseFragment() {

    private var adapter: ConversationAdapter? = null
    private var disposable: Disposable? = null

    override fun getName(): String {
        return "say_hello_page"
    }

    override fun getCnTitle(): String {
        return "打招呼"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.say_hello_conversation_fragment, container, false)
        // The adapter receives this same ViewModel and uses it to delete conversations on long
        // press.
        val viewModel = ViewModelProvider(this).get(ConversationViewModel::class.java)
        root.findViewById<View>(R.id.say_hello_back).setOnClickListener { NavigationDelegate.goBack() }
        val empty = root.findViewById<View>(R.id.say_hello_empty)
        adapter = ConversationAdapter(context, viewModel, 1)
        root.findViewById<RecyclerView>(R.id.say_hello_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SayHelloConversationFragment.adapter
        }
        // subscribeOn moves the subscription onto the io scheduler. observeOn brings results back
        // to the main thread, where the adapter and the empty view may be touched.
        disposable = ConversationRepository.observeConversationsSince(0)
            .map { viewModel.convertAll(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                adapter?.conversations = list
                // The list is replaced wholesale with no diff, so every row is redrawn.
                adapter?.notifyDataSetChanged()
                empty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }, { })
        return root
    }

    override fun onDestroyView() {
        // The stream is disposed before super so it stops before the view is torn down.
        disposable?.dispose()
        super.onDestroyView()
    }
}
