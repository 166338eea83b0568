package com.squareup.shared.catalog.connectv2.models;

/** Names one model object: its type and its id. Keys with the same type and id are equal. */
public final class ModelObjectKey<T extends ModelObjectType> {
  private final T type;
  private final String id;

  public ModelObjectKey(T type, String id) {
    this.type = type;
    this.id = id;
  }

  public T getType() {
    return type;
  }

  public String getId() {
    return id;
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof ModelObjectKey)) {
      return false;
    }
    ModelObjectKey<?> other = (ModelObjectKey<?>) o;
    return type.equals(other.type) && (id == null ? other.id == null : id.equals(other.id));
  }

  @Override public int hashCode() {
    return 31 * type.hashCode() + (id == null ? 0 : id.hashCode());
  }

  @Override public String toString() {
    return "ModelObjectKey{type=" + type + ", id=" + id + "}";
  }
}
