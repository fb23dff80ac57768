/*
 * Plain mutable holder: each setter stores its value as given and each getter returns it
 * unchanged, with no validation or defaults beyond Java's own.
 */
package com.obrovan.base.miim.im.constant;

/** The IM login settings the adapter hands to the client. */
public class Config {
    /**
     * Until set, the two boolean flags read false and every String field reads null, so a reader
     * must handle missing values.
     */
    private boolean debug;
    private String appkeyId;
    private String codeTag;
    private String xlogKey;
    /**
     * The token is kept as a plain string alongside uid, with nothing tying the two together here.
     */
    private String token;
    private String uid;
    private String name;
    private String imConfig;
    private String deviceId;
    private boolean userAndroid;

    public boolean isDebug() { return debug; }
    public void setDebug(boolean debug) { this.debug = debug; }
    public String getAppkeyId() { return appkeyId; }
    public void setAppkeyId(String appkeyId) { this.appkeyId = appkeyId; }
    public String getCodeTag() { return codeTag; }
    public void setCodeTag(String codeTag) { this.codeTag = codeTag; }
    public String getXlogKey() { return xlogKey; }
    public void setXlogKey(String xlogKey) { this.xlogKey = xlogKey; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImConfig() { return imConfig; }
    public void setImConfig(String imConfig) { this.imConfig = imConfig; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public boolean isUserAndroid() { return userAndroid; }
    public void setUserAndroid(boolean userAndroid) { this.userAndroid = userAndroid; }
}
