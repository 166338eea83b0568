/*
 * Immutable fetch request behind GetRequest.create. It holds the last server version the client
 * applied, plus an optional sync token and an optional cursor. Only the version is required. The
 * token and cursor may be null, and equals and hashCode handle null fields without throwing.
 */
package shadow.com.squareup.shared.serum.network;

import shadow.com.squareup.shared.serum.network.SerumEndpoint.GetRequest;

final class AutoValue_SerumEndpoint_GetRequest extends GetRequest {

  private final Long lastAppliedServerVersion;
  private final String syncToken;
  private final String cursor;

  AutoValue_SerumEndpoint_GetRequest(
      Long lastAppliedServerVersion,
      String syncToken,
      String cursor) {
    if (lastAppliedServerVersion == null) {
      throw new NullPointerException("Null lastAppliedServerVersion");
    }
    this.lastAppliedServerVersion = lastAppliedServerVersion;
    this.syncToken = syncToken;
    this.cursor = cursor;
  }

  @Override
  public Long getLastAppliedServerVersion() {
    return lastAppliedServerVersion;
  }

  @Override
  public String getSyncToken() {
    return syncToken;
  }

  @Override
  public String getCursor() {
    return cursor;
  }

  @Override
  public String toString() {
    return "GetRequest{"
        + "lastAppliedServerVersion=" + lastAppliedServerVersion + ", "
        + "syncToken=" + syncToken + ", "
        + "cursor=" + cursor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetRequest) {
      GetRequest that = (GetRequest) o;
      // The boxed Long is compared with equals, so values are compared by number rather than by
      // object identity.
      return (this.lastAppliedServerVersion.equals(that.getLastAppliedServerVersion()))
           && (this.syncToken == null ? that.getSyncToken() == null : this.syncToken.equals(that.getSyncToken()))
           && (this.cursor == null ? that.getCursor() == null : this.cursor.equals(that.getCursor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= lastAppliedServerVersion.hashCode();
    h$ *= 1000003;
    // A null field adds 0 before the next multiply, which keeps hashing consistent with the
    // null-aware equals above.
    h$ ^= (syncToken == null) ? 0 : syncToken.hashCode();
    h$ *= 1000003;
    h$ ^= (cursor == null) ? 0 : cursor.hashCode();
    return h$;
  }

}
