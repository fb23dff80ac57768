package com.obrovan.base.miim.im.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import ec.BeautyLevelIds;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PushMsgRsOuterClass$TextMsg extends com.google.protobuf.GeneratedMessageLite<PushMsgRsOuterClass$TextMsg, PushMsgRsOuterClass$TextMsg.Builder> implements PushMsgRsOuterClass$TextMsgOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 1;
    private static final PushMsgRsOuterClass$TextMsg DEFAULT_INSTANCE;
    private static volatile Parser<PushMsgRsOuterClass$TextMsg> PARSER = null;
    private String content_;

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    public static PushMsgRsOuterClass$TextMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PushMsgRsOuterClass$TextMsg.Builder newBuilder() {
        return (PushMsgRsOuterClass$TextMsg.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PushMsgRsOuterClass$TextMsg parseDelimitedFrom(InputStream input) throws IOException {
        return (PushMsgRsOuterClass$TextMsg) com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<PushMsgRsOuterClass$TextMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setContent(String value) {
        value.getClass();
        this.content_ = value;
    }

    private void setContentBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.content_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PushMsgRsOuterClass$TextMsg();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"content_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PushMsgRsOuterClass$TextMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (PushMsgRsOuterClass$TextMsg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getContent() {
        return this.content_;
    }

    @Override
    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    public static Builder newBuilder(PushMsgRsOuterClass$TextMsg prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static PushMsgRsOuterClass$TextMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$TextMsg) com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PushMsgRsOuterClass$TextMsg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$TextMsg) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$TextMsg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$TextMsg) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$TextMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$TextMsg) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$TextMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$TextMsg) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$TextMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$TextMsg) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$TextMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$TextMsg) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$TextMsg parseFrom(InputStream input) throws IOException {
        return (PushMsgRsOuterClass$TextMsg) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$TextMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$TextMsg) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PushMsgRsOuterClass$TextMsg parseFrom(CodedInputStream input) throws IOException {
        return (PushMsgRsOuterClass$TextMsg) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$TextMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$TextMsg) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private PushMsgRsOuterClass$TextMsg() {
        this.content_ = "";
    }

    static {
        PushMsgRsOuterClass$TextMsg defaultInstance = new PushMsgRsOuterClass$TextMsg();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PushMsgRsOuterClass$TextMsg.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PushMsgRsOuterClass$TextMsg, PushMsgRsOuterClass$TextMsg.Builder> implements PushMsgRsOuterClass$TextMsgOrBuilder {
        public Builder(BeautyLevelIds marker) {
            this();
        }

        public Builder clearContent() {
            copyOnWrite();
            ((PushMsgRsOuterClass$TextMsg) this.instance).clearContent();
            return this;
        }

        @Override
        public String getContent() {
            return this.instance.getContent();
        }

        @Override
        public ByteString getContentBytes() {
            return this.instance.getContentBytes();
        }

        public Builder setContent(String value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$TextMsg) this.instance).setContent(value);
            return this;
        }

        public Builder setContentBytes(ByteString value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$TextMsg) this.instance).setContentBytes(value);
            return this;
        }

        private Builder() {
            super(PushMsgRsOuterClass$TextMsg.DEFAULT_INSTANCE);
        }
    }
}
