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

public final class PushMsgRsOuterClass$ServerAckRs extends com.google.protobuf.GeneratedMessageLite<PushMsgRsOuterClass$ServerAckRs, PushMsgRsOuterClass$ServerAckRs.Builder> implements PushMsgRsOuterClass$ServerAckRsOrBuilder {
    public static final int AUDITSTATUS_FIELD_NUMBER = 4;
    public static final int CLIMSGID_FIELD_NUMBER = 1;
    public static final int CONVSEQID_FIELD_NUMBER = 2;
    private static final com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ServerAckRs DEFAULT_INSTANCE;
    public static final int ERRCODE_FIELD_NUMBER = 5;
    public static final int ERRMSG_FIELD_NUMBER = 6;
    private static volatile com.google.protobuf.Parser<com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ServerAckRs> PARSER = null;
    public static final int SVRMSGID_FIELD_NUMBER = 3;
    private int auditStatus_;
    private long convSeqId_;
    private int errCode_;
    private long svrMsgId_;
    private String cliMsgId_ = "";
    private String errMsg_ = "";

    private void clearAuditStatus() {
        this.auditStatus_ = 0;
    }

    private void clearCliMsgId() {
        this.cliMsgId_ = getDefaultInstance().getCliMsgId();
    }

    private void clearConvSeqId() {
        this.convSeqId_ = 0;
    }

    private void clearErrCode() {
        this.errCode_ = 0;
    }

    private void clearErrMsg() {
        this.errMsg_ = getDefaultInstance().getErrMsg();
    }

    private void clearSvrMsgId() {
        this.svrMsgId_ = 0;
    }

    public static com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ServerAckRs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ServerAckRs.Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ServerAckRs parseDelimitedFrom(InputStream input) throws IOException {
        return (PushMsgRsOuterClass$ServerAckRs) com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$ServerAckRs parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$ServerAckRs) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PushMsgRsOuterClass$ServerAckRs> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAuditStatus(int value) {
        this.auditStatus_ = value;
    }

    private void setCliMsgId(String value) {
        value.getClass();
        this.cliMsgId_ = value;
    }

