package com.obrovan.base.miim.im.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import ec.BeautyLevelIds;

public final class ReAuthRqOuterClass$ReAuthRq extends GeneratedMessageLite<ReAuthRqOuterClass$ReAuthRq, ReAuthRqOuterClass$ReAuthRq.Builder> implements ReAuthRqOuterClass$ReAuthRqOrBuilder {
    public static final int NEWTOKEN_FIELD_NUMBER = 2;
    public static final int OLDTOKEN_FIELD_NUMBER = 1;
    private static final ReAuthRqOuterClass$ReAuthRq DEFAULT_INSTANCE;
    private static volatile Parser<ReAuthRqOuterClass$ReAuthRq> PARSER;
    private String oldToken_ = "";
    private String newToken_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ReAuthRqOuterClass$ReAuthRq, ReAuthRqOuterClass$ReAuthRq.Builder> implements ReAuthRqOuterClass$ReAuthRqOrBuilder {
        private Builder() {
            super(ReAuthRqOuterClass$ReAuthRq.DEFAULT_INSTANCE);
        }

        public Builder(BeautyLevelIds marker) {
            this();
        }

        public ReAuthRqOuterClass$ReAuthRq.Builder clearNewToken() {
            copyOnWrite();
            ((ReAuthRqOuterClass$ReAuthRq) this.instance).clearNewToken();
            return this;
        }

        public ReAuthRqOuterClass$ReAuthRq.Builder clearOldToken() {
            copyOnWrite();
            ((ReAuthRqOuterClass$ReAuthRq) this.instance).clearOldToken();
            return this;
        }

        @Override // com.obrovan.base.miim.im.bean.ReAuthRqOuterClass$ReAuthRqOrBuilder
        public String getNewToken() {
            return this.instance.getNewToken();
        }

        @Override // com.obrovan.base.miim.im.bean.ReAuthRqOuterClass$ReAuthRqOrBuilder
        public ByteString getNewTokenBytes() {
            return this.instance.getNewTokenBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.ReAuthRqOuterClass$ReAuthRqOrBuilder
        public String getOldToken() {
            return this.instance.getOldToken();
        }

        @Override // com.obrovan.base.miim.im.bean.ReAuthRqOuterClass$ReAuthRqOrBuilder
        public ByteString getOldTokenBytes() {
            return this.instance.getOldTokenBytes();
        }

        public ReAuthRqOuterClass$ReAuthRq.Builder setNewToken(String value) {
            copyOnWrite();
            ((ReAuthRqOuterClass$ReAuthRq) this.instance).setNewToken(value);
            return this;
        }

        public ReAuthRqOuterClass$ReAuthRq.Builder setNewTokenBytes(ByteString value) {
            copyOnWrite();
            ((ReAuthRqOuterClass$ReAuthRq) this.instance).setNewTokenBytes(value);
            return this;
        }

        public ReAuthRqOuterClass$ReAuthRq.Builder setOldToken(String value) {
            copyOnWrite();
            ((ReAuthRqOuterClass$ReAuthRq) this.instance).setOldToken(value);
            return this;
        }

        public ReAuthRqOuterClass$ReAuthRq.Builder setOldTokenBytes(ByteString value) {
            copyOnWrite();
            ((ReAuthRqOuterClass$ReAuthRq) this.instance).setOldTokenBytes(value);
            return this;
        }
    }

    static {
        ReAuthRqOuterClass$ReAuthRq defaultInstance = new ReAuthRqOuterClass$ReAuthRq();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ReAuthRqOuterClass$ReAuthRq.class, defaultInstance);
    }

    private ReAuthRqOuterClass$ReAuthRq() {
    }

    private void clearNewToken() {
        this.newToken_ = getDefaultInstance().getNewToken();
    }

    private void clearOldToken() {
        this.oldToken_ = getDefaultInstance().getOldToken();
    }

    public static ReAuthRqOuterClass$ReAuthRq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ReAuthRqOuterClass$ReAuthRq.Builder newBuilder() {
        return (ReAuthRqOuterClass$ReAuthRq.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setNewToken(String str) {
        str.getClass();
        this.newToken_ = str;
    }

    private void setNewTokenBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.newToken_ = byteString.toStringUtf8();
    }

    private void setOldToken(String str) {
        str.getClass();
        this.oldToken_ = str;
    }

    private void setOldTokenBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.oldToken_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReAuthRqOuterClass$ReAuthRq();
            case NEW_BUILDER:
                return new ReAuthRqOuterClass$ReAuthRq.Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"oldToken_", "newToken_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ReAuthRqOuterClass$ReAuthRq> parser = PARSER;
                if (parser == null) {
                    synchronized (ReAuthRqOuterClass$ReAuthRq.class) {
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

    @Override // com.obrovan.base.miim.im.bean.ReAuthRqOuterClass$ReAuthRqOrBuilder
    public String getNewToken() {
        return this.newToken_;
    }

    @Override // com.obrovan.base.miim.im.bean.ReAuthRqOuterClass$ReAuthRqOrBuilder
    public ByteString getNewTokenBytes() {
        return ByteString.copyFromUtf8(this.newToken_);
    }

    @Override // com.obrovan.base.miim.im.bean.ReAuthRqOuterClass$ReAuthRqOrBuilder
    public String getOldToken() {
        return this.oldToken_;
    }

    @Override // com.obrovan.base.miim.im.bean.ReAuthRqOuterClass$ReAuthRqOrBuilder
    public ByteString getOldTokenBytes() {
        return ByteString.copyFromUtf8(this.oldToken_);
    }

    public static ReAuthRqOuterClass$ReAuthRq.Builder newBuilder(ReAuthRqOuterClass$ReAuthRq prototype) {
        return (ReAuthRqOuterClass$ReAuthRq.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ReAuthRqOuterClass$ReAuthRq parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ReAuthRqOuterClass$ReAuthRq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ReAuthRqOuterClass$ReAuthRq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ReAuthRqOuterClass$ReAuthRq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static ReAuthRqOuterClass$ReAuthRq parseFrom(ByteBuffer data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static ReAuthRqOuterClass$ReAuthRq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReAuthRqOuterClass$ReAuthRq parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static ReAuthRqOuterClass$ReAuthRq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReAuthRqOuterClass$ReAuthRq parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static ReAuthRqOuterClass$ReAuthRq parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ReAuthRqOuterClass$ReAuthRq parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static ReAuthRqOuterClass$ReAuthRq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ReAuthRqOuterClass$ReAuthRq parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }
}
