package com.quararo.swipe.cardv2.utils

import androidx.recyclerview.widget.ItemTouchHelper

/**
 * The touch helper of the card stack: drags the top card with the stack's controller as callback.
 * CardLayoutManager attaches it to the RecyclerView it lays out.
 */
class ReItemTouchHelper(val callback: Callback) : ItemTouchHelper(callback)
