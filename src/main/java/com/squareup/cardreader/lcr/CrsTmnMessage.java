/*
 * Java view of a native status-message enumeration. swigToEnum maps an int code to its constant
 * and throws for any code that has no constant.
 */
package com.squareup.cardreader.lcr;

public enum CrsTmnMessage {
  /**
   * Codes 0 through 18 equal their ordinals, so any of them is found directly by index.
   */
  TMN_MSG_UNKNOWN_ERROR(0),
  TMN_MSG_WAITING(1),
  TMN_MSG_PROCESSING_TRANSACTION(2),
  TMN_MSG_COMPLETE_NORMAL_SETTLE(3),
  TMN_MSG_INSUFFICIENT_BALANCE(4),
  TMN_MSG_SEVERAL_SUICA_CARD(5),
  TMN_MSG_RETAP_WAITING(6),
  TMN_MSG_ONLINE_PROCESSING(7),
  TMN_MSG_COMPLETE_NORMAL_CHECK_BAL(8),
  TMN_MSG_READ_ERROR(9),
  TMN_MSG_WRITE_ERROR(10),
  TMN_MSG_INVALID_CARD(11),
  TMN_MSG_CANCEL(12),
  TMN_MSG_DIFFERENT_CARD(13),
  TMN_MSG_COMMON_ERROR(14),
  TMN_MSG_EXCEEDED_LIMIT_AMOUNT(15),
  TMN_MSG_EXPIRED_CARD(16),
  TMN_MSG_LOCKED_MOBILE_SERVICE(17),
  TMN_MSG_WRONG_CARD_ERROR(18),
  /**
   * The codes jump from 18 to 32 while the ordinal goes on at 19. swigToEnum(32) fails the index
   * check (32 is not below the 23 constants) and is found by the scan. swigToEnum(19) hits index
   * 19, whose code is 32, misses, scans, and throws.
   */
  TMN_MSG_POLLING_TIMEOUT(32),
  TMN_MSG_MIRYO_RESULT_SUCCESS(33),
  TMN_MSG_MIRYO_RESULT_FAILURE(34),
  TMN_MSG_MIRYO_RESULT_UNKNOWN(35);

  public final int swigValue() {
    return swigValue;
  }

  public static CrsTmnMessage swigToEnum(int swigValue) {
    CrsTmnMessage[] swigValues = CrsTmnMessage.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsTmnMessage swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Codes in the gap 19..31, or above 35, end here.
    throw new IllegalArgumentException("No enum " + CrsTmnMessage.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsTmnMessage() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrsTmnMessage(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrsTmnMessage(CrsTmnMessage swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
