/*
 * Presents a CatalogDiscount as a DiscountFacade. Amounts are converted to MonetaryAmount through
 * MonetaryAmountConverter on every call, while the percentage fields pass through unchanged.
 */
package com.squareup.shared.catalogFacade.client;

import com.squareup.shared.cart.client.MonetaryAmountConverter;
import com.squareup.shared.cart.models.MonetaryAmount;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalogFacade.models.DiscountFacade;

import javax.annotation.Nullable;

public class DiscountWrapper implements DiscountFacade {
    private final CatalogDiscount catalogDiscount;

    public DiscountWrapper(CatalogDiscount catalogDiscount) {
        this.catalogDiscount = catalogDiscount;
    }

    @Nullable
    public MonetaryAmount getAmount() {
        return MonetaryAmountConverter.convert(this.catalogDiscount.getAmount());
    }

    @Nullable
    public MonetaryAmount getMaximumAmount() {
        return MonetaryAmountConverter.convert(this.catalogDiscount.getMaximumAmount());
    }

    @Nullable
    public String getPercentage() {
        return this.catalogDiscount.getPercentage();
    }

    /**
     * Delegates to the catalog model, which decides whether the discount is percentage-based or
     * amount-based.
     */
    public boolean isPercentageDiscount() {
        return this.catalogDiscount.isPercentageDiscount();
    }
}
