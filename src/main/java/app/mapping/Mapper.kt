/*
 * Generic contract that resolves a T into a V, given an activity-state checker.
 */
package app.mapping

import lifecycle.ActivityStateChecker

interface Mapper<T, V> {

    fun resolve(value: T, checker: ActivityStateChecker<*>): V

}
