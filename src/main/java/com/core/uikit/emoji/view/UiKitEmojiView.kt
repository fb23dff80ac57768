/*
 * Hosts an emoji keyboard in a ViewPager with a tab strip, and types picked emojis into an
 * EditText supplied by the caller. The secondary constructor calls init, which stores the scene
 * and client type and then builds the pages, tabs and delete key. The first two constructors do
 * not call init, so with them nothing is built until init is called. Clicks from every page go
 * through the shared listener. That listener inserts emoji keys at the EditText cursor, records
 * recent emojis in EmojiCache and forwards non-empty GIF urls to gifListener.
 */
package com.core.uikit.emoji.view

import image.ImageLoader
import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.emoji.EmojiCache
import app.refresh.ColorRes
import app.refresh.DrawableResIds
import app.refresh.LayoutRes
import app.refresh.StyleableRes
import app.util.NetworkUtils
import com.core.uikit.emoji.adapter.EmojiPagerAdapter
import com.core.uikit.emoji.bean.EmojiCustom
import databinding.EmojiTabItemBinding
import databinding.EmojiViewBinding

class UiKitEmojiView : RelativeLayout {

    /**
     * Inflates the layout into this view and binds it on first access, so the inflate happens on
     * the first call that touches the binding.
     */
    private val binding: EmojiViewBinding? by lazy {
        EmojiViewBinding.bind(View.inflate(context, LayoutRes.uikitEmojiView, this))
    }

    private var editText: EditText? = null
    private var emojiNormalView: UiKitEmojiNormalView? = null
    private var emojiCollectionView: UiKitEmojiCollectionView? = null
    private var emojiGifView: UiKitEmojiGifView? = null
    /**
     * Page views shown by the pager. The adapter keeps this same list, so pages added after the
     * adapter is created appear once notifyDataSetChanged runs.
     */
    private var list: ArrayList<View> = ArrayList()
    private var pagerAdapter: EmojiPagerAdapter? = null

    private var gifListener: GifClickListener? = null
    private var emojiSceneType: SceneType? = null
    private var clientType: Int = 0

    //传入EditText设置对应输入框
    fun setUpWithEditText(editText: EditText?) {
        this.editText = editText
    }

    //添加收藏的表情
    fun addEmojiCollection(gif: String?) {
        emojiCollectionView?.addCollectionGif(gif)
    }

    //清空输入框中文本
    fun clearEditText() {
        editText?.text?.clear()
    }

    //gif点击的回调
    fun setListener(listener: GifClickListener?) {
        gifListener = listener
    }

    //设置不同的场景
    fun setSceneType(emojiSceneType: SceneType) {
        this.emojiSceneType = emojiSceneType
    }

