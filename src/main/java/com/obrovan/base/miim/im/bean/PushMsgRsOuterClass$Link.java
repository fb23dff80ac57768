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
import java.util.Objects;

public final class PushMsgRsOuterClass$Link extends GeneratedMessageLite<PushMsgRsOuterClass$Link, PushMsgRsOuterClass$Link.Builder> implements PushMsgRsOuterClass$LinkOrBuilder {
    public static final int COLOR_FIELD_NUMBER = 3;
    private static final PushMsgRsOuterClass$Link DEFAULT_INSTANCE;
    public static final int ENDINDEX_FIELD_NUMBER = 2;
    public static final int LINKTEXT_FIELD_NUMBER = 6;
    public static final int LINKTITLE_FIELD_NUMBER = 5;
    public static final int LINK_FIELD_NUMBER = 4;
    private static volatile Parser<PushMsgRsOuterClass$Link> PARSER = null;
    public static final int STARTINDEX_FIELD_NUMBER = 1;
    private float endIndex_;
    private float startIndex_;
    private String color_ = "";
    private String link_ = "";
    private String linkTitle_ = "";
    private String linkText_ = "";

    private PushMsgRsOuterClass$Link() {
    }

    @Override
    public float getStartIndex() {
        return this.startIndex_;
    }

    private void setStartIndex(float f) {
        this.startIndex_ = f;
    }

    private void clearStartIndex() {
        this.startIndex_ = 0.0f;
    }

    @Override
    public float getEndIndex() {
        return this.endIndex_;
    }

    private void setEndIndex(float f) {
        this.endIndex_ = f;
    }

    private void clearEndIndex() {
        this.endIndex_ = 0.0f;
    }

    @Override
    public String getColor() {
        return this.color_;
    }

    @Override
    public ByteString getColorBytes() {
        return ByteString.copyFromUtf8(this.color_);
    }

    private void setColor(String str) {
        Objects.requireNonNull(str);
        this.color_ = str;
    }

    private void clearColor() {
        this.color_ = getDefaultInstance().getColor();
    }

