/*
 * Base for the catalog object wrappers: keeps the immutable proto and derives the object key from
 * the proto's type and id. On top of the proto it implements identity, versioning, serialization
 * and location availability. Subclasses add typed getters for their own data field and a Builder
 * that rebuilds the proto. Equality and hashing depend on the proto alone, and relations and
 * referent types are always reported empty.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.data.models.CatalogModelObjectIds;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.models.CatalogModelRelation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.squareup.shared.catalog.utils.PreconditionUtils.nonNull;
import static com.squareup.wire.Wire.get;
import static java.util.Collections.emptyList;

/**
 * For CONNECT V2: an immutable CatalogModelObject wrapping a CatalogObject
 */

public abstract class CatalogConnectV2Object extends ModelObject<CatalogConnectV2ObjectType>
    implements CatalogModelObject<CatalogObject> {

  protected final CatalogObject backingObject;

  protected CatalogConnectV2Object(CatalogObject v2Object) {
    // The proto's raw type value is mapped through CatalogModelObjectRegistry to the key's type,
    // so the proto's type must be set before construction.
    super(new ModelObjectKey<>(
        CatalogModelObjectRegistry.INSTANCE.typeFromRaw(v2Object.type.getValue()), v2Object.id));

    this.backingObject = nonNull(v2Object, "backing object");
  }

  @Override
  public String getId() {
    return backingObject.id;
  }

  @Override
  public String getMerchantCatalogObjectToken() {
    // with connect v2 objects we use the id to fetch object instead of a separate token
    return getId();
  }

  @Override
  public CatalogObject getBackingObject() {
    return backingObject;
  }

  /**
   * A fresh map is returned per call, so changes a caller makes to it do not show up in later
   * calls.
   */
  @Override
  public Map<CatalogModelRelation, List<CatalogModelObjectIds>> getModelRelations() {
    // Connect v2 objects report no model relations.
    return new HashMap<>();
  }

  @Override
  public List<CatalogModelObjectType> getReferentModelObjectTypes() {
    // Connect v2 objects report no referent types.
    return emptyList();
  }

  /**
   * An unset version reads as CatalogObject.DEFAULT_VERSION.
   */
  public long getVersion() {
    return get(backingObject.version, CatalogObject.DEFAULT_VERSION);
  }

  @Override
  public byte[] toByteArray() {
    return backingObject.encode();
  }

  /**
   * Two wrappers are equal only when they are the same concrete class and wrap equal protos;
   * hashCode hashes the same proto, so the two stay consistent.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CatalogConnectV2Object that = (CatalogConnectV2Object) o;

    return getBackingObject().equals(that.getBackingObject());
  }

  @Override
  public int hashCode() {
    return getBackingObject().hashCode();
  }

  @Override
  public CatalogModelObjectType getModelObjectType() {
    return getType().modelObjectType;
  }

  @Override
  public boolean isPersistedToServer() {
    // An object counts as persisted exactly when its version field is set.
    return backingObject.version != null;
  }

  /**
   * When presentAtAllLocations is true, a location is available unless listed as absent; otherwise
   * it must be listed as present. For example, with the flag false and present ids [L1], L2 is
   * unavailable even though it is not in the absent list.
   */
  public boolean isAvailableAtLocation(String locationId) {
    if (presentAtAllLocations()) {
      return !locationsAbsentAt().contains(locationId);
    }
    else {
      return locationsAvailableAt().contains(locationId);
    }
  }

  /**
   * Returns whether the client intends the model object to be present at all current and future locations.
   */
  public boolean presentAtAllLocations() {
    return get(backingObject.present_at_all_locations, CatalogObject.DEFAULT_PRESENT_AT_ALL_LOCATIONS);
  }

  public List<String> locationsAvailableAt() {
    return backingObject.present_at_location_ids;
  }

  public List<String> locationsAbsentAt() {
    return backingObject.absent_at_location_ids;
  }

  public CatalogConnectV2Object copyWithTemporaryIdentifier() {
    // The object keeps its own identifier.
    return this;
  }
}
