/*
 * Loads injection info for the target's class, then creates that info's injection class through
 * reflection and runs it on the target with injectConfig.
 */
package app.inject

import app.loader.InjectionInfoLoader
import app.log2.Logger
import logging.LoggerFactory
import injection.AbstractInjection

open class ReflectiveInjector(var mInjectionInfoLoader: InjectionInfoLoader) : AbstractInjector() {
    private val logTag = ReflectiveInjector::class.java.simpleName
    override fun inject(target: Any, targetClass: Class<*>?) {
        // A null targetClass falls back to the target's runtime class.
        val injectClass = targetClass ?: target.javaClass
        val injectionInfo = mInjectionInfoLoader.load(injectClass)

        val logPrinter: Logger = LoggerFactory.logger()

        logPrinter.info(logTag, "inject :: targetClass = ${injectClass.canonicalName}, injectionInfo = $injectionInfo")

        injectionInfo?.run {
            // Nothing is injected unless both the loaded info and injectConfig are non-null.
            injectConfig?.let {
                var injection: AbstractInjection<*>? = null
                try {
                    // This needs a no-argument constructor, and any failure is printed and skips
                    // injection.
                    injection = getInjectionClazz().getDeclaredConstructor().newInstance() as AbstractInjection<*>
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                injection?.inject(target, it)
            }
        }
    }
}
