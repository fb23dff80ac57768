// Stand-in for the native RTC video SDK (io.agora.rtc2): one joined channel of an engine (channel + local uid).
package io.agora.rtc2;

public class RtcConnection {
    public String channelId;
    public int localUid;

    String key() {
        return channelId + "#" + localUid;
    }
}
