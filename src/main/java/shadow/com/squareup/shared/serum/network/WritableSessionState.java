package shadow.com.squareup.shared.serum.network;

/**
 * The {@link #getSeq()} and {@link #getSessionId()} of a writable session.
 */
public abstract class WritableSessionState {

  public abstract long getSeq();
  public abstract long getSessionId();

  /**
   * Pairs a sequence number with the session it belongs to. Both are primitives, so neither can be
   * null.
   */
  public static WritableSessionState create(long sessionId, long seq) {
    return new AutoValue_WritableSessionState(seq, sessionId);
  }

}
