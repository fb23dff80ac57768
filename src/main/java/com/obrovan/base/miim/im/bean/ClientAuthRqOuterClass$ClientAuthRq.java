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

public final class ClientAuthRqOuterClass$ClientAuthRq extends GeneratedMessageLite<ClientAuthRqOuterClass$ClientAuthRq, ClientAuthRqOuterClass$ClientAuthRq.Builder> implements ClientAuthRqOuterClass$ClientAuthRqOrBuilder {
    public static final int ABI_FIELD_NUMBER = 10;
    public static final int APIKEYID_FIELD_NUMBER = 4;
    public static final int BUILDVERSION_FIELD_NUMBER = 11;
    public static final int CODETAG_FIELD_NUMBER = 13;
    public static final int COUNTRYCODE_FIELD_NUMBER = 8;
    private static final ClientAuthRqOuterClass$ClientAuthRq DEFAULT_INSTANCE;
    public static final int DEVICEID_FIELD_NUMBER = 2;
    public static final int DEVICEMODEL_FIELD_NUMBER = 7;
    public static final int EXPIRETIME_FIELD_NUMBER = 12;
    public static final int IMVERSION_FIELD_NUMBER = 16;
    public static final int LANGUAGE_FIELD_NUMBER = 6;
    private static volatile Parser<ClientAuthRqOuterClass$ClientAuthRq> PARSER = null;
    public static final int PLATFORM_FIELD_NUMBER = 1;
    public static final int SIGNID_FIELD_NUMBER = 14;
    public static final int TIMEZONE_FIELD_NUMBER = 9;
    public static final int USERID_FIELD_NUMBER = 5;
    public static final int USERTOKEN_FIELD_NUMBER = 3;
    public static final int ZIP_FIELD_NUMBER = 15;
    private long expireTime_;
    private boolean zip_;
    private String platform_ = "";
    private String deviceId_ = "";
    private String userToken_ = "";
    private String apiKeyId_ = "";
    private String userId_ = "";
    private String language_ = "";
    private String deviceModel_ = "";
    private String countryCode_ = "";
    private String timezone_ = "";
    private String abi_ = "";
    private String buildVersion_ = "";
    private String codeTag_ = "";
    private String signId_ = "";
    private String imVersion_ = "";

    static {
        ClientAuthRqOuterClass$ClientAuthRq clientAuthRqOuterClass$ClientAuthRq = new ClientAuthRqOuterClass$ClientAuthRq();
        DEFAULT_INSTANCE = clientAuthRqOuterClass$ClientAuthRq;
        GeneratedMessageLite.registerDefaultInstance(ClientAuthRqOuterClass$ClientAuthRq.class, clientAuthRqOuterClass$ClientAuthRq);
    }

    private ClientAuthRqOuterClass$ClientAuthRq() {
    }

    private void clearAbi() {
        this.abi_ = getDefaultInstance().getAbi();
    }

    private void clearApiKeyId() {
        this.apiKeyId_ = getDefaultInstance().getApiKeyId();
    }

    private void clearBuildVersion() {
        this.buildVersion_ = getDefaultInstance().getBuildVersion();
    }

    private void clearCodeTag() {
        this.codeTag_ = getDefaultInstance().getCodeTag();
    }

    private void clearCountryCode() {
        this.countryCode_ = getDefaultInstance().getCountryCode();
    }

    private void clearDeviceId() {
        this.deviceId_ = getDefaultInstance().getDeviceId();
    }

    private void clearDeviceModel() {
        this.deviceModel_ = getDefaultInstance().getDeviceModel();
    }

    private void clearExpireTime() {
        this.expireTime_ = 0L;
    }

    private void clearImVersion() {
        this.imVersion_ = getDefaultInstance().getImVersion();
    }

    private void clearLanguage() {
        this.language_ = getDefaultInstance().getLanguage();
    }

    private void clearPlatform() {
        this.platform_ = getDefaultInstance().getPlatform();
    }

    private void clearSignId() {
        this.signId_ = getDefaultInstance().getSignId();
    }

