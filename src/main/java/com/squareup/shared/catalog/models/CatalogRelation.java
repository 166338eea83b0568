/*
 * Names the references between catalog object kinds as pairs of referrer and referent proto types,
 * with shared constants for the known references. Equality and hashing use only the two types, so
 * a relation built by the constructor or by catalogRelation matches the constant with the same
 * pair as a map key or set member.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.Type;

/**
 * A reference from one kind of catalog object (the referrer) to another (the referent), as the
 * referrer's proto type and the referent's proto type. Two relations with the same pair of types
 * are equal.
 */
public final class CatalogRelation {
  public static final CatalogRelation REF_FLOOR_PLAN_TILE_FLOOR_PLAN =
      new CatalogRelation(Type.FLOOR_PLAN_TILE, Type.FLOOR_PLAN);
  /**
   * Categories are MENU_CATEGORY objects in proto, matching CatalogObjectType.ITEM_CATEGORY.
   */
  public static final CatalogRelation REF_ITEM_CATEGORY =
      new CatalogRelation(Type.ITEM, Type.MENU_CATEGORY);
  public static final CatalogRelation REF_ITEM_IMAGE =
      new CatalogRelation(Type.ITEM, Type.ITEM_IMAGE);
  public static final CatalogRelation REF_ITEM_FEE_MEMBERSHIP_ITEM =
      new CatalogRelation(Type.ITEM_FEE_MEMBERSHIP, Type.ITEM);
  /**
   * Taxes are FEE objects in proto, so the referent type is FEE.
   */
  public static final CatalogRelation REF_ITEM_FEE_MEMBERSHIP_TAX =
      new CatalogRelation(Type.ITEM_FEE_MEMBERSHIP, Type.FEE);
  /** Page memberships by the page they are placed on. */
  public static final CatalogRelation REF_ITEM_PAGE_MEMBERSHIP =
      new CatalogRelation(Type.ITEM_PAGE_MEMBERSHIP, Type.PAGE);
  /**
   * This holds the same pair as REF_ITEM_PAGE_MEMBERSHIP, so the two are equal and hash alike.
   */
  public static final CatalogRelation REF_PAGE_MEMBERSHIP_PAGE =
      new CatalogRelation(Type.ITEM_PAGE_MEMBERSHIP, Type.PAGE);
  public static final CatalogRelation REF_LIST_MEMBERSHIP_ITEM =
      new CatalogRelation(Type.ITEM_ITEM_MODIFIER_LIST_MEMBERSHIP, Type.ITEM);
  public static final CatalogRelation REF_LIST_MEMBERSHIP_LIST =
      new CatalogRelation(Type.ITEM_ITEM_MODIFIER_LIST_MEMBERSHIP, Type.ITEM_MODIFIER_LIST);
  /**
   * Menu groups are TAG objects in proto, here and in REF_PAGE_MENU_GROUP below.
   */
  public static final CatalogRelation REF_MENU_MENU_GROUP = new CatalogRelation(Type.MENU, Type.TAG);
  public static final CatalogRelation REF_MODIFIER_OPTION_MODIFIER_LIST =
      new CatalogRelation(Type.ITEM_MODIFIER_OPTION, Type.ITEM_MODIFIER_LIST);
  public static final CatalogRelation REF_PAGE_MENU_GROUP = new CatalogRelation(Type.PAGE, Type.TAG);
  public static final CatalogRelation REF_SURCHARGE_FEE_MEMBERSHIP_SURCHARGE =
      new CatalogRelation(Type.SURCHARGE_FEE_MEMBERSHIP, Type.SURCHARGE);
  public static final CatalogRelation REF_SURCHARGE_FEE_MEMBERSHIP_TAX =
      new CatalogRelation(Type.SURCHARGE_FEE_MEMBERSHIP, Type.FEE);
  public static final CatalogRelation REF_TICKET_TEMPLATE_TICKET_GROUP =
      new CatalogRelation(Type.TICKET_TEMPLATE, Type.TICKET_GROUP);
  public static final CatalogRelation REF_VARIATION_ITEM =
      new CatalogRelation(Type.ITEM_VARIATION, Type.ITEM);

  public final Type referrerType;
  public final Type referentType;

  public CatalogRelation(Type referrerType, Type referentType) {
    this.referrerType = referrerType;
    this.referentType = referentType;
  }

  /**
   * Each call makes a new instance, which still equals any constant with the same pair.
   */
  public static CatalogRelation catalogRelation(Type referrerType, Type referentType) {
    return new CatalogRelation(referrerType, referentType);
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof CatalogRelation)) {
      return false;
    }
    CatalogRelation other = (CatalogRelation) o;
    // Enum constants are singletons, so comparing by identity compares by value.
    return referrerType == other.referrerType && referentType == other.referentType;
  }

  @Override public int hashCode() {
    // Weighting the referrer means, for example, that ITEM -> ITEM_IMAGE and ITEM_IMAGE -> ITEM
    // combine the same two hashes differently. Enum hash codes are identity-based, so the result
    // stays stable within one run but not across runs.
    return 31 * referrerType.hashCode() + referentType.hashCode();
  }

  @Override public String toString() {
    return "CatalogRelation{" + referrerType + " -> " + referentType + "}";
  }
}
