/*
 * Read-only view of the repeated MsgData list, shared by the message and its Builder, whose
 * getters forward to the wrapped message.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PushMsgRsOuterClass$PushMsgRsOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Valid indexes run from zero to getListCount() minus one.
     */
    PushMsgRsOuterClass$MsgData getList(int index);

    int getListCount();

    List<PushMsgRsOuterClass$MsgData> getListList();

    @Override
    boolean isInitialized();
}
