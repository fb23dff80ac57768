package com.obrovan.base.miim.im.bean;

import com.google.protobuf.Internal;

/**
 * <pre>
 * 会话类型
 * </pre>
 */
public enum IMConstants$ConvType
    implements Internal.EnumLite {
  /**
   * <pre>
   * 未知会话 默认值
   * </pre>
   *
   * <code>UNKNOWN_CHAT = 0;</code>
   */
  UNKNOWN_CHAT(0),
  /**
   * <pre>
   * 单聊
   * </pre>
   *
   * <code>SINGLE_CHAT = 1;</code>
   */
  SINGLE_CHAT(1),
  /**
   * <pre>
   * 群聊
   * </pre>
   *
   * <code>GROUP_CHAT = 2;</code>
   */
  GROUP_CHAT(2),
  /**
   * <pre>
   * 房间
   * </pre>
   *
   * <code>ROOM_CHAT = 3;</code>
   */
  ROOM_CHAT(3),
  /**
   * <pre>
   * 命令
   * </pre>
   *
   * <code>CMD_MSG = 4;</code>
   */
  CMD_MSG(4),
  /**
   * Stands for numbers above 4 or below 0 seen on the wire. It has no usable number, and getNumber
   * throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * 未知会话 默认值
   * </pre>
   *
   * <code>UNKNOWN_CHAT = 0;</code>
   */
  public static final int UNKNOWN_CHAT_VALUE = 0;
  /**
   * <pre>
   * 单聊
   * </pre>
   *
   * <code>SINGLE_CHAT = 1;</code>
   */
  public static final int SINGLE_CHAT_VALUE = 1;
  /**
   * <pre>
   * 群聊
   * </pre>
   *
   * <code>GROUP_CHAT = 2;</code>
   */
  public static final int GROUP_CHAT_VALUE = 2;
  /**
   * <pre>
   * 房间
   * </pre>
   *
   * <code>ROOM_CHAT = 3;</code>
   */
  public static final int ROOM_CHAT_VALUE = 3;
  /**
   * <pre>
   * 命令
   * </pre>
   *
   * <code>CMD_MSG = 4;</code>
   */
  public static final int CMD_MSG_VALUE = 4;


  @Override
  public final int getNumber() {
    // Compares by identity, which works because enum constants are singletons.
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
  public static IMConstants$ConvType valueOf(int value) {
    // Identical to forNumber, including null for unknown numbers.
    return forNumber(value);
  }

  /**
   * Only 0 to 4 map to a constant; any other number, such as 5, returns null.
   */
  public static IMConstants$ConvType forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_CHAT;
      case 1: return SINGLE_CHAT;
      case 2: return GROUP_CHAT;
      case 3: return ROOM_CHAT;
      case 4: return CMD_MSG;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<IMConstants$ConvType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      IMConstants$ConvType> internalValueMap =
        new Internal.EnumLiteMap<IMConstants$ConvType>() {
          @Override
          public IMConstants$ConvType findValueByNumber(int number) {
            return IMConstants$ConvType.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return ConvTypeVerifier.INSTANCE;
  }

  public static final class ConvTypeVerifier implements 
       Internal.EnumVerifier {
          public static final Internal.EnumVerifier INSTANCE = new ConvTypeVerifier();
          @Override
          public boolean isInRange(int number) {
            // True for exactly 0 to 4, matching forNumber.
            return IMConstants$ConvType.forNumber(number) != null;
          }
        }

  /**
   * The number written on the wire. UNKNOWN_CHAT's 0 is also what an unset field reads as.
   */
  private final int value;

  private IMConstants$ConvType(int value) {
    this.value = value;
  }

}
