package giftpanel

import androidx.fragment.app.Fragment
import chat.ChatPageType
import chat.IweeType
import chat.RoomType
import com.core.common.bean.gift.Gift
import com.core.common.bean.member.Member

/**
 * What a gift panel offers its hosts; GiftServiceLocator hands out the first panel class that
 * implements the asked-for type.
 */
interface GiftPanelApi {
    /**
     * Sets how the next panel opens (tab, page, media, room); the party, chat and 1v1 hosts call
     * it before createPanelFragment.
     */
    fun setConfig(block: PanelConfig.() -> Unit)

    /**
     * The panel fragment for these recipients: room scenes pick among the list, other scenes send
     * to its first member. sceneId is the room id where there is one, else liveId.
     */
    fun createPanelFragment(
        targetMemberList: MutableList<Member>?,
        liveId: String?,
        roomId: String?,
        sceneType: RoomType,
        appType: IweeType,
        mediaType: String?
    ): Fragment?

    /**
     * The panel's settings, as the hosts set them.
     */
    class PanelConfig {
        private var mPanelType: String? = null
        private var mPageType: ChatPageType? = null
        private var mMediaType: Int = 0
        private var mExtraParam: String? = null
        private var mSelectMode: Int = 0
        private var mRoomId: String? = null

        /** The box (ItemCategory value) the panel opens on. */
        val currentTab: String?
            get() = mPanelType

        /** The page the panel is opened from. */
        val pageInfo: ChatPageType?
            get() = mPageType

        /** 0 video, else voice. */
        val mediaType: Int
            get() = mMediaType

        val extraParam: String?
            get() = mExtraParam

        /** 1: the recipients are picked from a list. */
        val selectMode: Int
            get() = mSelectMode

        val roomId: String?
            get() = mRoomId

        fun setPanelType(value: String?) {
            mPanelType = value
        }

        fun setPageType(value: ChatPageType?) {
            mPageType = value
        }

        fun setMediaType(value: Int) {
            mMediaType = value
        }

        fun setExtraParam(value: String?) {
            mExtraParam = value
        }

        fun setSelectMode(value: Int) {
            mSelectMode = value
        }

        fun setRoomId(value: String?) {
            mRoomId = value
        }
    }

    /**
     * Hears a gift being sent from the panel.
     */
    interface PanelListener {
        fun onSend(gift: Gift?, targetMember: Member?)
    }
}
