package com.squareup.shared.catalog.models;

import com.squareup.api.items.ProductSet;
import com.squareup.shared.catalog.data.models.CatalogModelProductSet;
import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.wire.Wire;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Nullable;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

/**
 * A CatalogProductSet is a set of {@code ITEMs} or {@code ITEM_VARIATIONs}. The definition of the
 * set can either be explicitly listed or defined via token lookup.
 */
public final class CatalogProductSet extends CatalogObject<ProductSet>
    implements CatalogModelProductSet<ObjectWrapper> {

  public CatalogProductSet(ObjectWrapper object) {
    super(object);
  }

  @Override public String getSortText() {
    return getName();
  }

  public String getName() {
    return Wire.get(object().name, "");
  }

  /**
   * Returns the "effective" minimum matches that this product set can apply to: the quantity
   * min if set, otherwise the quantity exact.
   *
   * @return {@link BigDecimal} minimum or null if it has no minimum.
   */
  @Nullable public BigDecimal getEffectiveMin() {
    // Min takes precedence over exact. Min 2 gives 2; with no min and exact 3 it gives 3. A greedy
    // set gives null here, not one.
    if (object().quantity_min != null) {
      return new BigDecimal(object().quantity_min);
    }
    if (object().quantity_exact != null) {
      return new BigDecimal(object().quantity_exact);
    }
    return null;
  }

  /**
   * Returns the "effective" maximum matches that this product set can apply to: the quantity
   * max if set, otherwise the quantity exact.
   *
   * @return {@link BigDecimal} maximum or null if it has no maximum.
   */
  @Nullable public BigDecimal getEffectiveMax() {
    // Max takes precedence over exact. Max 5 gives 5; with no max and exact 3 it gives 3. A greedy
    // set gives null here.
    if (object().quantity_max != null) {
      return new BigDecimal(object().quantity_max);
    }
    if (object().quantity_exact != null) {
      return new BigDecimal(object().quantity_exact);
    }
    return null;
  }

  /**
   * Returns the "exact" quantity value that this product set can apply to. See
   * {@link #getQuantityMin()}, {@link #getQuantityMax()} and {@link #getQuantity()} for other
   * value extraction possibilities.
   *
   * @return one if the product set is greedy, otherwise {@code null} if it doesn't specify an
   * exact value. For example, a product set with min and max will not have an exact value set.
   */
  @Nullable public BigDecimal getQuantityExact() {
    // Greedy sets have quantity_exact unset but still report one. getEffectiveMin and
    // getEffectiveMax do not do this.
    if (isGreedy()) {
      // Greedy product sets report an exact quantity of one.
      return BigDecimal.ONE;
    }
    return object().quantity_exact == null
        ? null
        : new BigDecimal(object().quantity_exact);
  }

  /**
   * Returns the "min" quantity value that this product set can apply to. See
   * {@link #getQuantityExact()}, {@link #getQuantityMax()} and {@link #getQuantity()} for other
   * value extraction possibilities.
   *
   * @return {@code null} if the product set's quantity doesn't have a min value set.
   */
  @Nullable public BigDecimal getQuantityMin() {
    return object().quantity_min == null
        ? null
        : new BigDecimal(object().quantity_min);
  }

  /**
   * Returns the "max" quantity value that this product set can apply to. See
   * {@link #getQuantityExact()}, {@link #getQuantityMin()} and {@link #getQuantity()} for other
   * value extraction possibilities.
   *
   * @return {@code null} if the product set's quantity doesn't have a max value set.
   */
  @Nullable public BigDecimal getQuantityMax() {
    return object().quantity_max == null
        ? null
        : new BigDecimal(object().quantity_max);
  }

  /**
   * Returns the "real" quantity that is in effect for this product set;
   * <ul>
   *   <li>
   *     It's {@link #getQuantityMin()} if {@link #isMin()}
   *   </li>
   *   <li>
   *     It's {@link #getQuantityExact()} otherwise.
   *   </li>
   * </ul>
   */
  @Nullable public BigDecimal getQuantity() {
    // With min 2 and max 5 this gives 2. With only max 5 set, the set is neither min nor greedy,
    // so this gives null.
    return isMin() ? getQuantityMin() : getQuantityExact();
  }

  /**
   * Returns true if the quantity min, max and exact are all not specified for this product set.
   */
  public boolean isGreedy() {
    // Greedy only when all three quantities are unset.
    return object().quantity_min == null
        && object().quantity_max == null
        && object().quantity_exact == null;
  }

  /**
   * Returns true if the quantity min is defined for this product set.
   */
  public boolean isMin() {
    return object().quantity_min != null;
  }

  /**
   * Returns true if the quantity max is defined for this product set.
   */
  public boolean isMax() {
    return object().quantity_max != null;
  }

  /**
   * Returns true if neither the quantity min nor the quantity max is specified for this product
   * set.
   */
  public boolean isExact() {
    // Also true for greedy sets, because only min and max are checked.
    return !isMin() && !isMax();
  }

  /**
   * Returns true if both the quantity min and the quantity max are defined for this product set.
   */
  public boolean isRange() {
    return isMin() && isMax();
  }

  /**
   * See {@link ProductSet#all_products}.
   */
  public boolean getAllProducts() {
    return Wire.get(object().all_products, ProductSet.DEFAULT_ALL_PRODUCTS);
  }

  /**
   * See {@link ProductSet#is_product_all_tokens_been_cascade_delete}.
   */
  public boolean isProductAllTokensBeenCascadeDelete() {
    return Wire.get(object().is_product_all_tokens_been_cascade_delete,
        ProductSet.DEFAULT_IS_PRODUCT_ALL_TOKENS_BEEN_CASCADE_DELETE);
  }

  /**
   * Applies to custom amounts.
   */
  public boolean isAppliesToCustomAmount() {
    object();
    return Wire.get(object().custom_amounts, ProductSet.DEFAULT_CUSTOM_AMOUNTS);
  }

  /**
   * The set of products listed explicitly as potentially matching any.
   * See {@link ProductSet#products_any}.
   */
  @Nullable public List<ObjectId> getProductsAny() {
    return object().products_any;
  }

  /**
   * The set of products listed explicitly as all required to match.
   * See {@link ProductSet#products_all}.
   */
  @Nullable public List<ObjectId> getProductsAll() {
    return object().products_all;
  }

  /**
   * Returns all products stored in this product set, regardless of how they are stored
   * ({@link #getProductsAny()} or {@link #getProductsAll()} ).
   * Will always be from a single 'any' or 'all' property.
   */
  @Nullable
  public List<ObjectId> getProducts() {
    // The all list wins whenever it is non-empty. Otherwise the any list is returned, which may be
    // null or empty.
    return hasProductsAll() ? getProductsAll() : getProductsAny();
  }

  /**
   * Returns true if this product set has a non-empty set of products.
   * See {@link ProductSet#products_any}.
   */
  public boolean hasProductsAny() {
    // Null and empty both count as having no products.
    return getProductsAny() != null && !getProductsAny().isEmpty();
  }

  /**
   * Returns true if this product set has a non-empty set of products.
   * See {@link ProductSet#products_all}.
   */
  public boolean hasProductsAll() {
    return getProductsAll() != null && !getProductsAll().isEmpty();
  }

  @Override public String toString() {
    return String.format(
        "%s{id=%s, name=%s}",
        getClass().getSimpleName(), getId(), getName());
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static final class Builder implements CatalogModelProductSet.Builder<CatalogProductSet> {
    private final ObjectWrapper.Builder wrapper;
    private final ProductSet.Builder productSet;

    public Builder() {
      wrapper = CatalogObjectType.PRODUCT_SET.createWrapper();
      productSet = new ProductSet.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogProductSet productSet) {
      this.wrapper = productSet.getBackingObject().newBuilder();
      this.productSet = this.wrapper.product_set.newBuilder();
    }

    public Builder setName(String name) {
      productSet.name(name);
      return this;
    }

    /**
     * The products should be applied for custom amounts.
     */
    public Builder setAppliesToCustomAmount(boolean applies) {
      productSet.custom_amounts = applies;
      return this;
    }

    /**
     * Quantity of the exact min required to apply discount in product set and can not co-exist
     * with {@link Builder#setQuantityMin(Integer)} and {@link #setQuantityMax(Integer)}.
     *
     * @param quantityExact must be > 0.
     */
    public Builder setQuantityExact(@Nullable Integer quantityExact) {
      // These checks only see values already set on this builder. To switch from min or max to
      // exact, clear them with null first.
      PreconditionUtils.checkState(quantityExact == null || getQuantityMin() == null,
          "Product set can not have both quantityMin and quantityExact");
      PreconditionUtils.checkState(quantityExact == null || getQuantityMax() == null,
          "Product set can not have both quantityMax and quantityExact");
      PreconditionUtils.checkState(quantityExact == null || quantityExact > 0,
          "quantityExact must be greater than 0");
      productSet.quantity_exact(quantityExact);
      return this;
    }

    /**
     * Quantity of the minimum required to apply discount in product set.
     *
     * @param quantityMin must be > 0 and less than {@link #getQuantityMax()}
     */
    public Builder setQuantityMin(@Nullable Integer quantityMin) {
      // Passing null always clears the min. Only a non-null min is checked against exact and max.
      PreconditionUtils.checkState(quantityMin == null || getQuantityExact() == null,
          "Product set can not have both quantityMin and quantityExact");
      PreconditionUtils.checkState(quantityMin == null || quantityMin > 0,
          "quantityMin must be greater than 0");
      // Compared only against a max already set. With max 5, min 5 is rejected and min 4 is
      // accepted.
      PreconditionUtils.checkState(
          getQuantityMax() == null || quantityMin == null || getQuantityMax() > quantityMin,
          "quantityMax must be greater than quantityMin");
      productSet.quantity_min(quantityMin);
      return this;
    }

    /**
     * Quantity of the maximum required to apply discount in product set.
     *
     * @param quantityMax must be > 0
     */
    public Builder setQuantityMax(@Nullable Integer quantityMax) {
      // Passing null always clears the max. A non-null max must be positive and cannot coexist
      // with exact.
      PreconditionUtils.checkState(quantityMax == null || getQuantityExact() == null,
          "Product set can not have both quantityMax and quantityExact");
      PreconditionUtils.checkState(quantityMax == null || quantityMax > 0,
          "quantityMax must be greater than 0");
      productSet.quantity_max(quantityMax);
      return this;
    }

    public Builder setProductsAny(@Nullable List<ObjectId> productsAny) {
      // Empty lists never conflict; only two non-empty lists are rejected. Clear the other list
      // first to switch between any and all.
      PreconditionUtils.checkState(productsAny == null
              || productsAny.isEmpty()
              || getProductsAll() == null
              || getProductsAll().isEmpty(),
          "Product set can not have both productsAny and productsAll");
      productSet.products_any = productsAny;
      return this;
    }

    public Builder setProductsAll(@Nullable List<ObjectId> productsAll) {
      PreconditionUtils.checkState(productsAll == null
              || productsAll.isEmpty()
              || getProductsAny() == null
              || getProductsAny().isEmpty(),
          "Product set can not have both productsAny and productsAll");
      productSet.products_all = productsAll;
      return this;
    }

    /**
     * When set to {@code true} means that the product set should apply to all products
     */
    public Builder setAllProducts(boolean allProducts) {
      productSet.all_products = allProducts;
      return this;
    }

    public String getName() {
      return Wire.get(productSet.name, "");
    }

    @Nullable public Integer getQuantityExact() {
      // A null default returns the field itself, so unset stays null.
      return Wire.get(productSet.quantity_exact, null);
    }

    @Nullable public Integer getQuantityMin() {
      return Wire.get(productSet.quantity_min, null);
    }

    @Nullable public Integer getQuantityMax() {
      return Wire.get(productSet.quantity_max, null);
    }

    @Nullable public List<ObjectId> getProductsAny() {
      return Wire.get(productSet.products_any, null);
    }

    @Nullable public List<ObjectId> getProductsAll() {
      return Wire.get(productSet.products_all, null);
    }

    public Builder setIdForTest(String id) {
      // Only the id is replaced; the wrapper ObjectId's other fields are kept. The wrapper and
      // message both get the same id.
      ObjectId currentId = Wire.get(wrapper.object_id, new ObjectId.Builder().build());
      wrapper.object_id = currentId.newBuilder().id(id).build();
      productSet.id(id);
      return this;
    }

    @Override public CatalogProductSet build() {
      // The product set is attached to the wrapper only here. Later setter calls show up only in a
      // later build().
      wrapper.product_set(productSet.build());
      return new CatalogProductSet(wrapper.build());
    }
  }
}
