package com.obrovan.base.miim.im.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import ec.BeautyLevelIds;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PushMsgRsOuterClass$MsgHeader extends GeneratedMessageLite<PushMsgRsOuterClass$MsgHeader, PushMsgRsOuterClass$MsgHeader.Builder> implements PushMsgRsOuterClass$MsgHeaderOrBuilder {
    public static final int ATUSERIDS_FIELD_NUMBER = 16;
    public static final int BIZCONTENTTYPE_FIELD_NUMBER = 10;
    public static final int BIZDIRECTION_FIELD_NUMBER = 5;
    public static final int BOXSEQID_FIELD_NUMBER = 15;
    public static final int CLIMSGID_FIELD_NUMBER = 6;
    public static final int CONTENTTYPE_FIELD_NUMBER = 9;
    public static final int CONVID_FIELD_NUMBER = 1;
    public static final int CONVSEQID_FIELD_NUMBER = 11;
    public static final int CONVTYPE_FIELD_NUMBER = 8;
    public static final int EXTRA_FIELD_NUMBER = 17;
    public static final int FLAGS_FIELD_NUMBER = 13;
    private static volatile Parser<PushMsgRsOuterClass$MsgHeader> PARSER = null;
    public static final int PRIORITY_FIELD_NUMBER = 14;
    public static final int PUSHINFO_FIELD_NUMBER = 18;
    public static final int RECVID_FIELD_NUMBER = 4;
    public static final int SENDERPROFILE_FIELD_NUMBER = 19;
    public static final int SENDID_FIELD_NUMBER = 2;
    public static final int SENDTIME_FIELD_NUMBER = 12;
    public static final int SPECRECVIDS_FIELD_NUMBER = 3;
    public static final int SVRMSGID_FIELD_NUMBER = 7;
    public static final int TOPIC_FIELD_NUMBER = 20;
    private static final PushMsgRsOuterClass$MsgHeader DEFAULT_INSTANCE = new PushMsgRsOuterClass$MsgHeader();
    private int bizContentType_;
    private int bizDirection_;
    private long boxSeqId_;
    private int contentType_;
    private long convSeqId_;
    private int convType_;
    private long flags_;
    private int priority_;
    private PushMsgRsOuterClass$PushConfig pushInfo_;
    private long sendTime_;
    private long svrMsgId_;
    private String convId_;
    private String sendId_;
    private Internal.ProtobufList<String> specRecvIds_;
    private String recvId_;
    private String cliMsgId_;
    private Internal.ProtobufList<String> atUserIds_;
    private String extra_;
    private String senderProfile_;
    private String topic_;

    static {
        GeneratedMessageLite.registerDefaultInstance(PushMsgRsOuterClass$MsgHeader.class, DEFAULT_INSTANCE);
    }

    private PushMsgRsOuterClass$MsgHeader() {
        super();
        this.convId_ = "";
        this.sendId_ = "";
        this.specRecvIds_ = GeneratedMessageLite.emptyProtobufList();
        this.recvId_ = "";
        this.cliMsgId_ = "";
        this.atUserIds_ = GeneratedMessageLite.emptyProtobufList();
        this.extra_ = "";
        this.senderProfile_ = "";
        this.topic_ = "";
    }

    private void addAllAtUserIds(Iterable<String> iterable) {
        this.ensureAtUserIdsIsMutable();
        AbstractMessageLite.addAll(iterable, this.atUserIds_);
    }

    private void addAllSpecRecvIds(Iterable<String> iterable) {
        this.ensureSpecRecvIdsIsMutable();
        AbstractMessageLite.addAll(iterable, this.specRecvIds_);
    }

    private void addAtUserIds(String value) {
        value.getClass();
        this.ensureAtUserIdsIsMutable();
        this.atUserIds_.add(value);
    }

    private void addAtUserIdsBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.ensureAtUserIdsIsMutable();
        this.atUserIds_.add(byteString.toStringUtf8());
    }

    private void addSpecRecvIds(String value) {
        value.getClass();
        this.ensureSpecRecvIdsIsMutable();
        this.specRecvIds_.add(value);
    }

    private void addSpecRecvIdsBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.ensureSpecRecvIdsIsMutable();
        this.specRecvIds_.add(byteString.toStringUtf8());
    }

    private void clearAtUserIds() {
        this.atUserIds_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearBizContentType() {
        this.bizContentType_ = 0;
    }

    private void clearBizDirection() {
        this.bizDirection_ = 0;
    }

    private void clearBoxSeqId() {
        this.boxSeqId_ = 0;
    }

    private void clearCliMsgId() {
        this.cliMsgId_ = PushMsgRsOuterClass$MsgHeader.getDefaultInstance().getCliMsgId();
    }

    private void clearContentType() {
        this.contentType_ = 0;
    }

    private void clearConvId() {
        this.convId_ = PushMsgRsOuterClass$MsgHeader.getDefaultInstance().getConvId();
    }

    private void clearConvSeqId() {
        this.convSeqId_ = 0;
    }

    private void clearConvType() {
        this.convType_ = 0;
    }

    private void clearExtra() {
        this.extra_ = PushMsgRsOuterClass$MsgHeader.getDefaultInstance().getExtra();
    }

    private void clearFlags() {
        this.flags_ = 0;
    }

    private void clearPriority() {
        this.priority_ = 0;
    }

    private void clearPushInfo() {
        this.pushInfo_ = null;
    }

    private void clearRecvId() {
        this.recvId_ = PushMsgRsOuterClass$MsgHeader.getDefaultInstance().getRecvId();
    }

    private void clearSendId() {
        this.sendId_ = PushMsgRsOuterClass$MsgHeader.getDefaultInstance().getSendId();
    }

    private void clearSendTime() {
        this.sendTime_ = 0;
    }

    private void clearSenderProfile() {
        this.senderProfile_ = PushMsgRsOuterClass$MsgHeader.getDefaultInstance().getSenderProfile();
    }

    private void clearSpecRecvIds() {
        this.specRecvIds_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearSvrMsgId() {
        this.svrMsgId_ = 0;
    }

    private void clearTopic() {
        this.topic_ = PushMsgRsOuterClass$MsgHeader.getDefaultInstance().getTopic();
    }

    private void ensureAtUserIdsIsMutable() {
        if (!this.atUserIds_.isModifiable()) {
            this.atUserIds_ = GeneratedMessageLite.mutableCopy(this.atUserIds_);
        }
    }

    private void ensureSpecRecvIdsIsMutable() {
        if (!this.specRecvIds_.isModifiable()) {
            this.specRecvIds_ = GeneratedMessageLite.mutableCopy(this.specRecvIds_);
        }
    }

    public static PushMsgRsOuterClass$MsgHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergePushInfo(PushMsgRsOuterClass$PushConfig config) {
        config.getClass();
        PushMsgRsOuterClass$PushConfig current = this.pushInfo_;
        if (current != null && current != PushMsgRsOuterClass$PushConfig.getDefaultInstance()) {
            this.pushInfo_ = PushMsgRsOuterClass$PushConfig.newBuilder(this.pushInfo_).mergeFrom(config).buildPartial();
            return;
        }
        this.pushInfo_ = config;
    }

    public static PushMsgRsOuterClass$MsgHeader.Builder newBuilder() {
        return (PushMsgRsOuterClass$MsgHeader.Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static PushMsgRsOuterClass$MsgHeader.Builder newBuilder(PushMsgRsOuterClass$MsgHeader prototype) {
        return (PushMsgRsOuterClass$MsgHeader.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PushMsgRsOuterClass$MsgHeader parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$MsgHeader parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PushMsgRsOuterClass$MsgHeader parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PushMsgRsOuterClass$MsgHeader parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PushMsgRsOuterClass$MsgHeader parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PushMsgRsOuterClass$MsgHeader parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PushMsgRsOuterClass$MsgHeader parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PushMsgRsOuterClass$MsgHeader parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static PushMsgRsOuterClass$MsgHeader parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PushMsgRsOuterClass$MsgHeader parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PushMsgRsOuterClass$MsgHeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$MsgHeader parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Parser<PushMsgRsOuterClass$MsgHeader> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAtUserIds(int index, String value) {
        value.getClass();
        this.ensureAtUserIdsIsMutable();
        this.atUserIds_.set(index, value);
    }

    private void setBizContentType(int value) {
        this.bizContentType_ = value;
    }

    private void setBizDirection(int value) {
        this.bizDirection_ = value;
    }

    private void setBoxSeqId(long value) {
        this.boxSeqId_ = value;
    }

    private void setCliMsgId(String value) {
        value.getClass();
        this.cliMsgId_ = value;
    }

    private void setCliMsgIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.cliMsgId_ = byteString.toStringUtf8();
    }

    private void setContentType(int value) {
        this.contentType_ = value;
    }

    private void setConvId(String value) {
        value.getClass();
        this.convId_ = value;
    }

    private void setConvIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.convId_ = byteString.toStringUtf8();
    }

    private void setConvSeqId(long value) {
        this.convSeqId_ = value;
    }

    private void setConvType(int value) {
        this.convType_ = value;
    }

    private void setExtra(String value) {
        value.getClass();
        this.extra_ = value;
    }

    private void setExtraBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.extra_ = byteString.toStringUtf8();
    }

    private void setFlags(long value) {
        this.flags_ = value;
    }

    private void setPriority(IMConstants$Priority priority) {
        this.priority_ = priority.getNumber();
    }

    private void setPriorityValue(int value) {
        this.priority_ = value;
    }

    private void setPushInfo(PushMsgRsOuterClass$PushConfig config) {
        config.getClass();
        this.pushInfo_ = config;
    }

    private void setRecvId(String value) {
        value.getClass();
        this.recvId_ = value;
    }

    private void setRecvIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.recvId_ = byteString.toStringUtf8();
    }

    private void setSendId(String value) {
        value.getClass();
        this.sendId_ = value;
    }

    private void setSendIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.sendId_ = byteString.toStringUtf8();
    }

    private void setSendTime(long value) {
        this.sendTime_ = value;
    }

    private void setSenderProfile(String value) {
        value.getClass();
        this.senderProfile_ = value;
    }

    private void setSenderProfileBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.senderProfile_ = byteString.toStringUtf8();
    }

    private void setSpecRecvIds(int index, String value) {
        value.getClass();
        this.ensureSpecRecvIdsIsMutable();
        this.specRecvIds_.set(index, value);
    }

    private void setSvrMsgId(long value) {
        this.svrMsgId_ = value;
    }

    private void setTopic(String value) {
        value.getClass();
        this.topic_ = value;
    }

    private void setTopicBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.topic_ = byteString.toStringUtf8();
    }

    @Override
    public String getAtUserIds(int index) {
        return this.atUserIds_.get(index);
    }

    @Override
    public ByteString getAtUserIdsBytes(int index) {
        return ByteString.copyFromUtf8(this.atUserIds_.get(index));
    }

    @Override
    public int getAtUserIdsCount() {
        return this.atUserIds_.size();
    }

    @Override
    public List<String> getAtUserIdsList() {
        return this.atUserIds_;
    }

    @Override
    public int getBizContentType() {
        return this.bizContentType_;
    }

    @Override
    public int getBizDirection() {
        return this.bizDirection_;
    }

    @Override
    public long getBoxSeqId() {
        return this.boxSeqId_;
    }

    @Override
    public String getCliMsgId() {
        return this.cliMsgId_;
    }

    @Override
    public ByteString getCliMsgIdBytes() {
        return ByteString.copyFromUtf8(this.cliMsgId_);
    }

    @Override
    public int getContentType() {
        return this.contentType_;
    }

    @Override
    public String getConvId() {
        return this.convId_;
    }

    @Override
    public ByteString getConvIdBytes() {
        return ByteString.copyFromUtf8(this.convId_);
    }

    @Override
    public long getConvSeqId() {
        return this.convSeqId_;
    }

    @Override
    public int getConvType() {
        return this.convType_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PushMsgRsOuterClass$MsgHeader();
            case NEW_BUILDER:
                return new PushMsgRsOuterClass$MsgHeader.Builder(null);
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"convId_", "sendId_", "specRecvIds_", "recvId_", "bizDirection_", "cliMsgId_",
                        "svrMsgId_", "convType_", "contentType_", "bizContentType_", "convSeqId_", "sendTime_",
                        "flags_", "priority_", "boxSeqId_", "atUserIds_", "extra_", "pushInfo_", "senderProfile_",
                        "topic_"};
                // Field layout descriptor read by the protobuf lite runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0014\0\0\u0001\u0014\u0014\0\u0002\0\u0001\u0208\u0002\u0208\u0003\u021a\u0004\u0208\u0005\u0004\u0006\u0208\u0007\u0002\b\u0004\t\u0004\n\u0004\u000b\u0003\f\u0002\r\u0002\u000e\f\u000f\u0002\u0010\u021a\u0011\u0208\u0012\t\u0013\u0208\u0014\u0208",
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PushMsgRsOuterClass$MsgHeader> parser = PushMsgRsOuterClass$MsgHeader.PARSER;
                if (parser == null) {
                    synchronized (PushMsgRsOuterClass$MsgHeader.class) {
                        parser = PushMsgRsOuterClass$MsgHeader.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PushMsgRsOuterClass$MsgHeader>(DEFAULT_INSTANCE);
                            PushMsgRsOuterClass$MsgHeader.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getExtra() {
        return this.extra_;
    }

    @Override
    public ByteString getExtraBytes() {
        return ByteString.copyFromUtf8(this.extra_);
    }

    @Override
    public long getFlags() {
        return this.flags_;
    }

    @Override
    public IMConstants$Priority getPriority() {
        IMConstants$Priority priority = IMConstants$Priority.forNumber(this.priority_);
        if (priority == null) {
            priority = IMConstants$Priority.UNRECOGNIZED;
        }
        return priority;
    }

    @Override
    public int getPriorityValue() {
        return this.priority_;
    }

    @Override
    public PushMsgRsOuterClass$PushConfig getPushInfo() {
        PushMsgRsOuterClass$PushConfig config = this.pushInfo_;
        if (config == null) {
            config = PushMsgRsOuterClass$PushConfig.getDefaultInstance();
        }
        return config;
    }

    @Override
    public String getRecvId() {
        return this.recvId_;
    }

    @Override
    public ByteString getRecvIdBytes() {
        return ByteString.copyFromUtf8(this.recvId_);
    }

    @Override
    public String getSendId() {
        return this.sendId_;
    }

    @Override
    public ByteString getSendIdBytes() {
        return ByteString.copyFromUtf8(this.sendId_);
    }

    @Override
    public long getSendTime() {
        return this.sendTime_;
    }

    @Override
    public String getSenderProfile() {
        return this.senderProfile_;
    }

    @Override
    public ByteString getSenderProfileBytes() {
        return ByteString.copyFromUtf8(this.senderProfile_);
    }

    @Override
    public String getSpecRecvIds(int index) {
        return this.specRecvIds_.get(index);
    }

    @Override
    public ByteString getSpecRecvIdsBytes(int index) {
        return ByteString.copyFromUtf8(this.specRecvIds_.get(index));
    }

    @Override
    public int getSpecRecvIdsCount() {
        return this.specRecvIds_.size();
    }

    @Override
    public List<String> getSpecRecvIdsList() {
        return this.specRecvIds_;
    }

    @Override
    public long getSvrMsgId() {
        return this.svrMsgId_;
    }

    @Override
    public String getTopic() {
        return this.topic_;
    }

    @Override
    public ByteString getTopicBytes() {
        return ByteString.copyFromUtf8(this.topic_);
    }

    @Override
    public boolean hasPushInfo() {
        return this.pushInfo_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PushMsgRsOuterClass$MsgHeader, PushMsgRsOuterClass$MsgHeader.Builder> implements PushMsgRsOuterClass$MsgHeaderOrBuilder {
        // Used by dynamicMethod to create a builder from outside this class
        public Builder(BeautyLevelIds accessMarker) {
            this();
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public PushMsgRsOuterClass$MsgHeader.Builder addAllAtUserIds(Iterable<String> iterable) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).addAllAtUserIds(iterable);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder addAllSpecRecvIds(Iterable<String> iterable) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).addAllSpecRecvIds(iterable);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder addAtUserIds(String value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).addAtUserIds(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder addAtUserIdsBytes(ByteString byteString) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).addAtUserIdsBytes(byteString);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder addSpecRecvIds(String value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).addSpecRecvIds(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder addSpecRecvIdsBytes(ByteString byteString) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).addSpecRecvIdsBytes(byteString);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearAtUserIds() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearAtUserIds();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearBizContentType() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearBizContentType();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearBizDirection() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearBizDirection();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearBoxSeqId() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearBoxSeqId();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearCliMsgId() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearCliMsgId();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearContentType() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearContentType();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearConvId() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearConvId();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearConvSeqId() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearConvSeqId();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearConvType() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearConvType();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearExtra() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearExtra();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearFlags() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearFlags();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearPriority() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearPriority();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearPushInfo() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearPushInfo();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearRecvId() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearRecvId();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearSendId() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearSendId();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearSendTime() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearSendTime();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearSenderProfile() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearSenderProfile();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearSpecRecvIds() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearSpecRecvIds();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearSvrMsgId() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearSvrMsgId();
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder clearTopic() {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).clearTopic();
            return this;
        }

        @Override
        public String getAtUserIds(int index) {
            return this.instance.getAtUserIds(index);
        }

        @Override
        public ByteString getAtUserIdsBytes(int index) {
            return this.instance.getAtUserIdsBytes(index);
        }

        @Override
        public int getAtUserIdsCount() {
            return this.instance.getAtUserIdsCount();
        }

        @Override
        public List<String> getAtUserIdsList() {
            return Collections.unmodifiableList(((PushMsgRsOuterClass$MsgHeader)this.instance).getAtUserIdsList());
        }

        @Override
        public int getBizContentType() {
            return this.instance.getBizContentType();
        }

        @Override
        public int getBizDirection() {
            return this.instance.getBizDirection();
        }

        @Override
        public long getBoxSeqId() {
            return this.instance.getBoxSeqId();
        }

        @Override
        public String getCliMsgId() {
            return this.instance.getCliMsgId();
        }

        @Override
        public ByteString getCliMsgIdBytes() {
            return this.instance.getCliMsgIdBytes();
        }

        @Override
        public int getContentType() {
            return this.instance.getContentType();
        }

        @Override
        public String getConvId() {
            return this.instance.getConvId();
        }

        @Override
        public ByteString getConvIdBytes() {
            return this.instance.getConvIdBytes();
        }

        @Override
        public long getConvSeqId() {
            return this.instance.getConvSeqId();
        }

        @Override
        public int getConvType() {
            return this.instance.getConvType();
        }

        @Override
        public String getExtra() {
            return this.instance.getExtra();
        }

        @Override
        public ByteString getExtraBytes() {
            return this.instance.getExtraBytes();
        }

        @Override
        public long getFlags() {
            return this.instance.getFlags();
        }

        @Override
        public IMConstants$Priority getPriority() {
            return this.instance.getPriority();
        }

        @Override
        public int getPriorityValue() {
            return this.instance.getPriorityValue();
        }

        @Override
        public PushMsgRsOuterClass$PushConfig getPushInfo() {
            return this.instance.getPushInfo();
        }

        @Override
        public String getRecvId() {
            return this.instance.getRecvId();
        }

        @Override
        public ByteString getRecvIdBytes() {
            return this.instance.getRecvIdBytes();
        }

        @Override
        public String getSendId() {
            return this.instance.getSendId();
        }

        @Override
        public ByteString getSendIdBytes() {
            return this.instance.getSendIdBytes();
        }

        @Override
        public long getSendTime() {
            return this.instance.getSendTime();
        }

        @Override
        public String getSenderProfile() {
            return this.instance.getSenderProfile();
        }

        @Override
        public ByteString getSenderProfileBytes() {
            return this.instance.getSenderProfileBytes();
        }

        @Override
        public String getSpecRecvIds(int index) {
            return this.instance.getSpecRecvIds(index);
        }

        @Override
        public ByteString getSpecRecvIdsBytes(int index) {
            return this.instance.getSpecRecvIdsBytes(index);
        }

        @Override
        public int getSpecRecvIdsCount() {
            return this.instance.getSpecRecvIdsCount();
        }

        @Override
        public List<String> getSpecRecvIdsList() {
            return Collections.unmodifiableList(((PushMsgRsOuterClass$MsgHeader)this.instance).getSpecRecvIdsList());
        }

        @Override
        public long getSvrMsgId() {
            return this.instance.getSvrMsgId();
        }

        @Override
        public String getTopic() {
            return this.instance.getTopic();
        }

        @Override
        public ByteString getTopicBytes() {
            return this.instance.getTopicBytes();
        }

        @Override
        public boolean hasPushInfo() {
            return this.instance.hasPushInfo();
        }

        public PushMsgRsOuterClass$MsgHeader.Builder mergePushInfo(PushMsgRsOuterClass$PushConfig config) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).mergePushInfo(config);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setAtUserIds(int index, String value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setAtUserIds(index, value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setBizContentType(int value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setBizContentType(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setBizDirection(int value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setBizDirection(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setBoxSeqId(long value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setBoxSeqId(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setCliMsgId(String value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setCliMsgId(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setCliMsgIdBytes(ByteString byteString) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setCliMsgIdBytes(byteString);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setContentType(int value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setContentType(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setConvId(String value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setConvId(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setConvIdBytes(ByteString byteString) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setConvIdBytes(byteString);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setConvSeqId(long value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setConvSeqId(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setConvType(int value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setConvType(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setExtra(String value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setExtra(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setExtraBytes(ByteString byteString) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setExtraBytes(byteString);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setFlags(long value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setFlags(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setPriority(IMConstants$Priority priority) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setPriority(priority);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setPriorityValue(int value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setPriorityValue(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setPushInfo(PushMsgRsOuterClass$PushConfig.Builder builder) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setPushInfo(builder.build());
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setPushInfo(PushMsgRsOuterClass$PushConfig config) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setPushInfo(config);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setRecvId(String value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setRecvId(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setRecvIdBytes(ByteString byteString) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setRecvIdBytes(byteString);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setSendId(String value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setSendId(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setSendIdBytes(ByteString byteString) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setSendIdBytes(byteString);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setSendTime(long value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setSendTime(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setSenderProfile(String value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setSenderProfile(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setSenderProfileBytes(ByteString byteString) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setSenderProfileBytes(byteString);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setSpecRecvIds(int index, String value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setSpecRecvIds(index, value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setSvrMsgId(long value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setSvrMsgId(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setTopic(String value) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setTopic(value);
            return this;
        }

        public PushMsgRsOuterClass$MsgHeader.Builder setTopicBytes(ByteString byteString) {
            this.copyOnWrite();
            ((PushMsgRsOuterClass$MsgHeader)this.instance).setTopicBytes(byteString);
            return this;
        }
    }
}
