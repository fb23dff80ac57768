/*
 * Read-only getters shared by the conversation-entry message and its Builder, so callers can read
 * either one; the Builder answers each getter by forwarding to the message it wraps.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.MessageLite;

public interface ConversationListOuterClass$ConversationInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  java.lang.String getConvId();
  /**
   * The message class builds a new UTF-8 ByteString from the stored string on every call.
   */
  com.google.protobuf.ByteString
      getConvIdBytes();

  long getLatestMsgId();

  long getUnReadCount();

  long getCreateTime();

  long getUpdateTime();

  java.lang.String getSummary();
  com.google.protobuf.ByteString
      getSummaryBytes();

  boolean getIsVisible();

  long getConvSeqId();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
