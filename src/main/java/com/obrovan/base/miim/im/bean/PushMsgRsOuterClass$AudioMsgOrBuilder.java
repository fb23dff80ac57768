/*
 * Read-only accessors shared by the audio message and its Builder: the message returns its own
 * fields, while the Builder forwards each call to the message instance it is editing.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PushMsgRsOuterClass$AudioMsgOrBuilder extends MessageLiteOrBuilder {
    String getContent();

    /**
     * Each Bytes getter in the message encodes the stored string to UTF-8 anew on every call.
     */
    ByteString getContentBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    int getDuration();

    long getFileDataSize();

    String getFileName();

    ByteString getFileNameBytes();

    String getFileType();

    ByteString getFileTypeBytes();

    String getFileUrl();

    ByteString getFileUrlBytes();

    @Override
    boolean isInitialized();
}
