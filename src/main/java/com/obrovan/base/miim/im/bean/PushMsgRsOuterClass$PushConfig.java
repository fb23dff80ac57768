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

/**
 * Protobuf type {@code PushConfig}
 */
public final class PushMsgRsOuterClass$PushConfig extends
        GeneratedMessageLite<PushMsgRsOuterClass$PushConfig, PushMsgRsOuterClass$PushConfig.Builder> implements
        PushMsgRsOuterClass$PushConfigOrBuilder {
  private PushMsgRsOuterClass$PushConfig() {
    pushTitle_ = "";
    pushContent_ = "";
    pushExtra_ = "";
  }
  public static final int PUSHTITLE_FIELD_NUMBER = 1;
  private String pushTitle_;
  /**
   * <pre>
   *推送的标题
   * </pre>
   *
   * <code>string pushTitle = 1;</code>
   */
  public String getPushTitle() {
    return pushTitle_;
  }
  /**
   * <pre>
   *推送的标题
   * </pre>
   *
   * <code>string pushTitle = 1;</code>
   */
  public ByteString
      getPushTitleBytes() {
    return ByteString.copyFromUtf8(pushTitle_);
  }
  /**
   * <pre>
   *推送的标题
   * </pre>
   *
   * <code>string pushTitle = 1;</code>
   */
  private void setPushTitle(
      String value) {
    value.getClass();

    pushTitle_ = value;
  }
  /**
   * <pre>
   *推送的标题
   * </pre>
   *
   * <code>string pushTitle = 1;</code>
   */
  private void clearPushTitle() {

    pushTitle_ = getDefaultInstance().getPushTitle();
  }
  /**
   * <pre>
   *推送的标题
   * </pre>
   *
   * <code>string pushTitle = 1;</code>
   */
  private void setPushTitleBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    pushTitle_ = value.toStringUtf8();

  }

  public static final int PUSHCONTENT_FIELD_NUMBER = 2;
  private String pushContent_;
  /**
   * <pre>
   *推送的内容
   * </pre>
   *
   * <code>string pushContent = 2;</code>
   */
  public String getPushContent() {
    return pushContent_;
  }
  /**
   * <pre>
   *推送的内容
   * </pre>
   *
   * <code>string pushContent = 2;</code>
   */
  public ByteString
      getPushContentBytes() {
    return ByteString.copyFromUtf8(pushContent_);
  }
  /**
   * <pre>
   *推送的内容
   * </pre>
   *
   * <code>string pushContent = 2;</code>
   */
  private void setPushContent(
      String value) {
    value.getClass();

    pushContent_ = value;
  }
  /**
   * <pre>
   *推送的内容
   * </pre>
   *
   * <code>string pushContent = 2;</code>
   */
  private void clearPushContent() {

    pushContent_ = getDefaultInstance().getPushContent();
  }
  /**
   * <pre>
   *推送的内容
   * </pre>
   *
   * <code>string pushContent = 2;</code>
   */
  private void setPushContentBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    pushContent_ = value.toStringUtf8();

  }

  public static final int ACTION_FIELD_NUMBER = 3;
  private PushMsgRsOuterClass$PushAction action_;
  /**
   * <pre>
   * 推送后续动作
   * </pre>
   *
   * <code>.PushAction action = 3;</code>
   */
  public boolean hasAction() {
    return action_ != null;
  }
  /**
   * <pre>
   * 推送后续动作
   * </pre>
   *
   * <code>.PushAction action = 3;</code>
   */
  public PushMsgRsOuterClass$PushAction getAction() {
    return action_ == null ? PushMsgRsOuterClass$PushAction.getDefaultInstance() : action_;
  }
  /**
   * <pre>
   * 推送后续动作
   * </pre>
   *
   * <code>.PushAction action = 3;</code>
   */
  private void setAction(PushMsgRsOuterClass$PushAction value) {
    value.getClass();
    action_ = value;

  }
  /**
   * <pre>
   * 推送后续动作
   * </pre>
   *
   * <code>.PushAction action = 3;</code>
   */
  private void mergeAction(PushMsgRsOuterClass$PushAction value) {
    value.getClass();
    if (action_ != null &&
        action_ != PushMsgRsOuterClass$PushAction.getDefaultInstance()) {
      action_ =
          PushMsgRsOuterClass$PushAction.newBuilder(action_).mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }

  }
  /**
   * <pre>
   * 推送后续动作
   * </pre>
   *
   * <code>.PushAction action = 3;</code>
   */
  private void clearAction() {
    action_ = null;

  }

  public static final int PUSHEXTRA_FIELD_NUMBER = 4;
  private String pushExtra_;
  /**
   * <pre>
   * 推送的附加信息
   * </pre>
   *
   * <code>string pushExtra = 4;</code>
   */
  public String getPushExtra() {
    return pushExtra_;
  }
  /**
   * <pre>
   * 推送的附加信息
   * </pre>
   *
   * <code>string pushExtra = 4;</code>
   */
  public ByteString
      getPushExtraBytes() {
    return ByteString.copyFromUtf8(pushExtra_);
  }
  /**
   * <pre>
   * 推送的附加信息
   * </pre>
   *
   * <code>string pushExtra = 4;</code>
   */
  private void setPushExtra(
      String value) {
    value.getClass();

    pushExtra_ = value;
  }
  /**
   * <pre>
   * 推送的附加信息
   * </pre>
   *
   * <code>string pushExtra = 4;</code>
   */
  private void clearPushExtra() {

    pushExtra_ = getDefaultInstance().getPushExtra();
  }
  /**
   * <pre>
   * 推送的附加信息
   * </pre>
   *
   * <code>string pushExtra = 4;</code>
   */
  private void setPushExtraBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    pushExtra_ = value.toStringUtf8();

  }

  public static PushMsgRsOuterClass$PushConfig parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PushMsgRsOuterClass$PushConfig parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PushMsgRsOuterClass$PushConfig parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PushMsgRsOuterClass$PushConfig parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PushMsgRsOuterClass$PushConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PushMsgRsOuterClass$PushConfig parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PushMsgRsOuterClass$PushConfig parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PushMsgRsOuterClass$PushConfig parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PushMsgRsOuterClass$PushConfig parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PushMsgRsOuterClass$PushConfig parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PushMsgRsOuterClass$PushConfig parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PushMsgRsOuterClass$PushConfig parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PushMsgRsOuterClass$PushConfig prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code PushConfig}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PushMsgRsOuterClass$PushConfig, Builder> implements
      PushMsgRsOuterClass$PushConfigOrBuilder {
    // Construct using PushMsgRsOuterClass.PushConfig.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    // The parameter only marks this overload; it is ignored.
    public Builder(BeautyLevelIds marker) {
      this();
    }


    /**
     * <pre>
     *推送的标题
     * </pre>
     *
     * <code>string pushTitle = 1;</code>
     */
    public String getPushTitle() {
      return instance.getPushTitle();
    }
    /**
     * <pre>
     *推送的标题
     * </pre>
     *
     * <code>string pushTitle = 1;</code>
     */
    public ByteString
        getPushTitleBytes() {
      return instance.getPushTitleBytes();
    }
    /**
     * <pre>
     *推送的标题
     * </pre>
     *
     * <code>string pushTitle = 1;</code>
     */
    public Builder setPushTitle(
        String value) {
      copyOnWrite();
      instance.setPushTitle(value);
      return this;
    }
    /**
     * <pre>
     *推送的标题
     * </pre>
     *
     * <code>string pushTitle = 1;</code>
     */
    public Builder clearPushTitle() {
      copyOnWrite();
      instance.clearPushTitle();
      return this;
    }
    /**
     * <pre>
     *推送的标题
     * </pre>
     *
     * <code>string pushTitle = 1;</code>
     */
    public Builder setPushTitleBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPushTitleBytes(value);
      return this;
    }

    /**
     * <pre>
     *推送的内容
     * </pre>
     *
     * <code>string pushContent = 2;</code>
     */
    public String getPushContent() {
      return instance.getPushContent();
    }
    /**
     * <pre>
     *推送的内容
     * </pre>
     *
     * <code>string pushContent = 2;</code>
     */
    public ByteString
        getPushContentBytes() {
      return instance.getPushContentBytes();
    }
    /**
     * <pre>
     *推送的内容
     * </pre>
     *
     * <code>string pushContent = 2;</code>
     */
    public Builder setPushContent(
        String value) {
      copyOnWrite();
      instance.setPushContent(value);
      return this;
    }
    /**
     * <pre>
     *推送的内容
     * </pre>
     *
     * <code>string pushContent = 2;</code>
     */
    public Builder clearPushContent() {
      copyOnWrite();
      instance.clearPushContent();
      return this;
    }
    /**
     * <pre>
     *推送的内容
     * </pre>
     *
     * <code>string pushContent = 2;</code>
     */
    public Builder setPushContentBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPushContentBytes(value);
      return this;
    }

    /**
     * <pre>
     * 推送后续动作
     * </pre>
     *
     * <code>.PushAction action = 3;</code>
     */
    public boolean hasAction() {
      return instance.hasAction();
    }
    /**
     * <pre>
     * 推送后续动作
     * </pre>
     *
     * <code>.PushAction action = 3;</code>
     */
    public PushMsgRsOuterClass$PushAction getAction() {
      return instance.getAction();
    }
    /**
     * <pre>
     * 推送后续动作
     * </pre>
     *
     * <code>.PushAction action = 3;</code>
     */
    public Builder setAction(PushMsgRsOuterClass$PushAction value) {
      copyOnWrite();
      instance.setAction(value);
      return this;
    }
    /**
     * <pre>
     * 推送后续动作
     * </pre>
     *
     * <code>.PushAction action = 3;</code>
     */
    public Builder setAction(
        PushMsgRsOuterClass$PushAction.Builder builderForValue) {
      copyOnWrite();
      instance.setAction(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * 推送后续动作
     * </pre>
     *
     * <code>.PushAction action = 3;</code>
     */
    public Builder mergeAction(PushMsgRsOuterClass$PushAction value) {
      copyOnWrite();
      instance.mergeAction(value);
      return this;
    }
    /**
     * <pre>
     * 推送后续动作
     * </pre>
     *
     * <code>.PushAction action = 3;</code>
     */
    public Builder clearAction() {
      copyOnWrite();
      instance.clearAction();
      return this;
    }

    /**
     * <pre>
     * 推送的附加信息
     * </pre>
     *
     * <code>string pushExtra = 4;</code>
     */
    public String getPushExtra() {
      return instance.getPushExtra();
    }
    /**
     * <pre>
     * 推送的附加信息
     * </pre>
     *
     * <code>string pushExtra = 4;</code>
     */
    public ByteString
        getPushExtraBytes() {
      return instance.getPushExtraBytes();
    }
    /**
     * <pre>
     * 推送的附加信息
     * </pre>
     *
     * <code>string pushExtra = 4;</code>
     */
    public Builder setPushExtra(
        String value) {
      copyOnWrite();
      instance.setPushExtra(value);
      return this;
    }
    /**
     * <pre>
     * 推送的附加信息
     * </pre>
     *
     * <code>string pushExtra = 4;</code>
     */
    public Builder clearPushExtra() {
      copyOnWrite();
      instance.clearPushExtra();
      return this;
    }
    /**
     * <pre>
     * 推送的附加信息
     * </pre>
     *
     * <code>string pushExtra = 4;</code>
     */
    public Builder setPushExtraBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPushExtraBytes(value);
      return this;
    }
  }
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PushMsgRsOuterClass$PushConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "pushTitle_",
            "pushContent_",
            "action_",
            "pushExtra_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\t\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PushMsgRsOuterClass$PushConfig> parser = PARSER;
        if (parser == null) {
          synchronized (PushMsgRsOuterClass$PushConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PushMsgRsOuterClass$PushConfig>(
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


  private static final PushMsgRsOuterClass$PushConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PushMsgRsOuterClass$PushConfig();
    GeneratedMessageLite.registerDefaultInstance(
      PushMsgRsOuterClass$PushConfig.class, DEFAULT_INSTANCE);
  }

  public static PushMsgRsOuterClass$PushConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<PushMsgRsOuterClass$PushConfig> PARSER;

  public static Parser<PushMsgRsOuterClass$PushConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
