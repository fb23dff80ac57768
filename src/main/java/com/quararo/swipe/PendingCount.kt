package com.quararo.swipe

import user.UserManager

/**
 * The count of pending items the swipe tab waits on before its first page. Nothing in the app
 * records one, so it is null and the first page loads at once.
 */
fun UserManager.getPendingCount(): Int? = null
