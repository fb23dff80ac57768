/*
 * Lists mic layout options with their seat count and picture, and keeps a single selection driven
 * by taps. A tap clears isSelected on every bean in the shared list, marks the tapped one, redraws
 * all rows and then passes the bean to the callback. The caller therefore sees the new selection
 * already applied.
 */
package com.zaldanor.evbero.party.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.PartyConfigItemBinding
import evbero.R
import com.core.common.utils.CommonUtils
import com.core.common.utils.ListUtils.getItem
import com.core.common.utils.setOnNoDoubleClickListener
import com.zaldanor.evbero.data.bean.PartyConfigBean
import image.ImageLoader
import text.StringUtils

class PartyConfigAdapter(val list: ArrayList<PartyConfigBean>, private var callback: (PartyConfigBean?) -> Unit) :
    RecyclerView.Adapter<PartyConfigAdapter.ConfigViewHolder>() {

    companion object

    inner class ConfigViewHolder(val binding: PartyConfigItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfigViewHolder {
        val binding =
            PartyConfigItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConfigViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConfigViewHolder, position: Int) {
        val binding = holder.binding
        // When getItem returns null, the mic count shows 0, and a tap clears every selection and
        // passes null to the callback.
        val config = getItem(list, position)

        binding.micCountText.text = CommonUtils.getAppContext()
            .getString(R.string.PARTY_ROOM_MIC_COUNT, config?.mic_count ?: 0)

        // 根据配置的 ID 设置图片
        when (config?.id) {
            // Ids 19–22 use bundled images. Any other id loads image_url, and an empty URL clears
            // the image view.
            19 -> {
                binding.configImage.setImageResource(R.drawable.ic_mic_layout_19)
            }
            20 -> {
                binding.configImage.setImageResource(R.drawable.ic_mic_layout_20)
            }
            21 -> {
                binding.configImage.setImageResource(R.drawable.ic_mic_layout_21)
            }
            22 -> {
                binding.configImage.setImageResource(R.drawable.ic_mic_layout_22)
            }
            else -> {
                if (!StringUtils.isEmpty(config?.image_url)) {
                    ImageLoader.load(binding.configImage, config?.image_url)
                } else {
                    binding.configImage.setImageDrawable(null)
                }
            }
        }

        // The indicator follows the bean's own flag, so the selection survives row recycling.
        binding.selectedIndicator.isSelected=config?.isSelected == true;

        binding.root.setOnNoDoubleClickListener {
            list.forEach {
                it.isSelected=false;
            }

            config?.isSelected = true
            // Every row is redrawn because the position of the previously selected row is not
            // tracked.
            notifyDataSetChanged()
            callback(config)
        }
    }

    override fun getItemCount(): Int {
        // Rows map one to one onto the list, which the adapter reads directly, so a caller that
        // changes the list must notify the adapter.
        return list.size
    }
}
