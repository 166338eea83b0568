package shadow.com.squareup.shared.serum.storage;

import java.util.Date;

/** What the store keeps about one sync service: its session, write sequence and sync progress. */
public interface SyncServiceMetaData {
  String serviceName();

  /** Null until the server gave this service a session. */
  Long sessionId();

  /** The sequence number of the next write request. */
  Long sequence();

  /** The last server version applied to the store. */
  Long appliedServerVersion();

  /** Null until a version sync completed. */
  Date lastSyncTimestamp();

  String syncToken();

  /** True while a version sync has begun and not yet ended. */
  Boolean isVersionSyncIncomplete();
}
