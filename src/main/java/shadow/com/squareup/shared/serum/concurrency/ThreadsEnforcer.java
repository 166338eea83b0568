package shadow.com.squareup.shared.serum.concurrency;

/** Checks that serum's work runs on the thread meant for it. */
public interface ThreadsEnforcer {
  /** Throws, with message, unless called on the file thread. */
  void enforceFileThread(String message);

  /** Throws unless called on the main thread. */
  void enforceMainThread();
}
