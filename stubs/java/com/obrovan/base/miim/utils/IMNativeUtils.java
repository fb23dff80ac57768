// Stand-in for the IM SDK's native key helper (a JNI library that can't load on the JVM). Only the called member:
// it derives the message key from the sign id, app key id and uid with SHA-256 instead of the native routine.
package com.obrovan.base.miim.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class IMNativeUtils {
    private IMNativeUtils() {}

    public static String getIMKey(String signUuid, String appKeyId, String uid) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((signUuid + ":" + appKeyId + ":" + uid).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
