package shadow.com.squareup.shared.serum.logging;

/** The time source that serum measures durations with. */
public interface Clock {
  /** Milliseconds since some fixed point, counting on through sleep. */
  long getElapsedRealtime();
}
