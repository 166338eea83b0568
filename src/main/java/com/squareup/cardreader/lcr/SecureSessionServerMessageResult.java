package com.squareup.cardreader.lcr;

/**
 * What the native secure session reports after it has taken a message from the server: the result,
 * the server's error, the hint for the user and the server's localized title and description. The
 * native side builds it through the int constructor.
 */
public class SecureSessionServerMessageResult {
  public final CrSecureSessionResult result;
  public final CrSecureSessionServerError error;
  public final CrSecureSessionUxHint uxHint;
  public final String localizedTitle;
  public final String localizedDescription;

  public SecureSessionServerMessageResult(int result, int error, int uxHint, String localizedTitle,
      String localizedDescription) {
    this.result = CrSecureSessionResult.swigToEnum(result);
    this.error = CrSecureSessionServerError.swigToEnum(error);
    this.uxHint = CrSecureSessionUxHint.swigToEnum(uxHint);
    this.localizedTitle = localizedTitle;
    this.localizedDescription = localizedDescription;
  }
}
