// Stand-in for Tencent Mars' BaseEvent (com.tencent.mars.BaseEvent), not served on Maven Central (native library).
// Only the called members: foreground changes are recorded; a network change makes the long link reconnect.
package com.tencent.mars;

import com.tencent.mars.stn.StnLogic;

public class BaseEvent {
    private static volatile boolean foreground = true;

    public static void onForeground(boolean isForeground) { foreground = isForeground; }

    public static boolean isForeground() { return foreground; }

    public static void onNetworkChange() { StnLogic.reconnect(); }
}
