package com.quararo.moment.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.core.common.listeners.NoDoubleClickListener
import com.quararo.moment.data.MomentListItem
import com.quararo.moment.data.MomentMediaBean
import dimension.dpToPx
import image.ImageLoader

/**
 * The pictures of one moment card in a grid. A tap on a picture is passed on as code 5 with the
 * picture and its position (the feed opens the moment's detail).
 */
class MomentPicAdapter(
    val context: Context,
    val items: ObservableArrayList<MomentMediaBean>,
    val pageName: String?,
    val pageSource: String?,
    val moment: MomentListItem,
    val clickListener: ((Int, MomentMediaBean, Int) -> Unit)?,
) : RecyclerView.Adapter<MomentPicAdapter.PicHolder>() {

    class PicHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicHolder {
        val imageView = ImageView(context)
        // A single picture is shown large; several share the row.
        val height = if (items.size == 1) 220.dpToPx() else 110.dpToPx()
        imageView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
            setMargins(2.dpToPx(), 2.dpToPx(), 2.dpToPx(), 2.dpToPx())
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setBackgroundColor(0xFFE0E0E0.toInt())
        return PicHolder(imageView)
    }

    override fun onBindViewHolder(holder: PicHolder, position: Int) {
        val bean = items[position]
        ImageLoader.load(holder.imageView, bean.pic_url)
        holder.imageView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: android.view.View?) {
                clickListener?.invoke(5, bean, holder.bindingAdapterPosition)
            }
        })
    }
}
