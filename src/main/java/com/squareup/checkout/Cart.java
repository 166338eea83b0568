package com.squareup.checkout;

import com.squareup.checkout.util.ItemizationEvents;
import com.squareup.protos.client.Employee;
import com.squareup.protos.common.CurrencyCode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.functions.Function1;

/**
 * The items of an order, with the items taken out of it that an open ticket must remember as
 * deleted. An order keeps a {@link Builder} and changes its items through it.
 */
public final class Cart {
  private final CurrencyCode currencyCode;
  private final List<CartItem> items;
  private final List<CartItem> deletedItems;

  private Cart(Builder builder) {
    this.currencyCode = builder.currencyCode;
    this.items = Collections.unmodifiableList(new ArrayList<>(builder.items));
    this.deletedItems = Collections.unmodifiableList(new ArrayList<>(builder.deletedItems));
  }

  public CurrencyCode getCurrencyCode() {
    return currencyCode;
  }

  public List<CartItem> getItems() {
    return items;
  }

  public List<CartItem> getDeletedItems() {
    return deletedItems;
  }

  public Builder toBuilder() {
    return new Builder().currencyCode(currencyCode).addItems(items).deletedItems(deletedItems);
  }

  /** Looks at each item of the cart in turn, with its index. */
  public interface ItemScanner {
    void scan(int index, CartItem item);
  }

  public static final class Builder {
    private CurrencyCode currencyCode;
    private final List<CartItem> items = new ArrayList<>();
    private final List<CartItem> deletedItems = new ArrayList<>();

    public Builder currencyCode(CurrencyCode currencyCode) {
      this.currencyCode = currencyCode;
      return this;
    }

    public CurrencyCode getCurrencyCode() {
      return currencyCode;
    }

    public boolean isEmpty() {
      return items.isEmpty();
    }

    public Builder addItems(CartItem... cartItems) {
      return addItems(Arrays.asList(cartItems));
    }

    public Builder addItems(Collection<CartItem> cartItems) {
      items.addAll(cartItems);
      return this;
    }

    public Builder addItem(int index, CartItem item) {
      items.add(index, item);
      return this;
    }

    public Builder clearItems() {
      items.clear();
      return this;
    }

    public Builder deletedItems(Collection<CartItem> cartItems) {
      deletedItems.clear();
      deletedItems.addAll(cartItems);
      return this;
    }

    /** All items, voided ones included, top of the cart last. Read-only. */
    public List<CartItem> itemsView() {
      return Collections.unmodifiableList(items);
    }

    public List<CartItem> notVoidedItemsView() {
      List<CartItem> result = new ArrayList<>();
      for (CartItem item : items) {
        if (!item.isVoided()) result.add(item);
      }
      return Collections.unmodifiableList(result);
    }

    /**
     * The items written as itemizations of a cart proto. They are the not-voided items whether or
     * not the order has a dining option of its own; the order gives its option to the items
     * without one.
     */
    public List<CartItem> notVoidedItemsView(boolean hasPreassignedOrderLevelDiningOption) {
      return notVoidedItemsView();
    }

    public List<CartItem> voidedItemsView() {
      List<CartItem> result = new ArrayList<>();
      for (CartItem item : items) {
        if (item.isVoided()) result.add(item);
      }
      return Collections.unmodifiableList(result);
    }

    public List<CartItem> deletedItemsView() {
      return Collections.unmodifiableList(deletedItems);
    }

    /** Iterates the items; set, add and remove change the cart. */
    public ListIterator<CartItem> itemsListIterator() {
      return items.listIterator();
    }

    public void scanItems(ItemScanner scanner) {
      for (int i = 0; i < items.size(); i++) {
        scanner.scan(i, items.get(i));
      }
    }

    /**
     * Takes the item out of the cart; an item to remember goes among the deleted items with a
     * delete event.
     */
    public CartItem removeItem(int index, boolean rememberDeleted, Employee employee) {
      CartItem removed = items.remove(index);
      if (rememberDeleted) {
        rememberDeletedItem(removed, employee);
      }
      return removed;
    }

    public void rememberDeletedItem(CartItem item, Employee employee) {
      deletedItems.add(
          ItemizationEvents.itemWithEvent(item, ItemizationEvents.deleteEvent(employee)));
    }

    public void replaceItem(int index, CartItem replacement) {
      items.set(index, replacement);
    }

    public void replaceItem(int index, Function1<CartItem.Builder, CartItem.Builder> change) {
      items.set(index, change.invoke(items.get(index).buildUpon()).build());
    }

    public void replaceItems(CartItem.Transform transform) {
      ListIterator<CartItem> iterator = items.listIterator();
      while (iterator.hasNext()) {
        iterator.set(transform.apply(iterator.next()));
      }
    }

    public void replaceDeletedItems(CartItem.Transform transform) {
      ListIterator<CartItem> iterator = deletedItems.listIterator();
      while (iterator.hasNext()) {
        iterator.set(transform.apply(iterator.next()));
      }
    }

    /**
     * Comps the item: the comp discount replaces the coupons it makes void, and a comp event
     * records who comped it and why.
     */
    public void compItem(int index, Employee employee, Discount compDiscount,
        List<Discount> affectedCoupons) {
      CartItem.Builder builder = items.get(index).buildUpon();
      for (Discount coupon : affectedCoupons) {
        builder.removeAppliedDiscount(coupon.id);
      }
      builder.addAppliedDiscount(compDiscount)
          .addEvent(ItemizationEvents.compEvent(employee,
              compDiscount.name != null ? compDiscount.name : compDiscount.id));
      items.set(index, builder.build());
    }

    /** Takes the comp off the item and gives it the cart's coupons back. */
    public void uncompItem(int index, Employee employee, List<Discount> cartScopeCoupons) {
      CartItem item = items.get(index);
      CartItem.Builder builder = item.buildUpon();
      for (Discount discount : item.appliedDiscounts.values()) {
        if (discount.isComp()) builder.removeAppliedDiscount(discount.id);
      }
      for (Discount coupon : cartScopeCoupons) {
        builder.addAppliedDiscount(coupon);
      }
      builder.addEvent(ItemizationEvents.uncompEvent(employee));
      items.set(index, builder.build());
    }

    public void voidItem(int index, Employee employee, String reason) {
      items.set(index, items.get(index).buildUpon()
          .isVoided(true)
          .addEvent(ItemizationEvents.voidEvent(employee, reason))
          .build());
    }

    public Cart build() {
      return new Cart(this);
    }
  }
}
