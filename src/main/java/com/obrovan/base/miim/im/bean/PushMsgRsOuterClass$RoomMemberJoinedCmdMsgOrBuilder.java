/*
 * Read-only view of the room and member identifiers, implemented by both the message and its
 * builder, so callers can read either one alike.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PushMsgRsOuterClass$RoomMemberJoinedCmdMsgOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getMemberId();

    /**
     * The shown implementations UTF-8 encode the getMemberId string on each call.
     */
    ByteString getMemberIdBytes();

    String getRoomId();

    ByteString getRoomIdBytes();

    @Override
    boolean isInitialized();
}
