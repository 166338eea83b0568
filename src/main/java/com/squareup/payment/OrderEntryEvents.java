/*
 * Defines the events the order entry sends when a sale's cart changes, plus one event for changes
 * to which items a tax covers. A CartChanged can only be built through its static factories. Each
 * factory fills a fresh private Builder with the flags it sets and a description, then the private
 * constructor copies them into final fields. Flags a factory does not set stay false, and
 * references it does not set stay null. Listeners read the flags, and the description appears only
 * in toString and the crash breadcrumb.
 */
package com.squareup.payment;

import com.squareup.checkout.CartItem;
import com.squareup.crash.Breadcrumb;
import java.util.Map;

/** What the order entry tells its listeners when the cart of a sale changes. */
public final class OrderEntryEvents {
  /**
   * The private constructor means the class is never instantiated; it only groups the nested
   * types.
   */
  private OrderEntryEvents() {
  }

  /** Who made a change: the merchant by hand, or a pricing rule of the catalog. */
  public enum ChangeSource {
    MANUAL,
    PRICING_RULE
  }

  /**
   * There is no void value: itemVoided reports EDIT.
   */
  public enum ItemChangeType {
    ADD,
    EDIT,
    DELETE
  }

  /** A change of the cart; the flags say which parts of it changed. */
  public static final class CartChanged {
    /**
     * Only everythingChanged sets this, and it sets each category flag true along with it, so a
     * reset also reads as an item, discount, tax and every other change.
     */
    public final boolean everythingChanged;
    /** For a reset: whether the cart was cleared on purpose (a sale ended) or not. */
    public final boolean isExpected;
    /**
     * Set by itemsChanged, the single-item factories, keypadCommitted and everythingChanged, and
     * by discountsChanged when its itemsChanged argument is true.
     */
    public final boolean itemsChanged;
    /** Whether the merchant changed the items, as opposed to the app. */
    public final boolean userDidIt;
    public final boolean discountsChanged;
    public final boolean taxesChanged;
    public final boolean surchargesChanged;
    public final boolean diningOptionChanged;
    public final boolean paymentChanged;
    public final boolean customerChanged;
    public final boolean cardChanged;
    public final boolean orderDetailsChanged;
    public final boolean returnChanged;
    /**
     * Only keypadCommitted() sets this; everythingChanged leaves it false.
     */
    public final boolean keypadCommitted;
    /** Set for a change of one thing (an item, a discount, a tax, a surcharge); else null. */
    public final ItemChangeType changeType;
    /**
     * MANUAL for single-item changes and the shorter overloads; null for everythingChanged,
     * keypadCommitted and the single-category factories, which do not set it.
     */
    public final ChangeSource changeSource;
    /** The item added, edited, removed or voided; else null. */
    public final CartItem item;
    /** For an added item: whether it took a new row rather than joining one. */
    public final boolean isNewRow;
    /**
     * Only the three-argument surchargeChanged sets this; in every other case it is null,
     * including the one-argument overload.
     */
    public final String surchargeId;
    /**
     * Text built by each factory from its arguments, read only by toString and dropBreadcrumb.
     */
    private final String description;

    /**
     * Every Builder field is copied into a final field and the Builder is not kept, so the event
     * cannot change after it is built.
     */
    private CartChanged(String description, Builder builder) {
      this.description = description;
      this.everythingChanged = builder.everythingChanged;
      this.isExpected = builder.isExpected;
      this.itemsChanged = builder.itemsChanged;
      this.userDidIt = builder.userDidIt;
      this.discountsChanged = builder.discountsChanged;
      this.taxesChanged = builder.taxesChanged;
      this.surchargesChanged = builder.surchargesChanged;
      this.diningOptionChanged = builder.diningOptionChanged;
      this.paymentChanged = builder.paymentChanged;
      this.customerChanged = builder.customerChanged;
      this.cardChanged = builder.cardChanged;
      this.orderDetailsChanged = builder.orderDetailsChanged;
      this.returnChanged = builder.returnChanged;
      this.keypadCommitted = builder.keypadCommitted;
      this.changeType = builder.changeType;
      this.changeSource = builder.changeSource;
      this.item = builder.item;
      this.isNewRow = builder.isNewRow;
      this.surchargeId = builder.surchargeId;
    }

