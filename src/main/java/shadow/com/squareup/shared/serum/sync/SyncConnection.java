package shadow.com.squareup.shared.serum.sync;

import io.reactivex.Completable;

/** The life of the sync store: set up before use, then closed or purged once. */
public interface SyncConnection {
  /** Prepares the store, rebuilding synthetic tables that need it. */
  Completable initialize();

  /** Closes the store; nothing may use it afterwards. */
  Completable close();

  /** Deletes the store; nothing may use it afterwards. */
  Completable purge();
}
