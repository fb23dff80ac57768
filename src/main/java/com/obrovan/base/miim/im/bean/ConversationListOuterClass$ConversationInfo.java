package com.obrovan.base.miim.im.bean;

import com.google.protobuf.GeneratedMessageLite;

public final class ConversationListOuterClass$ConversationInfo extends
    GeneratedMessageLite<ConversationListOuterClass$ConversationInfo, ConversationListOuterClass$ConversationInfo.Builder> implements
    ConversationListOuterClass$ConversationInfoOrBuilder {
  private ConversationListOuterClass$ConversationInfo() {
    convId_ = "";
    summary_ = "";
  }
  public static final int CONVID_FIELD_NUMBER = 1;
  private java.lang.String convId_;
  public java.lang.String getConvId() {
    return convId_;
  }

  public com.google.protobuf.ByteString getConvIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(convId_);
  }
  private void setConvId(
      java.lang.String value) {
    value.getClass();

    convId_ = value;
  }
  private void clearConvId() {

    convId_ = getDefaultInstance().getConvId();
  }
  private void setConvIdBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    convId_ = value.toStringUtf8();

  }

  public static final int LATESTMSGID_FIELD_NUMBER = 2;
  private long latestMsgId_;
  public long getLatestMsgId() {
    return latestMsgId_;
  }
  private void setLatestMsgId(long value) {

    latestMsgId_ = value;
  }
  private void clearLatestMsgId() {

    latestMsgId_ = 0L;
  }

  public static final int UNREADCOUNT_FIELD_NUMBER = 3;
  private long unReadCount_;
  public long getUnReadCount() {
    return unReadCount_;
  }
  private void setUnReadCount(long value) {

    unReadCount_ = value;
  }
  private void clearUnReadCount() {

    unReadCount_ = 0L;
  }

  public static final int CREATETIME_FIELD_NUMBER = 4;
  private long createTime_;
  public long getCreateTime() {
    return createTime_;
  }
  private void setCreateTime(long value) {

    createTime_ = value;
  }
  private void clearCreateTime() {

    createTime_ = 0L;
  }

  public static final int UPDATETIME_FIELD_NUMBER = 5;
  private long updateTime_;
  public long getUpdateTime() {
    return updateTime_;
  }
  private void setUpdateTime(long value) {

    updateTime_ = value;
  }
  private void clearUpdateTime() {

    updateTime_ = 0L;
  }

  public static final int SUMMARY_FIELD_NUMBER = 6;
  private java.lang.String summary_;
  public java.lang.String getSummary() {
    return summary_;
  }

  public com.google.protobuf.ByteString getSummaryBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(summary_);
  }
  private void setSummary(
      java.lang.String value) {
    value.getClass();

    summary_ = value;
  }
  private void clearSummary() {

    summary_ = getDefaultInstance().getSummary();
  }
  private void setSummaryBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    summary_ = value.toStringUtf8();

  }

  public static final int ISVISIBLE_FIELD_NUMBER = 7;
  private boolean isVisible_;
  public boolean getIsVisible() {
    return isVisible_;
  }
  private void setIsVisible(boolean value) {

    isVisible_ = value;
  }
  private void clearIsVisible() {

    isVisible_ = false;
  }

  public static final int CONVSEQID_FIELD_NUMBER = 8;
  private long convSeqId_;
  public long getConvSeqId() {
    return convSeqId_;
  }
  private void setConvSeqId(long value) {

    convSeqId_ = value;
  }
  private void clearConvSeqId() {

    convSeqId_ = 0L;
  }

  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo) com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo) com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo) com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo, Builder>
      implements
      com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfoOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public java.lang.String getConvId() {
      return instance.getConvId();
    }
    @Override
    public com.google.protobuf.ByteString
        getConvIdBytes() {
      return instance.getConvIdBytes();
    }
    public Builder setConvId(
        java.lang.String value) {
      copyOnWrite();
      instance.setConvId(value);
      return this;
    }
    public Builder clearConvId() {
      copyOnWrite();
      instance.clearConvId();
      return this;
    }
    public Builder setConvIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setConvIdBytes(value);
      return this;
    }

    @Override
    public long getLatestMsgId() {
      return instance.getLatestMsgId();
    }
    public Builder setLatestMsgId(long value) {
      copyOnWrite();
      instance.setLatestMsgId(value);
      return this;
    }
    public Builder clearLatestMsgId() {
      copyOnWrite();
      instance.clearLatestMsgId();
      return this;
    }

    @Override
    public long getUnReadCount() {
      return instance.getUnReadCount();
    }
    public Builder setUnReadCount(long value) {
      copyOnWrite();
      instance.setUnReadCount(value);
      return this;
    }
    public Builder clearUnReadCount() {
      copyOnWrite();
      instance.clearUnReadCount();
      return this;
    }

    @Override
    public long getCreateTime() {
      return instance.getCreateTime();
    }
    public Builder setCreateTime(long value) {
      copyOnWrite();
      instance.setCreateTime(value);
      return this;
    }
    public Builder clearCreateTime() {
      copyOnWrite();
      instance.clearCreateTime();
      return this;
    }

    @Override
    public long getUpdateTime() {
      return instance.getUpdateTime();
    }
    public Builder setUpdateTime(long value) {
      copyOnWrite();
      instance.setUpdateTime(value);
      return this;
    }
    public Builder clearUpdateTime() {
      copyOnWrite();
      instance.clearUpdateTime();
      return this;
    }

    @Override
    public java.lang.String getSummary() {
      return instance.getSummary();
    }
    @Override
    public com.google.protobuf.ByteString
        getSummaryBytes() {
      return instance.getSummaryBytes();
    }
    public Builder setSummary(
        java.lang.String value) {
      copyOnWrite();
      instance.setSummary(value);
      return this;
    }
    public Builder clearSummary() {
      copyOnWrite();
      instance.clearSummary();
      return this;
    }
    public Builder setSummaryBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSummaryBytes(value);
      return this;
    }

    @Override
    public boolean getIsVisible() {
      return instance.getIsVisible();
    }
    public Builder setIsVisible(boolean value) {
      copyOnWrite();
      instance.setIsVisible(value);
      return this;
    }
    public Builder clearIsVisible() {
      copyOnWrite();
      instance.clearIsVisible();
      return this;
    }

    @Override
    public long getConvSeqId() {
      return instance.getConvSeqId();
    }
    public Builder setConvSeqId(long value) {
      copyOnWrite();
      instance.setConvSeqId(value);
      return this;
    }
    public Builder clearConvSeqId() {
      copyOnWrite();
      instance.clearConvSeqId();
      return this;
    }

  }
  // Lite runtime hook: creates instances and builders, describes the field layout and hands out the parser.
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "convId_",
            "latestMsgId_",
            "unReadCount_",
            "createTime_",
            "updateTime_",
            "summary_",
            "isVisible_",
            "convSeqId_",
          };
          java.lang.String info =
              "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0002" +
              "\u0004\u0002\u0005\u0002\u0006\u0208\u0007\u0007\b\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo> parser = PARSER;
        if (parser == null) {
          synchronized (com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo DEFAULT_INSTANCE;
  static {
    ConversationListOuterClass$ConversationInfo defaultInstance = new ConversationListOuterClass$ConversationInfo();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ConversationListOuterClass$ConversationInfo.class, defaultInstance);
  }

  public static com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo> PARSER;

  public static com.google.protobuf.Parser<com.obrovan.base.miim.im.bean.ConversationListOuterClass$ConversationInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
