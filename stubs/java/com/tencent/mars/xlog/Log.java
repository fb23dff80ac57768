// Stand-in for Tencent Mars xlog's logging facade (com.tencent.mars.xlog.Log), not served on Maven Central.
// Lines go to the implementation set by setLogImp (the Xlog stand-in writes them to files) and, while the
// console is open or no implementation is set, to android.util.Log.
package com.tencent.mars.xlog;

/**
 * In xlog the console switch is handed to the appender; this stub keeps the flag itself and echoes
 * each line to android.util.Log when the flag is set or no implementation exists.
 */
public class Log {

    public interface LogImp {
        void logV(String tag, String msg);
        void logD(String tag, String msg);
        void logI(String tag, String msg);
        void logW(String tag, String msg);
        void logE(String tag, String msg);
        void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays, String pubKey);
        void appenderClose();
        void appenderFlush(boolean isSync);
    }

    private static volatile LogImp logImp;
    private static volatile boolean consoleLogOpen = false;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays, String pubKey) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderOpen(level, mode, cacheDir, logDir, namePrefix, cacheDays, pubKey);
        }
    }

    public static void appenderClose() {
        LogImp imp = logImp;
        if (imp != null) imp.appenderClose();
    }

    public static void appenderFlush(boolean isSync) {
        LogImp imp = logImp;
        if (imp != null) imp.appenderFlush(isSync);
    }

    private static boolean console() {
        return consoleLogOpen || logImp == null;
    }

    public static void v(String tag, String msg) {
        if (logImp != null) logImp.logV(tag, msg);
        if (console()) android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (logImp != null) logImp.logD(tag, msg);
        if (console()) android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (logImp != null) logImp.logI(tag, msg);
        if (console()) android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (logImp != null) logImp.logW(tag, msg);
        if (console()) android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (logImp != null) logImp.logE(tag, msg);
        if (console()) android.util.Log.e(tag, String.valueOf(msg));
    }
}
