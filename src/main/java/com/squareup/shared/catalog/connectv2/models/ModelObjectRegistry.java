package com.squareup.shared.catalog.connectv2.models;

import java.io.IOException;

/**
 * Knows every model type: parses stored bytes into objects and maps classes and stable
 * identifiers to types.
 */
public interface ModelObjectRegistry<O extends ModelObject, T extends ModelObjectType> {
  /** Parses bytes that an object gave from toByteArray. */
  <M extends O> M parse(byte[] buffer) throws IOException;

  /** The type of a model class. */
  <M extends O> ModelObjectType typeFromModelClass(Class<M> modelClass);

  /** The type with this stable identifier. */
  T typeFromRaw(long type);

  /** The key of the object with this id whose type has this stable identifier. */
  default ModelObjectKey keyFromRaw(long objectType, String uid) {
    return new ModelObjectKey<>(typeFromRaw(objectType), uid);
  }
}
