/*
 * Read-only accessors shared by the image message and its builder, covering five text fields, each
 * readable as a String or as its UTF-8 bytes.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PushMsgRsOuterClass$ImgMsgOrBuilder extends MessageLiteOrBuilder {
    String getCompressImgUrl();

    /**
     * In the message, each Bytes getter encodes the current String as UTF-8 on every call.
     */
    ByteString getCompressImgUrlBytes();

    String getContent();

    ByteString getContentBytes();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getImgName();

    ByteString getImgNameBytes();

    String getOriginalImgUrl();

    ByteString getOriginalImgUrlBytes();

    String getThumbUrl();

    ByteString getThumbUrlBytes();

    /**
     * The message returns a stored value of 1 for this check.
     */
    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
