/*
 * Immutable fetch result: the server's current version, the changes to apply, and how to continue.
 * Continuation is either a cursor or a sync token with a flag asking for another fetch at once.
 * Only the change set is checked for null, and the version is a primitive. The constructor accepts
 * both strings, but SerumEndpoint's createForCursor and createForToken each pass null for the one
 * they don't set. createForCursor always sets the flag to false.
 */
package shadow.com.squareup.shared.serum.network;

import shadow.com.squareup.shared.serum.network.SerumEndpoint.GetResponse;

final class AutoValue_SerumEndpoint_GetResponse extends GetResponse {

  private final long currentServerVersion;
  private final ObjectChangeSet objectChangeSet;
  private final String cursor;
  private final String syncToken;
  private final boolean shouldSyncAgainImmediately;

  AutoValue_SerumEndpoint_GetResponse(
      long currentServerVersion,
      ObjectChangeSet objectChangeSet,
      String cursor,
      String syncToken,
      boolean shouldSyncAgainImmediately) {
    this.currentServerVersion = currentServerVersion;
    if (objectChangeSet == null) {
      throw new NullPointerException("Null objectChangeSet");
    }
    this.objectChangeSet = objectChangeSet;
    this.cursor = cursor;
    this.syncToken = syncToken;
    this.shouldSyncAgainImmediately = shouldSyncAgainImmediately;
  }

  @Override
  public long getCurrentServerVersion() {
    return currentServerVersion;
  }

  @Override
  public ObjectChangeSet getObjectChangeSet() {
    return objectChangeSet;
  }

  @Override
  public String getCursor() {
    return cursor;
  }

  @Override
  public String getSyncToken() {
    return syncToken;
  }

  @Override
  public boolean getShouldSyncAgainImmediately() {
    return shouldSyncAgainImmediately;
  }

  @Override
  public String toString() {
    return "GetResponse{"
        + "currentServerVersion=" + currentServerVersion + ", "
        + "objectChangeSet=" + objectChangeSet + ", "
        + "cursor=" + cursor + ", "
        + "syncToken=" + syncToken + ", "
        + "shouldSyncAgainImmediately=" + shouldSyncAgainImmediately
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetResponse) {
      GetResponse that = (GetResponse) o;
      // The primitive version and flag compare with ==, and the two nullable strings use null-safe
      // equality.
      return (this.currentServerVersion == that.getCurrentServerVersion())
           && (this.objectChangeSet.equals(that.getObjectChangeSet()))
           && (this.cursor == null ? that.getCursor() == null : this.cursor.equals(that.getCursor()))
           && (this.syncToken == null ? that.getSyncToken() == null : this.syncToken.equals(that.getSyncToken()))
           && (this.shouldSyncAgainImmediately == that.getShouldSyncAgainImmediately());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit version into the int hash by XORing its high and low halves. For example,
    // version 5 gives 0 ^ 5 = 5, and the compound ^= keeps the low 32 bits.
    h$ ^= (currentServerVersion >>> 32) ^ currentServerVersion;
    h$ *= 1000003;
    h$ ^= objectChangeSet.hashCode();
    h$ *= 1000003;
    h$ ^= (cursor == null) ? 0 : cursor.hashCode();
    h$ *= 1000003;
    h$ ^= (syncToken == null) ? 0 : syncToken.hashCode();
    h$ *= 1000003;
    // 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= shouldSyncAgainImmediately ? 1231 : 1237;
    return h$;
  }

}
