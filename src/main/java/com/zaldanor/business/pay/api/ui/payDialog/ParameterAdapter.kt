/*
 * Shows editable key and value rows for a list of Parameters and writes what the user types back
 * into the value of each Parameters object, trimmed. On each bind, the holder's previous text
 * watcher is detached before the fields are filled. A new watcher, tied to the parameter now
 * shown, is attached afterwards. paramEditors keeps the latest input field for each key.
 */
package com.zaldanor.business.pay.api.ui.payDialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.core.pay.billing.bean.Parameters
import databinding.ParameterItemBinding
import java.util.LinkedHashMap
import pay.LayoutIds
import app.permission.SafeAccess

class ParameterAdapter(private val context: Context) :
    RecyclerView.Adapter<ParameterAdapter.ParameterViewHolder>() {
    private var parameters: List<Parameters>? = null
    private var binding: ParameterItemBinding? = null
    // input field of each parameter, by key
    private var paramEditors: MutableMap<String?, EditText?> =
        LinkedHashMap()

    override fun onBindViewHolder(holder: ParameterViewHolder, position: Int) {
        binding = ParameterItemBinding.bind(holder.itemView)
        // The old watcher must be removed first, or the setText below would fire it and overwrite
        // the value of the parameter this recycled row showed before.
        holder.watcher?.let { binding?.valueInput?.removeTextChangedListener(it) }
        holder.watcher = null
        val parameter = parameters?.let { SafeAccess.safeGetListItem(it, position) }
        // A null or empty key, tip or value clears its field, so a recycled row does not keep text
        // from an earlier parameter.
        if (parameter?.key?.isNullOrEmpty() == false) binding?.keyLabel?.setText(parameter?.key)
        else binding?.keyLabel?.setText("")
        if (parameter?.tip?.isNullOrEmpty() == false) binding?.valueInput?.setHint(parameter?.tip)
        else binding?.valueInput?.setHint("")
        if (parameter?.value?.isNullOrEmpty() == false) binding?.valueInput?.setText(parameter?.value)
        else binding?.valueInput?.setText("")
        // A later bind of the same key replaces the entry, and a null parameter is stored under
        // the null key.
        paramEditors[parameter?.key] = binding?.valueInput
        val watcher = ParameterTextWatcher(
            parameter
        )
        // The watcher is kept on the holder so the next bind of this row can detach it.
        holder.watcher = watcher
        binding?.valueInput?.addTextChangedListener(watcher)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParameterViewHolder {
        return ParameterViewHolder(
            LayoutInflater.from(context).inflate(LayoutIds.parameterItem, parent, false)
        )
    }


    /**
     * This method only stores the list and does not notify the RecyclerView.
     */
    fun setParameters(parameters: List<Parameters>?) {
        this.parameters = parameters
    }

    override fun getItemCount(): Int {
        return parameters?.size ?: 0
    }


    inner class ParameterViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var watcher: TextWatcher? = null
    }

    /**
     * Each edit is written straight into the Parameters object the watcher was built with, so
     * typing "  ab " leaves value "ab", and a null parameter ignores edits.
     */
    class ParameterTextWatcher(private val parameter: Parameters?) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            parameter?.value = s.toString().trim()
        }

        override fun afterTextChanged(s: Editable?) {}
    }


}
