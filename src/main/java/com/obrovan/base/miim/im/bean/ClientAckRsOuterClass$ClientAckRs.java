package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public final class ClientAckRsOuterClass$ClientAckRs extends GeneratedMessageLite<ClientAckRsOuterClass$ClientAckRs, ClientAckRsOuterClass$ClientAckRs.Builder> implements ClientAckRsOuterClass$ClientAckRsOrBuilder {
    private static final ClientAckRsOuterClass$ClientAckRs DEFAULT_INSTANCE;
    public static final int MSGINFO_FIELD_NUMBER = 1;
    private static volatile Parser<ClientAckRsOuterClass$ClientAckRs> PARSER;
    private MapFieldLite<Long, Long> msgInfo_ = MapFieldLite.emptyMapField();

    public static final class MsgInfoDefaults {
        public static final MapEntryLite<Long, Long> defaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.INT64;
            defaultEntry = MapEntryLite.newDefaultInstance(fieldType, 0L, fieldType, 0L);
        }
    }

    private ClientAckRsOuterClass$ClientAckRs() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClientAckRsOuterClass$ClientAckRs, Builder> implements ClientAckRsOuterClass$ClientAckRsOrBuilder {
        public Builder clearMsgInfo() {
            copyOnWrite();
            ((ClientAckRsOuterClass$ClientAckRs) this.instance).getMutableMsgInfoMap().clear();
            return this;
        }

        @Override
        public boolean containsMsgInfo(long key) {
            return ((ClientAckRsOuterClass$ClientAckRs) this.instance).getMsgInfoMap().containsKey(Long.valueOf(key));
        }

        @Override
        @Deprecated
        public Map<Long, Long> getMsgInfo() {
            return getMsgInfoMap();
        }

        @Override
        public int getMsgInfoCount() {
            return ((ClientAckRsOuterClass$ClientAckRs) this.instance).getMsgInfoMap().size();
        }

        @Override
        public Map<Long, Long> getMsgInfoMap() {
            return Collections.unmodifiableMap(((ClientAckRsOuterClass$ClientAckRs) this.instance).getMsgInfoMap());
        }

        @Override
        public long getMsgInfoOrDefault(long key, long defaultValue) {
            Map<Long, Long> msgInfoMap = ((ClientAckRsOuterClass$ClientAckRs) this.instance).getMsgInfoMap();
            return msgInfoMap.containsKey(Long.valueOf(key)) ? msgInfoMap.get(Long.valueOf(key)).longValue() : defaultValue;
        }

        @Override
        public long getMsgInfoOrThrow(long key) {
            Map<Long, Long> msgInfoMap = ((ClientAckRsOuterClass$ClientAckRs) this.instance).getMsgInfoMap();
            if (msgInfoMap.containsKey(Long.valueOf(key))) {
                return msgInfoMap.get(Long.valueOf(key)).longValue();
            }
            throw new IllegalArgumentException();
        }

        public Builder putAllMsgInfo(Map<Long, Long> values) {
            copyOnWrite();
            ((ClientAckRsOuterClass$ClientAckRs) this.instance).getMutableMsgInfoMap().putAll(values);
            return this;
        }

        public Builder putMsgInfo(long key, long value) {
            copyOnWrite();
            ((ClientAckRsOuterClass$ClientAckRs) this.instance).getMutableMsgInfoMap().put(Long.valueOf(key), Long.valueOf(value));
            return this;
        }

        public Builder removeMsgInfo(long key) {
            copyOnWrite();
            ((ClientAckRsOuterClass$ClientAckRs) this.instance).getMutableMsgInfoMap().remove(Long.valueOf(key));
            return this;
        }

        private Builder() {
            super(ClientAckRsOuterClass$ClientAckRs.DEFAULT_INSTANCE);
        }
    }

    @Override
    public boolean containsMsgInfo(long key) {
        return internalGetMsgInfo().containsKey(Long.valueOf(key));
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClientAckRsOuterClass$ClientAckRs();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012", new Object[]{"msgInfo_", MsgInfoDefaults.defaultEntry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ClientAckRsOuterClass$ClientAckRs> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientAckRsOuterClass$ClientAckRs.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private Map<Long, Long> getMutableMsgInfoMap() {
        return internalGetMutableMsgInfo();
    }

    private MapFieldLite<Long, Long> internalGetMsgInfo() {
        return this.msgInfo_;
    }

    private MapFieldLite<Long, Long> internalGetMutableMsgInfo() {
        if (!this.msgInfo_.isMutable()) {
            this.msgInfo_ = this.msgInfo_.mutableCopy();
        }
        return this.msgInfo_;
    }

    public static ClientAckRsOuterClass$ClientAckRs parseFrom(java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ClientAckRsOuterClass$ClientAckRs parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<ClientAckRsOuterClass$ClientAckRs> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    @Deprecated
    public Map<Long, Long> getMsgInfo() {
        return getMsgInfoMap();
    }

    @Override
    public int getMsgInfoCount() {
        return internalGetMsgInfo().size();
    }

    @Override
    public Map<Long, Long> getMsgInfoMap() {
        return Collections.unmodifiableMap(internalGetMsgInfo());
    }

    @Override
    public long getMsgInfoOrDefault(long key, long defaultValue) {
        Map<Long, Long> map = internalGetMsgInfo();
        return map.containsKey(Long.valueOf(key)) ? map.get(Long.valueOf(key)).longValue() : defaultValue;
    }

    @Override
    public long getMsgInfoOrThrow(long key) {
        Map<Long, Long> map = internalGetMsgInfo();
        if (map.containsKey(Long.valueOf(key))) {
            return map.get(Long.valueOf(key)).longValue();
        }
        throw new IllegalArgumentException();
    }

    static {
        ClientAckRsOuterClass$ClientAckRs clientAckRsOuterClass$ClientAckRs = new ClientAckRsOuterClass$ClientAckRs();
        DEFAULT_INSTANCE = clientAckRsOuterClass$ClientAckRs;
        GeneratedMessageLite.registerDefaultInstance(ClientAckRsOuterClass$ClientAckRs.class, clientAckRsOuterClass$ClientAckRs);
    }

    public static Builder newBuilder(ClientAckRsOuterClass$ClientAckRs prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ClientAckRsOuterClass$ClientAckRs parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ClientAckRsOuterClass$ClientAckRs parseFrom(java.nio.ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientAckRsOuterClass$ClientAckRs parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClientAckRsOuterClass$ClientAckRs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClientAckRsOuterClass$ClientAckRs parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientAckRsOuterClass$ClientAckRs parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ClientAckRsOuterClass$ClientAckRs parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ClientAckRsOuterClass$ClientAckRs parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ClientAckRsOuterClass$ClientAckRs parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ClientAckRsOuterClass$ClientAckRs parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ClientAckRsOuterClass$ClientAckRs parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
