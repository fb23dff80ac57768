/*
 * Carries three optional notice texts (title, description, button), each defaulting to null when
 * omitted.
 */
package com.core.common.event.home

import com.core.common.event.BaseEvent

class EventAnchorDialogTips(
    val notice_title: String? = null,
    val notice_description: String? = null,
    val notice_btn: String? = null
) : BaseEvent()
