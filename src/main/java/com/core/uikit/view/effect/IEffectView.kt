package com.core.uikit.view.effect

/**
 * A view that plays an effect; its Callback hears when the effect has loaded and when it has
 * finished.
 */
interface IEffectView {
    interface Callback {
        fun onLoadSuccess(view: IEffectView)

        fun onAnimalFinished()
    }
}
