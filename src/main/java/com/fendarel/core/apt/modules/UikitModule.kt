/*
 * Registers the media preview screen in a new RouteTable: one route, /media/preview, to
 * UiKitMediaPreviewFragment, and one injection entry for the same class. This module adds no
 * consumers.
 */
package com.fendarel.core.apt.modules

import registry.RouterModule
import androidx.annotation.Keep
import app.router.loader.InjectionInfo
import app.router.loader.RouteInfo
import app.router.loader.RouteTable
import com.core.uikit.component.UiKitMediaPreviewFragment
import com.core.uikit.component.UiKitMediaPreviewFragmentInjection
import injecttype.InjectType

@Keep
class UikitModule : RouterModule {
    override fun getMeta(): RouteTable {
        val table = RouteTable()
        table.version = -1

        table.routes["/media/preview"] = RouteInfo("/media/preview", InjectType.FRAGMENT, UiKitMediaPreviewFragment::class.java)

        // The key must be kept equal to the class's fully qualified name by hand.
        table.injections["com.core.uikit.component.UiKitMediaPreviewFragment"] = InjectionInfo(UiKitMediaPreviewFragment::class.java, UiKitMediaPreviewFragmentInjection::class.java)

        return table
    }
}
