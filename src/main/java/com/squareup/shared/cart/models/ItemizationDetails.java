/*
 * Holds one cart line's item values, built through the nested Builder, which fills in defaults
 * (empty id sets, backing type ITEMS_SERVICE_ITEM_VARIATION, item type REGULAR) and passes every
 * value positionally to the private constructor. After construction, quantity is the only field
 * the shown methods change: increment and decrement replace it with a new BigDecimal. The static
 * earliestAdded and latestAdded scan a list of instances by their added dates, and CartDetails
 * uses them for its date bounds.
 */
package com.squareup.shared.cart.models;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A {@link CartLineObjDetails} without any internal tracking details.
 */
public class ItemizationDetails implements CartLineObjDetails {

  /** A convenient builder class for creating {@link ItemizationDetails}. */
  public static class Builder {
    /**
     * Has no default and stays null unless set; increment and decrement on the built object both
     * call methods on it, so it must be set before they are used.
     */
    BigDecimal quantity;
    ClientServerIds clientServerIds;
    String variationID;
    String itemID;
    String categoryID;
    MonetaryAmount unitPrice;
    Date addedAt;
    /**
     * Starting these sets empty means build passes a non-null set unless a setter is handed null;
     * a setter stores the caller's set itself, so later changes to that set show through the built
     * object.
     */
    Set<String> existingAutoDiscounts = new HashSet<>();
    boolean fractional;
    Set<String> blocklistedDiscounts = new HashSet<>();
    /**
     * Default used when backingType is never called.
     */
    BackingType backingType = BackingType.ITEMS_SERVICE_ITEM_VARIATION;
    String diningOptionID;
    MonetaryAmount unitTaxBasis;
    Set<String> blocklistedTaxes = new HashSet<>();
    /**
     * Default used when itemType is never called.
     */
    ItemType itemType = ItemType.REGULAR;

    public Builder quantity(BigDecimal quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder unitTaxBasis(MonetaryAmount unitTaxBasis) {
      this.unitTaxBasis = unitTaxBasis;
      return this;
    }

    public Builder clientServerIds(ClientServerIds clientServerIds) {
      this.clientServerIds = clientServerIds;
      return this;
    }

    public Builder variationID(String variationID) {
      this.variationID = variationID;
      return this;
    }

    public Builder itemID(String itemID) {
      this.itemID = itemID;
      return this;
    }

    public Builder categoryID(String categoryID) {
      this.categoryID = categoryID;
      return this;
    }

    public Builder unitPrice(MonetaryAmount unitPrice) {
      this.unitPrice = unitPrice;
      return this;
    }

    public Builder addedAt(Date addedAt) {
      this.addedAt = addedAt;
      return this;
    }

    public Builder fractional(boolean fractional) {
      this.fractional = fractional;
      return this;
    }

    public Builder existingAutoDiscounts(Set<String> existingAutoDiscounts) {
      this.existingAutoDiscounts = existingAutoDiscounts;
      return this;
    }

    public Builder blocklistedDiscounts(Set<String> blocklistedDiscounts) {
      this.blocklistedDiscounts = blocklistedDiscounts;
      return this;
    }

    public Builder blocklistedTaxes(Set<String> blocklistedTaxes) {
      this.blocklistedTaxes = blocklistedTaxes;
      return this;
    }

    public Builder backingType (BackingType backingType) {
      this.backingType = backingType;
      return this;
    }

    public Builder diningOptionId (String diningOptionID) {
      this.diningOptionID = diningOptionID;
      return this;
    }

    public Builder itemType(ItemType itemType) {
      this.itemType = itemType;
      return this;
    }

    public ItemizationDetails build() {
      // Arguments are positional and must follow the constructor's parameter order; several
      // neighbouring parameters share a type (String or Set<String>), so a swap would still
      // compile. The applicable rule id set is not taken from the builder: each build gets a new
      // empty HashSet, while the other sets are shared by every object built from the same
      // builder.
      return new ItemizationDetails(
          quantity,
          clientServerIds,
          variationID,
          itemID,
          categoryID,
          unitPrice,
          addedAt,
          new HashSet<String>(),
          fractional,
          existingAutoDiscounts,
          blocklistedDiscounts,
          backingType,
          diningOptionID,
          unitTaxBasis,
          blocklistedTaxes,
          itemType);
    }
  }

  /**
   * Represents the backing type of the item.
   */
  public enum BackingType {
    CUSTOM_AMOUNT,
    ITEMS_SERVICE_ITEM_VARIATION,
    CUSTOM_ITEM_VARIATION,
  }

  /**
   * Represents the type of item (separate from its backing type) for convenience
   */
  public enum ItemType {
    REGULAR,
    GIFT_CARD,
    APPOINTMENTS_SERVICE,
  }

  /**
   * Not final because increment and decrement reassign it; BigDecimal itself is immutable, so each
   * change stores a new value.
   */
  private BigDecimal quantity;
  private final ClientServerIds clientServerIds;
  private final String variationID;
  private final String itemID;
  private final String categoryID;
  private final MonetaryAmount unitPrice;
  private final Date addedAt;
  private final boolean fractional;
  private final Set<String> existingAutoDiscounts;
  private final Set<String> blocklistedDiscounts;
  private final String diningOptionID;
  private final Set<String> blocklistedTaxes;
  private final ItemType itemType;

  private MonetaryAmount unitTaxBasis;
  private BackingType backingType;
  /**
   * Filled by build with a fresh empty set; it is not exposed by any getter here.
   */
  private Set<String> applicableRuleIDs;


