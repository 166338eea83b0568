package com.squareup.calc.util;

import com.squareup.calc.order.Item;
import com.squareup.calc.order.Modifier;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Prices of items and modifiers at fractional quantities. A price times a quantity is rounded to
 * whole subunits half up: 0.5 units at 199 is 99.5, charged as 100.
 */
public final class CalculationHelper {
  private static final RoundingMode PRICE_ROUNDING = RoundingMode.HALF_UP;

  private CalculationHelper() {
  }

  /** How many of a modifier go on {@code itemQuantity} units of an item. */
  public static BigDecimal modifierQuantityTimesItemQuantity(int modifierQuantity,
      BigDecimal itemQuantity) {
    return itemQuantity.multiply(BigDecimal.valueOf(modifierQuantity));
  }

  /** The price of {@code modifierQuantity} modifiers on each of {@code itemQuantity} units. */
  public static long totalModifierPrice(long modifierPrice, int modifierQuantity,
      BigDecimal itemQuantity) {
    return roundedPrice(BigDecimalHelper.newBigDecimal(modifierPrice)
        .multiply(modifierQuantityTimesItemQuantity(modifierQuantity, itemQuantity)));
  }

  /** The price of {@code itemQuantity} units at {@code itemPrice} each. */
  public static long itemPriceTimesItemQuantity(long itemPrice, BigDecimal itemQuantity) {
    return roundedPrice(BigDecimalHelper.newBigDecimal(itemPrice).multiply(itemQuantity));
  }

  /** The base amount of {@code item}: its price times its quantity, plus its modifiers. */
  public static long itemBaseAmount(Item item) {
    return itemBaseAmount(item.price(), item.quantity(), item.appliedModifiers());
  }

  /** The price times the quantity, plus each modifier's price on that quantity. */
  public static long itemBaseAmount(long itemPrice, BigDecimal itemQuantity,
      Map<String, ? extends Modifier> appliedModifiers) {
    long baseAmount = itemPriceTimesItemQuantity(itemPrice, itemQuantity);
    for (Modifier modifier : appliedModifiers.values()) {
      baseAmount += modifier.totalPrice(itemQuantity);
    }
    return baseAmount;
  }

  private static long roundedPrice(BigDecimal price) {
    return BigDecimalHelper.round(price, PRICE_ROUNDING).longValueExact();
  }
}
