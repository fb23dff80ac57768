package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;

import ec.BeautyLevelIds;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class PushMsgRsOuterClass$MsgData extends GeneratedMessageLite<PushMsgRsOuterClass$MsgData, PushMsgRsOuterClass$MsgData.Builder> implements PushMsgRsOuterClass$MsgDataOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    private static final PushMsgRsOuterClass$MsgData DEFAULT_INSTANCE;
    public static final int HEADER_FIELD_NUMBER = 1;
    private static volatile Parser<PushMsgRsOuterClass$MsgData> PARSER;
    private ByteString data_ = ByteString.EMPTY;
    private PushMsgRsOuterClass$MsgHeader header_;

    private PushMsgRsOuterClass$MsgData() {
    }

    @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$MsgDataOrBuilder
    public boolean hasHeader() {
        return this.header_ != null;
    }

    @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$MsgDataOrBuilder
    public PushMsgRsOuterClass$MsgHeader getHeader() {
        PushMsgRsOuterClass$MsgHeader pushMsgRsOuterClass$MsgHeader = this.header_;
        return pushMsgRsOuterClass$MsgHeader == null ? PushMsgRsOuterClass$MsgHeader.getDefaultInstance() : pushMsgRsOuterClass$MsgHeader;
    }

    private void setHeader(PushMsgRsOuterClass$MsgHeader pushMsgRsOuterClass$MsgHeader) {
        Objects.requireNonNull(pushMsgRsOuterClass$MsgHeader);
        this.header_ = pushMsgRsOuterClass$MsgHeader;
    }

    private void mergeHeader(PushMsgRsOuterClass$MsgHeader pushMsgRsOuterClass$MsgHeader) {
        Objects.requireNonNull(pushMsgRsOuterClass$MsgHeader);
        PushMsgRsOuterClass$MsgHeader pushMsgRsOuterClass$MsgHeader2 = this.header_;
        if (pushMsgRsOuterClass$MsgHeader2 == null || pushMsgRsOuterClass$MsgHeader2 == PushMsgRsOuterClass$MsgHeader.getDefaultInstance()) {
            this.header_ = pushMsgRsOuterClass$MsgHeader;
        } else {
            this.header_ = PushMsgRsOuterClass$MsgHeader.newBuilder(this.header_).mergeFrom(pushMsgRsOuterClass$MsgHeader).buildPartial();
        }
    }

    private void clearHeader() {
        this.header_ = null;
    }

    @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$MsgDataOrBuilder
    public ByteString getData() {
        return this.data_;
    }

    private void setData(ByteString byteString) {
        Objects.requireNonNull(byteString);
        this.data_ = byteString;
    }

    private void clearData() {
        this.data_ = getDefaultInstance().getData();
    }

    public static PushMsgRsOuterClass$MsgData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$MsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PushMsgRsOuterClass$MsgData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$MsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static PushMsgRsOuterClass$MsgData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$MsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PushMsgRsOuterClass$MsgData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$MsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static PushMsgRsOuterClass$MsgData parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$MsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PushMsgRsOuterClass$MsgData parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$MsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static PushMsgRsOuterClass$MsgData parseFrom(InputStream inputStream) throws IOException {
        return (PushMsgRsOuterClass$MsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$MsgData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$MsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PushMsgRsOuterClass$MsgData parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (PushMsgRsOuterClass$MsgData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$MsgData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$MsgData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PushMsgRsOuterClass$MsgData parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (PushMsgRsOuterClass$MsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PushMsgRsOuterClass$MsgData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$MsgData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PushMsgRsOuterClass$MsgData pushMsgRsOuterClass$MsgData) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(pushMsgRsOuterClass$MsgData);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PushMsgRsOuterClass$MsgData, Builder> implements PushMsgRsOuterClass$MsgDataOrBuilder {
        private Builder() {
            super(PushMsgRsOuterClass$MsgData.DEFAULT_INSTANCE);
        }

        public Builder(BeautyLevelIds beautyLevelIds) {
            this();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$MsgDataOrBuilder
        public boolean hasHeader() {
            return ((PushMsgRsOuterClass$MsgData) this.instance).hasHeader();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$MsgDataOrBuilder
        public PushMsgRsOuterClass$MsgHeader getHeader() {
            return ((PushMsgRsOuterClass$MsgData) this.instance).getHeader();
        }

        public Builder setHeader(PushMsgRsOuterClass$MsgHeader pushMsgRsOuterClass$MsgHeader) {
            copyOnWrite();
            ((PushMsgRsOuterClass$MsgData) this.instance).setHeader(pushMsgRsOuterClass$MsgHeader);
            return this;
        }

        public Builder setHeader(PushMsgRsOuterClass$MsgHeader.Builder builder) {
            copyOnWrite();
            ((PushMsgRsOuterClass$MsgData) this.instance).setHeader(builder.build());
            return this;
        }

        public Builder mergeHeader(PushMsgRsOuterClass$MsgHeader pushMsgRsOuterClass$MsgHeader) {
            copyOnWrite();
            ((PushMsgRsOuterClass$MsgData) this.instance).mergeHeader(pushMsgRsOuterClass$MsgHeader);
            return this;
        }

        public Builder clearHeader() {
            copyOnWrite();
            ((PushMsgRsOuterClass$MsgData) this.instance).clearHeader();
            return this;
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$MsgDataOrBuilder
        public ByteString getData() {
            return ((PushMsgRsOuterClass$MsgData) this.instance).getData();
        }

        public Builder setData(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$MsgData) this.instance).setData(byteString);
            return this;
        }

        public Builder clearData() {
            copyOnWrite();
            ((PushMsgRsOuterClass$MsgData) this.instance).clearData();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PushMsgRsOuterClass$MsgData();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"header_", "data_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\n", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PushMsgRsOuterClass$MsgData> parser = PARSER;
                if (parser == null) {
                    synchronized (PushMsgRsOuterClass$MsgData.class) {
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

    static {
        PushMsgRsOuterClass$MsgData pushMsgRsOuterClass$MsgData = new PushMsgRsOuterClass$MsgData();
        DEFAULT_INSTANCE = pushMsgRsOuterClass$MsgData;
        GeneratedMessageLite.registerDefaultInstance(PushMsgRsOuterClass$MsgData.class, pushMsgRsOuterClass$MsgData);
    }

    public static PushMsgRsOuterClass$MsgData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PushMsgRsOuterClass$MsgData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
