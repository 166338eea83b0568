package shadow.com.squareup.shared.serum.model;

import java.io.IOException;

/** Knows every model type: parses stored bytes into objects and maps types to their numbers. */
public interface ModelObjectRegistry {
  /** Parses the bytes that an object of modelObjectType gave from toByteArray. */
  ModelObject<?> parse(ModelObjectType modelObjectType, byte[] data) throws IOException;

  /** The type of a model class, or null for a class that is not registered. */
  <T extends ModelObject<?>> ModelObjectType typeFromModelClass(Class<T> modelObjectClass);

  /** The type with this stable identifier, or null when none has it. */
  ModelObjectType typeFromRaw(long stableIdNumber);

  /** The key of the object with this id whose type has this stable identifier. */
  default ModelObjectKey keyFromRaw(long stableIdNumber, String id) {
    return ModelObjectKey.create(typeFromRaw(stableIdNumber), id);
  }
}