    /** Everything changed: the cart was reset. */
    public static CartChanged everythingChanged(boolean isExpected) {
      Builder b = new Builder();
      // The chained assignment sets eleven flags true; userDidIt, keypadCommitted and isNewRow
      // stay false, and changeType, changeSource and item stay null.
      b.everythingChanged = b.itemsChanged = b.discountsChanged = b.taxesChanged =
          b.surchargesChanged = b.diningOptionChanged = b.paymentChanged = b.customerChanged =
              b.cardChanged = b.orderDetailsChanged = b.returnChanged = true;
      b.isExpected = isExpected;
      return new CartChanged("everything changed, expected: " + isExpected, b);
    }

    public static CartChanged itemsChanged(boolean userDidIt) {
      // userDidIt is passed through unchanged, so a change the app made can still carry the MANUAL
      // source.
      return itemsChanged(userDidIt, ChangeSource.MANUAL);
    }

    public static CartChanged itemsChanged(boolean userDidIt, ChangeSource source) {
      Builder b = new Builder();
      b.itemsChanged = true;
      b.userDidIt = userDidIt;
      b.changeSource = source;
      // changeType and item stay null because a bulk change names no single item.
      return new CartChanged("items changed by " + source, b);
    }

    public static CartChanged itemAdded(boolean isNewRow, CartItem item) {
      return itemChange(ItemChangeType.ADD, item, isNewRow);
    }

    public static CartChanged itemEdited(CartItem item) {
      return itemChange(ItemChangeType.EDIT, item, false);
    }

    public static CartChanged itemRemoved(CartItem item) {
      return itemChange(ItemChangeType.DELETE, item, false);
    }

    /** A voided item stays in the cart, changed. */
    public static CartChanged itemVoided(CartItem item) {
      return itemChange(ItemChangeType.EDIT, item, false);
    }

    /**
     * All four single-item factories come here, so each sets userDidIt true and source MANUAL
     * whatever called it. item must not be null, because its itemName is read for the description.
     */
    private static CartChanged itemChange(ItemChangeType type, CartItem item, boolean isNewRow) {
      Builder b = new Builder();
      b.itemsChanged = true;
      b.userDidIt = true;
      b.changeType = type;
      b.changeSource = ChangeSource.MANUAL;
      b.item = item;
      b.isNewRow = isNewRow;
      // For example, itemAdded(true, item) for an item named Latte gives the description "item
      // ADD: Latte" and isNewRow true.
      return new CartChanged("item " + type + ": " + item.itemName, b);
    }

    public static CartChanged discountsChanged(boolean itemsChanged) {
      // With a null type the description reads "discounts null by MANUAL".
      return discountsChanged(itemsChanged, null, ChangeSource.MANUAL);
    }

    public static CartChanged discountsChanged(boolean itemsChanged, ItemChangeType type) {
      return discountsChanged(itemsChanged, type, ChangeSource.MANUAL);
    }

    public static CartChanged discountsChanged(boolean itemsChanged, ItemChangeType type,
        ChangeSource source) {
      Builder b = new Builder();
      b.discountsChanged = true;
      // This lets one event report discounts and items together. For example,
      // discountsChanged(true, ADD, PRICING_RULE) sets both flags and describes itself as
      // "discounts ADD by PRICING_RULE".
      b.itemsChanged = itemsChanged;
      b.changeType = type;
      b.changeSource = source;
      return new CartChanged("discounts " + type + " by " + source, b);
    }

    public static CartChanged taxesChanged(ItemChangeType type) {
      return taxesChanged(type, ChangeSource.MANUAL);
    }

