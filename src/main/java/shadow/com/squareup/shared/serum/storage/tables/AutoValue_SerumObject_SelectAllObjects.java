/*
 * Pairs an object's type number with its stored bytes and compares and hashes the bytes by
 * content, so two rows with equal arrays match even when they are different array objects.
 */
package shadow.com.squareup.shared.serum.storage.tables;

import java.util.Arrays;

/**
 * A row of selectAllObjects: the type number and the blob, compared by content.
 */
final class AutoValue_SerumObject_SelectAllObjects extends SerumObject.SelectAllObjects {

  private final long object_type;
  private final byte[] object_blob;

  AutoValue_SerumObject_SelectAllObjects(
      long object_type,
      byte[] object_blob) {
    this.object_type = object_type;
    // The array is kept as passed, and object_blob returns that same array.
    this.object_blob = object_blob;
  }

  @Override
  public long object_type() {
    return object_type;
  }

  @Override
  public byte[] object_blob() {
    return object_blob;
  }

  @Override
  public String toString() {
    return "SelectAllObjects{"
        + "object_type=" + object_type + ", "
        + "object_blob=" + Arrays.toString(object_blob)
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SerumObject.SelectAllObjects) {
      SerumObject.SelectAllObjects that = (SerumObject.SelectAllObjects) o;
      return (this.object_type == that.object_type())
           && (Arrays.equals(this.object_blob, (that instanceof AutoValue_SerumObject_SelectAllObjects) ? ((AutoValue_SerumObject_SelectAllObjects) that).object_blob : that.object_blob()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // Folds the long into an int the way Long.hashCode does; for example, object_type 5 gives 5,
    // and h becomes 1000003 ^ 5 = 1000006.
    h ^= (object_type >>> 32) ^ object_type;
    h *= 1000003;
    h ^= Arrays.hashCode(this.object_blob);
    return h;
  }

}
