/*
 * Builds a RouteTable with seven fragment routes for message and conversation screens and two
 * injection entries, with no consumers. The routes use two prefixes, /message and /msg. Most
 * conversation screens sit under /msg/conversation/. The exception is conversation_detail, which
 * joins with an underscore at the /msg level, so matching by prefix needs care.
 */
package com.fendarel.core.apt.modules

import app.router.loader.InjectionInfo
import app.router.loader.RouteInfo
import app.router.loader.RouteTable
import registry.RouterModule
import injecttype.InjectType

import androidx.annotation.Keep

import com.quabevex.conversation.dialog.CoinTransferDialogInjection
import com.quabevex.conversation.share.TabShareDialogFragmentInjection

@Keep
class MsgApiModule : RouterModule{
    override fun getMeta():RouteTable {
        val meta = RouteTable()
        meta.version = -1
        val routes = meta.routes
        // This is the only route in this file under /message rather than /msg.
        routes["/message/dialog"] =
            RouteInfo("/message/dialog", InjectType.FRAGMENT, com.quabevex.conversation.dialog.NorviTraMessageDialog::class.java)
        routes["/msg/coin_transfer"] =
            RouteInfo("/msg/coin_transfer", InjectType.FRAGMENT, com.quabevex.conversation.dialog.CoinTransferDialog::class.java)
        routes["/msg/conversation/call_record"] =
            RouteInfo("/msg/conversation/call_record", InjectType.FRAGMENT, com.quabevex.conversation.CallRecordFragment::class.java)
        routes["/msg/conversation/customer_server"] =
            RouteInfo("/msg/conversation/customer_server", InjectType.FRAGMENT, com.quabevex.conversation.CustomerServiceConversationUI::class.java)
        routes["/msg/conversation/say_hello"] =
            RouteInfo("/msg/conversation/say_hello", InjectType.FRAGMENT, com.quabevex.conversation.SayHelloConversationFragment::class.java)
        routes["/msg/conversation_detail"] =
            RouteInfo("/msg/conversation_detail", InjectType.FRAGMENT, com.quabevex.conversation.ConversationFragment::class.java)
        routes["/msg/share"] =
            RouteInfo("/msg/share", InjectType.FRAGMENT, com.quabevex.conversation.share.TabShareDialogFragment::class.java)
        // Only CoinTransferDialog and TabShareDialogFragment, two of the seven routed classes, get
        // injection entries. Each key is that class's fully qualified name, and the compiler does
        // not check it.
        meta.injections["com.quabevex.conversation.dialog.CoinTransferDialog"] =
            InjectionInfo(com.quabevex.conversation.dialog.CoinTransferDialog::class.java, CoinTransferDialogInjection::class.java)
        meta.injections["com.quabevex.conversation.share.TabShareDialogFragment"] =
            InjectionInfo(com.quabevex.conversation.share.TabShareDialogFragment::class.java, TabShareDialogFragmentInjection::class.java)
        return meta
    }
}
