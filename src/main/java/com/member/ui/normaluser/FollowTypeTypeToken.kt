package com.member.ui.normaluser

import va.a_2

/**
 * Passed to the injector as the declared type of follow_type.
 */
class FollowTypeTypeToken : a_2<Int>()
