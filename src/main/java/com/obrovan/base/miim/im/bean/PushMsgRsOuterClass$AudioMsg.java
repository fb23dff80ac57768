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

public final class PushMsgRsOuterClass$AudioMsg extends GeneratedMessageLite<PushMsgRsOuterClass$AudioMsg, PushMsgRsOuterClass$AudioMsg.Builder> implements PushMsgRsOuterClass$AudioMsgOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 6;
    private static final PushMsgRsOuterClass$AudioMsg DEFAULT_INSTANCE;
    public static final int DURATION_FIELD_NUMBER = 3;
    public static final int FILEDATASIZE_FIELD_NUMBER = 5;
    public static final int FILENAME_FIELD_NUMBER = 2;
    public static final int FILETYPE_FIELD_NUMBER = 4;
    public static final int FILEURL_FIELD_NUMBER = 1;
    private static volatile Parser<PushMsgRsOuterClass$AudioMsg> PARSER;
    private String content_ = "";
    private int duration_;
    private long fileDataSize_;
    private String fileName_ = "";
    private String fileType_ = "";
    private String fileUrl_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<PushMsgRsOuterClass$AudioMsg, Builder> implements PushMsgRsOuterClass$AudioMsgOrBuilder {
        // The argument is never used; it only gives the outer class a public way in.
        public Builder(BeautyLevelIds marker) {
            this();
        }

        private Builder() {
            super(PushMsgRsOuterClass$AudioMsg.DEFAULT_INSTANCE);
        }

        @Override
        public String getFileUrl() {
            return ((PushMsgRsOuterClass$AudioMsg) this.instance).getFileUrl();
        }

        @Override
        public ByteString getFileUrlBytes() {
            return ((PushMsgRsOuterClass$AudioMsg) this.instance).getFileUrlBytes();
        }

        public Builder setFileUrl(String value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).setFileUrl(value);
            return this;
        }

        public Builder setFileUrlBytes(ByteString value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).setFileUrlBytes(value);
            return this;
        }

        @Override
        public String getFileName() {
            return ((PushMsgRsOuterClass$AudioMsg) this.instance).getFileName();
        }

        @Override
        public ByteString getFileNameBytes() {
            return ((PushMsgRsOuterClass$AudioMsg) this.instance).getFileNameBytes();
        }

        public Builder setFileName(String value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).setFileName(value);
            return this;
        }

        public Builder setFileNameBytes(ByteString value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).setFileNameBytes(value);
            return this;
        }

        @Override
        public int getDuration() {
            return ((PushMsgRsOuterClass$AudioMsg) this.instance).getDuration();
        }

        public Builder setDuration(int value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).setDuration(value);
            return this;
        }

        @Override
        public String getFileType() {
            return ((PushMsgRsOuterClass$AudioMsg) this.instance).getFileType();
        }

        @Override
        public ByteString getFileTypeBytes() {
            return ((PushMsgRsOuterClass$AudioMsg) this.instance).getFileTypeBytes();
        }

        public Builder setFileType(String value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).setFileType(value);
            return this;
        }

        public Builder setFileTypeBytes(ByteString value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).setFileTypeBytes(value);
            return this;
        }

        @Override
        public long getFileDataSize() {
            return ((PushMsgRsOuterClass$AudioMsg) this.instance).getFileDataSize();
        }

        public Builder setFileDataSize(long value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).setFileDataSize(value);
            return this;
        }

        @Override
        public String getContent() {
            return ((PushMsgRsOuterClass$AudioMsg) this.instance).getContent();
        }

        @Override
        public ByteString getContentBytes() {
            return ((PushMsgRsOuterClass$AudioMsg) this.instance).getContentBytes();
        }

        public Builder setContent(String value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).setContent(value);
            return this;
        }

        public Builder setContentBytes(ByteString value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).setContentBytes(value);
            return this;
        }

        public Builder clearFileUrl() {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).clearFileUrl();
            return this;
        }

        public Builder clearFileName() {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).clearFileName();
            return this;
        }

        public Builder clearDuration() {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).clearDuration();
            return this;
        }

        public Builder clearFileType() {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).clearFileType();
            return this;
        }

        public Builder clearFileDataSize() {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).clearFileDataSize();
            return this;
        }

        public Builder clearContent() {
            copyOnWrite();
            ((PushMsgRsOuterClass$AudioMsg) this.instance).clearContent();
            return this;
        }
    }

    static {
        PushMsgRsOuterClass$AudioMsg pushMsgRsOuterClass$AudioMsg = new PushMsgRsOuterClass$AudioMsg();
        DEFAULT_INSTANCE = pushMsgRsOuterClass$AudioMsg;
        GeneratedMessageLite.registerDefaultInstance(PushMsgRsOuterClass$AudioMsg.class, pushMsgRsOuterClass$AudioMsg);
    }

    private PushMsgRsOuterClass$AudioMsg() {
    }

    private void clearFileUrl() {
        this.fileUrl_ = getDefaultInstance().getFileUrl();
    }

    private void clearFileName() {
        this.fileName_ = getDefaultInstance().getFileName();
    }

    private void clearDuration() {
        this.duration_ = 0;
    }

    private void clearFileType() {
        this.fileType_ = getDefaultInstance().getFileType();
    }

    private void clearFileDataSize() {
        this.fileDataSize_ = 0;
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    @Override
    public String getFileUrl() {
        return this.fileUrl_;
    }

    @Override
    public ByteString getFileUrlBytes() {
        return ByteString.copyFromUtf8(this.fileUrl_);
    }

    private void setFileUrl(String value) {
        value.getClass();
        this.fileUrl_ = value;
    }

    private void setFileUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.fileUrl_ = value.toStringUtf8();
    }

    @Override
    public String getFileName() {
        return this.fileName_;
    }

    @Override
    public ByteString getFileNameBytes() {
        return ByteString.copyFromUtf8(this.fileName_);
    }

    private void setFileName(String value) {
        value.getClass();
        this.fileName_ = value;
    }

    private void setFileNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.fileName_ = value.toStringUtf8();
    }

    @Override
    public int getDuration() {
        return this.duration_;
    }

    private void setDuration(int value) {
        this.duration_ = value;
    }

    @Override
    public String getFileType() {
        return this.fileType_;
    }

    @Override
    public ByteString getFileTypeBytes() {
        return ByteString.copyFromUtf8(this.fileType_);
    }

    private void setFileType(String value) {
        value.getClass();
        this.fileType_ = value;
    }

    private void setFileTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.fileType_ = value.toStringUtf8();
    }

    @Override
    public long getFileDataSize() {
        return this.fileDataSize_;
    }

    private void setFileDataSize(long value) {
        this.fileDataSize_ = value;
    }

    @Override
    public String getContent() {
        return this.content_;
    }

    @Override
    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    private void setContent(String value) {
        value.getClass();
        this.content_ = value;
    }

    private void setContentBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.content_ = value.toStringUtf8();
    }

    public static PushMsgRsOuterClass$AudioMsg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$AudioMsg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$AudioMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$AudioMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$AudioMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$AudioMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$AudioMsg parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$AudioMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PushMsgRsOuterClass$AudioMsg parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$AudioMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PushMsgRsOuterClass$AudioMsg parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$AudioMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PushMsgRsOuterClass$AudioMsg prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PushMsgRsOuterClass$AudioMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PushMsgRsOuterClass$AudioMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PushMsgRsOuterClass$AudioMsg();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                // Field layout descriptor read by the protobuf runtime, in field-number order.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\u0004\u0004Ȉ\u0005\u0002\u0006Ȉ", new Object[]{"fileUrl_", "fileName_", "duration_", "fileType_", "fileDataSize_", "content_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PushMsgRsOuterClass$AudioMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (PushMsgRsOuterClass$AudioMsg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
