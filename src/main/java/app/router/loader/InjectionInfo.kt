/*
 * Pairs a target class with the AbstractInjection subclass that serves it; the init block records
 * both class names once, and toString and getInjectionClazz read from these fields.
 */
package app.router.loader

import injection.AbstractInjection

/**
 * 对象依赖注入-实例化-信息
 */
class InjectionInfo<T>(val targetClazz: Class<T>, private var injectionClazz: Class<out AbstractInjection<T>>) {
    val targetClassName: String
    val injectionClassName: String
    override fun toString(): String {
        return "InjectionInfo(targetClazz=$targetClassName, injectionClass=$injectionClassName)"
    }

    fun getInjectionClazz(): Class<out AbstractInjection<T>> {
        if (injectionClazz == null) {
            injectionClazz = Class.forName(injectionClassName) as Class<out AbstractInjection<T>>
        }
        return injectionClazz
    }

    init {
        targetClassName = targetClazz.name
        injectionClassName = injectionClazz.name
    }
}
