// Stand-in for Tencent Mars xlog's native appender (com.tencent.mars.xlog.Xlog), not served on Maven Central
// (the real one writes encrypted, compressed mmap logs through JNI). This one appends plain text lines to
// <logDir>/<namePrefix>_<yyyyMMdd>.xlog for lines at or above the opened level.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The mode, cacheDir, cacheDays and pubKey arguments are ignored, and appenderFlush does nothing
 * because each line is opened, written and closed at once; the native appender buffers lines and
 * uses those settings.
 */
public class Xlog implements Log.LogImp {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    private volatile int level = LEVEL_NONE;
    private volatile String logDir;
    private volatile String namePrefix;

    @Override
    public void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays, String pubKey) {
        this.level = level;
        this.logDir = logDir;
        this.namePrefix = namePrefix;
        if (logDir != null) new File(logDir).mkdirs();
    }

    @Override
    public void appenderClose() {
        logDir = null;
    }

    @Override
    public void appenderFlush(boolean isSync) {
    }

    @Override public void logV(String tag, String msg) { write(LEVEL_VERBOSE, "V", tag, msg); }
    @Override public void logD(String tag, String msg) { write(LEVEL_DEBUG, "D", tag, msg); }
    @Override public void logI(String tag, String msg) { write(LEVEL_INFO, "I", tag, msg); }
    @Override public void logW(String tag, String msg) { write(LEVEL_WARNING, "W", tag, msg); }
    @Override public void logE(String tag, String msg) { write(LEVEL_ERROR, "E", tag, msg); }

    private synchronized void write(int lineLevel, String mark, String tag, String msg) {
        String dir = logDir;
        if (dir == null || lineLevel < level) return;
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
        File file = new File(dir, namePrefix + "_" + day + ".xlog");
        try (FileWriter w = new FileWriter(file, true)) {
            w.write("[" + mark + "][" + time + "][" + tag + "] " + msg + "\n");
        } catch (IOException ignored) {
        }
    }
}
