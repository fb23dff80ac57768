/*
 * Describes one route by its path, its InjectType and the component class it leads to, keeping the
 * class name as well so the class can be loaded again by name.
 */
package app.router.loader

import logging.LoggerFactory
import injecttype.InjectType
import com.google.gson.annotations.Expose

/**
 * 路由信息
 * @param path            路由地址
 * @param type            路由类型
 * @param componentClazz  对应组件类
 */
class RouteInfo(val path: String,               // 路由地址
                val type: InjectType,           // 路由类型
                componentClazz: Class<*>) {     // 对应组件类

    @Expose(serialize = false, deserialize = false)
    private val TAG: String = RouteInfo::class.java.simpleName
    
    private val componentClassName: String = componentClazz.name
    private var componentClazz: Class<*>? = componentClazz

    override fun toString(): String {
        return "RouteInfo(path=$path, type=$type, component=$componentClassName)"
    }

    fun getComponentClass(): Class<*> {
        if (componentClazz == null) {
            LoggerFactory.getLogger().info(TAG, "getComponentClass :: classname = $componentClassName")
            componentClazz = Class.forName(componentClassName)
        }
        return componentClazz!!
    }

}
