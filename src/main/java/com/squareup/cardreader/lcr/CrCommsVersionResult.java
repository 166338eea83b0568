/*
 * Gives each comms version outcome an integer code and turns a code back into its constant. The
 * counter in SwigNext carries the next free code from one constructor call to the next as the
 * constants are built in order, so OK is 0 and the two update outcomes are 1 and 2.
 */
package com.squareup.cardreader.lcr;

/**
 * Outcome of comparing the reader's comms protocol versions with the library's.
 */
public enum CrCommsVersionResult {
  CR_CARDREADER_COMMS_VERSION_RESULT_OK(0),
  CR_CARDREADER_COMMS_VERSION_RESULT_CARDREADER_UPDATE_REQUIRED,
  CR_CARDREADER_COMMS_VERSION_RESULT_FIRMWARE_UPDATE_REQUIRED;

  public final int swigValue() {
    return swigValue;
  }

  public static CrCommsVersionResult swigToEnum(int swigValue) {
    CrCommsVersionResult[] swigValues = CrCommsVersionResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrCommsVersionResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any code outside 0 to 2, negative ones included, ends here.
    throw new IllegalArgumentException("No enum " + CrCommsVersionResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrCommsVersionResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrCommsVersionResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrCommsVersionResult(CrCommsVersionResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
