/*
 * Gives read access to one text content field. PushMsgRsOuterClass$TextMsg and its Builder both
 * implement it, and getContentBytes returns the UTF-8 encoding of getContent.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PushMsgRsOuterClass$TextMsgOrBuilder extends MessageLiteOrBuilder {
    String getContent();

    ByteString getContentBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
