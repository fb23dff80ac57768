/*
 * Emoji pager built from EmojiData.defaultEmojis, with a row of dot indicators that follows the
 * current page. initEmojiDatas splits the keys into pages of rows*7 cells. Each page holds
 * rows*7-1 keys plus a trailing blank, and the last page is padded with blanks. Every page is
 * wrapped in a NORMAL HorizontalEmojiLayout, and the pages go to EmojiPagerAdapter. The
 * page-change listener, registered afterwards, enlarges the selected dot and shrinks the dot at
 * oldPosition.
 */
package com.core.uikit.emoji.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.core.uikit.emoji.adapter.EmojiPagerAdapter
import databinding.EmojiNormalViewBinding
import app.fragment2.ScreenUtils.dpToPx
import data.EmojiData
import uikit.R

/**
 * Description: 水平布局emoji
 */
class HorizontalEmojiNormalView : RelativeLayout {
    private val binding by lazy {
        EmojiNormalViewBinding.bind(
            View.inflate(
                context,
                R.layout.emoji_normal_layout,
                this
            )
        )
    }
    private var list: ArrayList<View>? = null
    private var pagerAdapter: EmojiPagerAdapter? = null

    /**
     * Defaults to four rows per page.
     */
    constructor(context: Context, baseBean: EmojiClickListener?) : super(context) {
        init(baseBean, 4)
    }

    constructor(context: Context, listener: EmojiClickListener?, rows: Int) : super(context) {
        init(listener, rows)
    }

    private fun init(listener: EmojiClickListener?, rows: Int) {
        initEmojiDatas(rows, listener)
        // Registered after initEmojiDatas, so the indicator dots already exist when a page is
        // selected.
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                setBottomMarkParams(
                    binding?.indicatorLayout?.getChildAt(position)?.findViewById<TextView?>(R.id.tv_indicator) as TextView, 7f,
                    R.drawable.emoji_selected_shape
                )
                setBottomMarkParams(
                    binding?.indicatorLayout?.getChildAt(oldPosition)?.findViewById<TextView?>(R.id.tv_indicator) as TextView, 5f,
                    R.drawable.emoji_unselected_shape
                )
                oldPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Index of the page whose dot is currently enlarged; it starts at 0 to match the first dot
     * styled as selected in initEmojiDatas.
     */
    private var oldPosition = 0

    private fun initEmojiDatas(rows: Int, listener: EmojiClickListener?) {
        // With 4 rows, a page has 28 cells, of which 27 hold keys and the last is blank.
        val pageSize = rows * 7
        val pageCapacity = pageSize - 1
        list = ArrayList<View>()
        val keys = EmojiData.defaultEmojis
        // Ceiling division: 60 keys at capacity 27 give 2 full pages plus 1 partial page, so 3
        // pages; with no keys there are no pages or dots.
        val fullPages = keys.size / pageCapacity
        val remainder = keys.size % pageCapacity
        val pageCount = fullPages + (if (remainder == 0) 0 else 1)
        // This local list of key pages shadows the field list, which holds the page views.
        val list = ArrayList<ArrayList<String>>()
        binding?.indicatorLayout?.removeAllViews()
        for (i in 0..<pageCount) {
            list.add(ArrayList())
            val view = View.inflate(context, R.layout.emoji_page, null)
            // Every dot starts small and unselected, and the first dot is then restyled as
            // selected.
            setBottomMarkParams(
                view.findViewById<TextView>(R.id.tv_indicator),
                5f, R.drawable.emoji_unselected_shape
            )
            if (i == 0) {
                setBottomMarkParams(
                    view.findViewById<TextView>(R.id.tv_indicator), 7f,
                    R.drawable.emoji_selected_shape
                )
            }
            binding?.indicatorLayout?.addView(view)
        }
        // 每页最后一格补空字符串，最后一页用空字符串补齐整页
        var page = 1
        var index = 0
        val length = keys.size
        while (index < length) {
            val boundary = pageCapacity * page
            // Keys fill the current page until index reaches page*capacity. At that index, the
            // page is closed with a blank cell and the key opens the next page.
            if (index < boundary) {
                list.get(page - 1).add(keys[index])
            } else if (index == boundary) {
                list.get(page - 1).add("")
                list.get(page).add(keys[index])
                ++page
            } else {
                list.get(page).add(keys[index])
                ++page
            }


            // After the last key, the final page is padded with blanks to pageSize; for example,
            // 60 keys with 4 rows leave keys 54–59 plus 22 blanks on the third page.
            if (index == keys.size - 1) {
                val padding = pageSize - list.get(list.size - 1).size
                for (k in 0..<padding) {
                    list.get(list.size - 1).add("")
                }
            }
            ++index
        }



        // Builds one NORMAL HorizontalEmojiLayout per page, in page order, all sharing the same
        // listener.
        for (pageIndex in 0..<pageCount) {
            val layout = HorizontalEmojiLayout(
                getContext(),
                HorizontalEmojiLayout.EmojiLayoutType.NORMAL,
                listener
            )
            val items = list.get(pageIndex)
            layout.setList(items)
            this.list!!.add(layout)
        }
        pagerAdapter = EmojiPagerAdapter(this.list!!)
        binding?.viewPager?.setAdapter(pagerAdapter)
    }

    /**
     * 设置标识符放大
     * @param size    大小
     * @param selectedRes 标识符
     */
    private fun setBottomMarkParams(view: TextView, size: Float, selectedRes: Int) {
        view.setBackgroundResource(selectedRes)
        val layoutParams = view.getLayoutParams()
        layoutParams.height = dpToPx(size)
        layoutParams.width = dpToPx(size)
        view.setLayoutParams(layoutParams)
    }

    /**
     * The XML constructor uses four rows and no listener.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(null, 4)
    }

    /**
     * Both callbacks have empty default bodies, so implementers override only the ones they need.
     */
    interface EmojiClickListener {
        fun onEmojiClick(emoji: String) {}

        fun onFooterClick(view: android.view.View) {}
    }
}
