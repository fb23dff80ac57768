/*
 * Base for the gift panel views: a FrameLayout that keeps the gift list, orientation, panel type,
 * background flag and adapter. setData turns a list into either an empty-state view or one of the
 * subclass's three fill paths. addIndicators builds, on first use, a snap helper paging
 * PAGE_ITEM_COUNT items and a dot indicator below the list. resetIndex moves both back to the
 * first page, or the last in RTL. mCurrentPage is shared between the snap listener, resetIndex and
 * the dot rebuild.
 */
package com.business.gift.panel.subpanel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.fragment2.ScreenUtils
import app.log2.LogFacade
import app.styles.StyleableAttributes
import chat.ItemCategory
import chat.ChatPageType
import com.business.gift.common.widget.GiftDotIndicator
import com.business.gift.common.widget.GiftRecyclerViewPager
import com.business.gift.common.widget.GiftSnapHelper
import com.core.common.bean.gift.Gift
import giftpanel.GiftPanel
import locale.LocaleUtils
import java.util.Locale

/**
 * @desc 礼物面板View的基类
 */
abstract class GiftSubPView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), GiftPanel {

    private val TAG = "GiftSubPanel"

    /**
     * Returns the list widget's setTotalItemCount result, or 0 when no list widget was captured.
     */
    fun getFullTotalSize(giftSize: Int): Int {
        return mGiftRecyclerView?.setTotalItemCount(giftSize) ?: 0
    }

    /**
     * 背景色
     */
    private var mIsBlackBg: Boolean = true

    //横向排列
    private var mOrientation: GiftPanel.GiftPanelOrientation =
        GiftPanel.GiftPanelOrientation.HORIZONTAL

    private var mPanelType: ChatPageType =
        ChatPageType.PARTY

    //数据
    private var mData: ArrayList<Gift> = arrayListOf()

    private var mAdapter: GiftPanel.GiftPanelAdapter<out RecyclerView.ViewHolder>? =
        null

    private var mSnapHelper: GiftSnapHelper? = null
    private var mDotIndicator: GiftDotIndicator? = null
    private var mIndicatorsLayout: LinearLayout?
    private var mCurrentPage: Int = 0

    /**
     * Filled during construction by abstract calls, which run before the subclass's own property
     * initializers; these references are not updated afterwards.
     */
    private var mView: View? = bindView()

    private var mGiftRecyclerView: GiftRecyclerViewPager? = getRecyclerView()

    companion object {
        // Gifts per page, used both for the snap helper's paging and for the dot count in
        // addIndicators.
        const val PAGE_ITEM_COUNT: Int = 8
    }

