/*
 * Full-screen preview that shows a single image, a swipeable list of images, a video, or any mix
 * of these, depending on which public fields are set before the view is built. onCreateView calls
 * Router.inject and then initView, which runs initImage, initImgList and initVideo in that order.
 * Each of these shows its own view only when its input is non-empty, so more than one can be
 * visible at once. The image list keeps viewList (the pager pages) and the children of
 * mBottomNavLayout (the dots) in step, with one of each per addImage call, so a page index is also
 * a dot index. Tapping any image or the video leaves the screen through close().
 */
package com.core.uikit.component

import image.ImageLoader
import image.ImageScaleType
import a5.ServiceLocator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bm.library.PhotoView
import com.core.uikit.view.UiKitVideoView
import com.growingio.android.sdk.autotrack.inject.FragmentInjector
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import app.refresh.DrawableResIds
import app.refresh.IdRes
import app.refresh.LayoutRes
import app.refresh.RefreshLogHolder
import g5.DataStoreOwner
import g6.PreviewPagerAdapter
import java.io.FileNotFoundException
import java.io.InputStream
import k6.UiKitMediaPreviewFragmentBinding
import router.Router

class UiKitMediaPreviewFragment : Fragment() {

    private val TAG = UiKitMediaPreviewFragment::class.java.simpleName

    // 不为空时覆盖imageUrl
    var oldImageUrl: String? = null

    // 当前页面图片的URL
    var imageUrl: String? = null

    /**
     * Remote image URLs for the pager. An empty list adds no pages.
     */
    var imgList: List<String> = ArrayList()

    /**
     * Local content URIs, decoded to bitmaps through the content resolver. Their pages come before
     * the pages from the URL list.
     */
    var imageUriList: List<Uri>? = null

    /**
     * Pager pages in display order. Only addImage appends to it, always together with one dot.
     */
    private val viewList: ArrayList<View> = ArrayList()

    private var pagerAdapter: PreviewPagerAdapter? = null

    private var _binding: UiKitMediaPreviewFragmentBinding? = null

    /**
     * Valid only after onCreateView sets _binding. The !! throws if it is read before then.
     */
    private val binding get() = _binding!!

    /**
     * Page to open first. It is also the index of the dot that setBottomMark highlights.
     */
    var position = 0

    var videoPath: String? = null

    /**
     * A value of 1 selects the inset layout from setScreenRecordVideoPalyMargin. Any other value
     * keeps the layout default.
     */
    var from: Int = 0

    /**
     * Cover image passed to the video view together with videoPath.
     */
    var videoImageBgUrl: String? = null

