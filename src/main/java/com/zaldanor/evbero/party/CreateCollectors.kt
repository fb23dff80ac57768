package com.zaldanor.evbero.party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts every collector of the fragment, each in its own coroutine of this scope.
 */
fun CoroutineScope.createCollectors(fragment : NorviTraFragment){
    // Each call sits in its own launch, so a collector that suspends while collecting cannot hold
    // back the ones after it.
    launch { RoomStateCollector(fragment) }
    launch { PartyEnterRoomCollector(fragment) }
    launch { AnchorRewardObserver(fragment) }

    launch {
        MicOperateCollector(fragment)
    }

    launch {
        CloseRoomCollector(fragment)
    }

    launch {
        GuestCollector(fragment)
    }

    launch {
        PartyStatusObserver(fragment)
    }

    launch {
        GiftBoardCollector(fragment)
    }

    launch {
        SeatCollector(fragment)
    }

    launch {
        RoomUserObserver(fragment)
    }

    launch {
        RoomMicObserver(fragment)
    }

    launch {
        CloseRoomObserver(fragment)
    }

    launch {
        MemberFollowObserver(fragment)
    }

    launch {
        MicLayoutObserver(fragment)
    }

    launch {
        RoomLoadingObserver(fragment)
    }

    launch {
        PartyLoadingObserver(fragment)
    }

    launch {
        RewardObserver(fragment)
    }

    launch {
        BannerObserver(fragment)
    }

    launch {
        NorviTraChatCollector(fragment)
    }

    launch {
        PartyRemindCollector(fragment)
    }

    launch {
        PartyTaskCollector(fragment)
    }

    launch {
        PartyAwardGiftCollector(fragment)
    }

    launch {
        MemberInfoObserver(fragment)
    }

    launch {
        RoomWishObserver(fragment)
    }

    launch {
        GameListObserver(fragment)
    }

    launch {
        RoomInfoObserver(fragment)
    }

    launch {
        GameBetObserver(fragment)
    }

    launch {
        MicLimitObserver(fragment)
    }

    launch {
        PlayGameObserver(fragment)
    }

    launch {
        GameInfoObserver(fragment)
    }

    launch {
        ChatMsgObserver(fragment)
    }
    launch {
        WeekBannerObserver(fragment)
    }
    launch {
        OwnerLeaveCollector(fragment)
    }
    launch {
        TopAvatarCollector(fragment)
    }
    launch {
        OwnerInCallCollector(fragment)
    }
    // These coroutines hold the fragment and stay alive until this scope is cancelled, so the
    // scope should not outlive the fragment.
    launch {
        ThankUserCollector(fragment)
    }
}
