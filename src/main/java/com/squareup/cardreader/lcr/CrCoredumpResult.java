/*
 * Pairs each core dump result with an integer code and converts a code back to its constant. Only
 * SUCCESS states its code; the others take consecutive codes from the shared counter in SwigNext,
 * so the nine constants cover 0 through 8 with no gaps.
 */
package com.squareup.cardreader.lcr;

/**
 * Result codes of the native core dump feature calls: SUCCESS is 0, the failures follow it in order.
 */
public enum CrCoredumpResult {
  CR_COREDUMP_RESULT_SUCCESS(0),
  CR_COREDUMP_RESULT_INVALID_PARAMETER,
  CR_COREDUMP_RESULT_NOT_INITIALIZED,
  CR_COREDUMP_RESULT_ALREADY_INITIALIZED,
  CR_COREDUMP_RESULT_NOT_TERMINATED,
  CR_COREDUMP_RESULT_ALREADY_TERMINATED,
  CR_COREDUMP_RESULT_SESSION_ERROR,
  CR_COREDUMP_RESULT_CALL_UNEXPECTED,
  /**
   * GENERIC_ERROR ends the run at 8, so 9 and above have no constant.
   */
  CR_COREDUMP_RESULT_GENERIC_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  public static CrCoredumpResult swigToEnum(int swigValue) {
    CrCoredumpResult[] swigValues = CrCoredumpResult.class.getEnumConstants();
    // Because codes match positions, the index check finds any valid code without scanning; the
    // loop below runs only for codes the check rejects.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrCoredumpResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrCoredumpResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrCoredumpResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrCoredumpResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrCoredumpResult(CrCoredumpResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
