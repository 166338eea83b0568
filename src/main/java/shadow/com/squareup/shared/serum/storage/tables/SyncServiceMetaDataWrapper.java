/*
 * Presents a MetaData.ServiceMetaData as a SyncServiceMetaData by forwarding each getter to the
 * matching accessor of the wrapped object. Equality, hashing and the string form all come from the
 * wrapped object.
 */
package shadow.com.squareup.shared.serum.storage.tables;

import java.util.Date;

import shadow.com.squareup.shared.serum.storage.SyncServiceMetaData;

/**
 * Simple wrapper exposing a {@link MetaData.ServiceMetaData} as a {@link SyncServiceMetaData}.
 */
public class SyncServiceMetaDataWrapper implements SyncServiceMetaData {

  private final MetaData.ServiceMetaData metaData;

  public SyncServiceMetaDataWrapper(MetaData.ServiceMetaData metaData) {
    this.metaData = metaData;
  }

  @Override public String serviceName() {
    return metaData.service_name();
  }

  @Override public Long sessionId() {
    return metaData.session_id();
  }

  @Override public Long sequence() {
    return metaData.seq();
  }

  @Override public Long appliedServerVersion() {
    return metaData.applied_server_version();
  }

  @Override public Date lastSyncTimestamp() {
    return metaData.last_sync_timestamp();
  }

  @Override public String syncToken() {
    return metaData.sync_token();
  }

  @Override public Boolean isVersionSyncIncomplete() {
    return metaData.version_sync_incomplete();
  }

  @Override
  public int hashCode() {
    // A null wrapped value hashes to 0.
    return metaData == null ? 0 : metaData.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    // Only another SyncServiceMetaDataWrapper can compare equal. Another SyncServiceMetaData
    // implementation with the same values is never equal to a wrapper.
    return obj instanceof SyncServiceMetaDataWrapper
        && metaData.equals(((SyncServiceMetaDataWrapper) obj).metaData);
  }

  @Override public String toString() {
    return metaData.toString();
  }
}
