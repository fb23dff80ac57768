/*
 * Shows one gift recipient's avatar and nickname and forwards clicks to a MemberPanel.Listener.
 * setData stores the member and at once loads the avatar with a placeholder and sets the nickname.
 * setListener sends clicks on the avatar and on the panel name to the same onMemberClick callback,
 * with a different tracking call for each. Unlike the list view, show and hide change this view's
 * own visibility.
 */
package com.business.gift.panel.memberpanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.styles.DrawableRes
import com.core.common.bean.member.Member
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import databinding.GiftMemberPViewBinding
import giftpanel.MemberPanel
import image.ImageLoader
import app.track.EventTracker

class GiftMemberPView : RelativeLayout, MemberPanel {
    private var _binding: GiftMemberPViewBinding? = null
    private val binding get() = _binding!!

    /**
     * Read when a click fires, so a later setData changes which member the listeners report.
     */
    private var member: Member? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        _binding = GiftMemberPViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun <T : Member?> setData(t: T) {
        this.member = t
        initView()
    }

    private fun initView() {
        val avatar = binding.avatar
        ImageLoader.load(avatar, member?.avatar_url, DrawableRes.avatarPlaceholder, true)
        // A null member or nickname shows an empty string.
        binding.nickname.text = member?.nickname ?: ""
    }

    // 隐藏面板名称
    fun hidePanelName() {
        binding.panelName.visibility = View.GONE
    }

    // 设置描述文案
    fun setDesc(s: String?) {
        binding.desc.text = s
    }

    /**
     * A null listener skips the callback but the tracking call still runs.
     */
    override fun setListener(listener: MemberPanel.Listener?) {
        binding.avatar.setOnClickListener { v ->
            ViewClickInjector.viewOnClick(null, v)
            listener?.onMemberClick(member)
            EventTracker.trackClickMemberDesc(member)
        }

        binding.panelName.setOnClickListener { v ->
            ViewClickInjector.viewOnClick(null, v)
            listener?.onMemberClick(member)
            EventTracker.trackClickMemberAvatar(member)
        }
    }

    override fun show() {
        visibility = VISIBLE
    }

    override fun hide() {
        visibility = GONE
    }
}
