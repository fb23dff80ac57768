/*
 * Read-only accessors for the two token strings, each given as a String and as its UTF-8
 * ByteString form, so a built message and its builder can be read the same way.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ReAuthRqOuterClass$ReAuthRqOrBuilder extends MessageLiteOrBuilder {
    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getNewToken();

    ByteString getNewTokenBytes();

    String getOldToken();

    ByteString getOldTokenBytes();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
