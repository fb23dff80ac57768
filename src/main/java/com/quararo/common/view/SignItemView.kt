/*
 * Inflates the sign item layout into this ConstraintLayout with DataBindingUtil, attaching it as a
 * child. Callers fill the views through the public binding.
 */
package com.quararo.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.SignItemBinding
import app.live.track.BindingIds

class SignItemView : ConstraintLayout {
    /**
     * Filled in by init from both constructors, so it is available as soon as the view exists.
     */
    var binding: SignItemBinding? = null

    companion object {
        const val TAG = "SIgnItemView"
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), BindingIds.SIGN_ITEM, this, true)
    }
}
