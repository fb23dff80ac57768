// Stand-in for the device-security SDK's session result (not served).
package net.security.device.api;

public class SecuritySession {
    public int code;
    public String session;
}
