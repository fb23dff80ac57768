/*
 * Feeds a list of image URLs to an AdapterView. getView reuses a recycled row through the
 * ViewHolder stored in its tag, or inflates a new row when none is given. It then loads the URL at
 * that position into the row's image, with a width argument that depends on whether the current
 * user is SVip.
 */
package com.quabevex.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import databinding.HeadViewFlipperItemBinding
import image.ImageLoader
import app.permission.safeGetListItem
import user.UserManager

class HeadViewFlipperAdapter(val context: Context, val list: MutableList<String>) :
    BaseAdapter() {

    companion object {
        const val TAG = "HeadViewFlipperAdapter"
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        // A newly inflated row stores its holder in the tag, which is what lets the else branch
        // cast convertView.tag back to ViewHolder.
        val view: View = if (convertView == null) {
            val binding = HeadViewFlipperItemBinding.inflate(LayoutInflater.from(context), parent, false)
            val avatarView = binding.root
            holder = ViewHolder(binding)
            avatarView.tag = holder
            avatarView
        } else {
            holder = convertView.tag as ViewHolder
            convertView
        }

        // Users who are not SVip get width 20, and SVip users get 0.
        ImageLoader.load(
            holder.binding.image,
            list.safeGetListItem(position),
            width = if (!UserManager.getInstance()
                    .getUser().isSVip()
            ) 20 else 0
        )


        return view
    }

    class ViewHolder(val binding: HeadViewFlipperItemBinding) {
    }
}
