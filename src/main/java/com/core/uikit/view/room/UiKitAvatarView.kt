/*
 * Shows a user avatar in one of three modes: a plain image, an image with a guard frame image on
 * top, or an image under an effect played from a path. The public show methods pick the mode by
 * checking which of the extra URLs are empty, and each mode hides the views of the other modes.
 * The avatar's view tag holds the last loaded URL, so a repeat call with the same URL skips
 * reloading. pathData holds the avatar and path of the current effect, so the effect can be
 * restarted on reattach or when that data changes.
 */
package com.core.uikit.view.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import kotlin.Pair
import databinding.AvatarViewBinding
import image.ImageLoader
import app.refresh.DrawableResIds
import app.refresh.StyleableRes
import text.StringUtils

class UiKitAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the avatar URL and effect path of the current effect. The static modes reset it to two
     * empty strings, and only a pair with both parts non-empty restarts the effect in
     * onAttachedToWindow.
     */
    private var pathData: Pair<String?, String?> = Pair("", "")
    /**
     * Holds the style attribute read from XML, defaulting to 0; only style 0 restarts the effect
     * on reattach.
     */
    private var itStyle: Int? = null
    private var binding: AvatarViewBinding? = null


    init {
        val ta = context.obtainStyledAttributes(attrs, StyleableRes.UiKitAvatarView)
        itStyle = ta.getInt(StyleableRes.UiKitAvatarView_itStyle, 0)
        ta.recycle()
        binding = AvatarViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Shows the gray frame and an optional default image. With isCircle, it sets the avatar to
     * picSize of the parent's width and height (0.77 by default) and hides the effect view.
     */
    fun miniCardStyle(defaultAvatarResId: Int?, isCircle: Boolean = false, picSize: Float? = null) {
        binding?.frame?.isVisible = true
        binding?.frame?.setBackgroundResource(DrawableResIds.layer_gray_02)
        defaultAvatarResId?.let {
            binding?.avatar?.setImageResource(it)
        }
        if (isCircle) {
            // This cast requires the avatar to be a direct child of a ConstraintLayout.
            val params = binding?.avatar?.layoutParams as LayoutParams
            params.matchConstraintPercentHeight = picSize ?: 0.77f
            params.matchConstraintPercentWidth = picSize ?: 0.77f
            binding?.avatar?.requestLayout()
            binding?.effect?.isVisible = false
        }
    }

    /**
     * onDetachedFromWindow stops the effect, so this restarts it. Passing null for the guard URL
     * makes showAvatarWithUrl take the effect branch again with the saved avatar URL.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (itStyle == 0) {
            (pathData.first to pathData.second).let {
                if (!StringUtils.isEmpty(it.first) && !StringUtils.isEmpty(it.second)) {
                    showAvatarWithUrl(it.first, null, it.second)
                }
            }
        }
    }

    fun showAvatarMask(show: Boolean) {
        if (show) {
            binding?.avatarMask?.isVisible = true
        } else {
            binding?.avatarMask?.isVisible = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the effect is stopped; pathData is kept so that onAttachedToWindow can restart it.
        binding?.effect?.stopEffect()
    }

    private fun checkDataChanged(
        url: String?,
        mp4: String?,
        data: Pair<String?, String?>
    ): Boolean {
        // Returns true when either part differs from the stored pair; for example, stored
        // ("a","x") against ("a","y") gives true.
        return (data.first != url || data.second != mp4)
    }

    /**
     * Sizes the avatar as a fraction of the parent's width and height; for example, 0.675 gives
     * 67.5% of each. The mask is laid out again as well.
     */
    private fun setAvatarSize(percent: Float) {
        val params = binding?.avatar?.layoutParams as LayoutParams
        params.matchConstraintPercentHeight = percent
        params.matchConstraintPercentWidth = percent
        binding?.avatar?.requestLayout()
        binding?.avatarMask?.requestLayout()
    }

    fun showAvatarStatesWithUrl(
        avatarUrl: String?,
        mapUrl: String?,
        isCircle: Boolean = false,
        picSize: Float? = null,
        defaultAvatarResId: Int? = null
    ) {
        // No effect path is passed here, so only the static mode or the guard frame mode can be
        // chosen.
        if (mapUrl.isNullOrEmpty()) {
            showStaticAvatar(
                avatarUrl,
                isCircle,
                picSize,
                defaultAvatarResId
            )
        } else {
            showStaticGuardAvatar(
                avatarUrl ?: "",
                mapUrl,
                defaultAvatarResId
            )
        }
    }

    fun showAvatarWithUrl(
        avatarUrl: String?,
        mapUrl: String?,
        mp4Url: String?,
        isCircle: Boolean = false,
        picSize: Float? = null,
        defaultAvatarResId: Int? = null
    ) {
        // A non-empty mp4Url takes priority and plays the effect whatever mapUrl holds. Otherwise
        // a non-empty mapUrl shows the guard frame, and if both are empty the plain avatar is
        // shown. For example, (url, "", null) shows the static avatar. isCircle and picSize are
        // only used in the static mode.
        if (mp4Url.isNullOrEmpty()) {
            if (mapUrl.isNullOrEmpty()) {
                showStaticAvatar(
                    avatarUrl,
                    isCircle,
                    picSize,
                    defaultAvatarResId
                )
            } else {
                showStaticGuardAvatar(
                    avatarUrl ?: "",
                    mapUrl,
                    defaultAvatarResId
                )
            }
        } else {
            showGuardAvatarWithPath(
                avatarUrl ?: "",
                mp4Url,
                defaultAvatarResId
            )
        }
    }

    private fun showGuardAvatarWithPath(
        avatarUrl: String?,
        path: String?,
        defaultAvatarResId: Int?
    ) {
        if (avatarUrl.isNullOrEmpty()) {
            binding?.avatar?.isVisible = false
        } else {
            binding?.avatar?.isVisible = true
            // When this URL is already shown, the reload is skipped and so is the fixed 0.675
            // resize.
            if (binding?.avatar?.tag != avatarUrl) {
                defaultAvatarResId?.let {
                    binding?.avatar?.setBackgroundResource(it)
                }
                ImageLoader.loadUrl(binding?.avatar, avatarUrl)
                setAvatarSize(0.675f)
                binding?.avatar?.tag = avatarUrl
            }
        }
        binding?.guardImage?.isVisible = false
        binding?.effect?.isVisible = true
        // The effect restarts when it is not playing, or when the avatar URL or path differs from
        // pathData. With the same pair while it plays, the running effect is left alone.
        if ((binding?.effect?.isAnimating == false) || checkDataChanged(
                avatarUrl,
                path,
                pathData
            )
        ) {
            pathData = Pair(avatarUrl, path)
            binding?.effect?.setmLoops(-1)
            binding?.effect?.showEffectWithPathTo(path, null, null, null, null)
        }
    }

    private fun showStaticAvatar(
        avatarUrl: String?,
        isCircle: Boolean = false,
        picSize: Float? = null,
        defaultAvatarResId: Int?
    ) {
        // Clearing pathData keeps onAttachedToWindow from restarting an effect that this mode has
        // stopped.
        pathData = Pair("", "")
        binding?.avatar?.isVisible = true
        pathData = Pair("", "")
        binding?.effect?.stopEffect()
        binding?.effect?.isVisible = false
        binding?.guardImage?.isVisible = false
        // The placeholder shows also where nothing loads: on a fresh view the tag is null, so a null avatarUrl loads nothing.
        defaultAvatarResId?.let {
            binding?.avatar?.setBackgroundResource(it)
        }
        // When the URL matches the tag, the image and size stay as they are, so a call that
        // changes only isCircle or picSize has no effect.
        if (binding?.avatar?.tag != avatarUrl) {
            ImageLoader.loadUrl(binding?.avatar, avatarUrl)
            if (isCircle) {
                setAvatarSize(picSize ?: 0.77f)
            }
            binding?.avatar?.tag = avatarUrl
        }
    }

    private fun showStaticGuardAvatar(
        avatarUrl: String?,
        guardImageUrl: String?,
        defaultAvatarResId: Int?
    ) {
        if (avatarUrl.isNullOrEmpty()) {
            binding?.avatar?.isVisible = false
        } else {
            binding?.avatar?.isVisible = true
            if (binding?.avatar?.tag != avatarUrl) {
                defaultAvatarResId?.let {
                    binding?.avatar?.setBackgroundResource(it)
                }
                ImageLoader.loadUrl(binding?.avatar, avatarUrl)
                setAvatarSize(0.675f)
                binding?.avatar?.tag = avatarUrl
            }
        }
        // As in the static mode, clearing pathData keeps a later reattach from restarting the
        // effect.
        pathData = Pair("", "")
        binding?.effect?.stopEffect()
        binding?.effect?.isVisible = false
        binding?.guardImage?.isVisible = true
        // The guard image uses its own tag the same way, so an unchanged frame URL is not loaded
        // again.
        if (binding?.guardImage?.tag != guardImageUrl) {
            ImageLoader.loadUrl(binding?.guardImage, guardImageUrl)
            binding?.guardImage?.tag = guardImageUrl
        }
    }

    /**
     * Only the avatar image changes here; the visibility and size of the avatar and of the effect
     * and guard views are left as they are.
     */
    fun showNormalAvatarWithLocal(
        userAvata: Int?,
        defaultAvatar: Int = -1
    ) {
        // Clears the tag, so a later URL call loads its image over this local one.
        ImageLoader.loadResource(binding?.avatar, userAvata, defaultAvatar, true)
        binding?.avatar?.tag = null
    }

}
