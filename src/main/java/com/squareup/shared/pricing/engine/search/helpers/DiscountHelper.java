package com.squareup.shared.pricing.engine.search.helpers;

import com.squareup.shared.catalogFacade.models.DiscountFacade;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DiscountHelper {
  /**
   * Compute the value of a discount for the given amount, rounded down.
   *
   * @param discountFacade The discount data object to use.
   * @param amount The amount to discount.
   * @return long amount of the discount value.
   */
  public static long getDiscountValueForAmount(DiscountFacade discountFacade, long amount) {
    long discountValue = 0;
    // A percentage takes precedence over a fixed amount. With neither set, the value is 0.
    if (discountFacade.getPercentage() != null) {
      BigDecimal multiplier =
          discountFacade.getPercentage() != null
          ? (new BigDecimal(discountFacade.getPercentage())).scaleByPowerOfTen(-2)
          : BigDecimal.ONE;
      // Truncated toward zero: 12.5 percent of 999 is 124.875, which gives 124. longValueExact
      // throws if the result does not fit in a long.
      discountValue = (multiplier.multiply(BigDecimal.valueOf(amount)))
          .setScale(0, RoundingMode.DOWN)
          .longValueExact();
      // A percentage discount is capped at the maximum amount when one is set.
      if (discountFacade.getMaximumAmount() != null
          && discountFacade.getMaximumAmount().getAmount() < discountValue) {
        discountValue = discountFacade.getMaximumAmount().getAmount();
      }
    } else if (discountFacade.getAmount() != null) {
      // A fixed discount never exceeds the amount being discounted.
      discountValue = Math.min(
          amount,
          discountFacade.getAmount().getAmount());
    }
    return discountValue;
  }
}
