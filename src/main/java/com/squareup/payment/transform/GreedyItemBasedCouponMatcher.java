package com.squareup.payment.transform;

import com.squareup.checkout.Cart;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.Discount;
import com.squareup.payment.Order;
import com.squareup.protos.client.Employee;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts an item-based coupon on the eligible item where it saves the most, the highest-priced one
 * (the first of equals), moving it off whichever item had it before.
 */
public final class GreedyItemBasedCouponMatcher {
  private GreedyItemBasedCouponMatcher() {
  }

  public static void applyItemBasedCouponGreedily(Discount discount, Order order,
      Cart.Builder cart) {
    applyItemBasedCouponGreedily(discount, order, cart, null);
  }

  public static void applyItemBasedCouponGreedily(Discount discount, Order order,
      Cart.Builder cart, Employee employee) {
    List<Integer> holders = new ArrayList<>();
    int best = -1;
    long bestPrice = 0;
    List<CartItem> items = cart.itemsView();
    for (int i = 0; i < items.size(); i++) {
      CartItem item = items.get(i);
      if (item.appliedDiscounts().containsKey(discount.id)) holders.add(i);
      if (discount.isItemEligible(item) && (best < 0 || item.price() > bestPrice)) {
        best = i;
        bestPrice = item.price();
      }
    }
    OnlyOneItemDiscountMatcher.moveDiscountTo(discount, best, holders, order, cart, employee);
  }
}
