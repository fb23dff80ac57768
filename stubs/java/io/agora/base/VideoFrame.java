// Stand-in for the native RTC video SDK (io.agora.base): one video frame, its pixel buffer and its source.
package io.agora.base;

public class VideoFrame {
    public enum SourceType { kFrontCamera, kBackCamera, kUnspecified }

    public interface Buffer {
        int getWidth();
        int getHeight();
    }

    public interface TextureBuffer extends Buffer {
        int getTextureId();
    }

    private final Buffer buffer;
    private final SourceType sourceType;

    public VideoFrame(Buffer buffer, SourceType sourceType) {
        this.buffer = buffer;
        this.sourceType = sourceType;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public SourceType getSourceType() {
        return sourceType;
    }
}
