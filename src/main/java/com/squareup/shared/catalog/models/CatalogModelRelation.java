package com.squareup.shared.catalog.models;

import com.squareup.shared.catalog.data.models.CatalogModelObjectType;

/**
 * A reference from one kind of model object (the referrer) to another (the referent), in model
 * types, so that it covers both the COGS and the Connect V2 form of an object. Two relations with
 * the same pair of types are equal.
 */
public final class CatalogModelRelation {
  public static final CatalogModelRelation REF_MODEL_ITEM_CATEGORY =
      new CatalogModelRelation(CatalogModelObjectType.ITEM, CatalogModelObjectType.CATEGORY);
  public static final CatalogModelRelation REF_MODEL_ITEM_IMAGE =
      new CatalogModelRelation(CatalogModelObjectType.ITEM, CatalogModelObjectType.ITEM_IMAGE);
  public static final CatalogModelRelation REF_MODEL_PAGE_MEMBERSHIP_PAGE =
      new CatalogModelRelation(CatalogModelObjectType.ITEM_PAGE_MEMBERSHIP,
          CatalogModelObjectType.PAGE);
  public static final CatalogModelRelation REF_MODEL_ITEM_OPTION_VALUE_ITEM_OPTION =
      new CatalogModelRelation(CatalogModelObjectType.ITEM_OPTION_VALUE,
          CatalogModelObjectType.ITEM_OPTION);

  public final CatalogModelObjectType referrerType;
  public final CatalogModelObjectType referentType;

  public CatalogModelRelation(CatalogModelObjectType referrerType,
      CatalogModelObjectType referentType) {
    this.referrerType = referrerType;
    this.referentType = referentType;
  }

  public static CatalogModelRelation catalogModelRelation(CatalogModelObjectType referrerType,
      CatalogModelObjectType referentType) {
    return new CatalogModelRelation(referrerType, referentType);
  }

  /** The same relation in model types. */
  public static CatalogModelRelation catalogModelRelation(CatalogRelation relation) {
    return new CatalogModelRelation(
        CatalogObjectType.Adapter.typeFromProtoType(relation.referrerType).getModelObjectType(),
        CatalogObjectType.Adapter.typeFromProtoType(relation.referentType).getModelObjectType());
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof CatalogModelRelation)) {
      return false;
    }
    CatalogModelRelation other = (CatalogModelRelation) o;
    return referrerType == other.referrerType && referentType == other.referentType;
  }

  @Override public int hashCode() {
    return 31 * referrerType.hashCode() + referentType.hashCode();
  }

  @Override public String toString() {
    return "CatalogModelRelation{" + referrerType + " -> " + referentType + "}";
  }
}
