/*
 * Maps event log result constants to integer codes and back, with codes assigned in declaration
 * order from 0 to 8 through the counter in SwigNext.
 */
package com.squareup.cardreader.lcr;

/**
 * Result codes of the native event log feature calls: SUCCESS is 0, the failures follow it in order.
 */
public enum CrEventLogResult {
  CR_EVENTLOG_RESULT_SUCCESS(0),
  CR_EVENTLOG_RESULT_INVALID_PARAMETER,
  CR_EVENTLOG_RESULT_NOT_INITIALIZED,
  CR_EVENTLOG_RESULT_ALREADY_INITIALIZED,
  CR_EVENTLOG_RESULT_NOT_TERMINATED,
  CR_EVENTLOG_RESULT_ALREADY_TERMINATED,
  CR_EVENTLOG_RESULT_SESSION_ERROR,
  CR_EVENTLOG_RESULT_CALL_UNEXPECTED,
  CR_EVENTLOG_RESULT_GENERIC_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  public static CrEventLogResult swigToEnum(int swigValue) {
    CrEventLogResult[] swigValues = CrEventLogResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrEventLogResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrEventLogResult.class + " with value " + swigValue);
  }

  /**
   * Used by every constant declared without an argument: it takes the counter as its code, then
   * increments the counter.
   */
  @SuppressWarnings("unused")
  private CrEventLogResult() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Used by SUCCESS with 0. It also sets the counter to one past that code, so the next constant
   * continues from it.
   */
  @SuppressWarnings("unused")
  private CrEventLogResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrEventLogResult(CrEventLogResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Nested holder for the counter, because an enum constructor may not read or write a static
   * field of its own enum.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
