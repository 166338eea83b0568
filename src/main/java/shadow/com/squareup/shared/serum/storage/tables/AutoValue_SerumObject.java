/*
 * Immutable stored object made of a numeric type, a string id and its serialized bytes, compared
 * and hashed by all three fields with the byte array taken by content. Other SerumObject
 * implementations are compared through their accessors, while instances of this class have their
 * blob field read directly.
 */
package shadow.com.squareup.shared.serum.storage.tables;

import java.util.Arrays;

final class AutoValue_SerumObject extends SerumObject {

  private final long object_type;
  private final String object_id;
  private final byte[] object_blob;

  AutoValue_SerumObject(
      long object_type,
      String object_id,
      byte[] object_blob) {
    this.object_type = object_type;
    // A null id is refused here, so later calls to equals and hashCode cannot fail on it.
    if (object_id == null) {
      throw new NullPointerException("Null object_id");
    }
    this.object_id = object_id;
    this.object_blob = object_blob;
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
  public byte[] object_blob() {
    return object_blob;
  }

  @Override
  public String toString() {
    return "SerumObject{"
        + "object_type=" + object_type + ", "
        + "object_id=" + object_id + ", "
        + "object_blob=" + Arrays.toString(object_blob)
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SerumObject) {
      SerumObject that = (SerumObject) o;
      return (this.object_type == that.object_type())
           && (this.object_id.equals(that.object_id()))
           && (Arrays.equals(this.object_blob, (that instanceof AutoValue_SerumObject) ? ((AutoValue_SerumObject) that).object_blob : that.object_blob()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= (object_type >>> 32) ^ object_type;
    h *= 1000003;
    h ^= this.object_id.hashCode();
    h *= 1000003;
    // Arrays.hashCode gives 0 for a null blob and 1 for an empty one, so these two cases hash
    // differently even though both hold no bytes.
    h ^= Arrays.hashCode(this.object_blob);
    return h;
  }

}