    private void setCliMsgIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.cliMsgId_ = value.toStringUtf8();
    }

    private void setConvSeqId(long value) {
        this.convSeqId_ = value;
    }

    private void setErrCode(int value) {
        this.errCode_ = value;
    }

    private void setErrMsg(String value) {
        value.getClass();
        this.errMsg_ = value;
    }

    private void setErrMsgBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.errMsg_ = value.toStringUtf8();
    }

    private void setSvrMsgId(long value) {
        this.svrMsgId_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PushMsgRsOuterClass$ServerAckRs();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001Ȉ\u0002\u0002\u0003\u0002\u0004\u0004\u0005\u0004\u0006Ȉ", new Object[]{"cliMsgId_", "convSeqId_", "svrMsgId_", "auditStatus_", "errCode_", "errMsg_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PushMsgRsOuterClass$ServerAckRs> parser = PARSER;
                if (parser == null) {
                    synchronized (PushMsgRsOuterClass$ServerAckRs.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    @Override
    public int getAuditStatus() {
        return this.auditStatus_;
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
    public long getConvSeqId() {
        return this.convSeqId_;
    }

    @Override
    public int getErrCode() {
        return this.errCode_;
    }

    @Override
    public String getErrMsg() {
        return this.errMsg_;
    }

    @Override
    public ByteString getErrMsgBytes() {
        return ByteString.copyFromUtf8(this.errMsg_);
    }

    @Override
    public long getSvrMsgId() {
        return this.svrMsgId_;
    }

    public static Builder newBuilder(PushMsgRsOuterClass$ServerAckRs prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static PushMsgRsOuterClass$ServerAckRs parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$ServerAckRs) com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PushMsgRsOuterClass$ServerAckRs parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$ServerAckRs) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$ServerAckRs parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$ServerAckRs) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$ServerAckRs parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$ServerAckRs) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$ServerAckRs parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$ServerAckRs) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PushMsgRsOuterClass$ServerAckRs parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PushMsgRsOuterClass$ServerAckRs) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PushMsgRsOuterClass$ServerAckRs parseFrom(InputStream input) throws IOException {
        return (PushMsgRsOuterClass$ServerAckRs) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$ServerAckRs parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$ServerAckRs) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PushMsgRsOuterClass$ServerAckRs parseFrom(CodedInputStream input) throws IOException {
        return (PushMsgRsOuterClass$ServerAckRs) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PushMsgRsOuterClass$ServerAckRs parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (PushMsgRsOuterClass$ServerAckRs) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private PushMsgRsOuterClass$ServerAckRs() {
    }

    static {
        PushMsgRsOuterClass$ServerAckRs defaultInstance = new PushMsgRsOuterClass$ServerAckRs();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PushMsgRsOuterClass$ServerAckRs.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PushMsgRsOuterClass$ServerAckRs, PushMsgRsOuterClass$ServerAckRs.Builder> implements PushMsgRsOuterClass$ServerAckRsOrBuilder {
        public Builder(BeautyLevelIds marker) {
            this();
        }

        public Builder clearAuditStatus() {
            copyOnWrite();
            ((PushMsgRsOuterClass$ServerAckRs) this.instance).clearAuditStatus();
            return this;
        }

        public Builder clearCliMsgId() {
            copyOnWrite();
            ((PushMsgRsOuterClass$ServerAckRs) this.instance).clearCliMsgId();
            return this;
        }

        public Builder clearConvSeqId() {
            copyOnWrite();
            ((PushMsgRsOuterClass$ServerAckRs) this.instance).clearConvSeqId();
            return this;
        }

        public Builder clearErrCode() {
            copyOnWrite();
            ((PushMsgRsOuterClass$ServerAckRs) this.instance).clearErrCode();
            return this;
        }

        public Builder clearErrMsg() {
            copyOnWrite();
            ((PushMsgRsOuterClass$ServerAckRs) this.instance).clearErrMsg();
            return this;
        }

        public Builder clearSvrMsgId() {
            copyOnWrite();
            ((PushMsgRsOuterClass$ServerAckRs) this.instance).clearSvrMsgId();
            return this;
        }

        @Override
        public int getAuditStatus() {
            return this.instance.getAuditStatus();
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
        public long getConvSeqId() {
            return this.instance.getConvSeqId();
        }

        @Override
        public int getErrCode() {
            return this.instance.getErrCode();
        }

        @Override
        public String getErrMsg() {
            return this.instance.getErrMsg();
        }

        @Override
        public ByteString getErrMsgBytes() {
            return this.instance.getErrMsgBytes();
        }

        @Override
        public long getSvrMsgId() {
            return this.instance.getSvrMsgId();
        }

        public Builder setAuditStatus(int value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ServerAckRs) this.instance).setAuditStatus(value);
            return this;
        }

        public Builder setCliMsgId(String value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ServerAckRs) this.instance).setCliMsgId(value);
            return this;
        }

        public Builder setCliMsgIdBytes(ByteString value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ServerAckRs) this.instance).setCliMsgIdBytes(value);
            return this;
        }

        public Builder setConvSeqId(long value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ServerAckRs) this.instance).setConvSeqId(value);
            return this;
        }

        public Builder setErrCode(int value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ServerAckRs) this.instance).setErrCode(value);
            return this;
        }

        public Builder setErrMsg(String value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ServerAckRs) this.instance).setErrMsg(value);
            return this;
        }

        public Builder setErrMsgBytes(ByteString value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ServerAckRs) this.instance).setErrMsgBytes(value);
            return this;
        }

        public Builder setSvrMsgId(long value) {
            copyOnWrite();
            ((PushMsgRsOuterClass$ServerAckRs) this.instance).setSvrMsgId(value);
            return this;
        }

        private Builder() {
            super(PushMsgRsOuterClass$ServerAckRs.DEFAULT_INSTANCE);
        }
    }
}
