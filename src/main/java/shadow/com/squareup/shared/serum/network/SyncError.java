/*
 * Unchecked exception for a failed sync that carries an ErrorType, so handlers can branch on the
 * kind of failure instead of parsing the message.
 */
package shadow.com.squareup.shared.serum.network;

public class SyncError extends RuntimeException {
  public enum ErrorType {
    SERUM_CLIENT,
    SERUM_SERVER,
    SERUM_UNKNOWN,
    HTTP_CLIENT,
    HTTP_NETWORK,
    HTTP_SERVER,
    HTTP_SESSION_EXPIRED,
    HTTP_TOO_MANY_REQUESTS,
    SESSION_EXPIRED,
    UNAUTHORIZED,
  }

  public final ErrorType errorType;

  public SyncError(ErrorType errorType, String message) {
    super(message);
    this.errorType = errorType;
  }
}
