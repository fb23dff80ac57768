/*
 * Read-only accessors for the room-created message's room and owner ids, implemented by both the
 * message and its Builder.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PushMsgRsOuterClass$RoomCreatedCmdMsgOrBuilder extends MessageLiteOrBuilder {
    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getOwnerId();

    ByteString getOwnerIdBytes();

    String getRoomId();

    /**
     * UTF-8 encoding of getRoomId, which the message builds afresh on each call.
     */
    ByteString getRoomIdBytes();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
