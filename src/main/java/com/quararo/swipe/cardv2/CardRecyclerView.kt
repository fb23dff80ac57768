package com.quararo.swipe.cardv2

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The RecyclerView that holds the card stack; CardLayoutManager lays the cards on top of each
 * other and CardStackController throws the top one.
 */
class CardRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle)
