// Stand-in for Tencent Mars' AppLogic (com.tencent.mars.app.AppLogic), not served on Maven Central (native library).
// Only the called members: it keeps the app's callback, which gives account and device facts to the long link.
package com.tencent.mars.app;

public class AppLogic {
    public static class AccountInfo {
        public long uin = 0;
        public String userName = "";
    }

    public static class DeviceInfo {
        public String devicename;
        public String devicetype;

        public DeviceInfo(String devicename, String devicetype) {
            this.devicename = devicename;
            this.devicetype = devicetype;
        }
    }

    public interface ICallBack {
        String getAppFilePath();
        AccountInfo getAccountInfo();
        int getClientVersion();
        DeviceInfo getDeviceType();
    }

    private static volatile ICallBack callBack;

    public static void setCallBack(ICallBack cb) { callBack = cb; }

    public static ICallBack getCallBack() { return callBack; }
}
