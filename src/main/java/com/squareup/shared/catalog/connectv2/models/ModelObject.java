package com.squareup.shared.catalog.connectv2.models;

/** An object kept under a key of its type and id, stored as the bytes it encodes to. */
public abstract class ModelObject<T extends ModelObjectType> {
  private final ModelObjectKey<T> key;

  protected ModelObject(ModelObjectKey<T> key) {
    this.key = key;
  }

  public ModelObjectKey<T> getKey() {
    return key;
  }

  public T getType() {
    return key.getType();
  }

  /** The bytes stored for this object; the registry parses them back into an equal object. */
  public abstract byte[] toByteArray();

  /** Whether the server already has this object, as opposed to a local object not yet sent. */
  public abstract boolean isPersistedToServer();
}