    private void setColorBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.color_ = byteString.toStringUtf8();
    }

    @Override
    public String getLink() {
        return this.link_;
    }

    @Override
    public ByteString getLinkBytes() {
        return ByteString.copyFromUtf8(this.link_);
    }

    private void setLink(String str) {
        Objects.requireNonNull(str);
        this.link_ = str;
    }

    private void clearLink() {
        this.link_ = getDefaultInstance().getLink();
    }

    private void setLinkBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.link_ = byteString.toStringUtf8();
    }

    @Override
    public String getLinkTitle() {
        return this.linkTitle_;
    }

    @Override
    public ByteString getLinkTitleBytes() {
        return ByteString.copyFromUtf8(this.linkTitle_);
    }

    private void setLinkTitle(String str) {
        Objects.requireNonNull(str);
        this.linkTitle_ = str;
    }

    private void clearLinkTitle() {
        this.linkTitle_ = getDefaultInstance().getLinkTitle();
    }

    private void setLinkTitleBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.linkTitle_ = byteString.toStringUtf8();
    }

    @Override
    public String getLinkText() {
        return this.linkText_;
    }

    @Override
    public ByteString getLinkTextBytes() {
        return ByteString.copyFromUtf8(this.linkText_);
    }

    private void setLinkText(String str) {
        Objects.requireNonNull(str);
        this.linkText_ = str;
    }

    private void clearLinkText() {
        this.linkText_ = getDefaultInstance().getLinkText();
    }

    private void setLinkTextBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.linkText_ = byteString.toStringUtf8();
    }

    public static PushMsgRsOuterClass$Link parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$Link) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PushMsgRsOuterClass$Link parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$Link) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static PushMsgRsOuterClass$Link parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$Link) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PushMsgRsOuterClass$Link parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$Link) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static PushMsgRsOuterClass$Link parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$Link) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PushMsgRsOuterClass$Link parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$Link) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static PushMsgRsOuterClass$Link parseFrom(InputStream inputStream) throws IOException {
        return (PushMsgRsOuterClass$Link) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$Link parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$Link) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PushMsgRsOuterClass$Link parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (PushMsgRsOuterClass$Link) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$Link parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$Link) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PushMsgRsOuterClass$Link parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (PushMsgRsOuterClass$Link) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PushMsgRsOuterClass$Link parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$Link) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PushMsgRsOuterClass$Link pushMsgRsOuterClass$Link) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(pushMsgRsOuterClass$Link);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PushMsgRsOuterClass$Link, Builder> implements PushMsgRsOuterClass$LinkOrBuilder {
        private Builder() {
            super(PushMsgRsOuterClass$Link.DEFAULT_INSTANCE);
        }

        public Builder(BeautyLevelIds beautyLevelIds) {
            this();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$LinkOrBuilder
        public float getStartIndex() {
            return ((PushMsgRsOuterClass$Link) this.instance).getStartIndex();
        }

        public Builder setStartIndex(float f) {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).setStartIndex(f);
            return this;
        }

        public Builder clearStartIndex() {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).clearStartIndex();
            return this;
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$LinkOrBuilder
        public float getEndIndex() {
            return ((PushMsgRsOuterClass$Link) this.instance).getEndIndex();
        }

        public Builder setEndIndex(float f) {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).setEndIndex(f);
            return this;
        }

        public Builder clearEndIndex() {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).clearEndIndex();
            return this;
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$LinkOrBuilder
        public String getColor() {
            return ((PushMsgRsOuterClass$Link) this.instance).getColor();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$LinkOrBuilder
        public ByteString getColorBytes() {
            return ((PushMsgRsOuterClass$Link) this.instance).getColorBytes();
        }

        public Builder setColor(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).setColor(str);
            return this;
        }

        public Builder clearColor() {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).clearColor();
            return this;
        }

        public Builder setColorBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).setColorBytes(byteString);
            return this;
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$LinkOrBuilder
        public String getLink() {
            return ((PushMsgRsOuterClass$Link) this.instance).getLink();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$LinkOrBuilder
        public ByteString getLinkBytes() {
            return ((PushMsgRsOuterClass$Link) this.instance).getLinkBytes();
        }

        public Builder setLink(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).setLink(str);
            return this;
        }

        public Builder clearLink() {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).clearLink();
            return this;
        }

        public Builder setLinkBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).setLinkBytes(byteString);
            return this;
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$LinkOrBuilder
        public String getLinkTitle() {
            return ((PushMsgRsOuterClass$Link) this.instance).getLinkTitle();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$LinkOrBuilder
        public ByteString getLinkTitleBytes() {
            return ((PushMsgRsOuterClass$Link) this.instance).getLinkTitleBytes();
        }

        public Builder setLinkTitle(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).setLinkTitle(str);
            return this;
        }

        public Builder clearLinkTitle() {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).clearLinkTitle();
            return this;
        }

        public Builder setLinkTitleBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).setLinkTitleBytes(byteString);
            return this;
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$LinkOrBuilder
        public String getLinkText() {
            return ((PushMsgRsOuterClass$Link) this.instance).getLinkText();
        }

        @Override // com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$LinkOrBuilder
        public ByteString getLinkTextBytes() {
            return ((PushMsgRsOuterClass$Link) this.instance).getLinkTextBytes();
        }

        public Builder setLinkText(String str) {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).setLinkText(str);
            return this;
        }

        public Builder clearLinkText() {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).clearLinkText();
            return this;
        }

        public Builder setLinkTextBytes(ByteString byteString) {
            copyOnWrite();
            ((PushMsgRsOuterClass$Link) this.instance).setLinkTextBytes(byteString);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PushMsgRsOuterClass$Link();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"startIndex_", "endIndex_", "color_", "link_", "linkTitle_", "linkText_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0001\u0002\u0001\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PushMsgRsOuterClass$Link> parser = PARSER;
                if (parser == null) {
                    synchronized (PushMsgRsOuterClass$Link.class) {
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
        PushMsgRsOuterClass$Link pushMsgRsOuterClass$Link = new PushMsgRsOuterClass$Link();
        DEFAULT_INSTANCE = pushMsgRsOuterClass$Link;
        GeneratedMessageLite.registerDefaultInstance(PushMsgRsOuterClass$Link.class, pushMsgRsOuterClass$Link);
    }

    public static PushMsgRsOuterClass$Link getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PushMsgRsOuterClass$Link> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
