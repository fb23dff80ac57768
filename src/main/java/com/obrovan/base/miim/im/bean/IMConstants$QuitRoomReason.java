package com.obrovan.base.miim.im.bean;

import com.google.protobuf.Internal;

/**
 * Why a member left a room. QUIT is 0, so an unset reason reads as an ordinary quit.
 */
public enum IMConstants$QuitRoomReason
    implements Internal.EnumLite {
  /**
   * <code>QUIT = 0;</code>
   */
  QUIT(0),
  /**
   * <pre>
   * 被管理员踢出
   * </pre>
   *
   * <code>KICK_OUT_BY_MANAGER = 1;</code>
   */
  KICK_OUT_BY_MANAGER(1),
  /**
   * <pre>
   * 房间被关闭
   * </pre>
   *
   * <code>ROOM_CLOSE = 2;</code>
   */
  ROOM_CLOSE(2),
  /**
   * <pre>
   * 进黑名单
   * </pre>
   *
   * <code>BLACK = 3;</code>
   */
  BLACK(3),
  /**
   * <pre>
   * 连接关闭
   * </pre>
   *
   * <code>CONN_CLOSE = 4;</code>
   */
  CONN_CLOSE(4),
  /**
   * Holds reasons outside 0 to 4. getNumber throws for it rather than returning -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>QUIT = 0;</code>
   */
  public static final int QUIT_VALUE = 0;
  /**
   * <pre>
   * 被管理员踢出
   * </pre>
   *
   * <code>KICK_OUT_BY_MANAGER = 1;</code>
   */
  public static final int KICK_OUT_BY_MANAGER_VALUE = 1;
  /**
   * <pre>
   * 房间被关闭
   * </pre>
   *
   * <code>ROOM_CLOSE = 2;</code>
   */
  public static final int ROOM_CLOSE_VALUE = 2;
  /**
   * <pre>
   * 进黑名单
   * </pre>
   *
   * <code>BLACK = 3;</code>
   */
  public static final int BLACK_VALUE = 3;
  /**
   * <pre>
   * 连接关闭
   * </pre>
   *
   * <code>CONN_CLOSE = 4;</code>
   */
  public static final int CONN_CLOSE_VALUE = 4;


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
  public static IMConstants$QuitRoomReason valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null for numbers above 4 or below 0, such as 5. Callers must handle null separately
   * from UNRECOGNIZED.
   */
  public static IMConstants$QuitRoomReason forNumber(int value) {
    switch (value) {
      case 0: return QUIT;
      case 1: return KICK_OUT_BY_MANAGER;
      case 2: return ROOM_CLOSE;
      case 3: return BLACK;
      case 4: return CONN_CLOSE;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<IMConstants$QuitRoomReason>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      IMConstants$QuitRoomReason> internalValueMap =
        new Internal.EnumLiteMap<IMConstants$QuitRoomReason>() {
          @Override
          public IMConstants$QuitRoomReason findValueByNumber(int number) {
            return IMConstants$QuitRoomReason.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return QuitRoomReasonVerifier.INSTANCE;
  }

  public static final class QuitRoomReasonVerifier implements 
       Internal.EnumVerifier {
          public static final Internal.EnumVerifier INSTANCE = new QuitRoomReasonVerifier();
          @Override
          public boolean isInRange(int number) {
            // Accepts only 0 to 4, the same set forNumber maps.
            return IMConstants$QuitRoomReason.forNumber(number) != null;
          }
        }

  /**
   * Each number must stay fixed once used, since stored or sent messages carry only the number.
   */
  private final int value;

  private IMConstants$QuitRoomReason(int value) {
    this.value = value;
  }

}