    public static CartChanged taxesChanged(ItemChangeType type, ChangeSource source) {
      Builder b = new Builder();
      b.taxesChanged = true;
      b.changeType = type;
      b.changeSource = source;
      return new CartChanged("taxes " + type + " by " + source, b);
    }

    public static CartChanged surchargeChanged(ItemChangeType type) {
      // Defaults to MANUAL with no surcharge id, so the description ends in ": null".
      return surchargeChanged(type, ChangeSource.MANUAL, null);
    }

    public static CartChanged surchargeChanged(ItemChangeType type, ChangeSource source,
        String surchargeId) {
      Builder b = new Builder();
      b.surchargesChanged = true;
      b.changeType = type;
      b.changeSource = source;
      b.surchargeId = surchargeId;
      return new CartChanged("surcharge " + type + " by " + source + ": " + surchargeId, b);
    }

    public static CartChanged diningOptionChanged() {
      // No change type or source is set here; both stay null, as in the other single-category
      // factories below.
      Builder b = new Builder();
      b.diningOptionChanged = true;
      return new CartChanged("dining option changed", b);
    }

    public static CartChanged paymentChanged() {
      Builder b = new Builder();
      b.paymentChanged = true;
      return new CartChanged("payment changed", b);
    }

    public static CartChanged customerChanged() {
      Builder b = new Builder();
      b.customerChanged = true;
      return new CartChanged("customer changed", b);
    }

    public static CartChanged cardChanged() {
      Builder b = new Builder();
      b.cardChanged = true;
      return new CartChanged("card changed", b);
    }

    public static CartChanged orderDetailsChanged() {
      Builder b = new Builder();
      b.orderDetailsChanged = true;
      return new CartChanged("order details changed", b);
    }

    public static CartChanged returnChanged() {
      Builder b = new Builder();
      b.returnChanged = true;
      return new CartChanged("return changed", b);
    }

    public static CartChanged keypadCommitted() {
      Builder b = new Builder();
      b.keypadCommitted = true;
      // A keypad commit counts as an item change made by the merchant, but it names no item and no
      // change type.
      b.itemsChanged = true;
      b.userDidIt = true;
      return new CartChanged("keypad committed", b);
    }

    /** Leaves a note of the change for crash reports. */
    public void dropBreadcrumb() {
      // For example, diningOptionChanged().dropBreadcrumb() records "Cart changed: dining option
      // changed".
      Breadcrumb.drop("Cart changed: " + description);
    }

    @Override public String toString() {
      return "CartChanged{" + description + "}";
    }

    /**
     * A mutable holder whose fields the factories set directly. Each factory makes its own
     * Builder, so two events never share state.
     */
    private static final class Builder {
      boolean everythingChanged;
      boolean isExpected;
      boolean itemsChanged;
      boolean userDidIt;
      boolean discountsChanged;
      boolean taxesChanged;
      boolean surchargesChanged;
      boolean diningOptionChanged;
      boolean paymentChanged;
      boolean customerChanged;
      boolean cardChanged;
      boolean orderDetailsChanged;
      boolean returnChanged;
      boolean keypadCommitted;
      ItemChangeType changeType;
      ChangeSource changeSource;
      CartItem item;
      boolean isNewRow;
      String surchargeId;
    }
  }

  /**
   * The items a tax of the library applies to changed: either it now applies to all of them, or
   * to the items of {@link #edits} (item id to whether the tax now applies).
   */
  public static final class TaxItemRelationshipsChanged {
    public enum Type {
      GLOBAL_ADD,
      EDITS
    }

    public final String feeId;
    public final Type type;
    public final Map<String, Boolean> edits;

    /**
     * type and edits are stored as given: the map is not copied, and nothing here checks that it
     * agrees with type.
     */
    public TaxItemRelationshipsChanged(String feeId, Type type, Map<String, Boolean> edits) {
      this.feeId = feeId;
      this.type = type;
      this.edits = edits;
    }
  }
}
