package com.business.gift.panel.bean

import chat.IweeType
import com.core.common.bean.BaseBean

/**
 * 送礼物实体类
 * @property gift_id Int 礼物id
 * @property target_source IweeType? 送礼来源
 * @property count Int 礼物数量
 * @property scene_type String? 场景类型
 * @property scene_id String? 场景id
 * @property category String? 礼物分类
 * @property target_id String? 渠道id
 * @property sku_type String? 系列类型
 */

data class GiftSendBean(
    // 礼物ID
    var gift_id: Int,
    // 送礼来源
    var target_source: IweeType? = IweeType.IWEE,
    // 送礼数量
    var count: Int,
    // 场景类型
    var scene_type: String?,
    // 场景ID
    var scene_id: String?,
    // 礼物分类
    var category: String?,
    // 渠道ID
    var target_id: String?,
    // 系列类型
    var sku_type: String? = "coin",
    ) : BaseBean()
