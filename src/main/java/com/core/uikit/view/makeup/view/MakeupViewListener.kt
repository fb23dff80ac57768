package com.core.uikit.view.makeup.view

import com.core.uikit.view.makeup.beautypanel.FilterType

/**
 * Every method has an empty default body, so an implementer overrides only the callbacks it needs.
 */
interface MakeupViewListener {
    /**
     * 选择了滤镜或者美妆
     * @param type 滤镜类型或者美妆类型
     * */
    fun onBeautyPanelSelected(type: FilterType) {}

    /**
     * 磨皮程度等级改变
     * @param nextFloat 最新等级
     * */
    fun onSkinLevelChanged(nextFloat: Float) {}

    /**
     * 美白程度等级改变
     * */
    fun onSkinToneChanged(progress: Float) {}

    /**
     * 大眼程度等级改变
     * */
    fun onEyeSizeChanged(progress: Float) {}

    /**
     * 瘦脸程度等级改变
     * */
    fun onFaceSlimChanged(progress: Float) {}

    /**
     * 瘦鼻程度等级改变
     * */
    fun onNoseChanged(progress: Float) {}

    /**
     * 嘴巴程度等级改变
     * */
    fun onMouthChanged(progress: Float) {}

    /**
     * 滤镜强度值改变
     * @param nextFloat 强度值
     * */
    fun onFilterStrengthChanged(nextFloat: Float) {}

    /**
     * 美妆强度值改变
     * @param nextFloat 强度值
     * */
    fun onMakeupStrengthChanged(nextFloat: Float) {}
}
