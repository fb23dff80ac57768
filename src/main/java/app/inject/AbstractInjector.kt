/*
 * Base class for injectors that inject into a target object using the shared injectConfig.
 */
package app.inject

import injector.Injector

abstract class AbstractInjector {
    var injectConfig: Injector? = null
    abstract fun inject(target: Any, targetClass: Class<*>?)
}
