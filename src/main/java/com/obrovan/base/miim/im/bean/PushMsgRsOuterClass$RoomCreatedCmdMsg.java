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

public final class PushMsgRsOuterClass$RoomCreatedCmdMsg extends GeneratedMessageLite<PushMsgRsOuterClass$RoomCreatedCmdMsg, PushMsgRsOuterClass$RoomCreatedCmdMsg.Builder> implements PushMsgRsOuterClass$RoomCreatedCmdMsgOrBuilder {
    private static final PushMsgRsOuterClass$RoomCreatedCmdMsg DEFAULT_INSTANCE;
    public static final int OWNERID_FIELD_NUMBER = 2;
    private static volatile Parser<PushMsgRsOuterClass$RoomCreatedCmdMsg> PARSER = null;
    public static final int ROOMID_FIELD_NUMBER = 1;
    private String roomId_ = "";
    private String ownerId_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<PushMsgRsOuterClass$RoomCreatedCmdMsg, Builder> implements PushMsgRsOuterClass$RoomCreatedCmdMsgOrBuilder {
        public Builder(BeautyLevelIds beautyLevelIds) {
            this();
        }

        private Builder() {
            super(PushMsgRsOuterClass$RoomCreatedCmdMsg.DEFAULT_INSTANCE);
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$RoomCreatedCmdMsgOrBuilder
        public String getRoomId() {
            return ((PushMsgRsOuterClass$RoomCreatedCmdMsg) this.instance).getRoomId();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$RoomCreatedCmdMsgOrBuilder
        public ByteString getRoomIdBytes() {
            return ((PushMsgRsOuterClass$RoomCreatedCmdMsg) this.instance).getRoomIdBytes();
        }

        public Builder setRoomId(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomCreatedCmdMsg) this.instance).setRoomId(str);
            return this;
        }

        public Builder setRoomIdBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomCreatedCmdMsg) this.instance).setRoomIdBytes(byteString);
            return this;
        }

        public Builder clearRoomId() {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomCreatedCmdMsg) this.instance).clearRoomId();
            return this;
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$RoomCreatedCmdMsgOrBuilder
        public String getOwnerId() {
            return ((PushMsgRsOuterClass$RoomCreatedCmdMsg) this.instance).getOwnerId();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$RoomCreatedCmdMsgOrBuilder
        public ByteString getOwnerIdBytes() {
            return ((PushMsgRsOuterClass$RoomCreatedCmdMsg) this.instance).getOwnerIdBytes();
        }

        public Builder setOwnerId(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomCreatedCmdMsg) this.instance).setOwnerId(str);
            return this;
        }

        public Builder setOwnerIdBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomCreatedCmdMsg) this.instance).setOwnerIdBytes(byteString);
            return this;
        }

        public Builder clearOwnerId() {
            copyOnWrite();
            ((PushMsgRsOuterClass$RoomCreatedCmdMsg) this.instance).clearOwnerId();
            return this;
        }
    }

    private PushMsgRsOuterClass$RoomCreatedCmdMsg() {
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

    public static PushMsgRsOuterClass$RoomCreatedCmdMsg parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomCreatedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PushMsgRsOuterClass$RoomCreatedCmdMsg parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomCreatedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RoomCreatedCmdMsg parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomCreatedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PushMsgRsOuterClass$RoomCreatedCmdMsg parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomCreatedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RoomCreatedCmdMsg parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomCreatedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PushMsgRsOuterClass$RoomCreatedCmdMsg parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$RoomCreatedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RoomCreatedCmdMsg parseFrom(InputStream inputStream) throws IOException {
        return (PushMsgRsOuterClass$RoomCreatedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$RoomCreatedCmdMsg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$RoomCreatedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RoomCreatedCmdMsg parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (PushMsgRsOuterClass$RoomCreatedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PushMsgRsOuterClass$RoomCreatedCmdMsg parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$RoomCreatedCmdMsg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static PushMsgRsOuterClass$RoomCreatedCmdMsg parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (PushMsgRsOuterClass$RoomCreatedCmdMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$RoomCreatedCmdMsg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$RoomCreatedCmdMsg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PushMsgRsOuterClass$RoomCreatedCmdMsg pushMsgRsOuterClass$RoomCreatedCmdMsg) {
        return DEFAULT_INSTANCE.createBuilder(pushMsgRsOuterClass$RoomCreatedCmdMsg);
    }

    public static PushMsgRsOuterClass$RoomCreatedCmdMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PushMsgRsOuterClass$RoomCreatedCmdMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser<PushMsgRsOuterClass$RoomCreatedCmdMsg> parser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PushMsgRsOuterClass$RoomCreatedCmdMsg();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"roomId_", "ownerId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PushMsgRsOuterClass$RoomCreatedCmdMsg> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (PushMsgRsOuterClass$RoomCreatedCmdMsg.class) {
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
        PushMsgRsOuterClass$RoomCreatedCmdMsg pushMsgRsOuterClass$RoomCreatedCmdMsg = new PushMsgRsOuterClass$RoomCreatedCmdMsg();
        DEFAULT_INSTANCE = pushMsgRsOuterClass$RoomCreatedCmdMsg;
        GeneratedMessageLite.registerDefaultInstance(PushMsgRsOuterClass$RoomCreatedCmdMsg.class, pushMsgRsOuterClass$RoomCreatedCmdMsg);
    }
}