    private void clearTimezone() {
        this.timezone_ = getDefaultInstance().getTimezone();
    }

    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }

    private void clearUserToken() {
        this.userToken_ = getDefaultInstance().getUserToken();
    }

    private void clearZip() {
        this.zip_ = false;
    }

    public static ClientAuthRqOuterClass$ClientAuthRq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ClientAuthRqOuterClass$ClientAuthRq parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ClientAuthRqOuterClass$ClientAuthRq parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ClientAuthRqOuterClass$ClientAuthRq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAbi(String str) {
        str.getClass();
        this.abi_ = str;
    }

    private void setAbiBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.abi_ = byteString.toStringUtf8();
    }

    private void setApiKeyId(String str) {
        str.getClass();
        this.apiKeyId_ = str;
    }

    private void setApiKeyIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.apiKeyId_ = byteString.toStringUtf8();
    }

    private void setBuildVersion(String str) {
        str.getClass();
        this.buildVersion_ = str;
    }

    private void setBuildVersionBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.buildVersion_ = byteString.toStringUtf8();
    }

    private void setCodeTag(String str) {
        str.getClass();
        this.codeTag_ = str;
    }

    private void setCodeTagBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.codeTag_ = byteString.toStringUtf8();
    }

    private void setCountryCode(String str) {
        str.getClass();
        this.countryCode_ = str;
    }

    private void setCountryCodeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.countryCode_ = byteString.toStringUtf8();
    }

    private void setDeviceId(String str) {
        str.getClass();
        this.deviceId_ = str;
    }

    private void setDeviceIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.deviceId_ = byteString.toStringUtf8();
    }

    private void setDeviceModel(String str) {
        str.getClass();
        this.deviceModel_ = str;
    }

    private void setDeviceModelBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.deviceModel_ = byteString.toStringUtf8();
    }

    private void setExpireTime(long expireTime) {
        this.expireTime_ = expireTime;
    }

    private void setImVersion(String str) {
        str.getClass();
        this.imVersion_ = str;
    }

    private void setImVersionBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.imVersion_ = byteString.toStringUtf8();
    }

    private void setLanguage(String str) {
        str.getClass();
        this.language_ = str;
    }

    private void setLanguageBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.language_ = byteString.toStringUtf8();
    }

    private void setPlatform(String str) {
        str.getClass();
        this.platform_ = str;
    }

    private void setPlatformBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.platform_ = byteString.toStringUtf8();
    }

    private void setSignId(String str) {
        str.getClass();
        this.signId_ = str;
    }

    private void setSignIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.signId_ = byteString.toStringUtf8();
    }

    private void setTimezone(String str) {
        str.getClass();
        this.timezone_ = str;
    }

    private void setTimezoneBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.timezone_ = byteString.toStringUtf8();
    }

    private void setUserId(String str) {
        str.getClass();
        this.userId_ = str;
    }

    private void setUserIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.userId_ = byteString.toStringUtf8();
    }

    private void setUserToken(String str) {
        str.getClass();
        this.userToken_ = str;
    }

    private void setUserTokenBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.userToken_ = byteString.toStringUtf8();
    }

    private void setZip(boolean zip) {
        this.zip_ = zip;
    }

    // Field layout for the lite runtime: field names in order, with their types encoded in the info string.
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ClientAuthRqOuterClass$ClientAuthRq();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                Object[] fields = {"platform_", "deviceId_", "userToken_", "apiKeyId_", "userId_", "language_", "deviceModel_", "countryCode_", "timezone_", "abi_", "buildVersion_", "expireTime_", "codeTag_", "signId_", "zip_", "imVersion_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ\bȈ\tȈ\nȈ\u000bȈ\f\u0002\rȈ\u000eȈ\u000f\u0007\u0010Ȉ", fields);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ClientAuthRqOuterClass$ClientAuthRq> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientAuthRqOuterClass$ClientAuthRq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public String getAbi() {
        return this.abi_;
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public ByteString getAbiBytes() {
        return ByteString.copyFromUtf8(this.abi_);
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public String getApiKeyId() {
        return this.apiKeyId_;
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public ByteString getApiKeyIdBytes() {
        return ByteString.copyFromUtf8(this.apiKeyId_);
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public String getBuildVersion() {
        return this.buildVersion_;
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public ByteString getBuildVersionBytes() {
        return ByteString.copyFromUtf8(this.buildVersion_);
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public String getCodeTag() {
        return this.codeTag_;
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public ByteString getCodeTagBytes() {
        return ByteString.copyFromUtf8(this.codeTag_);
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public String getCountryCode() {
        return this.countryCode_;
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public ByteString getCountryCodeBytes() {
        return ByteString.copyFromUtf8(this.countryCode_);
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public String getDeviceId() {
        return this.deviceId_;
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public ByteString getDeviceIdBytes() {
        return ByteString.copyFromUtf8(this.deviceId_);
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public String getDeviceModel() {
        return this.deviceModel_;
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public ByteString getDeviceModelBytes() {
        return ByteString.copyFromUtf8(this.deviceModel_);
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public long getExpireTime() {
        return this.expireTime_;
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public String getImVersion() {
        return this.imVersion_;
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public ByteString getImVersionBytes() {
        return ByteString.copyFromUtf8(this.imVersion_);
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public String getLanguage() {
        return this.language_;
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public ByteString getLanguageBytes() {
        return ByteString.copyFromUtf8(this.language_);
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public String getPlatform() {
        return this.platform_;
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public ByteString getPlatformBytes() {
        return ByteString.copyFromUtf8(this.platform_);
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public String getSignId() {
        return this.signId_;
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public ByteString getSignIdBytes() {
        return ByteString.copyFromUtf8(this.signId_);
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public String getTimezone() {
        return this.timezone_;
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public ByteString getTimezoneBytes() {
        return ByteString.copyFromUtf8(this.timezone_);
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public String getUserId() {
        return this.userId_;
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public ByteString getUserIdBytes() {
        return ByteString.copyFromUtf8(this.userId_);
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public String getUserToken() {
        return this.userToken_;
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public ByteString getUserTokenBytes() {
        return ByteString.copyFromUtf8(this.userToken_);
    }

    @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
    public boolean getZip() {
        return this.zip_;
    }

    public static Builder newBuilder(ClientAuthRqOuterClass$ClientAuthRq clientAuthRqOuterClass$ClientAuthRq) {
        return DEFAULT_INSTANCE.createBuilder(clientAuthRqOuterClass$ClientAuthRq);
    }

    public static ClientAuthRqOuterClass$ClientAuthRq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ClientAuthRqOuterClass$ClientAuthRq parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ClientAuthRqOuterClass$ClientAuthRq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ClientAuthRqOuterClass$ClientAuthRq parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ClientAuthRqOuterClass$ClientAuthRq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ClientAuthRqOuterClass$ClientAuthRq parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ClientAuthRqOuterClass$ClientAuthRq parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ClientAuthRqOuterClass$ClientAuthRq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ClientAuthRqOuterClass$ClientAuthRq parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ClientAuthRqOuterClass$ClientAuthRq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClientAuthRqOuterClass$ClientAuthRq, Builder> implements ClientAuthRqOuterClass$ClientAuthRqOrBuilder {
        public Builder(BeautyLevelIds defaultConstructorMarker) {
            this();
        }

        public Builder clearAbi() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearAbi();
            return this;
        }

        public Builder clearApiKeyId() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearApiKeyId();
            return this;
        }

        public Builder clearBuildVersion() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearBuildVersion();
            return this;
        }

        public Builder clearCodeTag() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearCodeTag();
            return this;
        }

        public Builder clearCountryCode() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearCountryCode();
            return this;
        }

        public Builder clearDeviceId() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearDeviceId();
            return this;
        }

        public Builder clearDeviceModel() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearDeviceModel();
            return this;
        }

        public Builder clearExpireTime() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearExpireTime();
            return this;
        }

        public Builder clearImVersion() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearImVersion();
            return this;
        }

        public Builder clearLanguage() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearLanguage();
            return this;
        }

        public Builder clearPlatform() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearPlatform();
            return this;
        }

        public Builder clearSignId() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearSignId();
            return this;
        }

        public Builder clearTimezone() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearTimezone();
            return this;
        }

        public Builder clearUserId() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearUserId();
            return this;
        }

        public Builder clearUserToken() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearUserToken();
            return this;
        }

        public Builder clearZip() {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).clearZip();
            return this;
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public String getAbi() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getAbi();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public ByteString getAbiBytes() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getAbiBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public String getApiKeyId() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getApiKeyId();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public ByteString getApiKeyIdBytes() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getApiKeyIdBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public String getBuildVersion() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getBuildVersion();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public ByteString getBuildVersionBytes() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getBuildVersionBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public String getCodeTag() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getCodeTag();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public ByteString getCodeTagBytes() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getCodeTagBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public String getCountryCode() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getCountryCode();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public ByteString getCountryCodeBytes() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getCountryCodeBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public String getDeviceId() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getDeviceId();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public ByteString getDeviceIdBytes() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getDeviceIdBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public String getDeviceModel() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getDeviceModel();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public ByteString getDeviceModelBytes() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getDeviceModelBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public long getExpireTime() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getExpireTime();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public String getImVersion() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getImVersion();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public ByteString getImVersionBytes() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getImVersionBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public String getLanguage() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getLanguage();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public ByteString getLanguageBytes() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getLanguageBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public String getPlatform() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getPlatform();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public ByteString getPlatformBytes() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getPlatformBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public String getSignId() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getSignId();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public ByteString getSignIdBytes() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getSignIdBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public String getTimezone() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getTimezone();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public ByteString getTimezoneBytes() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getTimezoneBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public String getUserId() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getUserId();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public ByteString getUserIdBytes() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getUserIdBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public String getUserToken() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getUserToken();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public ByteString getUserTokenBytes() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getUserTokenBytes();
        }

        @Override // com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRqOrBuilder
        public boolean getZip() {
            return ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).getZip();
        }

        public Builder setAbi(String str) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setAbi(str);
            return this;
        }

        public Builder setAbiBytes(ByteString byteString) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setAbiBytes(byteString);
            return this;
        }

        public Builder setApiKeyId(String str) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setApiKeyId(str);
            return this;
        }

        public Builder setApiKeyIdBytes(ByteString byteString) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setApiKeyIdBytes(byteString);
            return this;
        }

        public Builder setBuildVersion(String str) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setBuildVersion(str);
            return this;
        }

        public Builder setBuildVersionBytes(ByteString byteString) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setBuildVersionBytes(byteString);
            return this;
        }

        public Builder setCodeTag(String str) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setCodeTag(str);
            return this;
        }

        public Builder setCodeTagBytes(ByteString byteString) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setCodeTagBytes(byteString);
            return this;
        }

        public Builder setCountryCode(String str) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setCountryCode(str);
            return this;
        }

        public Builder setCountryCodeBytes(ByteString byteString) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setCountryCodeBytes(byteString);
            return this;
        }

        public Builder setDeviceId(String str) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setDeviceId(str);
            return this;
        }

        public Builder setDeviceIdBytes(ByteString byteString) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setDeviceIdBytes(byteString);
            return this;
        }

        public Builder setDeviceModel(String str) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setDeviceModel(str);
            return this;
        }

        public Builder setDeviceModelBytes(ByteString byteString) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setDeviceModelBytes(byteString);
            return this;
        }

        public Builder setExpireTime(long expireTime) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setExpireTime(expireTime);
            return this;
        }

        public Builder setImVersion(String str) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setImVersion(str);
            return this;
        }

        public Builder setImVersionBytes(ByteString byteString) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setImVersionBytes(byteString);
            return this;
        }

        public Builder setLanguage(String str) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setLanguage(str);
            return this;
        }

        public Builder setLanguageBytes(ByteString byteString) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setLanguageBytes(byteString);
            return this;
        }

        public Builder setPlatform(String str) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setPlatform(str);
            return this;
        }

        public Builder setPlatformBytes(ByteString byteString) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setPlatformBytes(byteString);
            return this;
        }

        public Builder setSignId(String str) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setSignId(str);
            return this;
        }

        public Builder setSignIdBytes(ByteString byteString) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setSignIdBytes(byteString);
            return this;
        }

        public Builder setTimezone(String str) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setTimezone(str);
            return this;
        }

        public Builder setTimezoneBytes(ByteString byteString) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setTimezoneBytes(byteString);
            return this;
        }

        public Builder setUserId(String str) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setUserId(str);
            return this;
        }

        public Builder setUserIdBytes(ByteString byteString) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setUserIdBytes(byteString);
            return this;
        }

        public Builder setUserToken(String str) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setUserToken(str);
            return this;
        }

        public Builder setUserTokenBytes(ByteString byteString) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setUserTokenBytes(byteString);
            return this;
        }

        public Builder setZip(boolean zip) {
            copyOnWrite();
            ((ClientAuthRqOuterClass$ClientAuthRq) this.instance).setZip(zip);
            return this;
        }

        private Builder() {
            super(ClientAuthRqOuterClass$ClientAuthRq.DEFAULT_INSTANCE);
        }
    }
}
