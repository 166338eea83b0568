/*
 * Immutable carrier of one session id, read through getSessionId and printed as
 * CreateSessionResponse{sessionId=...}.
 */
package shadow.com.squareup.shared.serum.network;

import shadow.com.squareup.shared.serum.network.SerumEndpoint.CreateSessionResponse;

/**
 * Equal when the session ids match.
 */
final class AutoValue_SerumEndpoint_CreateSessionResponse extends CreateSessionResponse {

  private final long sessionId;

  AutoValue_SerumEndpoint_CreateSessionResponse(
      long sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public long getSessionId() {
    return sessionId;
  }

  @Override
  public String toString() {
    return "CreateSessionResponse{"
        + "sessionId=" + sessionId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CreateSessionResponse can match, not only this class, because the other id is read
    // through getSessionId.
    if (o instanceof CreateSessionResponse) {
      CreateSessionResponse that = (CreateSessionResponse) o;
      return this.sessionId == that.getSessionId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folding the high 32 bits onto the low 32 keeps ids that differ only above bit 31 apart. For
    // example, id 5 gives 1000003 ^ 5 = 1000006.
    h$ ^= (int) ((sessionId >>> 32) ^ sessionId);
    return h$;
  }

}
