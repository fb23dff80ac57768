/*
 * Stand-in for the BannerViewPager indicator library's IndicatorOptions (not served): the settings
 * of a page indicator that the app's drawers read.
 */
package com.zhpan.indicator.option;

/**
 * Each setter stores its value as given and each getter returns it, so the drawers see only what
 * was last set or these field defaults.
 */
public class IndicatorOptions {
    private int orientation = 0;
    private int indicatorStyle = 0;
    private int slideMode = 0;
    private int pageSize = 0;
    private int normalSliderColor = 0xFF8C18FF;
    private int checkedSliderColor = 0xFF8C6C78;
    private float sliderGap = 0f;
    private float sliderHeight = 0f;
    private float normalSliderWidth = 0f;
    private float checkedSliderWidth = 0f;
    private int currentPosition = 0;
    private float slideProgress = 0f;
    private boolean showIndicatorOneItem = false;

    public int getOrientation() { return orientation; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
    public int getIndicatorStyle() { return indicatorStyle; }
    public void setIndicatorStyle(int indicatorStyle) { this.indicatorStyle = indicatorStyle; }
    public int getSlideMode() { return slideMode; }
    public void setSlideMode(int slideMode) { this.slideMode = slideMode; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public int getNormalSliderColor() { return normalSliderColor; }
    public void setNormalSliderColor(int color) { this.normalSliderColor = color; }
    public int getCheckedSliderColor() { return checkedSliderColor; }
    public void setCheckedSliderColor(int color) { this.checkedSliderColor = color; }
    public float getSliderGap() { return sliderGap; }
    public void setSliderGap(float sliderGap) { this.sliderGap = sliderGap; }
    public float getSliderHeight() { return sliderHeight; }
    public void setSliderHeight(float sliderHeight) { this.sliderHeight = sliderHeight; }
    public float getNormalSliderWidth() { return normalSliderWidth; }
    public void setNormalSliderWidth(float width) { this.normalSliderWidth = width; }
    public float getCheckedSliderWidth() { return checkedSliderWidth; }
    public void setCheckedSliderWidth(float width) { this.checkedSliderWidth = width; }
    public int getCurrentPosition() { return currentPosition; }
    public void setCurrentPosition(int currentPosition) { this.currentPosition = currentPosition; }
    public float getSlideProgress() { return slideProgress; }
    public void setSlideProgress(float slideProgress) { this.slideProgress = slideProgress; }
    public boolean getShowIndicatorOneItem() { return showIndicatorOneItem; }
    public void setShowIndicatorOneItem(boolean show) { this.showIndicatorOneItem = show; }
}
