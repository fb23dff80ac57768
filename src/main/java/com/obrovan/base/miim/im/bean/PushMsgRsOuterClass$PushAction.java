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

public final class PushMsgRsOuterClass$PushAction extends GeneratedMessageLite<PushMsgRsOuterClass$PushAction, PushMsgRsOuterClass$PushAction.Builder> implements PushMsgRsOuterClass$PushActionOrBuilder {
    public static final int ACTIONTYPE_FIELD_NUMBER = 1;
    private static final PushMsgRsOuterClass$PushAction DEFAULT_INSTANCE;
    public static final int EXTRA_FIELD_NUMBER = 2;
    private static volatile Parser<PushMsgRsOuterClass$PushAction> PARSER;
    private int actionType_;
    private String extra_ = "";

    private PushMsgRsOuterClass$PushAction() {
    }

    private void clearActionType() {
        this.actionType_ = 0;
    }

    private void clearExtra() {
        this.extra_ = getDefaultInstance().getExtra();
    }

    public static PushMsgRsOuterClass$PushAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PushMsgRsOuterClass$PushAction.Builder newBuilder() {
        return (PushMsgRsOuterClass$PushAction.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PushMsgRsOuterClass$PushAction.Builder newBuilder(PushMsgRsOuterClass$PushAction action) {
        return (PushMsgRsOuterClass$PushAction.Builder) DEFAULT_INSTANCE.createBuilder(action);
    }

    public static PushMsgRsOuterClass$PushAction parseDelimitedFrom(InputStream stream) throws IOException {
        return (PushMsgRsOuterClass$PushAction) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static PushMsgRsOuterClass$PushAction parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
        return (PushMsgRsOuterClass$PushAction) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static PushMsgRsOuterClass$PushAction parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$PushAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static PushMsgRsOuterClass$PushAction parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$PushAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
    }

    public static PushMsgRsOuterClass$PushAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$PushAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$PushAction parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$PushAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static PushMsgRsOuterClass$PushAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$PushAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$PushAction parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$PushAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static PushMsgRsOuterClass$PushAction parseFrom(InputStream stream) throws IOException {
        return (PushMsgRsOuterClass$PushAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static PushMsgRsOuterClass$PushAction parseFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
        return (PushMsgRsOuterClass$PushAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static PushMsgRsOuterClass$PushAction parseFrom(CodedInputStream input) throws IOException {
        return (PushMsgRsOuterClass$PushAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$PushAction parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        return (PushMsgRsOuterClass$PushAction) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static Parser<PushMsgRsOuterClass$PushAction> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setActionType(int actionType) {
        this.actionType_ = actionType;
    }

    private void setExtra(String extra) {
        extra.getClass();
        this.extra_ = extra;
    }

    private void setExtraBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.extra_ = bytes.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PushMsgRsOuterClass$PushAction();
            case NEW_BUILDER:
                return new PushMsgRsOuterClass$PushAction.Builder(null);
            case BUILD_MESSAGE_INFO: {
                Object[] fields = {"actionType_", "extra_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0004\u0002\u0208", fields);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PushMsgRsOuterClass$PushAction> parser = PARSER;
                if (parser == null) {
                    synchronized (PushMsgRsOuterClass$PushAction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getActionType() {
        return this.actionType_;
    }

    @Override
    public String getExtra() {
        return this.extra_;
    }

    @Override
    public ByteString getExtraBytes() {
        return ByteString.copyFromUtf8(this.extra_);
    }

    static {
        PushMsgRsOuterClass$PushAction defaultInstance = new PushMsgRsOuterClass$PushAction();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PushMsgRsOuterClass$PushAction.class, defaultInstance);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PushMsgRsOuterClass$PushAction, PushMsgRsOuterClass$PushAction.Builder> implements PushMsgRsOuterClass$PushActionOrBuilder {
        private Builder() {
            super(PushMsgRsOuterClass$PushAction.DEFAULT_INSTANCE);
        }

        public Builder(BeautyLevelIds marker) {
            this();
        }

        public PushMsgRsOuterClass$PushAction.Builder clearActionType() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$PushAction)this.instance).clearActionType();
            return this;
        }

        public PushMsgRsOuterClass$PushAction.Builder clearExtra() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$PushAction)this.instance).clearExtra();
            return this;
        }

        @Override
        public int getActionType() {
            return ((PushMsgRsOuterClass$PushAction)this.instance).getActionType();
        }

        @Override
        public String getExtra() {
            return ((PushMsgRsOuterClass$PushAction)this.instance).getExtra();
        }

        @Override
        public ByteString getExtraBytes() {
            return ((PushMsgRsOuterClass$PushAction)this.instance).getExtraBytes();
        }

        public PushMsgRsOuterClass$PushAction.Builder setActionType(int actionType) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$PushAction)this.instance).setActionType(actionType);
            return this;
        }

        public PushMsgRsOuterClass$PushAction.Builder setExtra(String extra) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$PushAction)this.instance).setExtra(extra);
            return this;
        }

        public PushMsgRsOuterClass$PushAction.Builder setExtraBytes(ByteString bytes) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$PushAction)this.instance).setExtraBytes(bytes);
            return this;
        }
    }
}
