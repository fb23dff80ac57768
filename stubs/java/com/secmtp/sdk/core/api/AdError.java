// Stand-in for the ad SDK (TopOn/AnyThink, shipped under the renamed package com.secmtp.sdk), which is
// not served from Maven Central. Only the members the app calls. An ad error: code and description.
package com.secmtp.sdk.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "code[ " + code + " ], desc[ " + desc + " ]";
    }
}
