package com.core.uikit.emoji.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class EmojiPagerAdapter(
    var views: ArrayList<View>
) : PagerAdapter() {

    override fun getCount(): Int {
        return views.size
    }

    // Return true if the views are from the same page
    override fun isViewFromObject(view: View, any: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so identity of view and key
        // decides the match.
        return view == any
    }

    // Add the page view for this position to the container and return it
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = views[position]
        // Each page view must have no parent here; ViewGroup.addView throws IllegalStateException
        // otherwise.
        collection.addView(view)
        return view
    }

    // Remove the page view from the container
    override fun destroyItem(collection: ViewGroup, position: Int, any: Any) {
        // any is the view that instantiateItem returned for this position.
        collection.removeView(any as View)
    }
}
