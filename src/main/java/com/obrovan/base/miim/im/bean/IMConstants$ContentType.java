package com.obrovan.base.miim.im.bean;

import com.google.protobuf.Internal;

/**
 * Kinds of message content. Numbers 14 to 19, 25 to 49 and 51 to 99 are unassigned, and forNumber
 * returns null for them.
 */
public enum IMConstants$ContentType
    implements Internal.EnumLite {
  /**
   * <pre>
   * 未知内容类型 默认值
   * </pre>
   *
   * <code>UNKNOWN_CONTENT_TYPE = 0;</code>
   */
  UNKNOWN_CONTENT_TYPE(0),
  /**
   * <code>TEXT = 1;</code>
   */
  TEXT(1),
  /**
   * <pre>
   * 图片
   * </pre>
   *
   * <code>PICTURE = 2;</code>
   */
  PICTURE(2),
  /**
   * <pre>
   * 声音
   * </pre>
   *
   * <code>VOICE = 3;</code>
   */
  VOICE(3),
  /**
   * <pre>
   * 视频
   * </pre>
   *
   * <code>VIDEO = 4;</code>
   */
  VIDEO(4),
  /**
   * <pre>
   * 其它文件
   * </pre>
   *
   * <code>FILE = 5;</code>
   */
  FILE(5),
  /**
   * <pre>
   * 引用消息内容
   * </pre>
   *
   * <code>QUOTE = 6;</code>
   */
  QUOTE(6),
  /**
   * <pre>
   * 富文本
   * </pre>
   *
   * <code>RICH_TEXT = 7;</code>
   */
  RICH_TEXT(7),
  /**
   * <pre>
   * 消息撤回
   * </pre>
   *
   * <code>REVOKE_CMD = 8;</code>
   */
  REVOKE_CMD(8),
  /**
   * <pre>
   * 标记已读
   * </pre>
   *
   * <code>MARK_READ_CMD = 9;</code>
   */
  MARK_READ_CMD(9),
  /**
   * <pre>
   * 当权限变更的时候，通知客户端
   * </pre>
   *
   * <code>PERMISSION_CMD = 10;</code>
   */
  PERMISSION_CMD(10),
  /**
   * <pre>
   * 会话信息更新
   * </pre>
   *
   * <code>MSM_UPDATE_CMD = 11;</code>
   */
  MSM_UPDATE_CMD(11),
  /**
   * <code>CLIENT_ACK_CMD = 12;</code>
   */
  CLIENT_ACK_CMD(12),
  /**
   * <pre>
   * 数据包 包ACK
   * </pre>
   *
   * <code>SERVER_ACK_CMD = 13;</code>
   */
  SERVER_ACK_CMD(13),
  /**
   * <pre>
   * 房间已创建
   * </pre>
   *
   * <code>ROOM_CREATED_CMD = 20;</code>
   */
  ROOM_CREATED_CMD(20),
  /**
   * <pre>
   * 房间已关闭
   * </pre>
   *
   * <code>ROOM_CLOSED_CMD = 21;</code>
   */
  ROOM_CLOSED_CMD(21),
  /**
   * <pre>
   * 房成员已加入
   * </pre>
   *
   * <code>MEMBER_JOINED_CMD = 22;</code>
   */
  MEMBER_JOINED_CMD(22),
  /**
   * <pre>
   * 房成员已退出
   * </pre>
   *
   * <code>MEMBER_QUITED_CMD = 23;</code>
   */
  MEMBER_QUITED_CMD(23),
  /**
   * <pre>
   * 上传日志
   * </pre>
   *
   * <code>UPLOAD_LOG_CMD = 24;</code>
   */
  UPLOAD_LOG_CMD(24),
  /**
   * <pre>
   * 空内容
   * </pre>
   *
   * <code>EMPTY = 50;</code>
   */
  EMPTY(50),
  /**
   * <pre>
   * 客户自定义消息
   * </pre>
   *
   * <code>CUSTOMER = 100;</code>
   */
  CUSTOMER(100),
  /**
   * Placeholder for numbers not listed here. getNumber throws for it, so check for it before
   * writing a number back out.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * 未知内容类型 默认值
   * </pre>
   *
   * <code>UNKNOWN_CONTENT_TYPE = 0;</code>
   */
  public static final int UNKNOWN_CONTENT_TYPE_VALUE = 0;
  /**
   * <code>TEXT = 1;</code>
   */
  public static final int TEXT_VALUE = 1;
  /**
   * <pre>
   * 图片
   * </pre>
   *
   * <code>PICTURE = 2;</code>
   */
  public static final int PICTURE_VALUE = 2;
  /**
   * <pre>
   * 声音
   * </pre>
   *
   * <code>VOICE = 3;</code>
   */
  public static final int VOICE_VALUE = 3;
  /**
   * <pre>
   * 视频
   * </pre>
   *
   * <code>VIDEO = 4;</code>
   */
  public static final int VIDEO_VALUE = 4;
  /**
   * <pre>
   * 其它文件
   * </pre>
   *
   * <code>FILE = 5;</code>
   */
  public static final int FILE_VALUE = 5;
  /**
   * <pre>
   * 引用消息内容
   * </pre>
   *
   * <code>QUOTE = 6;</code>
   */
  public static final int QUOTE_VALUE = 6;
  /**
   * <pre>
   * 富文本
   * </pre>
   *
   * <code>RICH_TEXT = 7;</code>
   */
  public static final int RICH_TEXT_VALUE = 7;
  /**
   * <pre>
   * 消息撤回
   * </pre>
   *
   * <code>REVOKE_CMD = 8;</code>
   */
  public static final int REVOKE_CMD_VALUE = 8;
  /**
   * <pre>
   * 标记已读
   * </pre>
   *
   * <code>MARK_READ_CMD = 9;</code>
   */
  public static final int MARK_READ_CMD_VALUE = 9;
  /**
   * <pre>
   * 当权限变更的时候，通知客户端
   * </pre>
   *
   * <code>PERMISSION_CMD = 10;</code>
   */
  public static final int PERMISSION_CMD_VALUE = 10;
  /**
   * <pre>
   * 会话信息更新
   * </pre>
   *
   * <code>MSM_UPDATE_CMD = 11;</code>
   */
  public static final int MSM_UPDATE_CMD_VALUE = 11;
  /**
   * <code>CLIENT_ACK_CMD = 12;</code>
   */
  public static final int CLIENT_ACK_CMD_VALUE = 12;
  /**
   * <pre>
   * 数据包 包ACK
   * </pre>
   *
   * <code>SERVER_ACK_CMD = 13;</code>
   */
  public static final int SERVER_ACK_CMD_VALUE = 13;
  /**
   * <pre>
   * 房间已创建
   * </pre>
   *
   * <code>ROOM_CREATED_CMD = 20;</code>
   */
  public static final int ROOM_CREATED_CMD_VALUE = 20;
  /**
   * <pre>
   * 房间已关闭
   * </pre>
   *
   * <code>ROOM_CLOSED_CMD = 21;</code>
   */
  public static final int ROOM_CLOSED_CMD_VALUE = 21;
  /**
   * <pre>
   * 房成员已加入
   * </pre>
   *
   * <code>MEMBER_JOINED_CMD = 22;</code>
   */
  public static final int MEMBER_JOINED_CMD_VALUE = 22;
  /**
   * <pre>
   * 房成员已退出
   * </pre>
   *
   * <code>MEMBER_QUITED_CMD = 23;</code>
   */
  public static final int MEMBER_QUITED_CMD_VALUE = 23;
  /**
   * <pre>
   * 上传日志
   * </pre>
   *
   * <code>UPLOAD_LOG_CMD = 24;</code>
   */
  public static final int UPLOAD_LOG_CMD_VALUE = 24;
  /**
   * <pre>
   * 空内容
   * </pre>
   *
   * <code>EMPTY = 50;</code>
   */
  public static final int EMPTY_VALUE = 50;
  /**
   * <pre>
   * 客户自定义消息
   * </pre>
   *
   * <code>CUSTOMER = 100;</code>
   */
  public static final int CUSTOMER_VALUE = 100;


  @Override
  public final int getNumber() {
    // The -1 held by UNRECOGNIZED is never returned; this throws instead.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static IMConstants$ContentType valueOf(int value) {
    // Same result as forNumber, including null for unknown numbers.
    return forNumber(value);
  }

  /**
   * Maps a wire number to its constant. Returns null for gaps such as 15, 30 or 60, and for
   * negatives including -1, so this never returns UNRECOGNIZED.
   */
  public static IMConstants$ContentType forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_CONTENT_TYPE;
      case 1: return TEXT;
      case 2: return PICTURE;
      case 3: return VOICE;
      case 4: return VIDEO;
      case 5: return FILE;
      case 6: return QUOTE;
      case 7: return RICH_TEXT;
      case 8: return REVOKE_CMD;
      case 9: return MARK_READ_CMD;
      case 10: return PERMISSION_CMD;
      case 11: return MSM_UPDATE_CMD;
      case 12: return CLIENT_ACK_CMD;
      case 13: return SERVER_ACK_CMD;
      case 20: return ROOM_CREATED_CMD;
      case 21: return ROOM_CLOSED_CMD;
      case 22: return MEMBER_JOINED_CMD;
      case 23: return MEMBER_QUITED_CMD;
      case 24: return UPLOAD_LOG_CMD;
      // EMPTY and CUSTOMER sit apart from the block that ends at 24. A new type needs a case here
      // as well as a constant.
      case 50: return EMPTY;
      case 100: return CUSTOMER;
      default: return null;
    }
  }

  /**
   * Exposes the number-to-constant lookup and returns the same map object on every call.
   */
  public static Internal.EnumLiteMap<IMConstants$ContentType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Used by the protobuf runtime to resolve parsed numbers. Delegating to forNumber keeps it
   * consistent with the switch above.
   */
  private static final Internal.EnumLiteMap<
      IMConstants$ContentType> internalValueMap =
        new Internal.EnumLiteMap<IMConstants$ContentType>() {
          @Override
          public IMConstants$ContentType findValueByNumber(int number) {
            return IMConstants$ContentType.forNumber(number);
          }
        };

  /**
   * Returns the single shared verifier instance.
   */
  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return ContentTypeVerifier.INSTANCE;
  }

  public static final class ContentTypeVerifier implements 
       Internal.EnumVerifier {
          public static final Internal.EnumVerifier INSTANCE = new ContentTypeVerifier();
          /**
           * In range only when forNumber knows the number: 24 and 50 pass, 25 and 49 do not, and
           * the default 0 passes.
           */
          @Override
          public boolean isInRange(int number) {
            return IMConstants$ContentType.forNumber(number) != null;
          }
        }

  /**
   * Wire number fixed at construction. Changing one breaks compatibility with data already encoded
   * under the old number.
   */
  private final int value;

  /**
   * Constants are the only instances, so comparing them with == is valid.
   */
  private IMConstants$ContentType(int value) {
    this.value = value;
  }

}
