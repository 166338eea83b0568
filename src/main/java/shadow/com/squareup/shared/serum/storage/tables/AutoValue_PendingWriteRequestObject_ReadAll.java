/*
 * Immutable row produced by the ReadAll query on pending writes, holding the same six fields as
 * the pending-write record: session, sequence, type, id, deleted flag and blob. It can only equal
 * other ReadAll values, because equals checks for the ReadAll type, and never equals a
 * PendingWriteRequestObject with the same fields. hashCode mixes each field in turn with the
 * multiplier 1000003 in declaration order, so reordering the fields would change every hash.
 */
package shadow.com.squareup.shared.serum.storage.tables;

import java.util.Arrays;

final class AutoValue_PendingWriteRequestObject_ReadAll extends PendingWriteRequestObject.ReadAll {

  private final long session_id;
  private final long seq;
  private final long object_type;
  private final String object_id;
  private final boolean is_deleted;
  private final byte[] object_blob;

  AutoValue_PendingWriteRequestObject_ReadAll(
      long session_id,
      long seq,
      long object_type,
      String object_id,
      boolean is_deleted,
      byte[] object_blob) {
    this.session_id = session_id;
    this.seq = seq;
    this.object_type = object_type;
    // object_id must be non-null because equals and hashCode call methods on it. The blob is
    // allowed to be null.
    if (object_id == null) {
      throw new NullPointerException("Null object_id");
    }
    this.object_id = object_id;
    this.is_deleted = is_deleted;
    // The caller's array is kept as it is, not copied.
    this.object_blob = object_blob;
  }

  @Override
  public long session_id() {
    return session_id;
  }

  @Override
  public long seq() {
    return seq;
  }

  @Override
  public long object_type() {
    return object_type;
  }

  @Override
  public String object_id() {
    return object_id;
  }

  @Override
  public boolean is_deleted() {
    return is_deleted;
  }

  @Override
  public byte[] object_blob() {
    return object_blob;
  }

  @Override
  public String toString() {
    return "ReadAll{"
        + "session_id=" + session_id + ", "
        + "seq=" + seq + ", "
        + "object_type=" + object_type + ", "
        + "object_id=" + object_id + ", "
        + "is_deleted=" + is_deleted + ", "
        + "object_blob=" + Arrays.toString(object_blob)
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PendingWriteRequestObject.ReadAll) {
      PendingWriteRequestObject.ReadAll that = (PendingWriteRequestObject.ReadAll) o;
      return (this.session_id == that.session_id())
           && (this.seq == that.seq())
           && (this.object_type == that.object_type())
           && (this.object_id.equals(that.object_id()))
           && (this.is_deleted == that.is_deleted())
           && (Arrays.equals(this.object_blob, (that instanceof AutoValue_PendingWriteRequestObject_ReadAll) ? ((AutoValue_PendingWriteRequestObject_ReadAll) that).object_blob : that.object_blob()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // xoring the value with its upper half shifted down squeezes the long into an int-sized
    // contribution. The narrowing happens in the compound assignment.
    h ^= (session_id >>> 32) ^ session_id;
    h *= 1000003;
    h ^= (seq >>> 32) ^ seq;
    h *= 1000003;
    h ^= (object_type >>> 32) ^ object_type;
    h *= 1000003;
    h ^= this.object_id.hashCode();
    h *= 1000003;
    h ^= this.is_deleted ? 1231 : 1237;
    h *= 1000003;
    h ^= Arrays.hashCode(this.object_blob);
    return h;
  }

}
