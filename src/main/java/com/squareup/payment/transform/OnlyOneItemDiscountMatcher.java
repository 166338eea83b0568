package com.squareup.payment.transform;

import com.squareup.checkout.Cart;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.Discount;
import com.squareup.payment.Order;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.bills.Itemization;
import java.util.ArrayList;
import java.util.List;

import static com.squareup.checkout.util.ItemizationEvents.discountAddEvent;

/**
 * Keeps a discount that may apply to only one item on one item of the cart: it stays on the item
 * that has it while that item is still eligible, else it moves to the highest-priced eligible
 * item (the first of equals). Scan the cart with it, then {@link #apply}.
 */
public final class OnlyOneItemDiscountMatcher implements Cart.ItemScanner {
  private final Discount discount;
  private final List<Integer> holders = new ArrayList<>();
  private int keptHolder = -1;
  private int bestEligible = -1;
  private long bestPrice;

  public OnlyOneItemDiscountMatcher(Discount discount) {
    this.discount = discount;
  }

  @Override public void scan(int index, CartItem item) {
    boolean eligible = discount.isItemEligible(item);
    if (item.appliedDiscounts().containsKey(discount.id)) {
      holders.add(index);
      if (eligible && keptHolder < 0) keptHolder = index;
    }
    if (eligible && (bestEligible < 0 || item.price() > bestPrice)) {
      bestEligible = index;
      bestPrice = item.price();
    }
  }

  public void apply(Order order, Cart.Builder cart) {
    apply(order, cart, null);
  }

  public void apply(Order order, Cart.Builder cart, Employee employee) {
    int target = keptHolder >= 0 ? keptHolder : bestEligible;
    moveDiscountTo(discount, target, holders, order, cart, employee);
  }

  /**
   * Takes the discount off every holder but the target and puts it on the target, with the event
   * of the employee who added it (or the one the order recorded) when the target is new to it.
   */
  static void moveDiscountTo(Discount discount, int target, List<Integer> holders, Order order,
      Cart.Builder cart, Employee employee) {
    for (int index : holders) {
      if (index != target) {
        cart.replaceItem(index, b -> b.removeAppliedDiscount(discount.id));
      }
    }
    if (target < 0 || holders.contains(target)) return;
    Itemization.Event event = employee != null
        ? discountAddEvent(employee, discount.id())
        : order.getAddedCouponsAndCartScopeDiscountEvents().get(discount.id);
    cart.replaceItem(target, b -> {
      b.addAppliedDiscount(discount);
      if (event != null) b.addEvent(event);
      return b;
    });
  }
}
