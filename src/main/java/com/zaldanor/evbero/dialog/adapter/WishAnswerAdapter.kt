/*
 * Shows a question and its answer in each row, taken from a list of wish answers given to the
 * constructor, and derives item ids from the entries. The list reference never changes inside the
 * adapter, so the row count follows whatever that list holds.
 */
package com.zaldanor.evbero.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemWishAnswerBinding
import app.permission.safeGetListItem
import com.zaldanor.evbero.data.bean.NorviTraWishInfoBean

class WishAnswerAdapter(private val answers: ArrayList<NorviTraWishInfoBean.WishAnswers>?) :
    RecyclerView.Adapter<WishAnswerAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemWishAnswerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemWishAnswerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    /**
     * RecyclerView only uses this when stable ids are enabled; equal entries share a hash and
     * therefore an id, and a missing entry maps to 0.
     */
    override fun getItemId(position: Int): Long {
        return answers.safeGetListItem(position)?.hashCode()?.toLong() ?: 0L
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val wishAnswers = answers.safeGetListItem(position)
        // A missing entry sets null text, which a TextView shows as empty.
        binding.question.text = wishAnswers?.question
        binding.answer.text = wishAnswers?.answer
    }

    /**
     * A null list yields zero rows.
     */
    override fun getItemCount(): Int {
        return answers?.size ?: 0
    }
}
