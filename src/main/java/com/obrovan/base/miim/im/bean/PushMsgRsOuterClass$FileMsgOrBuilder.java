/*
 * Read-only accessors shared by the file message and its builder: a URL and name, each as a String
 * or UTF-8 bytes, plus a 64-bit size.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PushMsgRsOuterClass$FileMsgOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    long getFileDataSize();

    String getFileName();

    /**
     * In the shown implementations, this re-encodes getFileName as UTF-8 on each call.
     */
    ByteString getFileNameBytes();

    String getFileUrl();

    ByteString getFileUrlBytes();

    @Override
    boolean isInitialized();
}
