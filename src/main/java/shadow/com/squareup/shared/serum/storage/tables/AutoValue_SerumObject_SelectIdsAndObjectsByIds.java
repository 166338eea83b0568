/*
 * Immutable result row of a query that returns only object ids and their blobs, without the type
 * column. Two rows are equal when their ids match and their blobs hold the same bytes, and
 * hashCode combines the same two fields so equal rows hash alike.
 */
package shadow.com.squareup.shared.serum.storage.tables;

import java.util.Arrays;

final class AutoValue_SerumObject_SelectIdsAndObjectsByIds extends SerumObject.SelectIdsAndObjectsByIds {

  private final String object_id;
  private final byte[] object_blob;

  AutoValue_SerumObject_SelectIdsAndObjectsByIds(
      String object_id,
      byte[] object_blob) {
    // Null ids are refused, while a null blob is stored and later handled by the Arrays helpers.
    if (object_id == null) {
      throw new NullPointerException("Null object_id");
    }
    this.object_id = object_id;
    this.object_blob = object_blob;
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
    return "SelectIdsAndObjectsByIds{"
        + "object_id=" + object_id + ", "
        + "object_blob=" + Arrays.toString(object_blob)
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SerumObject.SelectIdsAndObjectsByIds) {
      SerumObject.SelectIdsAndObjectsByIds that = (SerumObject.SelectIdsAndObjectsByIds) o;
      return (this.object_id.equals(that.object_id()))
           && (Arrays.equals(this.object_blob, (that instanceof AutoValue_SerumObject_SelectIdsAndObjectsByIds) ? ((AutoValue_SerumObject_SelectIdsAndObjectsByIds) that).object_blob : that.object_blob()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1000003, the id hash is xored in, the result is multiplied by 1000003, and
    // then the blob hash is xored in. Int overflow in the multiplication simply wraps.
    int h = 1000003;
    h ^= this.object_id.hashCode();
    h *= 1000003;
    h ^= Arrays.hashCode(this.object_blob);
    return h;
  }

}
