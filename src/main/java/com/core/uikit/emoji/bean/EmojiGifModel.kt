package com.core.uikit.emoji.bean

import com.core.common.api.ResponseBaseBean

/** The GIFs a keyword search returns. */
class EmojiGifModel : ResponseBaseBean<ArrayList<EmojiGif>>()
