/*
 * Read-only view of the repeated conversation-entry field, shared by the list message and its
 * Builder; the Builder's getListList wraps the message's list as unmodifiable, so callers change
 * it only through Builder methods.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.MessageLite;

public interface ConversationListOuterClass$ConversationListOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  java.util.List<com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo> 
      getListList();
  com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo getList(int index);
  int getListCount();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
