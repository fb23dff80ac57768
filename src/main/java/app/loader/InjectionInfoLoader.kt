package app.loader

import app.router.loader.InjectionInfo

/**
 * Finds the injection registered for a target class in the route tables.
 */
fun interface InjectionInfoLoader {
    fun load(targetClass: Class<*>): InjectionInfo<*>?
}
