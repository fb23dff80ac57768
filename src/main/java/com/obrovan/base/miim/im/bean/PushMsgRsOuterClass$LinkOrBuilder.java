/*
 * Exposes read-only access to a link entry's float start and end indices and its color, link,
 * title and text strings, implemented by both the message and its builder.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PushMsgRsOuterClass$LinkOrBuilder extends MessageLiteOrBuilder {
    String getColor();

    /**
     * The shown implementations encode the string as UTF-8 anew on each call.
     */
    ByteString getColorBytes();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    float getEndIndex();

    String getLink();

    ByteString getLinkBytes();

    String getLinkText();

    ByteString getLinkTextBytes();

    String getLinkTitle();

    ByteString getLinkTitleBytes();

    float getStartIndex();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
