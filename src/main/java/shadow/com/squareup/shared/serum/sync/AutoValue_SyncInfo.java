/*
 * Implements SyncInfo as an immutable holder of four values: a sync-lock flag, a
 * synthetic-table-rebuild flag, a map of service metadata keyed by string, and a list of put
 * requests. The constructor rejects a null map or list with NullPointerException, so the
 * accessors, equals and hashCode can dereference them without checks. The map and list are stored
 * as given. equals compares all four values against any SyncInfo through its accessors, and
 * hashCode mixes the same four values in the same order.
 */
package shadow.com.squareup.shared.serum.sync;

import java.util.List;
import java.util.Map;

import shadow.com.squareup.shared.serum.network.SerumEndpoint;
import shadow.com.squareup.shared.serum.storage.SyncServiceMetaData;

final class AutoValue_SyncInfo extends SyncInfo {

  private final boolean isSyncLocked;

  private final boolean isRequiresSyntheticTableRebuild;

  private final Map<String, SyncServiceMetaData> allServiceMetadata;

  private final List<SerumEndpoint.PutRequest> getPutRequests;

  AutoValue_SyncInfo(
      boolean isSyncLocked,
      boolean isRequiresSyntheticTableRebuild,
      Map<String, SyncServiceMetaData> allServiceMetadata,
      List<SerumEndpoint.PutRequest> getPutRequests) {
    this.isSyncLocked = isSyncLocked;
    this.isRequiresSyntheticTableRebuild = isRequiresSyntheticTableRebuild;
    if (allServiceMetadata == null) {
      // Failing here stops construction early, so no instance ever holds a null map.
      throw new NullPointerException("Null allServiceMetadata");
    }
    this.allServiceMetadata = allServiceMetadata;
    if (getPutRequests == null) {
      throw new NullPointerException("Null getPutRequests");
    }
    this.getPutRequests = getPutRequests;
  }

  @Override
  boolean isSyncLocked() {
    return isSyncLocked;
  }

  @Override
  boolean isRequiresSyntheticTableRebuild() {
    return isRequiresSyntheticTableRebuild;
  }

  @Override
  Map<String, SyncServiceMetaData> allServiceMetadata() {
    return allServiceMetadata;
  }

  @Override
  List<SerumEndpoint.PutRequest> getPutRequests() {
    return getPutRequests;
  }

  @Override
  public String toString() {
    return "SyncInfo{"
        + "isSyncLocked=" + isSyncLocked + ", "
        + "isRequiresSyntheticTableRebuild=" + isRequiresSyntheticTableRebuild + ", "
        + "allServiceMetadata=" + allServiceMetadata + ", "
        + "getPutRequests=" + getPutRequests
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SyncInfo implementation and compares it through the accessors, not only
    // instances of this class.
    if (o instanceof SyncInfo) {
      SyncInfo that = (SyncInfo) o;
      return (this.isSyncLocked == that.isSyncLocked())
          && (this.isRequiresSyntheticTableRebuild == that.isRequiresSyntheticTableRebuild())
          && (this.allServiceMetadata.equals(that.allServiceMetadata()))
          && (this.getPutRequests.equals(that.getPutRequests()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 1000003 and then XORs in the next field's hash.
    // Because the multiply comes before each XOR, swapping two fields' values usually changes the
    // result. Overflow wraps silently as int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= (isSyncLocked) ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (isRequiresSyntheticTableRebuild) ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= allServiceMetadata.hashCode();
    h$ *= 1000003;
    h$ ^= getPutRequests.hashCode();
    return h$;
  }
}
