package com.quararo.swipe

/**
 * String resources of the swipe screens, each initialised from the generated R.
 */
object SwipeStrings {
    @JvmField
    val sayHiSuccess = com.zaldanor.R.string.sayHiSuccess
}
