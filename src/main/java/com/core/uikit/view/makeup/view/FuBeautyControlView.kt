/*
 * Provides a beauty-adjustment panel: a tab bar, a group of beauty boxes, one discrete seek bar
 * and a horizontal filter list. Face levels and per-filter levels live in the shared BeautyConfig
 * object. The seek bar writes into BeautyConfig, and each change is forwarded to the
 * MakeupViewListener. The init block runs before any listener can be set, so its initial callbacks
 * reach no one; they only reach a listener when reset is called after setOnFUControlListener.
 * onResume re-reads BeautyConfig into the views, and show/hide animate the panel height between 0
 * and 224dp.
 */
package com.core.uikit.view.makeup.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.log2.LogFacade
import resources.ColorResIds
import app.refresh.DrawableResIds
import resources.ViewResIds
import resources.LayoutResIds
import app.util.DensityUtils
import com.core.common.utils.CommonUtils
import com.core.uikit.view.makeup.beautypanel.BeautyConfig
import com.core.uikit.view.makeup.beautypanel.FilterAdapter
import com.core.uikit.view.makeup.beautypanel.FilterType
import com.core.uikit.view.makeup.beautypanel.FuTouchStateImageView
import com.core.uikit.view.makeup.view.seekbar.DiscreteSeekBar

class FuBeautyControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "FuBeautyControlView"
    }

    /**美肤组、美型组、滤镜组*/
    private var tabType = 0

    /**当前显示的美肤效果*/
    private var skinBeautyId = -1

    /**
     * Replaced on every initViewFilterRecycler call; the seek bar and reset callbacks read its
     * selectedPosition to find which filter's level to write.
     */
    private var mFilterRecyclerAdapter: FilterAdapter? = null
    private var mOnFUControlListener: MakeupViewListener? = null
    /**
     * Only one height animation runs at a time; a running one is ended, jumping to its final
     * height, before a new one starts.
     */
    private var mBottomLayoutAnimator: android.animation.ValueAnimator? = null

    private var binding: FuBeautyControlViewBinding? = null
    /**
     * Item clicks index this list by adapter position, so it must stay in the same order the
     * adapter was built with.
     */
    private var mFilters: List<FilterType>? = null

    /**
     * Binding must be set before the two init calls, because both reach views through it.
     */
    init {
        val view = inflate(context, LayoutResIds.fuBeautyControlView, this)
        binding = FuBeautyControlViewBinding.bind(view)
        mFilters = FilterType.values().toList()
        initViewFilterRecycler()
        initListener()
    }

    private fun changeBottomLayoutAnimator(from: Int, to: Int) {
        if (mBottomLayoutAnimator != null && mBottomLayoutAnimator!!.isRunning) {
            mBottomLayoutAnimator!!.end()
        }

        // Animates the height in pixels over 150 ms.
        mBottomLayoutAnimator = ValueAnimator.ofInt(from, to).setDuration(150)
        mBottomLayoutAnimator?.addUpdateListener { animation ->
            val h = animation.animatedValue as Int
            // Frames are skipped while the view has no layout params yet.
            val params = layoutParams?: return@addUpdateListener
            params?.height = h
            // ALIGN_PARENT_BOTTOM is added only when the parent is a RelativeLayout and the height
            // is positive; it is never removed.
            if (h > 0) {
                (params as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            // Reassigning layoutParams requests a new layout, so the new height takes effect.
            layoutParams = params
        }
        mBottomLayoutAnimator?.start()
    }

    /**初始化底部美颜面板的监听*/
  private fun initListener() {
        /* 选择美肤栏目 */
        binding?.let {
            it.beautyIcon.setImageResource(DrawableResIds.beautyIcon)
            setBeautyBoxColor(CommonUtils.getAppContext().resources.getColor(ColorResIds.beautyBoxChecked))
        }
        // During construction mOnFUControlListener is still null, so this and the level updates
        // below only restore view state.
        mOnFUControlListener?.onMakeupStrengthChanged(BeautyConfig.getLevel(ViewResIds.makeupStrength))
        seekToSeekBar(ViewResIds.makeupStrength)
        skinBeautyId = ViewResIds.makeupStrength
        onChangeFaceBeautyLevel(skinBeautyId)
        setCheckedStateForView(ViewResIds.makeupStrength, true)
    /* 美肤、美型、滤镜的切换 */
    binding?.tabView?.let { fuTabLayout ->
      fuTabLayout.setOnFuTabViewListener(object : FuTabView.OnTabSelectedListener {
        // Position 0 shows the beauty boxes and position 3 shows the filter list; any other
        // position hides both while the seek bar stays.
        override fun onTabSelected(tabPosition: Int) {
          tabType = tabPosition
          binding?.skinBeautyLayout?.visibility = if (tabPosition == 0) View.VISIBLE else View.GONE
          // 滤镜切换
          binding?.filterRecycler?.visibility = if (tabPosition == 3) View.VISIBLE else View.GONE
        }
      })
    }
    /* 美肤、美型的单选框选择的监听 */
    binding?.beautyBoxGroup?.let { radioGroup ->
      radioGroup.setOnCheckedChangeListener { group, checkedId ->
          skinBeautyId = checkedId
          // Moves the seek bar to the stored level of the newly checked box, then applies that
          // level to the box and the listener.
          seekToSeekBar(skinBeautyId);
        onChangeFaceBeautyLevel(skinBeautyId);
      }
    }
    /* 美肤、美型、滤镜参数调节监听 */
    binding?.seekBar?.let { seekBar ->
      seekBar.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(
            seekBar: DiscreteSeekBar?, progress: Int, fromUser: Boolean
        ) {
          // Only user drags change BeautyConfig; progress reported with fromUser false is ignored.
          if (!fromUser) {
            return
          }
          // 取得百分比小数的值
          val value = (progress - (seekBar?.min ?: 0)) * 1.0f / (100)
          if (tabType == 0) {
              // Uses the group's checked id rather than skinBeautyId, falling back to id 0 when
              // the binding is gone.
              BeautyConfig.setLevel(binding?.beautyBoxGroup?.checkedBeautyBoxId ?: 0, value);
              onChangeFaceBeautyLevel(binding?.beautyBoxGroup?.checkedBeautyBoxId ?: 0);
          } else if (tabType == 3) {
            // 滤镜选中的值
            val filterPosition = mFilterRecyclerAdapter?.selectedPosition?:0
            val filterName = mFilterRecyclerAdapter?.filters?.get(filterPosition)?.filterName
            // Keys are "FilterLevel_" plus the filter name, the same scheme used by getFilterLevel
            // and setFilterLevel.
            BeautyConfig.filterLevels["FilterLevel_$filterName"] = value
            mOnFUControlListener?.onFilterStrengthChanged(value)
          }
        }
      })
    }
    // 恢复默认值的按钮点击后美肤恢复默认参数
    binding?.resetButton?.setOnClickListener {
      // All six face levels are reset on every tab; filter values are reset only on tab 3.
      updateDefaultSkinBeauty()
      // 滤镜下恢复默认会将SeekBar的内容设置为0,并且默认选中无滤镜
      if (tabType == 3) {
        seekToSeekBar(0.0f)
          // 滤镜选中的值
          val filterPosition = mFilterRecyclerAdapter?.selectedPosition?:0;
          // The previously selected filter's stored level is zeroed before the current filter
          // switches to Normal.
          val filterName = mFilterRecyclerAdapter?.filters?.get(filterPosition)?.filterName
          BeautyConfig.filterLevels["FilterLevel_$filterName"] = 0.0f
          mOnFUControlListener?.onFilterStrengthChanged(0.0f);
          BeautyConfig.currentFilter = FilterType.Normal
          updateViewFilterRecycler();
          // updateViewFilterRecycler selects Normal in the adapter; the full rebind then redraws
          // the highlight.
          mFilterRecyclerAdapter?.notifyDataSetChanged();
      }
    }

  }

    /**
     * Runs from init and from reset; each call builds a new adapter, dropping the previous
     * adapter's selection.
     */
    private fun initViewFilterRecycler() {
        binding?.filterRecycler?.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        mFilterRecyclerAdapter = FilterAdapter(mFilters)
        binding?.filterRecycler?.adapter = mFilterRecyclerAdapter
        (binding?.filterRecycler?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mFilterRecyclerAdapter?.setOnItemClickListener(object : FilterAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val filterName = mFilters?.get(position)?.filterName
                // getFilterLevel defaults to 1.0, stores the value and reports it, so the listener
                // gets onFilterStrengthChanged before onBeautyPanelSelected.
                seekToSeekBar(getFilterLevel(filterName))
                mFilterRecyclerAdapter?.notifyDataSetChanged()
                mFilters?.get(position)?.let { BeautyConfig.currentFilter = it }
                LogFacade.debug(TAG, "onFuFilterItemClick :: position = $position, filterName = ${BeautyConfig.currentFilter}");
                mOnFUControlListener?.onBeautyPanelSelected(BeautyConfig.currentFilter)
            }
        })
    }

    /**通过单选按钮更新美颜程度*/
    private fun onChangeFaceBeautyLevel(groupId: Int) {
      // -1 表示没有选中的美颜项
      if (groupId == -1) {
        return;
      }
      // Searches this panel's own hierarchy; only a BeautyBox gets its open state, set from
      // whether BeautyConfig has a level for that id.
      val groupView = findViewById<View>(groupId);
      if (groupView is BeautyBox) {
          (groupView as BeautyBox).setOpen(BeautyConfig.hasLevel(groupId));
      }
      if (null == mOnFUControlListener) {
        return;
      }
      // Dispatches by box id; ids other than these six notify nothing.
      if (groupId == ViewResIds.makeupStrength) {
        mOnFUControlListener!!.onMakeupStrengthChanged(BeautyConfig.getLevel(groupId))
      } else if (groupId == ViewResIds.eyeSize) {
        mOnFUControlListener!!.onEyeSizeChanged(BeautyConfig.getLevel(groupId))
      } else if (groupId == ViewResIds.faceSlim) {
        mOnFUControlListener!!.onFaceSlimChanged(BeautyConfig.getLevel(groupId))
      } else if (groupId == ViewResIds.mouth) {
        mOnFUControlListener!!.onMouthChanged(BeautyConfig.getLevel(groupId))
      } else if (groupId == ViewResIds.skinTone) {
        mOnFUControlListener!!.onSkinToneChanged(BeautyConfig.getLevel(groupId))
      } else if (groupId == ViewResIds.nose) {
        mOnFUControlListener!!.onNoseChanged(BeautyConfig.getLevel(groupId))
      }
    }

    /**根据传入的参数更新进度条的进度*/
    private fun seekToSeekBar(groupId: Int) {
      // -1 表示没有选中的美颜项
      if (groupId == -1) {
        return;
      }
      // 取得进度的百分比
      val progress = BeautyConfig.getLevel(groupId)
      val min: Int
      val max: Int
      // Skin tone and nose use a centered range, so a stored 0.5 shows as progress 0. The other
      // items map 0..1 onto 0..100.
      if (groupId == ViewResIds.skinTone || groupId == ViewResIds.nose) {
        min = -50
        max = 50
      } else {
        min = 0
        max = 100
      }
      seekToSeekBar(progress, min, max);
    }

    /**设置美颜箱选中时的文字颜色*/
    private fun setBeautyBoxColor(color: Int) {
        // Applies one color to the accent text and to the checked text of all six boxes.
        binding?.accentText?.setTextColor(color)
        binding?.firstBeautyBox?.setTextCheckedColor(color)
        binding?.secondBeautyBox?.setTextCheckedColor(color)
        binding?.fourthBeautyBox?.setTextCheckedColor(color)
        binding?.thirdBeautyBox?.setTextCheckedColor(color)
        binding?.fifthBeautyBox?.setTextCheckedColor(color)
        binding?.sixthBeautyBox?.setTextCheckedColor(color)
    }

    /**设置单个条目的状态*/
    private fun setCheckedStateForView(viewId: Int, isChecked: Boolean) {
      val checkedView = findViewById<View>(viewId)
      if (checkedView is BeautyBox) {
          (checkedView as BeautyBox).checked = isChecked
      }
    }

    /**
     * 获取滤镜的程度，没有记录时为1.0
     */
    fun getFilterLevel(name: String?): Float {
        // A missing entry is treated as 1.0 and written back through setFilterLevel, so even this
        // read fires onFilterStrengthChanged.
        var value = BeautyConfig.filterLevels["FilterLevel_$name"];
        value = value ?: 1.0f;
        setFilterLevel(name, value);
        return value;
    }

    fun hideBottomLayoutAnimator() {
        // Always animates from the full 224dp, whatever the current height is.
        changeBottomLayoutAnimator(DensityUtils.dp2px(224), DensityUtils.dp2px(0))
    }

    /**根据BeautyConfig配置，刷新控件*/
    fun onResume() {
        // Reapplies skin items, face-shape items and the filter selection from BeautyConfig to the
        // views and the listener.
        updateViewSkinBeauty();
        updateViewFaceShape();
        updateViewFilterRecycler();
    }

    fun reset() {
        // Rebuilds the filter list and adapter, then re-registers every listener and reselects
        // makeup strength, which now notifies any listener already set.
        mFilters = FilterType.values().toList()
        initViewFilterRecycler()
        initListener()
    }

    /**设置滤镜的程度*/
    fun setFilterLevel(name: String?, percent: Float) {
        // Stores the value and reports it immediately; there is no change check.
        BeautyConfig.filterLevels["FilterLevel_$name"] = percent
        mOnFUControlListener?.onFilterStrengthChanged(percent);
    }

    fun setOnFUControlListener(onFUControlListener: MakeupViewListener?) {
        mOnFUControlListener = onFUControlListener
    }

    fun setOnTouchStateListener(onTouchStateListener: FuTouchStateImageView.OnTouchStateListener?) {
        binding?.touchStateImage?.setOnTouchStateListener(onTouchStateListener)
    }

    fun showBottomLayoutAnimator() {
        // Always animates from 0, whatever the current height is.
        changeBottomLayoutAnimator(DensityUtils.dp2px(0), DensityUtils.dp2px(224))
    }

    /**按0~100的范围设置进度条*/
    private fun seekToSeekBar(progress: Float) {
        // Used for filter levels, which always map 0..1 onto 0..100.
        seekToSeekBar(progress, 0, 100);
    }

    /**按指定的最小、最大值设置进度条*/
    private fun seekToSeekBar(progress: Float, min: Int, max: Int) {
        binding?.seekBar?.visibility = View.VISIBLE
        binding?.seekBar?.min = min;
        binding?.seekBar?.max = max;
        // Sets the range before the progress. toInt truncates, so 0.333 on 0..100 becomes 33, and
        // 0.5 on -50..50 becomes 0.
        binding?.seekBar?.setProgress((progress * (max - min) + min).toInt())
    }

    /**恢复美肤到默认状态*/
    private fun updateDefaultSkinBeauty() {
        // Restores the defaults in BeautyConfig first, then pushes each restored level to the
        // listener.
        BeautyConfig.resetLevel(ViewResIds.makeupStrength)
        BeautyConfig.resetLevel(ViewResIds.eyeSize)
        BeautyConfig.resetLevel(ViewResIds.faceSlim)
        BeautyConfig.resetLevel(ViewResIds.mouth)
        BeautyConfig.resetLevel(ViewResIds.skinTone)
        BeautyConfig.resetLevel(ViewResIds.nose)
        // 在更新美型为默认状态
        mOnFUControlListener?.onMouthChanged(BeautyConfig.getLevel(ViewResIds.mouth))
        mOnFUControlListener?.onFaceSlimChanged(BeautyConfig.getLevel(ViewResIds.faceSlim))
        mOnFUControlListener?.onEyeSizeChanged(BeautyConfig.getLevel(ViewResIds.eyeSize))
        mOnFUControlListener?.onSkinToneChanged(BeautyConfig.getLevel(ViewResIds.skinTone))
        mOnFUControlListener?.onNoseChanged(BeautyConfig.getLevel(ViewResIds.nose))
        mOnFUControlListener?.onMakeupStrengthChanged((BeautyConfig.getLevel(ViewResIds.makeupStrength)))
        // 更新进度条的值
        seekToSeekBar(skinBeautyId)
    }

    /**更新viewFaceShape*/
    private fun updateViewFaceShape() {
        // Shows the fifth and sixth boxes, then reapplies the four face-shape levels.
        binding?.fifthBeautyBox?.visibility = View.VISIBLE
        binding?.sixthBeautyBox?.visibility = View.VISIBLE
        onChangeFaceBeautyLevel(ViewResIds.faceSlim)
        onChangeFaceBeautyLevel(ViewResIds.mouth)
        onChangeFaceBeautyLevel(ViewResIds.skinTone)
        onChangeFaceBeautyLevel(ViewResIds.nose)
    }

    /**更新滤镜的选中状态*/
    private fun updateViewFilterRecycler() {
        LogFacade.debug(TAG, "updateViewFilterRecycler :: ${BeautyConfig.currentFilter}");
        mFilterRecyclerAdapter?.selectFilter(BeautyConfig.currentFilter)
    }

    /**恢复美肤类型下的数据*/
    private fun updateViewSkinBeauty() {
        binding?.firstBeautyBox?.visibility = View.VISIBLE;
        // Lite mode always reports full skin level 1.0; otherwise it reports
        // BeautyConfig.strength.
        mOnFUControlListener?.onSkinLevelChanged(
            if (BeautyConfig.isLite) 1.0f else BeautyConfig.strength
        )
        onChangeFaceBeautyLevel(ViewResIds.makeupStrength)
        onChangeFaceBeautyLevel(ViewResIds.eyeSize)
    }

}
