/*
 * Read-only accessors shared by PushAction and its builder: an integer action type and an extra
 * string, also readable as UTF-8 bytes.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PushMsgRsOuterClass$PushActionOrBuilder extends MessageLiteOrBuilder {
   int getActionType();

   String getExtra();

   ByteString getExtraBytes();

   @Override
   MessageLite getDefaultInstanceForType();

   @Override
   boolean isInitialized();
}
