package com.core.uikit.emoji.bean

import com.core.common.api.ResponseBaseBean

/** The emojis of one tab (scene). */
class EmojiResponse : ResponseBaseBean<ArrayList<EmojiCustom>>()
