/*
 * Maps the two track bits to their integer codes and back. Both codes are explicit, 1 and 2, so
 * they do not match array positions 0 and 1.
 */
package com.squareup.cardreader.lcr;

/**
 * Bits of a swiped card's track mask.
 */
public enum CrMagswipeTrackTypeBitmask {
  CR_MAGSWIPE_TRACK_TYPE_BITMASK_ONE(1),
  CR_MAGSWIPE_TRACK_TYPE_BITMASK_TWO(2);

  public final int swigValue() {
    return swigValue;
  }

  public static CrMagswipeTrackTypeBitmask swigToEnum(int swigValue) {
    CrMagswipeTrackTypeBitmask[] swigValues = CrMagswipeTrackTypeBitmask.class.getEnumConstants();
    // swigToEnum(1) checks index 1, finds TWO with code 2, and falls through to the scan, which
    // returns ONE. swigToEnum(2) fails the bound, and the scan returns TWO.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrMagswipeTrackTypeBitmask swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // A combined mask such as 3 matches no constant and throws.
    throw new IllegalArgumentException("No enum " + CrMagswipeTrackTypeBitmask.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrMagswipeTrackTypeBitmask() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrMagswipeTrackTypeBitmask(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrMagswipeTrackTypeBitmask(CrMagswipeTrackTypeBitmask swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