    init {
        mIndicatorsLayout = LinearLayout(context)
        // isBlackBg defaults to true when the attribute is absent; the typed array is recycled
        // after reading.
        context.obtainStyledAttributes(attrs, StyleableAttributes.giftSubPanel, 0, 0).apply {
            mIsBlackBg = getBoolean(StyleableAttributes.giftSubPanelIsBlackBg, true)
            recycle()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On down and up, asks ancestors not to intercept, so a parent scroller does not take this
        // panel's touches; every event is still dispatched normally.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    open fun getData(): ArrayList<out Gift> {
        return mData
    }

    fun getMIsBlackBg(): Boolean {
        return mIsBlackBg
    }

    fun setMIsBlackBg(value: Boolean) {
        mIsBlackBg = value
    }

    open fun getMPanelType(): ChatPageType {
        return mPanelType
    }

    override fun setMPanelType(value: ChatPageType) {
        mPanelType = value
    }

    open fun getMAdapter(): GiftPanel.GiftPanelAdapter<out RecyclerView.ViewHolder>? {
        return mAdapter
    }

    open fun setMAdapter(value: GiftPanel.GiftPanelAdapter<out RecyclerView.ViewHolder>?) {
        mAdapter = value
    }

    fun getMData(): ArrayList<Gift> {
        return mData
    }

    fun setMData(value: ArrayList<Gift>) {
        mData = value
    }

    open fun getMOrientation(): GiftPanel.GiftPanelOrientation {
        return mOrientation
    }

    override fun setMOrientation(value: GiftPanel.GiftPanelOrientation) {
        mOrientation = value
    }

    override fun hide() {
        visibility = GONE
    }

    override fun show() {
        visibility = VISIBLE
        // Each show returns the list to its start page.
        resetIndex()
    }

    override fun <T : Gift> setData(type: String?, list: List<T>?, selectIndex: Int) {
        // Example: BACKPACK with an empty list shows the package no-data view and hides the list;
        // a non-empty list hides that view and goes to the fill path for the current orientation.
        if (!list.isNullOrEmpty()) {
            // 有数据时隐藏空数据提示
            if (type == ItemCategory.BACKPACK.value) {
                getPackageNoDataView()?.visibility = GONE
            } else {
                getNoDataView()?.visibility = GONE
            }
            getRecyclerView()?.visibility = VISIBLE
            when (getMOrientation()) {
                GiftPanel.GiftPanelOrientation.HORIZONTAL -> initHorView(list, selectIndex)
                GiftPanel.GiftPanelOrientation.VERTICAL -> initVerView(list, selectIndex)
                GiftPanel.GiftPanelOrientation.HORIZONTAL_LINE -> initHorLineView(list)
            }
        } else {
            if (type == ItemCategory.BACKPACK.value) {
                getPackageNoDataView()?.visibility = VISIBLE
            } else {
                getNoDataView()?.visibility = VISIBLE
            }
            getRecyclerView()?.visibility = GONE
        }
    }

    /**
     * Routes through setMAdapter, so an overriding subclass decides where the adapter is stored.
     */
    open fun <T : RecyclerView.ViewHolder> setAdapter(adapter: GiftPanel.GiftPanelAdapter<T>) {
        // 设置子View的Adapter
        setMAdapter(adapter)
    }

    abstract fun bindView(): View;
    abstract fun getPackageNoDataView(): View?;
    abstract fun getNoDataView(): View?;
    abstract fun getRecyclerView(): GiftRecyclerViewPager?;
    abstract fun initHorView(data: List<Gift>,selectIndex: Int)
    abstract fun initHorLineView(data: List<Gift>)
    abstract fun initVerView(data: List<Gift>, selectIndex: Int)
    override fun refreshData() {
        //设置了数据后，数据刷新即可
        refreshView();
    }

    fun resetIndex() {
        // Scrolls to item 0, then picks one page for the snap helper, dots and mCurrentPage.
        mGiftRecyclerView?.scrollToPosition(0)
        //RTL 布局时从最后一页开始
        val index = if (LocaleUtils.getLanguageType(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            (mGiftRecyclerView?.getPageCount() ?: 0) - 1
        } else {
            0
        }
        // Example: RTL with 3 pages gives 2; with no list widget or 0 pages, the -1 is clamped to
        // 0.
        val index_t = if (index < 0) {
            0
        } else {
            index
        }
        mSnapHelper?.setCurrentPage(index_t)
        mSnapHelper?.setTargetPage(index_t)
        mDotIndicator?.setSelectedIndex(index_t)
        mCurrentPage = index_t
    }

    /**
     * 刷新view
     */
    abstract fun refreshView()

    fun addIndicators(i: Int, isBlackBg: Boolean) {
        LogFacade.info(TAG, "addDotIndicators :: giftSize = $i")
        // Setup runs only while the list exists and the snap helper or dot indicator is missing;
        // later calls go straight to the delayed recount.
        if (mGiftRecyclerView != null && (mSnapHelper == null || mDotIndicator == null)) {
            (mGiftRecyclerView?.layoutParams as LayoutParams?)?.also {
                // Leaves 20dp under the list for the dot row.
                it.bottomMargin = ScreenUtils.dp2px(20F)
                mGiftRecyclerView?.setLayoutParams(it)
                LogFacade.debug(TAG, "set MarginBottom 20dp")
            }
            mSnapHelper = GiftSnapHelper(PAGE_ITEM_COUNT)
            mSnapHelper?.attachToRecyclerView(mGiftRecyclerView!!)
            // The dot row is added to mView, which must be a ViewGroup, then bottom-centered at
            // 20dp high.
            mIndicatorsLayout?.setHorizontalGravity(Gravity.CENTER)
            (mView as ViewGroup).addView(mIndicatorsLayout)
            (mIndicatorsLayout?.layoutParams as LayoutParams?)?.apply {
                LogFacade.debug(TAG, "dotIndicator is bottom and center")
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                width = LayoutParams.WRAP_CONTENT
                height = ScreenUtils.dp2px(20F)
                mIndicatorsLayout?.setLayoutParams(this)
                LogFacade.debug(TAG, "setDotIndicator layoutParam")
            }

            mDotIndicator = GiftDotIndicator(
                context, mIndicatorsLayout, isBlackBg
            )
            // The dots follow the snap helper, whose page listener keeps mCurrentPage current for
            // later recounts.
            mDotIndicator!!.setSnapHelper(mSnapHelper)

            mSnapHelper?.setPageListener(object : GiftSnapHelper.OnPageChangeListener {
                override fun onPageChanged(targetPos: Int) {
                    mCurrentPage=targetPos
                    LogFacade.debug(TAG,
                        "SnapHelper setPageListener :: $mCurrentPage"
                    )
                }
            })
        }
        // After 100ms the dot count is the gift count divided by PAGE_ITEM_COUNT, rounded up: 17
        // gifts give 1 + 2 = 3, 16 give 2, 0 give 0; mCurrentPage marks the selected dot.
        postDelayed({
            val indicatorsCount =
                (i % PAGE_ITEM_COUNT).let { if (it == 0) 0 else 1 } + i / PAGE_ITEM_COUNT
            LogFacade.debug(TAG, "addDotIndicators ::  indocators count is $indicatorsCount")
            mDotIndicator?.initIndicators(indicatorsCount, mCurrentPage)
        }, 100)
    }

    /**
     * Declared for subclasses; the classic view leaves it empty.
     */
    abstract fun startItemAnimal(index: Int, total: Int, totalDuration: Long)
}
