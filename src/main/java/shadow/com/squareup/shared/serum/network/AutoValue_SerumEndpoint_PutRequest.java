/*
 * Immutable write request behind PutRequest.create. It pairs the writable session state, which
 * holds the session id and sequence, with the updates and deletions to persist. Both parts are
 * required, and the constructor throws NullPointerException naming whichever one is null.
 */
package shadow.com.squareup.shared.serum.network;

import shadow.com.squareup.shared.serum.network.SerumEndpoint.PutRequest;

final class AutoValue_SerumEndpoint_PutRequest extends PutRequest {

  private final WritableSessionState writableSessionState;
  private final ObjectChangeSet objectChangeSet;

  AutoValue_SerumEndpoint_PutRequest(
      WritableSessionState writableSessionState,
      ObjectChangeSet objectChangeSet) {
    if (writableSessionState == null) {
      throw new NullPointerException("Null writableSessionState");
    }
    this.writableSessionState = writableSessionState;
    if (objectChangeSet == null) {
      throw new NullPointerException("Null objectChangeSet");
    }
    this.objectChangeSet = objectChangeSet;
  }

  @Override
  public WritableSessionState getWritableSessionState() {
    return writableSessionState;
  }

  @Override
  public ObjectChangeSet getObjectChangeSet() {
    return objectChangeSet;
  }

  @Override
  public String toString() {
    return "PutRequest{"
        + "writableSessionState=" + writableSessionState + ", "
        + "objectChangeSet=" + objectChangeSet
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PutRequest) {
      PutRequest that = (PutRequest) o;
      // Equality also depends on WritableSessionState.equals, so equal change sets alone don't
      // make two requests equal.
      return (this.writableSessionState.equals(that.getWritableSessionState()))
           && (this.objectChangeSet.equals(that.getObjectChangeSet()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= writableSessionState.hashCode();
    h$ *= 1000003;
    h$ ^= objectChangeSet.hashCode();
    return h$;
  }

}
