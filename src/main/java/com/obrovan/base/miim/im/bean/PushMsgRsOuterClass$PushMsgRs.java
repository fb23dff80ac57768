package com.obrovan.base.miim.im.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import ec.BeautyLevelIds;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PushMsgRsOuterClass$PushMsgRs extends GeneratedMessageLite<PushMsgRsOuterClass$PushMsgRs, PushMsgRsOuterClass$PushMsgRs.Builder> implements PushMsgRsOuterClass$PushMsgRsOrBuilder {
    private static final PushMsgRsOuterClass$PushMsgRs DEFAULT_INSTANCE;
    public static final int LIST_FIELD_NUMBER = 1;
    private static volatile Parser<PushMsgRsOuterClass$PushMsgRs> PARSER;
    private Internal.ProtobufList<PushMsgRsOuterClass$MsgData> list_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<PushMsgRsOuterClass$PushMsgRs, Builder> implements PushMsgRsOuterClass$PushMsgRsOrBuilder {
        public Builder(BeautyLevelIds beautyLevelIds) {
            this();
        }

        private Builder() {
            super(PushMsgRsOuterClass$PushMsgRs.DEFAULT_INSTANCE);
        }

        @Override
        public List<PushMsgRsOuterClass$MsgData> getListList() {
            return Collections.unmodifiableList(((PushMsgRsOuterClass$PushMsgRs) this.instance).getListList());
        }

        @Override
        public int getListCount() {
            return this.instance.getListCount();
        }

        @Override
        public PushMsgRsOuterClass$MsgData getList(int index) {
            return this.instance.getList(index);
        }

        public Builder setList(int index, PushMsgRsOuterClass$MsgData value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$PushMsgRs) this.instance).setList(index, value);
            return this;
        }

        public Builder setList(int index, PushMsgRsOuterClass$MsgData.Builder builderForValue) {
            copyOnWrite();
            ((PushMsgRsOuterClass$PushMsgRs) this.instance).setList(index, builderForValue.build());
            return this;
        }

        public Builder addList(PushMsgRsOuterClass$MsgData value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$PushMsgRs) this.instance).addList(value);
            return this;
        }

        public Builder addList(int index, PushMsgRsOuterClass$MsgData value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$PushMsgRs) this.instance).addList(index, value);
            return this;
        }

        public Builder addList(PushMsgRsOuterClass$MsgData.Builder builderForValue) {
            copyOnWrite();
            ((PushMsgRsOuterClass$PushMsgRs) this.instance).addList(builderForValue.build());
            return this;
        }

        public Builder addList(int index, PushMsgRsOuterClass$MsgData.Builder builderForValue) {
            copyOnWrite();
            ((PushMsgRsOuterClass$PushMsgRs) this.instance).addList(index, builderForValue.build());
            return this;
        }

        public Builder addAllList(Iterable<? extends PushMsgRsOuterClass$MsgData> values) {
            copyOnWrite();
            ((PushMsgRsOuterClass$PushMsgRs) this.instance).addAllList(values);
            return this;
        }

        public Builder clearList() {
            copyOnWrite();
            ((PushMsgRsOuterClass$PushMsgRs) this.instance).clearList();
            return this;
        }

        public Builder removeList(int index) {
            copyOnWrite();
            ((PushMsgRsOuterClass$PushMsgRs) this.instance).removeList(index);
            return this;
        }
    }

    private PushMsgRsOuterClass$PushMsgRs() {
    }

    @Override
    public List<PushMsgRsOuterClass$MsgData> getListList() {
        return this.list_;
    }

    public List<? extends PushMsgRsOuterClass$MsgDataOrBuilder> getListOrBuilderList() {
        return this.list_;
    }

    @Override
    public int getListCount() {
        return this.list_.size();
    }

    @Override
    public PushMsgRsOuterClass$MsgData getList(int index) {
        return this.list_.get(index);
    }

    public PushMsgRsOuterClass$MsgDataOrBuilder getListOrBuilder(int index) {
        return this.list_.get(index);
    }

    private void setList(int index, PushMsgRsOuterClass$MsgData value) {
        value.getClass();
        ensureListIsMutable();
        this.list_.set(index, value);
    }

    private void addList(PushMsgRsOuterClass$MsgData value) {
        value.getClass();
        ensureListIsMutable();
        this.list_.add(value);
    }

    private void addList(int index, PushMsgRsOuterClass$MsgData value) {
        value.getClass();
        ensureListIsMutable();
        this.list_.add(index, value);
    }

    private void addAllList(Iterable<? extends PushMsgRsOuterClass$MsgData> values) {
        ensureListIsMutable();
        AbstractMessageLite.addAll(values, this.list_);
    }

    private void clearList() {
        this.list_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeList(int index) {
        ensureListIsMutable();
        this.list_.remove(index);
    }

    private void ensureListIsMutable() {
        Internal.ProtobufList<PushMsgRsOuterClass$MsgData> tmp = this.list_;
        if (!tmp.isModifiable()) {
            this.list_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static PushMsgRsOuterClass$PushMsgRs parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$PushMsgRs parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$PushMsgRs parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$PushMsgRs parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$PushMsgRs parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$PushMsgRs parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$PushMsgRs parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$PushMsgRs parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PushMsgRsOuterClass$PushMsgRs parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$PushMsgRs parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PushMsgRsOuterClass$PushMsgRs parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$PushMsgRs parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PushMsgRsOuterClass$PushMsgRs prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"list_", PushMsgRsOuterClass$MsgData.class});
            case NEW_MUTABLE_INSTANCE:
                return new PushMsgRsOuterClass$PushMsgRs();
            case NEW_BUILDER:
                return new Builder(null);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_PARSER:
                Parser<PushMsgRsOuterClass$PushMsgRs> parser = PARSER;
                if (parser == null) {
                    synchronized (PushMsgRsOuterClass$PushMsgRs.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        PushMsgRsOuterClass$PushMsgRs defaultInstance = new PushMsgRsOuterClass$PushMsgRs();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PushMsgRsOuterClass$PushMsgRs.class, defaultInstance);
    }

    public static PushMsgRsOuterClass$PushMsgRs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PushMsgRsOuterClass$PushMsgRs> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
