package shadow.com.squareup.shared.serum.sync;

/** Where a sync session is: begun, going on for another round, or complete. */
public enum SyncState {
  SYNC_BEGIN,
  SYNC_CONTINUE,
  SYNC_COMPLETE,
}
