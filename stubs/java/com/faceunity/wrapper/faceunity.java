package com.faceunity.wrapper;

/**
 * Stand-in for the FaceUnity beauty SDK's native wrapper (the SDK is not served on Maven Central
 * and its native library cannot load on the JVM). No face tracker runs here, so no face is tracked.
 */
public final class faceunity {
    private faceunity() {
    }

    /** Number of faces the tracker currently follows. */
    public static int fuIsTracking() {
        return 0;
    }
}
