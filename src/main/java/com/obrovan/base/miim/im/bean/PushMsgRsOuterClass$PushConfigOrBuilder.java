package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by PushConfig and its Builder, whose getters read the wrapped instance. An
 * unset action gives hasAction() false, and getAction() returns the empty PushAction rather than
 * null.
 */
public interface PushMsgRsOuterClass$PushConfigOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   *推送的标题
   * </pre>
   *
   * <code>string pushTitle = 1;</code>
   */
  String getPushTitle();
  /**
   * <pre>
   *推送的标题
   * </pre>
   *
   * <code>string pushTitle = 1;</code>
   */
  ByteString
      getPushTitleBytes();

  /**
   * <pre>
   *推送的内容
   * </pre>
   *
   * <code>string pushContent = 2;</code>
   */
  String getPushContent();
  /**
   * <pre>
   *推送的内容
   * </pre>
   *
   * <code>string pushContent = 2;</code>
   */
  ByteString
      getPushContentBytes();

  /**
   * <pre>
   * 推送后续动作
   * </pre>
   *
   * <code>.PushAction action = 3;</code>
   */
  boolean hasAction();
  /**
   * <pre>
   * 推送后续动作
   * </pre>
   *
   * <code>.PushAction action = 3;</code>
   */
  PushMsgRsOuterClass$PushAction getAction();

  /**
   * <pre>
   * 推送的附加信息
   * </pre>
   *
   * <code>string pushExtra = 4;</code>
   */
  String getPushExtra();
  /**
   * <pre>
   * 推送的附加信息
   * </pre>
   *
   * <code>string pushExtra = 4;</code>
   */
  ByteString
      getPushExtraBytes();

  /**
   * Reaches the empty PushConfig from either a message or a builder.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * PushConfig answers its memoized check with 1, so this holds for it.
   */
  @Override
  boolean isInitialized();
}
