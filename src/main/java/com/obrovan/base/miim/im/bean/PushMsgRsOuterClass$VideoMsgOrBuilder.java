/*
 * Read-only accessors for a video message's seven fields, implemented by both the message and its
 * builder so either can be read; each string field also has a UTF-8 ByteString getter.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PushMsgRsOuterClass$VideoMsgOrBuilder extends MessageLiteOrBuilder {
    /**
     * Returns an empty string rather than null when unset, since the message starts every string
     * field as empty.
     */
    String getContent();

    ByteString getContentBytes();

    MessageLite getDefaultInstanceForType();

    int getDuration();

    long getFileDataSize();

    String getFileName();

    ByteString getFileNameBytes();

    String getFileType();

    ByteString getFileTypeBytes();

    String getFileUrl();

    ByteString getFileUrlBytes();

    String getThumbUrl();

    ByteString getThumbUrlBytes();

    boolean isInitialized();
}
