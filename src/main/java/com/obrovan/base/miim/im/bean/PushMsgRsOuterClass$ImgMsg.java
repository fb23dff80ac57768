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

public final class PushMsgRsOuterClass$ImgMsg extends GeneratedMessageLite<PushMsgRsOuterClass$ImgMsg, PushMsgRsOuterClass$ImgMsg.Builder> implements PushMsgRsOuterClass$ImgMsgOrBuilder {
    public static final int COMPRESSIMGURL_FIELD_NUMBER = 2;
    public static final int CONTENT_FIELD_NUMBER = 5;
    private static final PushMsgRsOuterClass$ImgMsg DEFAULT_INSTANCE;
    public static final int IMGNAME_FIELD_NUMBER = 4;
    public static final int ORIGINALIMGURL_FIELD_NUMBER = 1;
    private static volatile Parser<PushMsgRsOuterClass$ImgMsg> PARSER = null;
    public static final int THUMBURL_FIELD_NUMBER = 3;
    private String originalImgUrl_ = "";
    private String compressImgUrl_ = "";
    private String thumbUrl_ = "";
    private String imgName_ = "";
    private String content_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<PushMsgRsOuterClass$ImgMsg, Builder> implements PushMsgRsOuterClass$ImgMsgOrBuilder {
        private Builder() {
            super(PushMsgRsOuterClass$ImgMsg.DEFAULT_INSTANCE);
        }

        public Builder(BeautyLevelIds beautyLevelIds) {
            this();
        }

        public Builder clearCompressImgUrl() {
            copyOnWrite();
            ((PushMsgRsOuterClass$ImgMsg) this.instance).clearCompressImgUrl();
            return this;
        }

        public Builder clearContent() {
            copyOnWrite();
            ((PushMsgRsOuterClass$ImgMsg) this.instance).clearContent();
            return this;
        }

        public Builder clearImgName() {
            copyOnWrite();
            ((PushMsgRsOuterClass$ImgMsg) this.instance).clearImgName();
            return this;
        }

        public Builder clearOriginalImgUrl() {
            copyOnWrite();
            ((PushMsgRsOuterClass$ImgMsg) this.instance).clearOriginalImgUrl();
            return this;
        }

        public Builder clearThumbUrl() {
            copyOnWrite();
            ((PushMsgRsOuterClass$ImgMsg) this.instance).clearThumbUrl();
            return this;
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
        public String getCompressImgUrl() {
            return this.instance.getCompressImgUrl();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
        public ByteString getCompressImgUrlBytes() {
            return this.instance.getCompressImgUrlBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
        public String getContent() {
            return this.instance.getContent();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
        public ByteString getContentBytes() {
            return this.instance.getContentBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
        public String getImgName() {
            return this.instance.getImgName();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
        public ByteString getImgNameBytes() {
            return this.instance.getImgNameBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
        public String getOriginalImgUrl() {
            return this.instance.getOriginalImgUrl();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
        public ByteString getOriginalImgUrlBytes() {
            return this.instance.getOriginalImgUrlBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
        public String getThumbUrl() {
            return this.instance.getThumbUrl();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
        public ByteString getThumbUrlBytes() {
            return this.instance.getThumbUrlBytes();
        }

        public Builder setCompressImgUrl(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ImgMsg) this.instance).setCompressImgUrl(str);
            return this;
        }

        public Builder setCompressImgUrlBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ImgMsg) this.instance).setCompressImgUrlBytes(byteString);
            return this;
        }

        public Builder setContent(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ImgMsg) this.instance).setContent(str);
            return this;
        }

        public Builder setContentBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ImgMsg) this.instance).setContentBytes(byteString);
            return this;
        }

        public Builder setImgName(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ImgMsg) this.instance).setImgName(str);
            return this;
        }

        public Builder setImgNameBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ImgMsg) this.instance).setImgNameBytes(byteString);
            return this;
        }

        public Builder setOriginalImgUrl(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ImgMsg) this.instance).setOriginalImgUrl(str);
            return this;
        }

        public Builder setOriginalImgUrlBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ImgMsg) this.instance).setOriginalImgUrlBytes(byteString);
            return this;
        }

        public Builder setThumbUrl(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ImgMsg) this.instance).setThumbUrl(str);
            return this;
        }

        public Builder setThumbUrlBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ImgMsg) this.instance).setThumbUrlBytes(byteString);
            return this;
        }
    }

    static {
        PushMsgRsOuterClass$ImgMsg pushMsgRsOuterClass$ImgMsg = new PushMsgRsOuterClass$ImgMsg();
        DEFAULT_INSTANCE = pushMsgRsOuterClass$ImgMsg;
        GeneratedMessageLite.registerDefaultInstance(PushMsgRsOuterClass$ImgMsg.class, pushMsgRsOuterClass$ImgMsg);
    }

    private PushMsgRsOuterClass$ImgMsg() {
    }

    private void clearCompressImgUrl() {
        this.compressImgUrl_ = getDefaultInstance().getCompressImgUrl();
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    private void clearImgName() {
        this.imgName_ = getDefaultInstance().getImgName();
    }

    private void clearOriginalImgUrl() {
        this.originalImgUrl_ = getDefaultInstance().getOriginalImgUrl();
    }

    private void clearThumbUrl() {
        this.thumbUrl_ = getDefaultInstance().getThumbUrl();
    }

    public static PushMsgRsOuterClass$ImgMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PushMsgRsOuterClass$ImgMsg parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$ImgMsg parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<PushMsgRsOuterClass$ImgMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCompressImgUrl(String str) {
        str.getClass();
        this.compressImgUrl_ = str;
    }

    private void setCompressImgUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.compressImgUrl_ = byteString.toStringUtf8();
    }

    private void setContent(String str) {
        str.getClass();
        this.content_ = str;
    }

    private void setContentBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.content_ = byteString.toStringUtf8();
    }

    private void setImgName(String str) {
        str.getClass();
        this.imgName_ = str;
    }

    private void setImgNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.imgName_ = byteString.toStringUtf8();
    }

    private void setOriginalImgUrl(String str) {
        str.getClass();
        this.originalImgUrl_ = str;
    }

    private void setOriginalImgUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.originalImgUrl_ = byteString.toStringUtf8();
    }

    private void setThumbUrl(String str) {
        str.getClass();
        this.thumbUrl_ = str;
    }

    private void setThumbUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.thumbUrl_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PushMsgRsOuterClass$ImgMsg();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ", new Object[]{"originalImgUrl_", "compressImgUrl_", "thumbUrl_", "imgName_", "content_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PushMsgRsOuterClass$ImgMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (PushMsgRsOuterClass$ImgMsg.class) {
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

    @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
    public String getCompressImgUrl() {
        return this.compressImgUrl_;
    }

    @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
    public ByteString getCompressImgUrlBytes() {
        return ByteString.copyFromUtf8(this.compressImgUrl_);
    }

    @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
    public String getContent() {
        return this.content_;
    }

    @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
    public String getImgName() {
        return this.imgName_;
    }

    @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
    public ByteString getImgNameBytes() {
        return ByteString.copyFromUtf8(this.imgName_);
    }

    @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
    public String getOriginalImgUrl() {
        return this.originalImgUrl_;
    }

    @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
    public ByteString getOriginalImgUrlBytes() {
        return ByteString.copyFromUtf8(this.originalImgUrl_);
    }

    @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
    public String getThumbUrl() {
        return this.thumbUrl_;
    }

    @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ImgMsgOrBuilder
    public ByteString getThumbUrlBytes() {
        return ByteString.copyFromUtf8(this.thumbUrl_);
    }

    public static Builder newBuilder(PushMsgRsOuterClass$ImgMsg pushMsgRsOuterClass$ImgMsg) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(pushMsgRsOuterClass$ImgMsg);
    }

    public static PushMsgRsOuterClass$ImgMsg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PushMsgRsOuterClass$ImgMsg parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PushMsgRsOuterClass$ImgMsg parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PushMsgRsOuterClass$ImgMsg parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PushMsgRsOuterClass$ImgMsg parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PushMsgRsOuterClass$ImgMsg parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static PushMsgRsOuterClass$ImgMsg parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$ImgMsg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PushMsgRsOuterClass$ImgMsg parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PushMsgRsOuterClass$ImgMsg parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
