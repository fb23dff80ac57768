/*
 * Read-only view shared by the MsgData message and its builder: a header sub-message with a
 * presence check, plus an opaque byte payload.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PushMsgRsOuterClass$MsgDataOrBuilder extends MessageLiteOrBuilder {
   ByteString getData();

   PushMsgRsOuterClass$MsgHeader getHeader();

   boolean hasHeader();

   @Override
   MessageLite getDefaultInstanceForType();

   @Override
   boolean isInitialized();
}
