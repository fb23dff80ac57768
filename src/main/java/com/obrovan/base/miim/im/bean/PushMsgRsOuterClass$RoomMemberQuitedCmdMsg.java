package com.obrovan.base.miim.im.bean;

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

public final class PushMsgRsOuterClass$RoomMemberQuitedCmdMsg extends GeneratedMessageLite<PushMsgRsOuterClass$RoomMemberQuitedCmdMsg, PushMsgRsOuterClass$RoomMemberQuitedCmdMsg.Builder> implements PushMsgRsOuterClass$RoomMemberQuitedCmdMsgOrBuilder {
    public static final int MEMBERID_FIELD_NUMBER = 2;
    private static volatile Parser<PushMsgRsOuterClass$RoomMemberQuitedCmdMsg> PARSER = null;
    public static final int REASON_FIELD_NUMBER = 3;
    public static final int ROOMID_FIELD_NUMBER = 1;
    private static final PushMsgRsOuterClass$RoomMemberQuitedCmdMsg DEFAULT_INSTANCE;
    private String memberId_ = "";
    private String reason_ = "";
    private String roomId_ = "";

    private PushMsgRsOuterClass$RoomMemberQuitedCmdMsg() {
    }

    @Override
    public String getRoomId() {
        return this.roomId_;
    }

    @Override
    public ByteString getRoomIdBytes() {
        return ByteString.copyFromUtf8(this.roomId_);
    }

    private void setRoomId(String value) {
        value.getClass();
        this.roomId_ = value;
    }

    private void setRoomIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.roomId_ = value.toStringUtf8();
    }

    private void clearRoomId() {
        this.roomId_ = getDefaultInstance().getRoomId();
    }

    @Override
    public String getMemberId() {
        return this.memberId_;
    }

    @Override
    public ByteString getMemberIdBytes() {
        return ByteString.copyFromUtf8(this.memberId_);
    }

    private void setMemberId(String value) {
        value.getClass();
        this.memberId_ = value;
    }

    private void setMemberIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.memberId_ = value.toStringUtf8();
    }

    private void clearMemberId() {
        this.memberId_ = getDefaultInstance().getMemberId();
    }

    @Override
    public String getReason() {
        return this.reason_;
    }

    @Override
    public ByteString getReasonBytes() {
        return ByteString.copyFromUtf8(this.reason_);
    }

    private void setReason(String value) {
        value.getClass();
        this.reason_ = value;
    }

    private void setReasonBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.reason_ = value.toStringUtf8();
    }

    private void clearReason() {
        this.reason_ = getDefaultInstance().getReason();
    }

    public static PushMsgRsOuterClass$RoomMemberQuitedCmdMsg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$RoomMemberQuitedCmdMsg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RoomMemberQuitedCmdMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$RoomMemberQuitedCmdMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RoomMemberQuitedCmdMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$RoomMemberQuitedCmdMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RoomMemberQuitedCmdMsg parseFrom(InputStream input) throws IOException {
        return (PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$RoomMemberQuitedCmdMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RoomMemberQuitedCmdMsg parseDelimitedFrom(InputStream input) throws IOException {
        return (PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$RoomMemberQuitedCmdMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RoomMemberQuitedCmdMsg parseFrom(CodedInputStream input) throws IOException {
        return (PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$RoomMemberQuitedCmdMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PushMsgRsOuterClass$RoomMemberQuitedCmdMsg prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PushMsgRsOuterClass$RoomMemberQuitedCmdMsg, Builder> implements PushMsgRsOuterClass$RoomMemberQuitedCmdMsgOrBuilder {
        public Builder(BeautyLevelIds x0) {
            this();
        }

        private Builder() {
            super(PushMsgRsOuterClass$RoomMemberQuitedCmdMsg.DEFAULT_INSTANCE);
        }

        @Override
        public String getRoomId() {
            return ((PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) this.instance).getRoomId();
        }

        @Override
        public ByteString getRoomIdBytes() {
            return ((PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) this.instance).getRoomIdBytes();
        }

        public Builder setRoomId(String value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) this.instance).setRoomId(value);
            return this;
        }

        public Builder setRoomIdBytes(ByteString value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) this.instance).setRoomIdBytes(value);
            return this;
        }

        public Builder clearRoomId() {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) this.instance).clearRoomId();
            return this;
        }

        @Override
        public String getMemberId() {
            return ((PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) this.instance).getMemberId();
        }

        @Override
        public ByteString getMemberIdBytes() {
            return ((PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) this.instance).getMemberIdBytes();
        }

        public Builder setMemberId(String value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) this.instance).setMemberId(value);
            return this;
        }

        public Builder setMemberIdBytes(ByteString value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) this.instance).setMemberIdBytes(value);
            return this;
        }

        public Builder clearMemberId() {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) this.instance).clearMemberId();
            return this;
        }

        @Override
        public String getReason() {
            return ((PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) this.instance).getReason();
        }

        @Override
        public ByteString getReasonBytes() {
            return ((PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) this.instance).getReasonBytes();
        }

        public Builder setReason(String value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) this.instance).setReason(value);
            return this;
        }

        public Builder setReasonBytes(ByteString value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) this.instance).setReasonBytes(value);
            return this;
        }

        public Builder clearReason() {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomMemberQuitedCmdMsg) this.instance).clearReason();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PushMsgRsOuterClass$RoomMemberQuitedCmdMsg();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"roomId_", "memberId_", "reason_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PushMsgRsOuterClass$RoomMemberQuitedCmdMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (PushMsgRsOuterClass$RoomMemberQuitedCmdMsg.class) {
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

    public static PushMsgRsOuterClass$RoomMemberQuitedCmdMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PushMsgRsOuterClass$RoomMemberQuitedCmdMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        PushMsgRsOuterClass$RoomMemberQuitedCmdMsg defaultInstance = new PushMsgRsOuterClass$RoomMemberQuitedCmdMsg();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PushMsgRsOuterClass$RoomMemberQuitedCmdMsg.class, defaultInstance);
    }
}
