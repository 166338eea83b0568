package com.squareup.shared.catalog.data.models;

import com.squareup.shared.catalog.models.CatalogModelRelation;

import java.util.List;
import java.util.Map;

/**
 * A catalog object as the catalog sees it whichever store keeps it: a COGS object wrapping an
 * ObjectWrapper, or a Connect V2 object wrapping a Connect CatalogObject.
 *
 * @param <T> the backing proto.
 */
public interface CatalogModelObject<T> {
  String getId();

  /** The token the merchant catalog knows the object by, or null when there is none. */
  String getMerchantCatalogObjectToken();

  T getBackingObject();

  CatalogModelObjectType getModelObjectType();

  /** The ids this object refers to, by relation. */
  Map<CatalogModelRelation, List<CatalogModelObjectIds>> getModelRelations();

  /** The model types of the objects this object may refer to. */
  List<CatalogModelObjectType> getReferentModelObjectTypes();

  /** A builder that starts from this object. */
  Builder<?> newBuilder();

  interface Builder<T> {
    T build();
  }
}
