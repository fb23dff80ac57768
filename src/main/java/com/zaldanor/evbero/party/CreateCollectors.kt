/*
 * Starts every observer and collector that drives the fragment, each in its own coroutine under
 * the receiver scope, so all of them end when that scope is cancelled. Each launch only schedules
 * its work and returns, so the bodies run concurrently and none waits for an earlier one to start
 * or finish.
 */
package com.zaldanor.evbero.party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts every collector of the fragment, each in its own coroutine of this scope.
 */
fun CoroutineScope.createCollectors(fragment : NorviTraFragment){
    // Each observer or collector is built fresh around the fragment and may suspend for the life
    // of the scope without holding back the launches below it.
    launch { RoomInfoLoadObserver(fragment).observe() }
    launch { PartyEnterRoomCollector(fragment).collect() }
    // This one is called on the fragment directly rather than through an object built from it.
    launch { fragment.anchorRewardObserver() }

    launch {
        // Called on MicOperateCollector itself with the fragment passed in, not on a new instance.
        MicOperateCollector.collect(fragment)
    }

    launch {
        CloseRoomCollector.collect(fragment)
    }

    launch {
        MemberTargetObserver(fragment).observe()
    }

    launch {
        SpeaksObserver(fragment).observe()
    }

    launch {
        ChatMessageObserver(fragment).observe()
    }

    launch {
        SeatObserver(fragment).observe()
    }

    launch {
        MicStatusObserver(fragment).observe()
    }

    launch {
        // From here the observers are run through their invoke operator instead of an observe
        // method.
        CloseRoomObserver(fragment)()
    }

    launch {
        MemberFollowObserver(fragment)()
    }

    launch {
        MicLayoutObserver(fragment)()
    }

    launch {
        RoomLoadingObserver(fragment)()
    }

    launch {
        PartyLoadingObserver(fragment)()
    }

    launch {
        RewardObserver(fragment)()
    }

    launch {
        BannerObserver(fragment)()
    }

    launch {
        NorviTraChatCollector(fragment).collect()
    }

    launch {
        PartyRemindCollector(fragment).collect()
    }

    launch {
        PartyTaskCollector(fragment).collect()
    }

    launch {
        PartyAwardGiftCollector(fragment).collect()
    }

    launch {
        MemberInfoObserver(fragment).observe()
    }

    launch {
        RoomWishObserver(fragment).observe()
    }

    launch {
        GameListObserver(fragment).observe()
    }

    launch {
        RoomInfoObserver(fragment).observe()
    }

    launch {
        GameBetObserver(fragment).observe()
    }

    launch {
        MicLimitObserver(fragment).observe()
    }

    launch {
        PlayGameObserver(fragment).observe()
    }

    launch {
        GameInfoObserver(fragment).observe()
    }

    launch {
        ChatMsgObserver(fragment).observe()
    }
    launch {
        WeekBannerObserver(fragment).observe()
    }
    launch {
        OwnerLeaveCollector(fragment).collect()
    }
    launch {
        TopAvatarCollector(fragment).collect()
    }
    launch {
        OwnerInCallCollector(fragment).collect()
    }
    launch {
        ThankUserCollector(fragment).collect()
    }
}
