package com.member.ui.normaluser

import va.a_2

/**
 * Passed to the injector as the declared type of followed_num.
 */
class FollowedNumTypeToken : a_2<Int>()
