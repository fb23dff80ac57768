package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * One reward level of a party user task.
 */
class RewardLevel : BaseBean()
