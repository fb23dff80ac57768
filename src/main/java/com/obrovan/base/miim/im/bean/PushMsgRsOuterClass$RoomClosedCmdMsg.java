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
import java.util.Objects;

public final class PushMsgRsOuterClass$RoomClosedCmdMsg extends GeneratedMessageLite<PushMsgRsOuterClass$RoomClosedCmdMsg, PushMsgRsOuterClass$RoomClosedCmdMsg.Builder> implements PushMsgRsOuterClass$RoomClosedCmdMsgOrBuilder {
    private static final PushMsgRsOuterClass$RoomClosedCmdMsg DEFAULT_INSTANCE;
    public static final int OWNERID_FIELD_NUMBER = 2;
    private static volatile Parser<PushMsgRsOuterClass$RoomClosedCmdMsg> PARSER = null;
    public static final int REASON_FIELD_NUMBER = 3;
    public static final int ROOMID_FIELD_NUMBER = 1;
    private String roomId_ = "";
    private String ownerId_ = "";
    private String reason_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<PushMsgRsOuterClass$RoomClosedCmdMsg, Builder> implements PushMsgRsOuterClass$RoomClosedCmdMsgOrBuilder {
        public Builder(BeautyLevelIds beautyLevelIds) {
            this();
        }

        private Builder() {
            super(PushMsgRsOuterClass$RoomClosedCmdMsg.DEFAULT_INSTANCE);
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$RoomClosedCmdMsgOrBuilder
        public String getRoomId() {
            return ((PushMsgRsOuterClass$RoomClosedCmdMsg) this.instance).getRoomId();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$RoomClosedCmdMsgOrBuilder
        public ByteString getRoomIdBytes() {
            return ((PushMsgRsOuterClass$RoomClosedCmdMsg) this.instance).getRoomIdBytes();
        }

        public Builder setRoomId(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomClosedCmdMsg) this.instance).setRoomId(str);
            return this;
        }

        public Builder setRoomIdBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomClosedCmdMsg) this.instance).setRoomIdBytes(byteString);
            return this;
        }

        public Builder clearRoomId() {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomClosedCmdMsg) this.instance).clearRoomId();
            return this;
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$RoomClosedCmdMsgOrBuilder
        public String getOwnerId() {
            return ((PushMsgRsOuterClass$RoomClosedCmdMsg) this.instance).getOwnerId();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$RoomClosedCmdMsgOrBuilder
        public ByteString getOwnerIdBytes() {
            return ((PushMsgRsOuterClass$RoomClosedCmdMsg) this.instance).getOwnerIdBytes();
        }

        public Builder setOwnerId(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomClosedCmdMsg) this.instance).setOwnerId(str);
            return this;
        }

        public Builder setOwnerIdBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomClosedCmdMsg) this.instance).setOwnerIdBytes(byteString);
            return this;
        }

        public Builder clearOwnerId() {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomClosedCmdMsg) this.instance).clearOwnerId();
            return this;
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$RoomClosedCmdMsgOrBuilder
        public String getReason() {
            return ((PushMsgRsOuterClass$RoomClosedCmdMsg) this.instance).getReason();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$RoomClosedCmdMsgOrBuilder
        public ByteString getReasonBytes() {
            return ((PushMsgRsOuterClass$RoomClosedCmdMsg) this.instance).getReasonBytes();
        }

        public Builder setReason(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomClosedCmdMsg) this.instance).setReason(str);
            return this;
        }

        public Builder setReasonBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomClosedCmdMsg) this.instance).setReasonBytes(byteString);
            return this;
        }

        public Builder clearReason() {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomClosedCmdMsg) this.instance).clearReason();
            return this;
        }
    }

    private PushMsgRsOuterClass$RoomClosedCmdMsg() {
    }

    @Override
    public String getRoomId() {
        return this.roomId_;
    }

    @Override
    public ByteString getRoomIdBytes() {
        return ByteString.copyFromUtf8(this.roomId_);
    }

    private void setRoomId(String str) {
        Objects.requireNonNull(str);
        this.roomId_ = str;
    }

    private void setRoomIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.roomId_ = byteString.toStringUtf8();
    }

    private void clearRoomId() {
        this.roomId_ = getDefaultInstance().getRoomId();
    }

    @Override
    public String getOwnerId() {
        return this.ownerId_;
    }

    @Override
    public ByteString getOwnerIdBytes() {
        return ByteString.copyFromUtf8(this.ownerId_);
    }

    private void setOwnerId(String str) {
        Objects.requireNonNull(str);
        this.ownerId_ = str;
    }

    private void setOwnerIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.ownerId_ = byteString.toStringUtf8();
    }

    private void clearOwnerId() {
        this.ownerId_ = getDefaultInstance().getOwnerId();
    }

    @Override
    public String getReason() {
        return this.reason_;
    }

    @Override
    public ByteString getReasonBytes() {
        return ByteString.copyFromUtf8(this.reason_);
    }

    private void setReason(String str) {
        Objects.requireNonNull(str);
        this.reason_ = str;
    }

    private void setReasonBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.reason_ = byteString.toStringUtf8();
    }

    private void clearReason() {
        this.reason_ = getDefaultInstance().getReason();
    }

    public static PushMsgRsOuterClass$RoomClosedCmdMsg parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomClosedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PushMsgRsOuterClass$RoomClosedCmdMsg parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomClosedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RoomClosedCmdMsg parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomClosedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PushMsgRsOuterClass$RoomClosedCmdMsg parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomClosedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RoomClosedCmdMsg parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomClosedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PushMsgRsOuterClass$RoomClosedCmdMsg parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomClosedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RoomClosedCmdMsg parseFrom(InputStream inputStream) throws IOException {
        return (PushMsgRsOuterClass$RoomClosedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$RoomClosedCmdMsg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$RoomClosedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RoomClosedCmdMsg parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (PushMsgRsOuterClass$RoomClosedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PushMsgRsOuterClass$RoomClosedCmdMsg parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$RoomClosedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RoomClosedCmdMsg parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (PushMsgRsOuterClass$RoomClosedCmdMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$RoomClosedCmdMsg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$RoomClosedCmdMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PushMsgRsOuterClass$RoomClosedCmdMsg pushMsgRsOuterClass$RoomClosedCmdMsg) {
        return DEFAULT_INSTANCE.createBuilder(pushMsgRsOuterClass$RoomClosedCmdMsg);
    }

    public static PushMsgRsOuterClass$RoomClosedCmdMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PushMsgRsOuterClass$RoomClosedCmdMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser<PushMsgRsOuterClass$RoomClosedCmdMsg> parser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PushMsgRsOuterClass$RoomClosedCmdMsg();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ", new Object[]{"roomId_", "ownerId_", "reason_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PushMsgRsOuterClass$RoomClosedCmdMsg> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (PushMsgRsOuterClass$RoomClosedCmdMsg.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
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
        PushMsgRsOuterClass$RoomClosedCmdMsg pushMsgRsOuterClass$RoomClosedCmdMsg = new PushMsgRsOuterClass$RoomClosedCmdMsg();
        DEFAULT_INSTANCE = pushMsgRsOuterClass$RoomClosedCmdMsg;
        GeneratedMessageLite.registerDefaultInstance(PushMsgRsOuterClass$RoomClosedCmdMsg.class, pushMsgRsOuterClass$RoomClosedCmdMsg);
    }
}
