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

public final class PushMsgRsOuterClass$FileMsg extends GeneratedMessageLite<PushMsgRsOuterClass$FileMsg, PushMsgRsOuterClass$FileMsg.Builder> implements PushMsgRsOuterClass$FileMsgOrBuilder {
    public static final int FILEDATASIZE_FIELD_NUMBER = 3;
    public static final int FILENAME_FIELD_NUMBER = 2;
    public static final int FILEURL_FIELD_NUMBER = 1;
    private static final PushMsgRsOuterClass$FileMsg DEFAULT_INSTANCE;
    private static volatile Parser<PushMsgRsOuterClass$FileMsg> PARSER;
    private long fileDataSize_;
    private String fileUrl_ = "";
    private String fileName_ = "";

    static {
        PushMsgRsOuterClass$FileMsg pushMsgRsOuterClass$FileMsg = new PushMsgRsOuterClass$FileMsg();
        DEFAULT_INSTANCE = pushMsgRsOuterClass$FileMsg;
        GeneratedMessageLite.registerDefaultInstance(PushMsgRsOuterClass$FileMsg.class, pushMsgRsOuterClass$FileMsg);
    }

    private PushMsgRsOuterClass$FileMsg() {
    }

    private void clearFileDataSize() {
        this.fileDataSize_ = 0;
    }

    private void clearFileName() {
        this.fileName_ = getDefaultInstance().getFileName();
    }

    private void clearFileUrl() {
        this.fileUrl_ = getDefaultInstance().getFileUrl();
    }

    public static PushMsgRsOuterClass$FileMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PushMsgRsOuterClass$FileMsg parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$FileMsg parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<PushMsgRsOuterClass$FileMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFileDataSize(long fileDataSize) {
        this.fileDataSize_ = fileDataSize;
    }

    private void setFileName(String value) {
        value.getClass();
        this.fileName_ = value;
    }

    private void setFileNameBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.fileName_ = bytes.toStringUtf8();
    }

    private void setFileUrl(String value) {
        value.getClass();
        this.fileUrl_ = value;
    }

    private void setFileUrlBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.fileUrl_ = bytes.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PushMsgRsOuterClass$FileMsg();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                // fields: 1 fileUrl (string), 2 fileName (string), 3 fileDataSize (int64)
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\u0002", new Object[]{"fileUrl_", "fileName_", "fileDataSize_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PushMsgRsOuterClass$FileMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (PushMsgRsOuterClass$FileMsg.class) {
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

    @Override
    public long getFileDataSize() {
        return this.fileDataSize_;
    }

    @Override
    public String getFileName() {
        return this.fileName_;
    }

    @Override
    public ByteString getFileNameBytes() {
        return ByteString.copyFromUtf8(this.fileName_);
    }

    @Override
    public String getFileUrl() {
        return this.fileUrl_;
    }

    @Override
    public ByteString getFileUrlBytes() {
        return ByteString.copyFromUtf8(this.fileUrl_);
    }

    public static Builder newBuilder(PushMsgRsOuterClass$FileMsg pushMsgRsOuterClass$FileMsg) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(pushMsgRsOuterClass$FileMsg);
    }

    public static PushMsgRsOuterClass$FileMsg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PushMsgRsOuterClass$FileMsg parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static PushMsgRsOuterClass$FileMsg parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static PushMsgRsOuterClass$FileMsg parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static PushMsgRsOuterClass$FileMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$FileMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$FileMsg parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$FileMsg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PushMsgRsOuterClass$FileMsg parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$FileMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PushMsgRsOuterClass$FileMsg, Builder> implements PushMsgRsOuterClass$FileMsgOrBuilder {
        // The parameter only separates this constructor from the private one.
        public Builder(BeautyLevelIds marker) {
            this();
        }

        public Builder clearFileDataSize() {
            copyOnWrite();
            ((PushMsgRsOuterClass$FileMsg) this.instance).clearFileDataSize();
            return this;
        }

        public Builder clearFileName() {
            copyOnWrite();
            ((PushMsgRsOuterClass$FileMsg) this.instance).clearFileName();
            return this;
        }

        public Builder clearFileUrl() {
            copyOnWrite();
            ((PushMsgRsOuterClass$FileMsg) this.instance).clearFileUrl();
            return this;
        }

        @Override
        public long getFileDataSize() {
            return this.instance.getFileDataSize();
        }

        @Override
        public String getFileName() {
            return this.instance.getFileName();
        }

        @Override
        public ByteString getFileNameBytes() {
            return this.instance.getFileNameBytes();
        }

        @Override
        public String getFileUrl() {
            return this.instance.getFileUrl();
        }

        @Override
        public ByteString getFileUrlBytes() {
            return this.instance.getFileUrlBytes();
        }

        public Builder setFileDataSize(long fileDataSize) {
            copyOnWrite();
            ((PushMsgRsOuterClass$FileMsg) this.instance).setFileDataSize(fileDataSize);
            return this;
        }

        public Builder setFileName(String value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$FileMsg) this.instance).setFileName(value);
            return this;
        }

        public Builder setFileNameBytes(ByteString bytes) {
            copyOnWrite();
            ((PushMsgRsOuterClass$FileMsg) this.instance).setFileNameBytes(bytes);
            return this;
        }

        public Builder setFileUrl(String value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$FileMsg) this.instance).setFileUrl(value);
            return this;
        }

        public Builder setFileUrlBytes(ByteString bytes) {
            copyOnWrite();
            ((PushMsgRsOuterClass$FileMsg) this.instance).setFileUrlBytes(bytes);
            return this;
        }

        private Builder() {
            super(PushMsgRsOuterClass$FileMsg.DEFAULT_INSTANCE);
        }
    }
}
