// Stand-in for Tencent Mars' entry class (com.tencent.mars.Mars), which is not served on Maven Central and
// whose work is done by native libraries that cannot load on the JVM. Only the members the app calls.
package com.tencent.mars;

import android.content.Context;
import android.os.Handler;

public class Mars {

    private static volatile boolean created = false;
    private static Context context;
    private static Handler handler;

    /** The real method loads the c++_shared/marsxlog/marsstn libraries; there is nothing native here. */
    public static void loadDefaultMarsLibrary() {
    }

    public static void init(Context ctx, Handler h) {
        context = ctx;
        handler = h;
        com.tencent.mars.comm.PlatformComm.init(ctx, h);
    }

    public static void onCreate(boolean isFirstStartup) {
        created = true;
    }

    public static void onDestroy() {
        created = false;
        com.tencent.mars.stn.StnLogic.reset();
    }

    public static boolean isCreated() {
        return created;
    }
}
