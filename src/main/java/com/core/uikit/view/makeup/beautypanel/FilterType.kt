/*
 * Lists the selectable filters. Each one pairs a filterName string with a drawable icon and a
 * string title, which FilterAdapter uses for its rows. filterName is also part of the key in
 * BeautyConfig.filterLevels. fromFilterName turns a stored name back into a constant through a
 * hand-written table that must match the constructor arguments. A new constant with no matching
 * branch comes back as Normal, and so does any other name not in the table.
 */
package com.core.uikit.view.makeup.beautypanel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import app.refresh.DrawableResIds
import app.refresh.StringResIds

/**
 * 滤镜风格
 */
enum class FilterType(val filterName: String, @DrawableRes val resId: Int, @StringRes val description: Int) {
    Normal("xiaoqingxin4", DrawableResIds.filterNormal, StringResIds.filterNormal),
    Peach("bailiang5", DrawableResIds.filterPeach, StringResIds.filterPeach),
    Love("fennen5", DrawableResIds.filterLove, StringResIds.filterLove),
    Blues("gexing7", DrawableResIds.filterBlues, StringResIds.filterBlues),
    Summer("nuansediao2", DrawableResIds.filterSummer, StringResIds.filterSummer),
    Fresh("fennen8", DrawableResIds.filterFresh, StringResIds.filterFresh),
    Ice("gexing1", DrawableResIds.filterIce, StringResIds.filterIce),
    Cool("bailiang2", DrawableResIds.filterCool, StringResIds.filterCool),
    Student("lengsediao3", DrawableResIds.filterStudent, StringResIds.filterStudent),
    Morning("lengsediao4", DrawableResIds.filterMorning, StringResIds.filterMorning),
    Tender("lengsediao8", DrawableResIds.filterTender, StringResIds.filterTender);

    companion object {
        @JvmStatic
        fun fromFilterName(name: String): FilterType {
            return when (name) {
                "bailiang2" -> Cool
                "bailiang5" -> Peach
                "fennen5" -> Love
                "fennen8" -> Fresh
                "xiaoqingxin4" -> Normal
                "nuansediao2" -> Summer
                "gexing1" -> Ice
                "gexing7" -> Blues
                "lengsediao3" -> Student
                "lengsediao4" -> Morning
                "lengsediao8" -> Tender
                else -> Normal
            }
        }
    }
}
