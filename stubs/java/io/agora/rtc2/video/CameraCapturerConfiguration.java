// Stand-in for the native RTC video SDK (io.agora.rtc2.video): which camera captures, in what format.
package io.agora.rtc2.video;

public class CameraCapturerConfiguration {
    public enum CAMERA_DIRECTION { CAMERA_REAR, CAMERA_FRONT }

    public static class CaptureFormat {
        public int width = 640;
        public int height = 480;
        public int fps = 15;
    }

    public CAMERA_DIRECTION cameraDirection;
    public CaptureFormat captureFormat = new CaptureFormat();

    public CameraCapturerConfiguration(CAMERA_DIRECTION cameraDirection) {
        this.cameraDirection = cameraDirection;
    }
}
