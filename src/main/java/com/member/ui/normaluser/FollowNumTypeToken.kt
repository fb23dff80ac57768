package com.member.ui.normaluser

import va.a_2

/**
 * Passed to the injector as the declared type of follow_num.
 */
class FollowNumTypeToken : a_2<Int>()
