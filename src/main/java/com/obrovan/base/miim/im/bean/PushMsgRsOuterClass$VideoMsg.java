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

public final class PushMsgRsOuterClass$VideoMsg extends GeneratedMessageLite<PushMsgRsOuterClass$VideoMsg, PushMsgRsOuterClass$VideoMsg.Builder> implements PushMsgRsOuterClass$VideoMsgOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 7;
    private static final PushMsgRsOuterClass$VideoMsg DEFAULT_INSTANCE;
    public static final int DURATION_FIELD_NUMBER = 3;
    public static final int FILEDATASIZE_FIELD_NUMBER = 5;
    public static final int FILENAME_FIELD_NUMBER = 2;
    public static final int FILETYPE_FIELD_NUMBER = 4;
    public static final int FILEURL_FIELD_NUMBER = 1;
    private static volatile Parser<PushMsgRsOuterClass$VideoMsg> PARSER = null;
    public static final int THUMBURL_FIELD_NUMBER = 6;
    private int duration_;
    private long fileDataSize_;
    private String fileUrl_ = "";
    private String fileName_ = "";
    private String fileType_ = "";
    private String thumbUrl_ = "";
    private String content_ = "";

    private PushMsgRsOuterClass$VideoMsg() {
    }

    @Override
    public String getFileUrl() {
        return this.fileUrl_;
    }

    @Override
    public ByteString getFileUrlBytes() {
        return ByteString.copyFromUtf8(this.fileUrl_);
    }

    private void setFileUrl(String str) {
        str.getClass();
        this.fileUrl_ = str;
    }

    private void clearFileUrl() {
        this.fileUrl_ = getDefaultInstance().getFileUrl();
    }

    private void setFileUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.fileUrl_ = byteString.toStringUtf8();
    }

    @Override
    public String getFileName() {
        return this.fileName_;
    }

    @Override
    public ByteString getFileNameBytes() {
        return ByteString.copyFromUtf8(this.fileName_);
    }

    private void setFileName(String str) {
        str.getClass();
        this.fileName_ = str;
    }

    private void clearFileName() {
        this.fileName_ = getDefaultInstance().getFileName();
    }

    private void setFileNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.fileName_ = byteString.toStringUtf8();
    }

    @Override
    public int getDuration() {
        return this.duration_;
    }

    private void setDuration(int i) {
        this.duration_ = i;
    }

    private void clearDuration() {
        this.duration_ = 0;
    }

    @Override
    public String getFileType() {
        return this.fileType_;
    }

    @Override
    public ByteString getFileTypeBytes() {
        return ByteString.copyFromUtf8(this.fileType_);
    }

    private void setFileType(String str) {
        str.getClass();
        this.fileType_ = str;
    }

    private void clearFileType() {
        this.fileType_ = getDefaultInstance().getFileType();
    }

    private void setFileTypeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.fileType_ = byteString.toStringUtf8();
    }

    @Override
    public long getFileDataSize() {
        return this.fileDataSize_;
    }

    private void setFileDataSize(long j) {
        this.fileDataSize_ = j;
    }

    private void clearFileDataSize() {
        this.fileDataSize_ = 0;
    }

    @Override
    public String getThumbUrl() {
        return this.thumbUrl_;
    }

    @Override
    public ByteString getThumbUrlBytes() {
        return ByteString.copyFromUtf8(this.thumbUrl_);
    }

    private void setThumbUrl(String str) {
        str.getClass();
        this.thumbUrl_ = str;
    }

    private void clearThumbUrl() {
        this.thumbUrl_ = getDefaultInstance().getThumbUrl();
    }

    private void setThumbUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.thumbUrl_ = byteString.toStringUtf8();
    }

    @Override
    public String getContent() {
        return this.content_;
    }

    @Override
    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    private void setContent(String str) {
        str.getClass();
        this.content_ = str;
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    private void setContentBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.content_ = byteString.toStringUtf8();
    }

    public static PushMsgRsOuterClass$VideoMsg parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PushMsgRsOuterClass$VideoMsg parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static PushMsgRsOuterClass$VideoMsg parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PushMsgRsOuterClass$VideoMsg parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static PushMsgRsOuterClass$VideoMsg parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$VideoMsg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PushMsgRsOuterClass$VideoMsg parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$VideoMsg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PushMsgRsOuterClass$VideoMsg parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PushMsgRsOuterClass$VideoMsg parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static PushMsgRsOuterClass$VideoMsg parseFrom(CodedInputStream codedInput) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static PushMsgRsOuterClass$VideoMsg parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PushMsgRsOuterClass$VideoMsg pushMsgRsOuterClass$VideoMsg) {
        return DEFAULT_INSTANCE.createBuilder(pushMsgRsOuterClass$VideoMsg);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PushMsgRsOuterClass$VideoMsg, Builder> implements PushMsgRsOuterClass$VideoMsgOrBuilder {
        public Builder(BeautyLevelIds beautyLevelIds) {
            this();
        }

        private Builder() {
            super(PushMsgRsOuterClass$VideoMsg.DEFAULT_INSTANCE);
        }

        @Override
        public String getFileUrl() {
            return ((PushMsgRsOuterClass$VideoMsg) this.instance).getFileUrl();
        }

        @Override
        public ByteString getFileUrlBytes() {
            return ((PushMsgRsOuterClass$VideoMsg) this.instance).getFileUrlBytes();
        }

        public Builder setFileUrl(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).setFileUrl(str);
            return this;
        }

        public Builder clearFileUrl() {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).clearFileUrl();
            return this;
        }

        public Builder setFileUrlBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).setFileUrlBytes(byteString);
            return this;
        }

        @Override
        public String getFileName() {
            return ((PushMsgRsOuterClass$VideoMsg) this.instance).getFileName();
        }

        @Override
        public ByteString getFileNameBytes() {
            return ((PushMsgRsOuterClass$VideoMsg) this.instance).getFileNameBytes();
        }

        public Builder setFileName(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).setFileName(str);
            return this;
        }

        public Builder clearFileName() {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).clearFileName();
            return this;
        }

        public Builder setFileNameBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).setFileNameBytes(byteString);
            return this;
        }

        @Override
        public int getDuration() {
            return ((PushMsgRsOuterClass$VideoMsg) this.instance).getDuration();
        }

        public Builder setDuration(int i) {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).setDuration(i);
            return this;
        }

        public Builder clearDuration() {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).clearDuration();
            return this;
        }

        @Override
        public String getFileType() {
            return ((PushMsgRsOuterClass$VideoMsg) this.instance).getFileType();
        }

        @Override
        public ByteString getFileTypeBytes() {
            return ((PushMsgRsOuterClass$VideoMsg) this.instance).getFileTypeBytes();
        }

        public Builder setFileType(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).setFileType(str);
            return this;
        }

        public Builder clearFileType() {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).clearFileType();
            return this;
        }

        public Builder setFileTypeBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).setFileTypeBytes(byteString);
            return this;
        }

        @Override
        public long getFileDataSize() {
            return ((PushMsgRsOuterClass$VideoMsg) this.instance).getFileDataSize();
        }

        public Builder setFileDataSize(long j) {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).setFileDataSize(j);
            return this;
        }

        public Builder clearFileDataSize() {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).clearFileDataSize();
            return this;
        }

        @Override
        public String getThumbUrl() {
            return ((PushMsgRsOuterClass$VideoMsg) this.instance).getThumbUrl();
        }

        @Override
        public ByteString getThumbUrlBytes() {
            return ((PushMsgRsOuterClass$VideoMsg) this.instance).getThumbUrlBytes();
        }

        public Builder setThumbUrl(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).setThumbUrl(str);
            return this;
        }

        public Builder clearThumbUrl() {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).clearThumbUrl();
            return this;
        }

        public Builder setThumbUrlBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).setThumbUrlBytes(byteString);
            return this;
        }

        @Override
        public String getContent() {
            return ((PushMsgRsOuterClass$VideoMsg) this.instance).getContent();
        }

        @Override
        public ByteString getContentBytes() {
            return ((PushMsgRsOuterClass$VideoMsg) this.instance).getContentBytes();
        }

        public Builder setContent(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).setContent(str);
            return this;
        }

        public Builder clearContent() {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).clearContent();
            return this;
        }

        public Builder setContentBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$VideoMsg) this.instance).setContentBytes(byteString);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PushMsgRsOuterClass$VideoMsg();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\u0004\u0004Ȉ\u0005\u0002\u0006Ȉ\u0007Ȉ", new Object[]{"fileUrl_", "fileName_", "duration_", "fileType_", "fileDataSize_", "thumbUrl_", "content_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created with double-checked locking
                Parser<PushMsgRsOuterClass$VideoMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (PushMsgRsOuterClass$VideoMsg.class) {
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
        PushMsgRsOuterClass$VideoMsg pushMsgRsOuterClass$VideoMsg = new PushMsgRsOuterClass$VideoMsg();
        DEFAULT_INSTANCE = pushMsgRsOuterClass$VideoMsg;
        GeneratedMessageLite.registerDefaultInstance(PushMsgRsOuterClass$VideoMsg.class, pushMsgRsOuterClass$VideoMsg);
    }

    public static PushMsgRsOuterClass$VideoMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PushMsgRsOuterClass$VideoMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