  private ItemizationDetails(
      BigDecimal quantity,
      ClientServerIds clientServerIds,
      String variationID,
      String itemID,
      String categoryID,
      MonetaryAmount unitPrice,
      Date addedAt,
      Set<String> applicableRuleIDs,
      boolean fractional,
      Set<String> existingAutoDiscounts,
      Set<String> blocklistedDiscounts,
      BackingType backingType,
      String diningOptionID,
      MonetaryAmount unitTaxBasis,
      Set<String> blocklistedTaxes,
      ItemType itemType) {
    this.quantity = quantity;
    this.clientServerIds = clientServerIds;
    this.variationID = variationID;
    this.itemID = itemID;
    this.categoryID = categoryID;
    this.unitPrice = unitPrice;
    this.addedAt = addedAt;
    this.applicableRuleIDs = applicableRuleIDs;
    this.fractional = fractional;
    this.existingAutoDiscounts = existingAutoDiscounts;
    this.blocklistedDiscounts = blocklistedDiscounts;
    this.backingType = backingType;
    this.diningOptionID = diningOptionID;
    this.unitTaxBasis = unitTaxBasis;
    this.blocklistedTaxes = blocklistedTaxes;
    this.itemType = itemType;
  }

  /**
   * @return the quantity of the item
   */
  public BigDecimal getQuantity() {
    return quantity;
  }

  public MonetaryAmount getUnitTaxBasis() {
    return unitTaxBasis;
  }

  /**
   * @return the current client/server ID pair for this cart line
   */
  @Override
  public ClientServerIds getClientServerIds() {
    return clientServerIds;
  }


  /**
   * Use {@link #getClientServerIds()}.getServerId() or {@link #getClientServerIds}.getClientId()
   * directly when possible.
   *
   * @return the server id if set, otherwise the client id
   */
  public String getId() {
    // Prefers the server id and falls back to the client id, e.g. ids ("c1", null) give "c1" and
    // ("c1", "s1") give "s1"; clientServerIds must be non-null or this throws
    // NullPointerException.
    return clientServerIds.getServerId() != null ?
        clientServerIds.getServerId() : clientServerIds.getClientId();
  }

  /**
   * May be null if this was not backed by a catalog object.
   */
  public String getVariationID() {
    return variationID;
  }

  /**
   * May be null if there is no item.
   */
  public String getItemID() {
    return itemID;
  }

  /**
   * May be null if this was not backed by a catalog object.
   */
  public String getCategoryID() {
    return categoryID;
  }

  /**
   * @return the unit price of the item
   */
  public MonetaryAmount getUnitPrice() {
    return unitPrice;
  }

  /**
   * @return the date the item was added to the cart
   */
  public Date getAddedAt() {
    return addedAt;
  }

  public void decrement(BigDecimal amount) {
    // compareTo ignores scale, so 2.0 and 2 count as equal and decrementing to exactly zero is
    // allowed; with quantity 3 and amount 5 this throws "Cannot decrement 5, only 3 available" and
    // leaves quantity unchanged.
    if (quantity.compareTo(amount) < 0) {
      throw new IllegalArgumentException(
          String.format("Cannot decrement %s, only %s available",
              amount.toPlainString(),
              quantity.toPlainString()));
    }

    // The result keeps the larger scale of the two operands, e.g. 3.0 minus 1 gives 2.0.
    quantity = quantity.subtract(amount);
  }

  public void increment(BigDecimal amount) {
    // Unlike decrement, there is no bound check before adding.
    quantity = quantity.add(amount);
  }

  public boolean getFractional() {
    return fractional;
  }

  public Set<String> getExistingAutoDiscounts() {
    return existingAutoDiscounts;
  }

  /**
   * @return the ids of the blocklisted discounts, where the ID could be local or server,
   *     as far as automatic applied discounts to this item is concerned.
   */
  public Set<String> getBlocklistedDiscounts() {
    return blocklistedDiscounts;
  }

  public BackingType getBackingType() {
    return backingType;
  }

  public String getDiningOptionID() {
    return diningOptionID;
  }

  /**
   * @return the ids of the taxes blocklisted for this item.
   */
  @Override
  public Set<String> getBlocklistedTaxes() {
    return blocklistedTaxes;
  }

  public ItemType getItemType() {
    return itemType;
  }

  /**
   * Returns null for an empty list; the strict before test keeps the first of several equal dates,
   * and every element must have a non-null added date or this throws NullPointerException.
   */
  public static Date earliestAdded(List<ItemizationDetails> itemizationDetailsList) {
    Date earliest = null;
    for (ItemizationDetails details : itemizationDetailsList) {
      if (earliest == null || details.getAddedAt().before(earliest)) {
        earliest = details.getAddedAt();
      }
    }
    return earliest;
  }

  /**
   * Mirrors earliestAdded with after: null for an empty list, first of equal latest dates kept,
   * and a null added date on any element throws NullPointerException.
   */
  public static Date latestAdded(List<ItemizationDetails> itemizationDetailsList) {
    Date latest = null;
    for (ItemizationDetails details : itemizationDetailsList) {
      if (latest == null || details.getAddedAt().after(latest)) {
        latest = details.getAddedAt();
      }
    }
    return latest;
  }

  @Override public String toString() {
    // Leaves out the discount, tax, backing type, item type, dining option and tax basis values.
    return String.format("{ client_server_ids: %s, category_id: %s, item_id: %s, "
            + "variation_id: %s, quantity: %s, added_at: %s, unit_price: %s }",
        clientServerIds, categoryID, itemID,
        variationID, quantity, addedAt, unitPrice);
  }
}
