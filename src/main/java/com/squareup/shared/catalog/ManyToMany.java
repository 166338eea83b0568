package com.squareup.shared.catalog;

import com.squareup.api.items.Type;
import com.squareup.shared.catalog.models.CatalogObject;

/**
 * A many-to-many relationship carried by join objects that refer to both sides: from an object of
 * the referrer type, through join objects, to objects of the referent type. A lookup's type
 * arguments are those of the objects the caller reads through it: the referents, or the joins.
 */
public final class ManyToMany {
  /** From an item to the taxes applied to it. */
  public static final ManyToMany ITEM_FEES =
      new ManyToMany(Type.ITEM, Type.ITEM_FEE_MEMBERSHIP, Type.FEE);

  /** From a tax to the items it applies to. */
  public static final ManyToMany FEE_ITEMS =
      new ManyToMany(Type.FEE, Type.ITEM_FEE_MEMBERSHIP, Type.ITEM);

  /** From an item to its modifier lists. */
  public static final ManyToMany ITEM_ITEM_MODIFIER_LISTS = new ManyToMany(
      Type.ITEM, Type.ITEM_ITEM_MODIFIER_LIST_MEMBERSHIP, Type.ITEM_MODIFIER_LIST);

  private final Type referrerType;
  private final Type joinType;
  private final Type referentType;

  private ManyToMany(Type referrerType, Type joinType, Type referentType) {
    this.referrerType = referrerType;
    this.joinType = joinType;
    this.referentType = referentType;
  }

  /** The relationship as seen from the referrer with the given id. */
  public <T extends CatalogObject<?>, J extends CatalogObject<?>> Lookup<T, J> createLookup(
      String fromId) {
    return new Lookup<>(referrerType, joinType, referentType, fromId);
  }

  public static final class Lookup<T extends CatalogObject<?>, J extends CatalogObject<?>> {
    public final Type referrerType;
    public final Type joinType;
    public final Type referentType;
    public final String fromId;

    Lookup(Type referrerType, Type joinType, Type referentType, String fromId) {
      this.referrerType = referrerType;
      this.joinType = joinType;
      this.referentType = referentType;
      this.fromId = fromId;
    }
  }
}
