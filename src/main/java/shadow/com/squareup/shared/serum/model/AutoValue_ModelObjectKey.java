/*
 * Immutable key made of a model type and an id, the concrete class ModelObjectKey.create returns.
 * Equality and hashing use both parts, so keys work as map and set entries.
 */
package shadow.com.squareup.shared.serum.model;

final class AutoValue_ModelObjectKey<T extends ModelObjectType> extends ModelObjectKey<T> {

  private final T type;
  private final String id;

  AutoValue_ModelObjectKey(
      T type,
      String id) {
    // Both checks throw before anything is stored, so getType and getId never return null.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  public T getType() {
    return type;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String toString() {
    return "ModelObjectKey{"
        + "type=" + type + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ModelObjectKey with an equal type and id matches, not only an instance of this class.
    if (o instanceof ModelObjectKey) {
      ModelObjectKey<?> that = (ModelObjectKey<?>) o;
      return (this.type.equals(that.getType()))
           && (this.id.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    return h$;
  }

}
