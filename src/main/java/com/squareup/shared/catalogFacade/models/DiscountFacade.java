/*
 * Declares the discount values callers read: a fixed amount or a percentage, which of the two
 * applies, and an optional maximum amount.
 */
package com.squareup.shared.catalogFacade.models;

import com.squareup.shared.cart.models.MonetaryAmount;

import javax.annotation.Nullable;

/**
 * Interface that facades CatalogDiscount.
 */
public interface DiscountFacade {
    @Nullable
    MonetaryAmount getAmount();

    @Nullable
    String getPercentage();

    boolean isPercentageDiscount();

    @Nullable
    MonetaryAmount getMaximumAmount();
}
