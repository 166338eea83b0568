/*
 * Maps each reader hardware type to a fixed integer code and back. Constants are built in
 * declaration order, and each one without an argument takes the code after the previous one, so
 * the sequence runs unbroken from 0. swigToEnum inverts that mapping, first by array index and
 * then by search.
 */
package com.squareup.cardreader.lcr;

/**
 * Reader hardware types, numbered as ReaderProtos LcrReaderType; ECR follows S3.
 */
public enum CrCardreaderType {
  CR_CARDREADER_READER_TYPE_UNKNOWN(0),
  CR_CARDREADER_READER_TYPE_GEN2,
  CR_CARDREADER_READER_TYPE_O1,
  CR_CARDREADER_READER_TYPE_R4,
  CR_CARDREADER_READER_TYPE_R6,
  CR_CARDREADER_READER_TYPE_R12,
  CR_CARDREADER_READER_TYPE_A10,
  CR_CARDREADER_READER_TYPE_X2,
  CR_CARDREADER_READER_TYPE_R12C,
  CR_CARDREADER_READER_TYPE_T2,
  CR_CARDREADER_READER_TYPE_X2B,
  CR_CARDREADER_READER_TYPE_T2B,
  CR_CARDREADER_READER_TYPE_S3,
  /**
   * ECR takes 13, one past S3 at 12, because only UNKNOWN gives an explicit value.
   */
  CR_CARDREADER_READER_TYPE_ECR;

  public final int swigValue() {
    return swigValue;
  }

  public static CrCardreaderType swigToEnum(int swigValue) {
    CrCardreaderType[] swigValues = CrCardreaderType.class.getEnumConstants();
    // Index lookup works here because codes equal positions. swigToEnum(13) returns ECR at once,
    // while 14 fails the bound and reaches the throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrCardreaderType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrCardreaderType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrCardreaderType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrCardreaderType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrCardreaderType(CrCardreaderType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
