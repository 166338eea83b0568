package com.squareup.shared.cart.models;

/**
 * The item variation information of an {@link ItemizationFacade}.
 */
public interface ItemVariationFacade {

  /**
   * May be null if this was not backed by a catalog object.
   */
  String getCategoryId();

  /**
   * May be null if there is no item.
   */
  String getItemId();

  /**
   * May be null if there is no matching catalog variation.
   */
  String getItemVariationId();

  /**
   * Returns a primitive, so unlike the ids above there is no absent case.
   */
  boolean isFractional();
}
