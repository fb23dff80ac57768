/*
 * Applies a configuration of some kind to a state page adapter.
 */
package ui.statepage

interface ConfigApplier<T : StatePageAdapter?> {
    fun apply(adapter: T)
}
