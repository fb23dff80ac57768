package com.obrovan.base.miim.im.bean;

import com.google.protobuf.Internal;

/**
 * <pre>
 * 优先级
 * </pre>
 */
public enum IMConstants$Priority
    implements Internal.EnumLite {
  /**
   * <code>LOW = 0;</code>
   */
  LOW(0),
  /**
   * <code>NORMAL = 1;</code>
   */
  NORMAL(1),
  /**
   * <pre>
   * 紧急
   * </pre>
   *
   * <code>HIGH = 2;</code>
   */
  HIGH(2),
  /**
   * Numbers other than 0 to 2 resolve to this, and asking for its number throws
   * IllegalArgumentException.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>LOW = 0;</code>
   */
  public static final int LOW_VALUE = 0;
  /**
   * <code>NORMAL = 1;</code>
   */
  public static final int NORMAL_VALUE = 1;
  /**
   * <pre>
   * 紧急
   * </pre>
   *
   * <code>HIGH = 2;</code>
   */
  public static final int HIGH_VALUE = 2;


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
  public static IMConstants$Priority valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null outside 0 to 2, such as for 3 or -1. LOW is 0, so an unset field reads as LOW.
   */
  public static IMConstants$Priority forNumber(int value) {
    switch (value) {
      case 0: return LOW;
      case 1: return NORMAL;
      case 2: return HIGH;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<IMConstants$Priority>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Delegates to forNumber, so lookups here and in the verifier cannot disagree.
   */
  private static final Internal.EnumLiteMap<
      IMConstants$Priority> internalValueMap =
        new Internal.EnumLiteMap<IMConstants$Priority>() {
          @Override
          public IMConstants$Priority findValueByNumber(int number) {
            return IMConstants$Priority.forNumber(number);
          }
        };

  public static Internal.EnumVerifier 
      internalGetVerifier() {
    return PriorityVerifier.INSTANCE;
  }

  public static final class PriorityVerifier implements 
       Internal.EnumVerifier {
          public static final Internal.EnumVerifier INSTANCE = new PriorityVerifier();
          @Override
          public boolean isInRange(int number) {
            // In range only when forNumber returns non-null, so 2 passes and 3 fails.
            return IMConstants$Priority.forNumber(number) != null;
          }
        }

  private final int value;

  private IMConstants$Priority(int value) {
    this.value = value;
  }

}
