/*
 * Reads string resources through CommonUtils' application context, so callers need no Context;
 * `TAG` holds the class's simple name.
 */
package com.core.common.utils

/**
 * 字符串资源辅助类
 */
object StringResourceHelper {

    @JvmField
    val TAG: String = StringResourceHelper.javaClass.simpleName

    /**
     * 获取字符串资源
     * @param resId 字符串资源ID
     */
    fun getResourceString(resId: Int): String {
        return CommonUtils.getAppContext().getString(resId)
    }

}
