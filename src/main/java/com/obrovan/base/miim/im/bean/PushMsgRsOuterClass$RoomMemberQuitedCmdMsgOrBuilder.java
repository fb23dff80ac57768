/*
 * Declares read access to three string fields (member id, reason and room id), each offered both
 * as a String and as a ByteString.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PushMsgRsOuterClass$RoomMemberQuitedCmdMsgOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    String getMemberId();

    ByteString getMemberIdBytes();

    String getReason();

    ByteString getReasonBytes();

    String getRoomId();

    ByteString getRoomIdBytes();

    @Override
    boolean isInitialized();
}