    //设置页签背景色
    fun setTabLayoutBgColor(resId: Int) {
        binding?.tabLayout?.setBackgroundResource(resId)
    }

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context, isChatRoom: Boolean, type: SceneType? = null, clientType: Int? = null): super(context) {
        init(null, 0, isChatRoom, type, clientType)
    }

    fun init(
        attrs: AttributeSet?,
        defStyle: Int,
        isChatRoom: Boolean,
        type: SceneType? = null,
        clientType: Int? = null
    ) {
        // A null client type is stored as 0.
        this.clientType = clientType ?: 0
        if (attrs != null) {
            val a: TypedArray = context.obtainStyledAttributes(attrs, StyleableRes.UiKitEmojiconGif, defStyle, 0)
            a.getBoolean(StyleableRes.UiKitEmojiconGif_isShowTopDivider, false)
            a.recycle()
        }

        // The scene must be set before initTabLayout, which decides from it whether the built-in
        // page, tabs and delete key exist.
        emojiSceneType = type

        initTabLayout()

        initRemoveListener()
    }

    //初始化【让输入框光标删除一个位置】
    private fun initRemoveListener() {
        binding?.deleteButton?.setOnClickListener {
            // Only a key-down event is sent, and the EditText treats it as one backspace at its
            // cursor or selection.
            editText?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }
    }

    //初始化tab页签选项卡
    private fun initTabLayout() {
        // The adapter starts with an empty list. Tabs are set up before any pages exist and are
        // rebuilt by the notifyDataSetChanged call below.
        pagerAdapter = EmojiPagerAdapter(list)
        binding?.viewPager?.adapter = pagerAdapter
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        binding?.tabLayout?.setSelectedTabIndicator(0)

        if (emojiSceneType != SceneType.PARTY_EMOJI) {
            //初始化默认自带emoji表情页
            emojiNormalView =
                UiKitEmojiNormalView(context, listener, 0, clientType)
            // Outside PARTY_EMOJI the built-in page is always index 0, so the preview page, if
            // any, becomes index 1.
            list.add(emojiNormalView!!)
        }

        // Only the first loaded tab from EmojiCache gets a page, so the list holds at most two
        // pages. With no loaded tabs and PARTY_EMOJI it stays empty.
        for ((index2, tabItem) in EmojiCache.getLoadedEmojiTabs().withIndex()) {
            if (index2 == 0) {
                val emojiDownloadRes = UiKitEmojiPreviewView(
                    context,
                    tabItem.id,
                    emojiSceneType
                )
                emojiDownloadRes.setOnClickEmojiListener(listener)
                list.add(emojiDownloadRes)
            }
        }

        pagerAdapter?.notifyDataSetChanged()

        if (emojiSceneType == SceneType.PARTY_EMOJI) {
            binding?.tabLayout?.visibility = View.GONE
            binding?.deleteButton?.visibility = View.GONE
            binding?.tabDivider?.visibility = View.GONE
        } else {
            //设置前两个页签的样式
            setCustomTab(
                0,
                DrawableResIds.icEmojiTabDefault,
                ContextCompat.getColor(context, ColorRes.emojiTabSelected)
            )

            // If there is no preview page, setCustomTab returns on its pos check and tab 1 is
            // never styled.
            setCustomTab(
                1,
                DrawableResIds.icEmojiTabPreview,
                ContextCompat.getColor(context, ColorRes.emojiTabNormal)
            )
        }
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Recolors every tab's custom view so that only the selected one has the selected
            // color. Tabs without a custom view are skipped by the safe calls.
            override fun onPageSelected(position: Int) {
                for (select in 0 until list.size) {
                    binding?.tabLayout?.getTabAt(select)?.customView?.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            if (position == select) ColorRes.emojiTabSelected else ColorRes.emojiTabNormal
                        )
                    )

                    //删除键的显示、隐藏
                    when (position) {
                        // The delete key is visible only on page 0. For example, selecting page 1
                        // hides it but keeps its space, since INVISIBLE is used instead of GONE.
                        0 -> {
                            binding?.deleteButton?.visibility = View.VISIBLE
                        }
                        1 -> {
                            binding?.deleteButton?.visibility = View.INVISIBLE
                        }
                        else -> {
                            binding?.deleteButton?.visibility = View.INVISIBLE
                        }
                    }
                }
            }

        })
    }

    private fun getElementContent(position: Int) = if (position == 0) {
        "表情_表情"
    } else if (position == 1) {
        "表情_收藏"
    } else if (position == 2) {
        "表情_HOT"
    } else {
        ""
    }

    //点击事件
    private val listener = object :
        UiKitEmojiNormalView.EmojiClickListener {
        override fun onEmojiCustomClick(text: EmojiCustom) {
            // A null key inserts an empty string.
            setEmojiText(text.key ?: "")
            // When custom emojis exist the whole EmojiCustom is saved as a recent emoji. Otherwise
            // only its key is saved.
            if (EmojiCache.hasCustomEmojis()) {
                EmojiCache.saveLatelyEmojis(text)
            } else {
                EmojiCache.saveLatelyEmojiId(text.key)
            }
        }

        override fun clickEmojiGif(url: String?) {
            if (!TextUtils.isEmpty(url)) {
                gifListener?.clickEmojiGif(url)
            }
        }

    }

    //点击表情后更新输入框中的文本
    private fun setEmojiText(emojiText: String) {
        // Without an EditText from setUpWithEditText, clicks type nothing.
        val editText = editText ?: return
        val text = editText.text
        var start: Int = editText.selectionStart
        var end: Int = editText.selectionEnd
        // A selection of -1, meaning no cursor, is treated as 0, so the emoji goes at the start of
        // the text.
        if (start < 0) start = 0
        if (end < 0) end = 0
        // Replaces the selected range, or inserts at the cursor when start equals end. For
        // example, "ab" with the cursor at 1 and key "[x]" becomes "a[x]b".
        text?.replace(start, end, emojiText)
        editText.setText(text)
        val length = editText.text?.length ?: 0
        // The cursor moves to the end of the text, not to just after the inserted emoji. In the
        // example above it ends at 5.
        editText.setSelection(length)
    }

    //创建一个表情分类页的选项卡
    //pos:对应是哪个分类表情页；resId：页签图标；bgColor：页签背景色；iconUrl：resId为0时加载的图标地址
    private fun setCustomTab(pos: Int, resId: Int = 0, bgColor: Int, iconUrl: String? = null) {
        // With no network a tab without a local icon keeps its default view. Tabs whose page does
        // not exist, such as tab 1 when no preview page was added, are skipped too.
        if (resId == 0 && NetworkUtils.isNetworkAvailable(context).not()) return
        if (pos >= list.size) return
        val rBinding = EmojiTabItemBinding.inflate(LayoutInflater.from(context))
        // The custom view replaces the tab's default view. A local icon takes priority over
        // iconUrl.
        rBinding.root.setBackgroundColor(bgColor)
        if (resId != 0) {
            rBinding.tabIcon.setImageResource(resId)
        } else if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.load(rBinding.tabIcon, iconUrl)
        }
        binding?.tabLayout?.getTabAt(pos)?.customView = rBinding.root
    }

    enum class SceneType {
        MESSAGE_INPUT, // 聊天输入框
        PARTY_EMOJI, // 语聊房公屏，隐藏页签和删除键
    }

    companion object {

        const val CLIENT_IWEE: Int = 1

    }

    interface GifClickListener {
        /**
         * Called only with url strings that TextUtils.isEmpty judged non-empty.
         */
        fun clickEmojiGif(path: String?)
    }
}
