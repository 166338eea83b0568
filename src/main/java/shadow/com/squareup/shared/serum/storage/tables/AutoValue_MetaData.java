/*
 * Holds one serum_metadata row as seven immutable column values, set once in the constructor and
 * read back through the MetaData accessors. Equality and hashing cover every column and treat null
 * as a value of its own, so two rows match only when each column is null in both or equal in both.
 * Comparison reads the other object through its accessors, so any MetaData with the same values
 * compares equal, not only this class.
 */
package shadow.com.squareup.shared.serum.storage.tables;

import java.util.Date;

/**
 * A serum_metadata row; every column may be null, and equality compares them all.
 */
final class AutoValue_MetaData extends MetaData {

  private final String service_name;
  private final Long session_id;
  private final Long seq;
  private final Long applied_server_version;
  private final String sync_token;
  private final Date last_sync_timestamp;
  private final Boolean version_sync_incomplete;

  /**
   * Takes any column as null without checking, and keeps every value, the Date included, exactly
   * as passed.
   */
  AutoValue_MetaData(
      String service_name,
      Long session_id,
      Long seq,
      Long applied_server_version,
      String sync_token,
      Date last_sync_timestamp,
      Boolean version_sync_incomplete) {
    this.service_name = service_name;
    this.session_id = session_id;
    this.seq = seq;
    this.applied_server_version = applied_server_version;
    this.sync_token = sync_token;
    this.last_sync_timestamp = last_sync_timestamp;
    this.version_sync_incomplete = version_sync_incomplete;
  }

  @Override
  public String service_name() {
    return service_name;
  }

  @Override
  public Long session_id() {
    return session_id;
  }

  @Override
  public Long seq() {
    return seq;
  }

  @Override
  public Long applied_server_version() {
    return applied_server_version;
  }

  @Override
  public String sync_token() {
    return sync_token;
  }

  @Override
  public Date last_sync_timestamp() {
    return last_sync_timestamp;
  }

  @Override
  public Boolean version_sync_incomplete() {
    return version_sync_incomplete;
  }

  @Override
  public String toString() {
    return "MetaData{"
        + "service_name=" + service_name + ", "
        + "session_id=" + session_id + ", "
        + "seq=" + seq + ", "
        + "applied_server_version=" + applied_server_version + ", "
        + "sync_token=" + sync_token + ", "
        + "last_sync_timestamp=" + last_sync_timestamp + ", "
        + "version_sync_incomplete=" + version_sync_incomplete
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MetaData) {
      MetaData that = (MetaData) o;
      // Each column is null-checked first: null matches only null, so a null here against a set
      // value there gives false without calling equals on null.
      return ((this.service_name == null) ? (that.service_name() == null) : this.service_name.equals(that.service_name()))
           && ((this.session_id == null) ? (that.session_id() == null) : this.session_id.equals(that.session_id()))
           && ((this.seq == null) ? (that.seq() == null) : this.seq.equals(that.seq()))
           && ((this.applied_server_version == null) ? (that.applied_server_version() == null) : this.applied_server_version.equals(that.applied_server_version()))
           && ((this.sync_token == null) ? (that.sync_token() == null) : this.sync_token.equals(that.sync_token()))
           && ((this.last_sync_timestamp == null) ? (that.last_sync_timestamp() == null) : this.last_sync_timestamp.equals(that.last_sync_timestamp()))
           && ((this.version_sync_incomplete == null) ? (that.version_sync_incomplete() == null) : this.version_sync_incomplete.equals(that.version_sync_incomplete()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1000003 and, for each column, XORs in its hash (0 for null) and multiplies by
    // 1000003 before the next, so column order changes the result and int overflow just wraps. For
    // example, in a row with every column null the XORs never change h, leaving 1000003 multiplied
    // six more times. It agrees with equals, since equal columns give equal hashes.
    int h = 1000003;
    h ^= (service_name == null) ? 0 : this.service_name.hashCode();
    h *= 1000003;
    h ^= (session_id == null) ? 0 : this.session_id.hashCode();
    h *= 1000003;
    h ^= (seq == null) ? 0 : this.seq.hashCode();
    h *= 1000003;
    h ^= (applied_server_version == null) ? 0 : this.applied_server_version.hashCode();
    h *= 1000003;
    h ^= (sync_token == null) ? 0 : this.sync_token.hashCode();
    h *= 1000003;
    h ^= (last_sync_timestamp == null) ? 0 : this.last_sync_timestamp.hashCode();
    h *= 1000003;
    h ^= (version_sync_incomplete == null) ? 0 : this.version_sync_incomplete.hashCode();
    return h;
  }

}
