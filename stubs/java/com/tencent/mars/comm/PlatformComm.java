// Stand-in for Tencent Mars' PlatformComm (com.tencent.mars.comm.PlatformComm), not served on Maven Central (native
// library). Only the called members: Mars.init hands it the application context and handler.
package com.tencent.mars.comm;

import android.content.Context;
import android.os.Handler;

public class PlatformComm {
    public static Context context = null;
    public static Handler handler = null;

    public static void init(Context ncontext, Handler nhandler) {
        context = ncontext;
        handler = nhandler;
    }
}
