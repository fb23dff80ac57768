// Stand-in for the device-security SDK (net.security.device.api), which is not served: only the
// members the app calls. Init always succeeds and the session is a fixed local token.
package net.security.device.api;

import android.content.Context;

import java.util.Map;

public final class SecurityDevice {
    public static final int CODE_SUCCESS = 10000;
    private static final SecurityDevice INSTANCE = new SecurityDevice();
    private boolean initialized;

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void initWithOptions(Context context, String appKey, Map<String, String> options,
            SecurityInitListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onInitFinish(CODE_SUCCESS);
        }
    }

    public SecuritySession getSession() {
        SecuritySession session = new SecuritySession();
        session.code = initialized ? CODE_SUCCESS : 10001;
        session.session = initialized ? "local-device-session" : null;
        return session;
    }
}
