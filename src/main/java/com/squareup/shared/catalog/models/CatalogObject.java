package com.squareup.shared.catalog.models;

import com.squareup.api.items.Type;
import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.data.models.CatalogModelObjectIds;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.api.sync.ObjectWrapper;

/**
 * An immutable COGS catalog object: an ObjectWrapper whose object id names its type, carrying the
 * message of that type. Two objects are equal when their wrappers are.
 *
 * @param <T> the message this object wraps.
 */
public abstract class CatalogObject<T extends Message> implements CatalogModelObject<ObjectWrapper> {
  private static final byte CLEAN = 0;
  private static final byte DIRTY = 1;

  private final ObjectWrapper backingObject;
  private final CatalogObjectType type;

  protected CatalogObject(ObjectWrapper backingObject) {
    this.backingObject = backingObject;
    this.type = CatalogObjectType.Adapter.typeFromWrapper(backingObject);
  }

  /** The wrapped message, or null when the wrapper carries only an id, as deletes do. */
  @SuppressWarnings("unchecked")
  public T object() {
    return (T) type.messageOf(backingObject);
  }

  /** Whether the wrapper carries this type's message and not only the object id. */
  public boolean hasObjectExtension() {
    return object() != null;
  }

  @Override public ObjectWrapper getBackingObject() {
    return backingObject;
  }

  @Override public String getId() {
    return backingObject.object_id.id;
  }

  public CatalogObjectType getType() {
    return type;
  }

  @Override public CatalogModelObjectType getModelObjectType() {
    return type.getModelObjectType();
  }

  /** Null for types whose proto carries no merchant catalog object token. */
  @Override public String getMerchantCatalogObjectToken() {
    return null;
  }

  /** The text objects of this type are sorted by in the local store. */
  public String getSortText() {
    return "";
  }

  /** The ids this object refers to, by relation. */
  public Map<CatalogRelation, List<String>> getRelations() {
    return Collections.emptyMap();
  }

  /** The proto types of the objects this object may refer to. */
  public List<Type> getReferentTypes() {
    return Collections.emptyList();
  }

  /** {@link #getRelations()} in model types; the ids are COGS ids. */
  @Override public Map<CatalogModelRelation, List<CatalogModelObjectIds>> getModelRelations() {
    Map<CatalogModelRelation, List<CatalogModelObjectIds>> relations = new LinkedHashMap<>();
    for (Map.Entry<CatalogRelation, List<String>> entry : getRelations().entrySet()) {
      List<CatalogModelObjectIds> ids = new ArrayList<>(entry.getValue().size());
      for (String id : entry.getValue()) {
        ids.add(new CatalogModelObjectIds(id, null));
      }
      relations.put(CatalogModelRelation.catalogModelRelation(entry.getKey()), ids);
    }
    return Collections.unmodifiableMap(relations);
  }

  @Override public List<CatalogModelObjectType> getReferentModelObjectTypes() {
    List<CatalogModelObjectType> types = new ArrayList<>();
    for (Type referentType : getReferentTypes()) {
      types.add(CatalogObjectType.Adapter.typeFromProtoType(referentType).getModelObjectType());
    }
    return types;
  }

  @Override public abstract CatalogModelObject.Builder<?> newBuilder();

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    return backingObject.equals(((CatalogObject<?>) o).backingObject);
  }

  @Override public int hashCode() {
    return backingObject.hashCode();
  }

  @Override public String toString() {
    return getClass().getSimpleName() + "{id=" + getId() + "}";
  }

  /**
   * The wrapper's encoding behind one byte that records whether the object has unsaved edits, as
   * the builders serialize themselves.
   */
  static byte[] toByteArrayWithDirtyPrefix(ObjectWrapper wrapper, boolean dirty) {
    byte[] encoded = ObjectWrapper.ADAPTER.encode(wrapper);
    byte[] bytes = new byte[encoded.length + 1];
    bytes[0] = dirty ? DIRTY : CLEAN;
    System.arraycopy(encoded, 0, bytes, 1, encoded.length);
    return bytes;
  }

  /** The dirty flag of bytes written by {@link #toByteArrayWithDirtyPrefix}. */
  static boolean dirtyFlag(byte[] bytes) {
    return bytes[0] == DIRTY;
  }

  /** The wrapper of bytes written by {@link #toByteArrayWithDirtyPrefix}, as a builder. */
  static ObjectWrapper.Builder fromByteArrayWithDirtyFlag(byte[] bytes) {
    try {
      return ObjectWrapper.ADAPTER.decode(Arrays.copyOfRange(bytes, 1, bytes.length)).newBuilder();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }
}
