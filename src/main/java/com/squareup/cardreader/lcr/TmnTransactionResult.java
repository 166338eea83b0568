/*
 * Maps the native int codes for a transaction's outcome to Java constants and back. Codes follow
 * declaration order from the explicit 0, so SUCCESS is 0, FAILURE 1, CANCELED 2 and TIMED_OUT 3.
 */
package com.squareup.cardreader.lcr;

/**
 * How an e-money transaction on the reader ended.
 */
public enum TmnTransactionResult {
  TMN_TRANSACTION_RESULT_SUCCESS(0),
  TMN_TRANSACTION_RESULT_FAILURE,
  TMN_TRANSACTION_RESULT_CANCELED,
  TMN_TRANSACTION_RESULT_TIMED_OUT;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an array index first, which works when the codes run 0 to 3 as here: a code
   * of 2 picks CANCELED. Otherwise it scans every constant, and a code such as 7 matches none and
   * throws.
   */
  public static TmnTransactionResult swigToEnum(int swigValue) {
    TmnTransactionResult[] swigValues = TmnTransactionResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TmnTransactionResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TmnTransactionResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TmnTransactionResult() {
    // Takes the next free code and advances the counter, relying on enum constants being built in
    // declaration order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TmnTransactionResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TmnTransactionResult(TmnTransactionResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because an enum's constructors may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
