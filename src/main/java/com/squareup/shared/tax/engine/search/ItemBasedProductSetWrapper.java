package com.squareup.shared.tax.engine.search;

import com.squareup.shared.catalogFacade.models.ObjectIdFacade;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The object wrapper that act as bridge to convert ProductSet to ItemBasedProductSet.
 */
public class ItemBasedProductSetWrapper implements ProductSetFacade {
  private final String id;
  private final Set<String> itemIds;
  private final boolean allProduct;
  private final boolean applyCustomAmount;

  /**
   * The constructor.
   *
   * @param id The id of product set.
   * @param itemIds The list of items that are associated with the product set.
   * @param allProduct Whether the product set applies to all the products.
   * @param applyCustomAmount Whether the product set applies to custom amount.
   */
  public ItemBasedProductSetWrapper(String id, Set<String> itemIds, boolean allProduct,
      boolean applyCustomAmount) {
    // itemIds is stored as given and may be null. A null set is exposed as an empty product list.
    this.id = id;
    this.itemIds = itemIds;
    this.allProduct = allProduct;
    this.applyCustomAmount = applyCustomAmount;
  }

  @Override
  public boolean getFlagAllProducts() {
    return allProduct;
  }

  @Override
  public String getId() {
    return id;
  }

  /**
   * This wrapper carries no quantity constraints. Every quantity getter returns null, and isExact,
   * isMin and isGreedy return false.
   */
  @Override
  public BigDecimal getQuantity() {
    return null;
  }

  @Override
  public boolean isExact() {
    return false;
  }

  @Override
  public BigDecimal getQuantityExact() {
    return null;
  }

  @Override
  public BigDecimal getQuantityMin() {
    return null;
  }

  @Override
  public BigDecimal getEffectiveMin() {
    return null;
  }

  @Override
  public boolean isMin() {
    return false;
  }

  @Override
  public boolean isGreedy() {
    return false;
  }

  @Override
  public BigDecimal getEffectiveMax() {
    return null;
  }

  @Override
  public boolean isProductAllTokensBeenCascadeDelete() {
    return false;
  }

  @Override
  public boolean hasProductsAll() {
    return false;
  }

  /**
   * Items are exposed only as the "any" list. hasProductsAll is false and getProductsAll returns
   * null.
   */
  @Override
  public boolean hasProductsAny() {
    return true;
  }

  @Override
  public boolean applyToCustomAmount() {
    return applyCustomAmount;
  }

  /**
   * Convert the set of string id to object id.
   */
  private List<ObjectIdFacade> transformIdToObjectId(Set<String> ids) {
    // A new list is built on every call, in the iteration order of ids.
    List<ObjectIdFacade> objectIds = new ArrayList<>();
    for (String eachId : ids) {
      // ItemObjectIdWrapper throws on getType, so readers of these lists may only call getId.
      objectIds.add(new ItemObjectIdWrapper(eachId));
    }
    return objectIds;
  }

  private List<ObjectIdFacade> getObjectIdsFromProduct() {
    // When the all-products flag is set, it stands for every item, so no explicit items are
    // listed.
    if (allProduct || itemIds == null) {
      return Collections.emptyList();
    }
    return transformIdToObjectId(itemIds);
  }

  @Override
  public List<ObjectIdFacade> getProducts() {
    return getObjectIdsFromProduct();
  }

  @Override
  public List<ObjectIdFacade> getProductsAll() {
    // This wrapper is item based and has no products all.
    return null;
  }

  @Override
  public List<ObjectIdFacade> getProductsAny() {
    return getObjectIdsFromProduct();
  }
}
