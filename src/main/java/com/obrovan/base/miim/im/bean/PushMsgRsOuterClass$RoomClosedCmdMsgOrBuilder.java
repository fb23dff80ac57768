/*
 * Read-only accessors for the room-closed message's three string fields, implemented by both the
 * message and its Builder, so callers can read either the same way.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PushMsgRsOuterClass$RoomClosedCmdMsgOrBuilder extends MessageLiteOrBuilder {
    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getOwnerId();

    /**
     * UTF-8 encoding of getOwnerId, built afresh on each call.
     */
    ByteString getOwnerIdBytes();

    String getReason();

    ByteString getReasonBytes();

    String getRoomId();

    ByteString getRoomIdBytes();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
