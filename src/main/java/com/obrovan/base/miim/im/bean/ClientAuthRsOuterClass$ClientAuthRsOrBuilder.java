package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both the message and its Builder, so code and desc can be read from either.
 */
public interface ClientAuthRsOuterClass$ClientAuthRsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>int32 code = 1;</code>
   */
  int getCode();

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <pre>
   * 结果描述
   * </pre>
   *
   * <code>string desc = 2;</code>
   */
  String getDesc();
  /**
   * <pre>
   * 结果描述
   * </pre>
   *
   * <code>string desc = 2;</code>
   */
  ByteString
      getDescBytes();

  @Override
  boolean isInitialized();
}
