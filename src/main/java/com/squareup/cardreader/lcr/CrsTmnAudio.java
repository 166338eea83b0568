/*
 * Java view of a native audio-cue enumeration whose constants carry fixed codes rather than
 * positions; swigToEnum maps a code back to its constant.
 */
package com.squareup.cardreader.lcr;

public enum CrsTmnAudio {
  /**
   * Codes start at 10 and skip values, so none equals its ordinal (index 0 holds 10, index 5 holds
   * 91).
   */
  TMN_AUDIO_QP_SUCCESS(10),
  TMN_AUDIO_ID_SUCCESS(20),
  TMN_AUDIO_SUICA_SUCCESS(30),
  TMN_AUDIO_SUICA_SUCCESS_2(31),
  TMN_AUDIO_FAILURE(90),
  TMN_AUDIO_RE_TOUCH_LOOP(91);

  public final int swigValue() {
    return swigValue;
  }

  public static CrsTmnAudio swigToEnum(int swigValue) {
    CrsTmnAudio[] swigValues = CrsTmnAudio.class.getEnumConstants();
    // This index check never matches for this enum, so lookups such as 31 are answered by the
    // loop, which finds SUICA_SUCCESS_2 at index 3.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsTmnAudio swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // A code not in the list, for example 32 or 0, throws here.
    throw new IllegalArgumentException("No enum " + CrsTmnAudio.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsTmnAudio() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrsTmnAudio(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrsTmnAudio(CrsTmnAudio swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
