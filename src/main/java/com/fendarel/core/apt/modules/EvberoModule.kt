/*
 * Collects one module's screens for a router: getMeta creates a new RouteTable and fills it with
 * five fragment routes, two injection entries and eight consumer classes, then returns it. Routes
 * map a path to a target class. Injections map a class-name string to a pair of that class and its
 * injection class. Consumers hold only a class. No field or static state is kept, so each call
 * rebuilds the whole table.
 */
package com.fendarel.core.apt.modules

import app.router.loader.ConsumerInfo
import app.router.loader.InjectionInfo
import app.router.loader.RouteInfo
import app.router.loader.RouteTable
import registry.RouterModule
import injecttype.InjectType

import androidx.annotation.Keep

import com.zaldanor.evbero.cp.CpCreatePagerFragmentInjection
import com.zaldanor.evbero.dialog.NorviTraWeeklyDialogInjection
import com.fendarel.core.apt.consumers.PartyModuleCreateLiveStreamingConsumer
import com.fendarel.core.apt.consumers.PartyModuleGameDurationSensorsConsumer
import com.fendarel.core.apt.consumers.PartyModuleGameFullRoomConsumer
import com.fendarel.core.apt.consumers.PartyModuleGameLoadDurationSensorsConsumer
import com.fendarel.core.apt.consumers.PartyModuleJoinEvbeRoConsumer
import com.fendarel.core.apt.consumers.PartyModuleRewardGameConsumer
import com.fendarel.core.apt.consumers.PartyModuleRouterEnterEvbeRoConsumer
import com.fendarel.core.apt.consumers.PartyModuleUserTaskGoConsumer

/**
 * Keep stops code shrinking tools such as R8 from removing or renaming this class.
 */
@Keep
class EvberoModule : RouterModule{
    /**
     * Each call returns a freshly built table, so a caller that changes it does not affect later
     * calls.
     */
    override fun getMeta():RouteTable {
        val meta = RouteTable()
        meta.version = -1
        // routes is taken from the new table rather than created here, so each assignment below
        // goes straight into meta.
        val routes = meta.routes
        // Each key is written twice, as the index and as the first RouteInfo argument, and the two
        // must stay equal.
        routes["/Room/create"] =
            RouteInfo("/Room/create", InjectType.FRAGMENT, com.zaldanor.evbero.cp.CpCreatePagerFragment::class.java)
        routes["/cpRoom/becomeDialog"] =
            RouteInfo("/cpRoom/becomeDialog", InjectType.FRAGMENT, com.zaldanor.evbero.dialog.PartyCpBecomePlaymateDialog::class.java)
        routes["/party/FootPrintDialog"] =
            RouteInfo("/party/FootPrintDialog", InjectType.FRAGMENT, com.zaldanor.evbero.dialog.NorviTraFootPrintDialog::class.java)
        routes["/party/searchRoom"] =
            RouteInfo("/party/searchRoom", InjectType.FRAGMENT, com.zaldanor.evbero.pagetab.SearchRoomFragment::class.java)
        // This route and the second injection below both name NorviTraWeeklyDialog, so moving
        // that class means editing both.
        routes["/party_room/game_weekly_rank"] =
            RouteInfo("/party_room/game_weekly_rank", InjectType.FRAGMENT, com.zaldanor.evbero.dialog.NorviTraWeeklyDialog::class.java)
        // Only CpCreatePagerFragment and NorviTraWeeklyDialog among the routed classes have
        // injections.
        meta.injections["com.zaldanor.evbero.cp.CpCreatePagerFragment"] =
            InjectionInfo(com.zaldanor.evbero.cp.CpCreatePagerFragment::class.java, CpCreatePagerFragmentInjection::class.java)
        // The compiler checks the class literal but not this key text, so a package move fails the
        // build only on the literal.
        meta.injections["com.zaldanor.evbero.dialog.NorviTraWeeklyDialog"] =
            InjectionInfo(com.zaldanor.evbero.dialog.NorviTraWeeklyDialog::class.java, NorviTraWeeklyDialogInjection::class.java)
        // The eight consumer entries carry no path or key, so nothing in this table ties them to
        // any route above.
        meta.consumers.add(ConsumerInfo(PartyModuleCreateLiveStreamingConsumer::class.java))
        meta.consumers.add(ConsumerInfo(PartyModuleGameDurationSensorsConsumer::class.java))
        meta.consumers.add(ConsumerInfo(PartyModuleGameFullRoomConsumer::class.java))
        meta.consumers.add(ConsumerInfo(PartyModuleGameLoadDurationSensorsConsumer::class.java))
        meta.consumers.add(ConsumerInfo(PartyModuleJoinEvbeRoConsumer::class.java))
        meta.consumers.add(ConsumerInfo(PartyModuleRewardGameConsumer::class.java))
        meta.consumers.add(ConsumerInfo(PartyModuleRouterEnterEvbeRoConsumer::class.java))
        meta.consumers.add(ConsumerInfo(PartyModuleUserTaskGoConsumer::class.java))
        return meta
    }
}
