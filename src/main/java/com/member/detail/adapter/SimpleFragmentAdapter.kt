/*
 * Pages through pictures, inflating one picture page per position. That page view itself is the
 * key object, so isViewFromObject compares by identity and destroyItem removes the same view it
 * receives.
 */
package com.member.detail.adapter

import image.load
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import res.DrawableRes
import app.log.IdRes
import app.log.LayoutRes
import app.log2.LogFacade
import com.core.common.bean.member.Picture
import com.core.common.listeners.NoDoubleClickListener

class SimpleFragmentAdapter(
    private val pictures: List<Picture>?,
    private val onPhotoClick: ((path: String?, index: Int, width: Int, height: Int) -> Unit)?
) : PagerAdapter() {

    companion object {
        val TAG: String = SimpleFragmentAdapter::class.java.simpleName
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * A null list gives zero pages.
     */
    override fun getCount(): Int = pictures?.size ?: 0

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        LogFacade.debug(TAG, "destroyItem :: position = $position")
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mPageView = LayoutInflater.from(container.context).inflate(LayoutRes.item_picture, container, false)
        val imageView: ImageView = mPageView.findViewById(IdRes.iv_picture)
        val picture = pictures?.get(position)
        if (picture != null) {
            imageView.load(picture.path, DrawableRes.picture_placeholder)
            imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Width and height are read from the ImageView at tap time, so they give its
                    // laid-out size rather than the picture's.
                    onPhotoClick?.invoke(picture.path, position, imageView.width, imageView.height)
                }
            })
        }
        // Added at index 0; the returned view is the object destroyItem later receives for this
        // position.
        container.addView(mPageView, 0)
        return mPageView
    }
}
