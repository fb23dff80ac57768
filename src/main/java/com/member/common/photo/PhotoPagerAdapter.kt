/*
 * Builds one zoomable DragPhotoView page per URL for a ViewPager and reports back through one
 * callback that carries a status code and the page index. A tap or a drag-to-exit on a page sends
 * STATUS_EXIT, and completion of the image load sends STATUS_FINISHED. The fragment uses these to
 * close itself and to hide its preview layer.
 */
package com.member.common.photo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.core.uikit.view.photoview.DragPhotoView
import databinding.PhotoPageBinding
import image.ImageLoader

class PhotoPagerAdapter(
    val imgUrls: ArrayList<String>?,
    val action: ((status: Int, index: Int) -> Unit)?
) : PagerAdapter() {

    companion object {
        val TAG = PhotoPagerAdapter::class.java.simpleName
    }

    /**
     * A null list means no pages.
     */
    override fun getCount(): Int {
        return imgUrls?.size ?: 0
    }

    override fun isViewFromObject(
        view: View,
        `object`: Any
    ): Boolean {
        return view == `object`
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        // The binding root is the DragPhotoView returned as the page key; isViewFromObject matches
        // it by equality and destroyItem removes it.
        val binding = PhotoPageBinding.inflate(LayoutInflater.from(container.context))
        val imgUrl = imgUrls?.get(position)
        if (null != imgUrl) {
            binding.photoView.enable()
            binding.photoView.setIsEnableRotate(false)
            binding.photoView.setOnTapListener {
                action?.invoke(ActionListener.STATUS_EXIT, position)
            }
            binding.photoView.setOnExitListener { view, x, downY, translateX, translateY ->
                action?.invoke(ActionListener.STATUS_EXIT, position)
            }

            // The callback sends STATUS_FINISHED whatever the loaded value is.
            ImageLoader.loadWithCallback(
                binding.photoView,
                imgUrl
            ) { loaded ->
                action?.invoke(
                    ActionListener.STATUS_FINISHED,
                    position
                )
            }

        }
        container.addView(binding.root, 0)
        val root: DragPhotoView = binding.root
        return root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    interface ActionListener {
        companion object {
            const val STATUS_EXIT = 0x01
            const val STATUS_FINISHED = 0x02
        }
    }
}
