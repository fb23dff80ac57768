package com.obrovan.base.miim.im.bean;

import com.google.protobuf.Internal;

/**
 * <pre>
 * 协议指令id枚举值
 * </pre>
 */
public enum IMConstants$CmdId
    implements Internal.EnumLite {
  /**
   * <pre>
   * 未知协议 默认值
   * </pre>
   *
   * <code>UNKNOWN = 0;</code>
   */
  UNKNOWN(0),
  /**
   * <pre>
   * 认证请求
   * </pre>
   *
   * <code>AUTH = 1;</code>
   */
  AUTH(1),
  /**
   * <pre>
   * 认证响应
   * </pre>
   *
   * <code>AUTH_RS = 2;</code>
   */
  AUTH_RS(2),
  /**
   * <pre>
   * 重连请求
   * </pre>
   *
   * <code>RE_AUTH = 3;</code>
   */
  RE_AUTH(3),
  /**
   * <pre>
   * 重连响应
   * </pre>
   *
   * <code>RE_AUTH_RS = 4;</code>
   */
  RE_AUTH_RS(4),
  /**
   * <pre>
   * 踢下线
   * </pre>
   *
   * <code>KICK = 5;</code>
   */
  KICK(5),
  /**
   * <pre>
   * 心跳包
   * </pre>
   *
   * <code>HEART_BEAT = 6;</code>
   */
  HEART_BEAT(6),
  /**
   * <code>CLIENT_ACK = 7;</code>
   */
  CLIENT_ACK(7),
  /**
   * <pre>
   * 数据包ACK
   * </pre>
   *
   * <code>SERVER_ACK = 8;</code>
   */
  SERVER_ACK(8),
  /**
   * <pre>
   * 关闭连接
   * </pre>
   *
   * <code>CLOSE_CONN = 9;</code>
   */
  CLOSE_CONN(9),
  /**
   * Application commands start at 256, so 10 to 255 are unassigned and forNumber returns null for
   * them.
   */
  CUSTOMER_MSG(256),
  /**
   * <pre>
   * 房间相关
   * </pre>
   *
   * <code>CUSTOMER_ROOM = 512;</code>
   */
  CUSTOMER_ROOM(512),
  /**
   * Stands for numbers forNumber does not know. It has no number of its own: getNumber throws for
   * it, so -1 is never returned.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * 未知协议 默认值
   * </pre>
   *
   * <code>UNKNOWN = 0;</code>
   */
  public static final int UNKNOWN_VALUE = 0;
  /**
   * <pre>
   * 认证请求
   * </pre>
   *
   * <code>AUTH = 1;</code>
   */
  public static final int AUTH_VALUE = 1;
  /**
   * <pre>
   * 认证响应
   * </pre>
   *
   * <code>AUTH_RS = 2;</code>
   */
  public static final int AUTH_RS_VALUE = 2;
  /**
   * <pre>
   * 重连请求
   * </pre>
   *
   * <code>RE_AUTH = 3;</code>
   */
  public static final int RE_AUTH_VALUE = 3;
  /**
   * <pre>
   * 重连响应
   * </pre>
   *
   * <code>RE_AUTH_RS = 4;</code>
   */
  public static final int RE_AUTH_RS_VALUE = 4;
  /**
   * <pre>
   * 踢下线
   * </pre>
   *
   * <code>KICK = 5;</code>
   */
  public static final int KICK_VALUE = 5;
  /**
   * <pre>
   * 心跳包
   * </pre>
   *
   * <code>HEART_BEAT = 6;</code>
   */
  public static final int HEART_BEAT_VALUE = 6;
  /**
   * <code>CLIENT_ACK = 7;</code>
   */
  public static final int CLIENT_ACK_VALUE = 7;
  /**
   * <pre>
   * 数据包ACK
   * </pre>
   *
   * <code>SERVER_ACK = 8;</code>
   */
  public static final int SERVER_ACK_VALUE = 8;
  /**
   * <pre>
   * 关闭连接
   * </pre>
   *
   * <code>CLOSE_CONN = 9;</code>
   */
  public static final int CLOSE_CONN_VALUE = 9;
  /**
   * Compile-time constant, so it can be used as a switch case label where getNumber() cannot.
   */
  public static final int CUSTOMER_MSG_VALUE = 256;
  /**
   * <pre>
   * 房间相关
   * </pre>
   *
   * <code>CUSTOMER_ROOM = 512;</code>
   */
  public static final int CUSTOMER_ROOM_VALUE = 512;


  @Override
  public final int getNumber() {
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
  public static IMConstants$CmdId valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null, not UNRECOGNIZED, for unlisted numbers such as 10 or 300, so callers must check
   * for null.
   */
  public static IMConstants$CmdId forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return AUTH;
      case 2: return AUTH_RS;
      case 3: return RE_AUTH;
      case 4: return RE_AUTH_RS;
      case 5: return KICK;
      case 6: return HEART_BEAT;
      case 7: return CLIENT_ACK;
      case 8: return SERVER_ACK;
      case 9: return CLOSE_CONN;
      case 256: return CUSTOMER_MSG;
      case 512: return CUSTOMER_ROOM;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<IMConstants$CmdId>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Lookup the protobuf runtime uses to turn parsed numbers into constants. It delegates to
   * forNumber, so both always agree.
   */
  private static final Internal.EnumLiteMap<
      IMConstants$CmdId> internalValueMap =
        new Internal.EnumLiteMap<IMConstants$CmdId>() {
          @Override
          public IMConstants$CmdId findValueByNumber(int number) {
            return IMConstants$CmdId.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return CmdIdVerifier.INSTANCE;
  }

  public static final class CmdIdVerifier implements 
       Internal.EnumVerifier {
          public static final Internal.EnumVerifier INSTANCE = new CmdIdVerifier();
          @Override
          public boolean isInRange(int number) {
            // A number passes only if forNumber maps it. 0 (UNKNOWN) and 256 pass; 257 does not.
            return IMConstants$CmdId.forNumber(number) != null;
          }
        }

  private final int value;

  private IMConstants$CmdId(int value) {
    this.value = value;
  }

}
