/*
 * Keeps the beauty panel's adjustable levels as process-wide mutable fields in one singleton
 * object, keyed by view resource ids from ViewResIds. getLevel, hasLevel, resetLevel and setLevel
 * each switch on the same six ids: primary, secondary, cheek, eye, lip and blush. For cheek and
 * eye, every one of these methods picks between a *Lite and a *Full field with the same test,
 * !isLite && layoutMode == 4f. So isLite and layoutMode must be set before levels are read or
 * written, and changing them in between makes later calls see the other slot. The fields are plain
 * vars with no locking, so callers share them directly.
 */
package com.core.uikit.view.makeup.beautypanel

import androidx.annotation.IdRes

import java.util.Arrays

import resources.ViewResIds

/**
 * 美颜参数单例
 */
internal object BeautyConfig {
    private val TAG = BeautyConfig::class.java.simpleName
    /**
     * When true, getLevel returns a fixed 0.5 for lip and blush, and hasLevel reports both as
     * false. It also sends cheek and eye to the *Full fields.
     */
    var isLite = false

    var strength = 0.0f
    var primaryLevel = 0.5f
    var secondaryLevel = 1.0f
    var tertiaryLevel = 1.0f
    var scaleLevel = 1.0f
    var baseLevel = 1.0f
    var eyeEnlarge = 1.0f
    var cheekSoftness = 0.5f
    var noseSlim = 0.2f
    var skinTone = 0.5f
    var sharpness = 0.2f
    var browLevel = 1.0f
    var chinLevel = 4.0f
    var foreheadLevel = 1.0f
    /**
     * resetLevel copies these defaults into the live levels. For example, primaryLevel starts at
     * 0.5, and after resetLevel(ViewResIds.primary) it becomes 0.6.
     */
    var defaultPrimary = 0.6f
    var defaultSecondary = 0.5f
    var defaultCheekLite = 0.6f
    var defaultCheekFull = 0.6f
    var defaultEyeLite = 0.5f
    var defaultEyeFull = 0.5f
    var defaultLip = 0.55f
    var defaultBlush = 0.1f
    /**
     * This is only ever compared with exactly 4f, so any other value, even one close to 4, selects
     * the *Full cheek and eye slots.
     */
    var layoutMode = 4f
    var extraLevel = 1.0f
    var cheekLevelLite = 0.2f
    var cheekLevelFull = 0.2f
    var eyeLevelLite = 0.6f
    var eyeLevelFull = 0.6f
    var jawSlim = 1.0f
    var lipLevel = 0.64f
    var blushLevel = 0.64f
    /**
     * Keys take the form "FilterLevel_" plus a FilterType filterName. The init block seeds only
     * the entry for the starting filter.
     */
    var filterLevels: MutableMap<String, Float> = HashMap(16)
    var currentFilter: FilterType = FilterType.Normal
    /**
     * All 14 entries are set to 0.6 in init.
     */
    var defaultValues = FloatArray(14)
    var savedLevels = HashMap<String, Float>(64)
    var presetLevels = HashMap<String, Float>(8)

    /**
     * Property initializers run first in their written order, so currentFilter is already Normal
     * when its key is built here.
     */
    init {
        filterLevels["FilterLevel_${currentFilter.filterName}"] = 0.5f
        Arrays.fill(defaultValues, 0.6f)
    }


    /**
     * 根据当前档位，获取当前进度值。
     *
     */
    @JvmStatic
    fun getLevel(@IdRes id: Int): Float {
        // Ids outside the six handled ones yield 0f.
        return when (id) {
            ViewResIds.primary -> {
                primaryLevel
            }

            ViewResIds.secondary -> {
                secondaryLevel
            }

            ViewResIds.cheek -> {
                // With the starting values (isLite false, layoutMode 4f), this returns
                // cheekLevelLite, which is 0.2. Once isLite is true, it returns cheekLevelFull.
                if (!isLite && layoutMode == 4f) cheekLevelLite else cheekLevelFull
            }

            ViewResIds.eye -> {
                if (!isLite && layoutMode == 4f) eyeLevelLite else eyeLevelFull
            }

            ViewResIds.lip -> {
                // In lite mode the stored lipLevel is ignored, even though setLevel still writes
                // it.
                if (isLite) 0.5f else lipLevel
            }

            ViewResIds.blush -> {
                if (isLite) 0.5f else blushLevel
            }

            else -> {
                0f
            }
        }
    }

    /**
     * 判断当前功能是否有进度修改过
     */
    @JvmStatic
    fun hasLevel(@IdRes id: Int): Boolean {
        // For primary through eye, "changed" means the level is above zero. For lip and blush it
        // means the level differs from 0.5. Unknown ids report true.
        return when (id) {
            ViewResIds.primary -> {
                primaryLevel > 0f
            }

            ViewResIds.secondary -> {
                secondaryLevel > 0f
            }

            ViewResIds.cheek -> {
                // This picks the slot by the same isLite/layoutMode test the other methods use.
                if (!isLite && layoutMode == 4f) {
                    cheekLevelLite > 0f
                } else {
                    cheekLevelFull > 0f
                }
            }

            ViewResIds.eye -> {
                if (!isLite && layoutMode == 4f) {
                    eyeLevelLite > 0f
                } else {
                    eyeLevelFull > 0f
                }
            }

            ViewResIds.lip -> {
                // This is an exact float comparison. The starting value 0.64 gives true, and after
                // setLevel(ViewResIds.lip, 0.5f) it gives false.
                !isLite && lipLevel != 0.5f
            }

            ViewResIds.blush -> {
                !isLite && blushLevel != 0.5f
            }

            else -> {
                true
            }
        }
    }

    /**
     * 将当前功能的进度重置为默认值。
     */
    @JvmStatic
    fun resetLevel(@IdRes id: Int) {
        // Unknown ids are ignored. For cheek and eye, only the slot selected right now is reset,
        // and the other slot keeps its value.
        if (id == ViewResIds.primary) {
            primaryLevel = defaultPrimary
        } else if (id == ViewResIds.secondary) {
            secondaryLevel = defaultSecondary
        } else if (id == ViewResIds.cheek) {
            if (!isLite && layoutMode == 4f) {
                cheekLevelLite = defaultCheekLite
            } else {
                cheekLevelFull = defaultCheekFull
            }
        } else if (id == ViewResIds.eye) {
            if (!isLite && layoutMode == 4f) {
                eyeLevelLite = defaultEyeLite
            } else {
                eyeLevelFull = defaultEyeFull
            }
        } else if (id == ViewResIds.lip) {
            lipLevel = defaultLip
        } else if (id == ViewResIds.blush) {
            blushLevel = defaultBlush
        }
    }

    /**
     * 修改当前功能的进度。
     */
    @JvmStatic
    fun setLevel(@IdRes id: Int, level: Float) {
        // The level is stored as given, with no clamping. Unknown ids are ignored, and lip and
        // blush are written even in lite mode.
        if (id == ViewResIds.primary) {
            primaryLevel = level
        } else if (id == ViewResIds.secondary) {
            secondaryLevel = level
        } else if (id == ViewResIds.cheek) {
            if (!isLite && layoutMode == 4f) {
                cheekLevelLite = level
            } else {
                cheekLevelFull = level
            }
        } else if (id == ViewResIds.eye) {
            if (!isLite && layoutMode == 4f) {
                eyeLevelLite = level
            } else {
                eyeLevelFull = level
            }
        } else if (id == ViewResIds.lip) {
            lipLevel = level
        } else if (id == ViewResIds.blush) {
            blushLevel = level
        }
    }
}
