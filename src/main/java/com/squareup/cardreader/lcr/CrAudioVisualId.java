/*
 * Pairs each constant with the int used on the native side. The int constructor sets SwigNext.next
 * to one past its value, and the no-arg constructor takes the counter and then increments it.
 */
package com.squareup.cardreader.lcr;

/**
 * Brand sounds and animations the reader asks the POS to play.
 */
public enum CrAudioVisualId {
  CR_AUDIO_VISUAL_NONE(0),
  /**
   * Has no explicit value, so it takes the counter left by NONE's 0, which is 1.
   */
  CR_AUDIO_VISUAL_MASTERCARD_SUCCESS;

  public final int swigValue() {
    return swigValue;
  }

  public static CrAudioVisualId swigToEnum(int swigValue) {
    CrAudioVisualId[] swigValues = CrAudioVisualId.class.getEnumConstants();
    // Because the values 0 and 1 match their array indexes, a valid int is found directly here;
    // any other int also misses in the loop and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrAudioVisualId swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrAudioVisualId.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrAudioVisualId() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrAudioVisualId(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrAudioVisualId(CrAudioVisualId swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
