/*
 * Immutable pair of a sequence number and a session id, printed as WritableSessionState{seq=...,
 * sessionId=...}.
 */
package shadow.com.squareup.shared.serum.network;

/**
 * Equal when both the sequence number and the session id match.
 */
final class AutoValue_WritableSessionState extends WritableSessionState {

  private final long seq;
  private final long sessionId;

  AutoValue_WritableSessionState(
      long seq,
      long sessionId) {
    this.seq = seq;
    this.sessionId = sessionId;
  }

  @Override
  public long getSeq() {
    return seq;
  }

  @Override
  public long getSessionId() {
    return sessionId;
  }

  @Override
  public String toString() {
    return "WritableSessionState{"
        + "seq=" + seq + ", "
        + "sessionId=" + sessionId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WritableSessionState) {
      WritableSessionState that = (WritableSessionState) o;
      // Any WritableSessionState can match, with its values read through its getters.
      return (this.seq == that.getSeq())
           && (this.sessionId == that.getSessionId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((seq >>> 32) ^ seq);
    // Multiplying between the two fields makes their order count: seq 1 with session 0 hashes
    // differently from seq 0 with session 1. Overflow simply wraps within int.
    h$ *= 1000003;
    h$ ^= (int) ((sessionId >>> 32) ^ sessionId);
    return h$;
  }

}
