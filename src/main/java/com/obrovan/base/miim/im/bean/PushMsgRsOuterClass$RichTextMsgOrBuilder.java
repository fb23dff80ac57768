package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by the RichTextMsg message and its Builder, so callers can read either one
 * the same way. String getters never return null; an unset field reads as the empty string. Each
 * Bytes getter encodes the string as UTF-8 on every call. getLinks(index) needs 0 <= index <
 * getLinksCount(), and the Builder's links list cannot be modified.
 */
public interface PushMsgRsOuterClass$RichTextMsgOrBuilder extends
        MessageLiteOrBuilder {

  /**
   * <pre>
   * 消息标题
   * </pre>
   *
   * <code>string title = 1;</code>
   */
  String getTitle();
  /**
   * <pre>
   * 消息标题
   * </pre>
   *
   * <code>string title = 1;</code>
   */
  ByteString
      getTitleBytes();

  /**
   * <pre>
   * 消息内容
   * </pre>
   *
   * <code>string content = 2;</code>
   */
  String getContent();
  /**
   * <pre>
   * 消息内容
   * </pre>
   *
   * <code>string content = 2;</code>
   */
  ByteString
      getContentBytes();

  /**
   * <pre>
   * 消息提示音
   * </pre>
   *
   * <code>string sound = 3;</code>
   */
  String getSound();
  /**
   * <pre>
   * 消息提示音
   * </pre>
   *
   * <code>string sound = 3;</code>
   */
  ByteString
      getSoundBytes();

  /**
   * <pre>
   * 消息链接相关内容
   * </pre>
   *
   * <code>repeated Link links = 4;</code>
   */
  List<PushMsgRsOuterClass$Link>
      getLinksList();
  /**
   * <pre>
   * 消息链接相关内容
   * </pre>
   *
   * <code>repeated Link links = 4;</code>
   */
  PushMsgRsOuterClass$Link getLinks(int index);
  /**
   * <pre>
   * 消息链接相关内容
   * </pre>
   *
   * <code>repeated Link links = 4;</code>
   */
  int getLinksCount();

  /**
   * <pre>
   * 消息名称
   * </pre>
   *
   * <code>string msgName = 5;</code>
   */
  String getMsgName();
  /**
   * <pre>
   * 消息名称
   * </pre>
   *
   * <code>string msgName = 5;</code>
   */
  ByteString
      getMsgNameBytes();

  /**
   * <pre>
   * 消息标题对应的key
   * </pre>
   *
   * <code>string titleKey = 6;</code>
   */
  String getTitleKey();
  /**
   * <pre>
   * 消息标题对应的key
   * </pre>
   *
   * <code>string titleKey = 6;</code>
   */
  ByteString
      getTitleKeyBytes();

  /**
   * <pre>
   * 消息内容对应的key
   * </pre>
   *
   * <code>string contentKey = 7;</code>
   */
  String getContentKey();
  /**
   * <pre>
   * 消息内容对应的key
   * </pre>
   *
   * <code>string contentKey = 7;</code>
   */
  ByteString
      getContentKeyBytes();
}
