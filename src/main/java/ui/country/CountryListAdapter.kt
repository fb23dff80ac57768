/*
 * Shows a list of CountryBean rows in a RecyclerView, each with area code, flag and English name.
 * A sort-key header appears wherever the key changes from the previous row. Clicks go through the
 * GrowingIO click injector and then to the optional selection callback.
 */
package ui.country

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.login.CountryBean
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import databinding.CountryItemBinding

/**
 * data is a public var. After replacing it, notify the adapter so the rows are redrawn.
 */
class CountryListAdapter(
    private val context: Context,
    var data: ArrayList<CountryBean>?,
    private val onCountrySelected: ((CountryBean?) -> Unit)?
) : RecyclerView.Adapter<CountryListAdapter.CountryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = CountryItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = data?.getOrNull(position)
        // The previous row is read only to compare sort keys, and it is null for the first row.
        val lastCountry = if (position == 0) null else data?.getOrNull(position - 1)
        val binding = holder.binding
        binding.areaCode.text = country?.area_code
        binding.nationalFlag.text = country?.national_flag
        binding.englishName.text = country?.country_name
        val sortKey = country?.sort_key
        if (position == 0) {
            binding.divider.visibility = View.VISIBLE
            binding.sortKey.text = sortKey
        } else if (sortKey == lastCountry?.sort_key) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
            binding.sortKey.text = sortKey
        }
        binding.root.setOnClickListener { v ->
            onItemClick(country, v)
        }
    }

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return data?.size ?: 0
    }

    private fun onItemClick(bean: CountryBean?, view: View?) {
        // The injector receives a null listener before the selection callback runs with the bound
        // country, which may be null.
        ViewClickInjector.viewOnClick(null, view)
        onCountrySelected?.invoke(bean)
    }

    class CountryViewHolder(val binding: CountryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
