/*
 * Raw JNI declarations for the ECR feature: handles travel as long pointers and results as int
 * codes. EcrFeatureNative converts both to typed handles and CrEcrResult constants.
 */
package com.squareup.cardreader.lcr;

public class EcrFeatureNativeJNI {
  public final static native int cr_ecr_term(long paramLong);

  public final static native int cr_ecr_free(long paramLong);

  public final static native int cr_ecr_send_card_detected(long paramLong);

  public final static native int cr_ecr_send_card_error(long paramLong);

  public final static native int cr_ecr_send_card_deactivated(long paramLong);

  public final static native int cr_ecr_send_card_removed(long paramLong);

  /**
   * Returns a raw handle pointer; EcrFeatureNative treats 0 as no handle and returns null.
   */
  public final static native long ecr_initialize(long paramLong, Object paramObject);

  public final static native void ecr_send_response_apdu(long paramLong, byte[] paramArrayOfByte);

  public final static native void ecr_send_rsa_public_key(long paramLong, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, String paramString);
}
