/*
 * Read-only access to the acknowledgement map of 64-bit keys to 64-bit values, shared by the
 * message and its builder so both answer lookups alike.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface ClientAckRsOuterClass$ClientAckRsOrBuilder extends MessageLiteOrBuilder {
    boolean containsMsgInfo(long key);

    @Override
    MessageLite getDefaultInstanceForType();

    @Deprecated
    Map<Long, Long> getMsgInfo();

    int getMsgInfoCount();

    Map<Long, Long> getMsgInfoMap();

    long getMsgInfoOrDefault(long key, long defaultValue);

    long getMsgInfoOrThrow(long key);

    @Override
    boolean isInitialized();
}