    /**
     * Index of the dot currently highlighted, so onPageSelected can reset it when another page is
     * selected.
     */
    private var oldPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before initView so that the public fields initView reads are already filled.
        Router.inject(this)
        _binding = UiKitMediaPreviewFragmentBinding.inflate(inflater)
        initView()
        return _binding?.root
    }

    private fun initView() {
        // Created over the still-empty viewList. addImage later appends pages and calls
        // notifyDataSetChanged.
        pagerAdapter = PreviewPagerAdapter(viewList)
        binding.picViewpager.adapter = pagerAdapter
        binding.tvQueryClose.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            // The close label pops the back stack directly. Taps on media go through close()
            // instead, which triggers the activity's back press.
            fragmentManager?.popBackStack()
        }
        initImage()
        initImgList()
        initVideo()
    }


    /**
     * 添加列表图片到viewList
     */
    private fun addImage(url: String?, bitmap: Bitmap?) {
        // Without an attached context nothing is added, neither page nor dot, so pages and dots
        // stay paired.
        val tempCtx = context ?: return
        val v: View = View.inflate(tempCtx, LayoutRes.item_preview_photo, null)
        val picView: PhotoView = v.findViewById(IdRes.photo_view)
        picView.enable()
        // A non-empty url takes precedence over bitmap. If both are empty or null, the page is
        // still added but stays blank.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImage(picView, url, scaleType = ImageScaleType.FIT_CENTER)
        } else {
            if (bitmap != null) {
                picView.setImageBitmap(bitmap)
            }
        }
        viewList.add(v)
        pagerAdapter?.notifyDataSetChanged()
        picView.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            close()
        }

        // One dot per page, added in the same call so that dot i belongs to page i.
        val navView: View = View.inflate(tempCtx, LayoutRes.item_preview_dot, null)
        binding.mBottomNavLayout.run {
            addView(navView)
        }
    }

    private fun close() {
        val fragmentManager = fragmentManager
        // Logs the class names of the fragments the manager still holds, using "empty" for a class
        // without a canonical name.
        RefreshLogHolder.logger.info(
            TAG,
            "close :: rest fragments = ${fragmentManager?.fragments
                ?.joinToString { it.javaClass.canonicalName ?: "empty" }}"
        )
        activity?.onBackPressed()
    }

    /**
     * 显示单张图片
     */
    private fun initImage() {
        // For example, oldImageUrl "a" with imageUrl "b" shows "a". An empty oldImageUrl leaves
        // "b".
        if (!TextUtils.isEmpty(oldImageUrl)) {
            imageUrl = oldImageUrl
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            binding.ivPicture.visibility = View.VISIBLE
            ImageLoader.loadImage(
                binding.ivPicture, imageUrl, DrawableResIds.ic_image_placeholder
            )
            binding.ivPicture.setOnClickListener {
                ViewClickInjector.viewOnClick(null, it)
                close()
            }
        }
    }

    /**
     * 显示图片列表
     */
    private fun initImgList() {
        // URI pages are built first, so when both lists are set the URL pages follow them. For
        // example, 2 URIs and 3 URLs give pages 0–1 from the URIs and pages 2–4 from the URLs.
        if (null != imageUriList && !imageUriList.isNullOrEmpty()) {
            binding.picLayout.visibility = View.VISIBLE
            for (i in imageUriList!!.indices) {
                var inputStream: InputStream? = null
                try {
                    imageUriList?.getOrNull(i)?.let { thisUri ->
                        inputStream = context?.contentResolver?.openInputStream(thisUri)
                        // The empty url makes addImage use the decoded bitmap. A null result from
                        // decodeStream still adds a blank page.
                        addImage("", BitmapFactory.decodeStream(inputStream))
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } finally {
                    // Runs in finally so the stream is released after decoding. If the open
                    // failed, the stream is still null and nothing is closed.
                    inputStream?.close()
                }
            }
            setBottomMark()
        }
        if (imgList.size > 0) {
            binding.picLayout.visibility = View.VISIBLE
            for (i in imgList.indices) {
                addImage(imgList[i], null)
            }
            // When both lists are set, setBottomMark runs twice. The second call re-applies
            // position over the full set of dots.
            setBottomMark()
        }
        binding.picViewpager.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Relies on one dot per page. The dot at the new index is highlighted and the dot
                // at oldPosition is reset.
                val currentPoint: TextView =
                    binding.mBottomNavLayout.getChildAt(position).findViewById(IdRes.tv_dot)
                currentPoint.setBackgroundResource(DrawableResIds.bg_dot_selected)

                val oldPoint: TextView =
                    binding.mBottomNavLayout.getChildAt(oldPosition).findViewById(IdRes.tv_dot)
                oldPoint.setBackgroundResource(DrawableResIds.bg_dot_normal)
                oldPosition = position
            }
        })
    }

    private fun initVideo() {
        if (!TextUtils.isEmpty(videoPath)) {
            binding.ivVideoPlay.visibility = View.VISIBLE
            // from == 1 switches to the inset layout before setUp.
            if (from == 1) {
                setScreenRecordVideoPalyMargin()
            }
            val url = videoPath
            // url is non-null here because the isEmpty check above rejects null.
            binding.ivVideoPlay.setUp(
                url!!, videoImageBgUrl,
                UiKitVideoView.PlayMode.AUTO_PLAY
            )
            binding.ivVideoPlay.setOnClickListener {
                ViewClickInjector.viewOnClick(null, it)
                close()
            }
        }
    }

    private fun setScreenRecordVideoPalyMargin() {
        val l = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        // setMargins takes pixels, so the inset of 80 does not scale with screen density.
        l.setMargins(80, 80, 80, 80)
        binding.ivVideoPlay.layoutParams = l
        binding.ivVideoPlay.requestLayout()
    }

    /**
     * 设置下面的小圆点的状态
     */
    private fun setBottomMark() {
        // With no dots there are no list pages, so position is not applied to the pager.
        if((binding.mBottomNavLayout.childCount <= 0)) {
            return
        }
        binding.picViewpager.currentItem = position
        // Read back from the pager, which limits currentItem to an existing page, so the tracked
        // dot matches the page shown.
        oldPosition = binding.picViewpager.currentItem
        // For example, position 5 with 3 dots returns here. No dot is highlighted and the
        // visibility of the dot row is left unchanged.
        if (binding.mBottomNavLayout.getChildAt(position) == null) {
            return
        }
        val view: View = binding.mBottomNavLayout.getChildAt(position)
        view.findViewById<TextView>(IdRes.tv_dot).setBackgroundResource(DrawableResIds.bg_dot_selected)
        pagerAdapter?.notifyDataSetChanged()
        binding.mBottomNavLayout.visibility =
            if (binding.mBottomNavLayout.childCount > 1) View.VISIBLE else View.GONE
        RefreshLogHolder.logger.error(
            TAG,
            "setBottomMark: ${binding.mBottomNavLayout.childCount}  viewpager ${binding.picViewpager.childCount}"
        )
    }

    /**
     * Each lifecycle override calls super first, then reports the event to the GrowingIO
     * FragmentInjector.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        FragmentInjector.androidxFragmentOnDestroyView(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentInjector.androidxFragmentOnHiddenChanged(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        // Clears currentTitle in the data store each time the preview resumes. This is skipped
        // when ServiceLocator returns no DataStoreOwner.
        ServiceLocator.get(DataStoreOwner::class.java)?.updateDataStore {
            currentTitle = ""
        }
        FragmentInjector.androidxFragmentOnResume(this)
    }

    override fun onStop() {
        super.onStop()
        FragmentInjector.androidxFragmentOnStop(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentInjector.androidxFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
