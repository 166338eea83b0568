/*
 * Converts between model objects and the sync protocol's ObjectWrapper messages for a fixed set of
 * types given at construction. The constructor indexes each ModelObjectTypeInfo five ways: raw
 * type to factory and to model type, model type to raw type, model class to model type, and stable
 * identifier number to model type. Incoming bytes are parsed into a wrapper and built into an
 * object by the factory for the wrapper's raw type. Outgoing keys become ObjectIds, and deletions
 * become tombstone wrappers. The maps are filled only in the constructor.
 */
package shadow.com.squareup.shared.serum.model.protobuf;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import shadow.com.google.protobuf.ExtensionRegistry;
import shadow.com.squareup.api.sync.Sync.ObjectId;
import shadow.com.squareup.api.sync.Sync.ObjectType;
import shadow.com.squareup.api.sync.Sync.ObjectWrapper;
import shadow.com.squareup.shared.serum.model.ModelObject;
import shadow.com.squareup.shared.serum.model.ModelObjectFactory;
import shadow.com.squareup.shared.serum.model.ModelObjectKey;
import shadow.com.squareup.shared.serum.model.ModelObjectRegistry;
import shadow.com.squareup.shared.serum.model.ModelObjectType;

public class ProtobufModelObjectRegistry implements ModelObjectRegistry {
  private final ExtensionRegistry extensionRegistry;
  private final Map<ObjectType, ModelObjectFactory<ObjectWrapper>> modelObjectFactories;
  private final Map<Class<? extends ModelObject<?>>, ModelObjectType> modelObjectTypes;
  private final Map<Long, ModelObjectType> stableIdentifierNumberToModelObjectType;

  private final Map<ModelObjectType, ObjectType> rawObjectTypes;
  private final Map<ObjectType, ModelObjectType> modelObjectTypesByRawType;

  @Inject
  public ProtobufModelObjectRegistry(Set<ModelObjectTypeInfo> rawObjects,
                                     ExtensionRegistry extensionRegistry) {
    this.extensionRegistry = extensionRegistry;
    modelObjectFactories = new LinkedHashMap<>();
    modelObjectTypes = new LinkedHashMap<>();
    stableIdentifierNumberToModelObjectType = new LinkedHashMap<>();
    rawObjectTypes = new LinkedHashMap<>();
    modelObjectTypesByRawType = new LinkedHashMap<>();

    // If two entries share a key in one map, the entry iterated later replaces the earlier value.
    // LinkedHashMap keeps the order in which each key was first inserted.
    for (ModelObjectTypeInfo rawObjectInfo : rawObjects) {
      modelObjectTypes.put(rawObjectInfo.cls, rawObjectInfo.modelObjectType);
      modelObjectFactories.put(rawObjectInfo.rawObjectType, rawObjectInfo.modelObjectFactory);
      stableIdentifierNumberToModelObjectType.put(rawObjectInfo.modelObjectType.getStableIdentifier(),
          rawObjectInfo.modelObjectType);
      rawObjectTypes.put(rawObjectInfo.modelObjectType, rawObjectInfo.rawObjectType);
      modelObjectTypesByRawType.put(rawObjectInfo.rawObjectType, rawObjectInfo.modelObjectType);
    }
  }

  @Override public ModelObject<?> parse(ModelObjectType modelObjectType, byte[] data)
      throws IOException {
    // Malformed bytes make parseFrom throw an IOException. The extension registry lets registered
    // extension fields be read as extensions. The object's class is then chosen from the raw type
    // inside the parsed wrapper.
    ObjectWrapper objectWrapper = ObjectWrapper.parseFrom(data, extensionRegistry);
    return objectFromWrapper(objectWrapper);
  }

  public ModelObject<?> objectFromWrapper(ObjectWrapper objectWrapper) {
    // The raw type must be registered. For an unknown type, get returns null and this call throws
    // NullPointerException.
    return modelObjectFactories.get(objectWrapper.getObjectId().getType())
        .newObjectFromWrapper(objectWrapper);
  }

  public ModelObjectKey<?> keyFromWrapper(ObjectWrapper objectWrapper) {
    ObjectId objectId = objectWrapper.getObjectId();
    // An unregistered raw type gives a null model type, which ModelObjectKey.create rejects with
    // NullPointerException("Null type").
    return ModelObjectKey.create(
        modelObjectTypesByRawType.get(objectId.getType()),
        objectId.getId());
  }

  @Override public <T extends ModelObject<?>> ModelObjectType typeFromModelClass(
      Class<T> modelObjectClass) {
    // Returns null for a class that was never registered.
    return modelObjectTypes.get(modelObjectClass);
  }

  @Override
  public ModelObjectType typeFromRaw(long stableIdNumber) {
    // The long is boxed to match the map's Long keys, and an unknown number returns null.
    return stableIdentifierNumberToModelObjectType.get(stableIdNumber);
  }

  public ObjectId objectIdFromKey(ModelObjectKey modelKey) {
    // Reverses keyFromWrapper: the key's model type is mapped back to its raw type and paired with
    // the same id string.
    return ObjectId.newBuilder()
        .setType(rawObjectTypes.get(modelKey.getType()))
        .setId(modelKey.getId())
            .build();
  }

  public ObjectWrapper createTombstone(ModelObjectKey<?> keyToDelete) {
    // The tombstone sets only the deleted flag and the object id taken from the key.
    return ObjectWrapper.newBuilder()
        .setDeleted(true)
        .setObjectId(objectIdFromKey(keyToDelete))
        .build();
  }

  @Override
  public ModelObjectKey keyFromRaw(long stableIdNumber, String id) {
    // Defers to ModelObjectRegistry's default implementation.
    return ModelObjectRegistry.super.keyFromRaw(stableIdNumber, id);
  }

  // Ties a model class to its model type, raw proto type and factory.
  public static class ModelObjectTypeInfo {
    private final Class<? extends ModelObject<?>> cls;
    private final ModelObjectType modelObjectType;
    private final ObjectType rawObjectType;
    private final ModelObjectFactory<ObjectWrapper> modelObjectFactory;

    public ModelObjectTypeInfo(
        Class<? extends ModelObject<?>> cls,
        ModelObjectType modelObjectType,
        ObjectType rawObjectType,
        ModelObjectFactory<ObjectWrapper> modelObjectFactory) {
      this.cls = cls;
      this.modelObjectType = modelObjectType;
      this.rawObjectType = rawObjectType;
      this.modelObjectFactory = modelObjectFactory;
    }
  }
}
