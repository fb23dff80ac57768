/*
 * Gives read access to the six fields of a server acknowledgement. PushMsgRsOuterClass$ServerAckRs
 * and its Builder both implement it, and the Builder's getters read from the message it is
 * building.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PushMsgRsOuterClass$ServerAckRsOrBuilder extends MessageLiteOrBuilder {
    int getAuditStatus();

    String getCliMsgId();

    /**
     * In PushMsgRsOuterClass$ServerAckRs, each call encodes the stored string to UTF-8 again.
     */
    ByteString getCliMsgIdBytes();

    long getConvSeqId();

    @Override
    MessageLite getDefaultInstanceForType();

    int getErrCode();

    String getErrMsg();

    ByteString getErrMsgBytes();

    long getSvrMsgId();

    @Override
    boolean isInitialized();
}
