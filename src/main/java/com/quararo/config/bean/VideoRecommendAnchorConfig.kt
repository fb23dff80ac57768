package com.quararo.config.bean

import com.core.common.bean.BaseBean

/**
 * Settings of the video anchor-recommendation model, as the config sends them.
 */
class VideoRecommendAnchorConfig : BaseBean()
