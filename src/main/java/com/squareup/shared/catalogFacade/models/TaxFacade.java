/*
 * Declares the tax view that TaxWrapper implements. TaxWrapper fills its two enums from catalog
 * values by matching constant names, so those names must stay aligned.
 */
package com.squareup.shared.catalogFacade.models;

import com.squareup.shared.cart.models.MonetaryAmount;

import javax.annotation.Nullable;

/**
 * Interface that facades CatalogTax.
 */
public interface TaxFacade {
    enum TaxCalculationPhase {
        TAX_SUBTOTAL_PHASE,
        TAX_TOTAL_PHASE,
    }

    enum TaxInclusionType {
        ADDITIVE,
        INCLUSIVE,
    }

    @Nullable
    MonetaryAmount getAmount();

    @Nullable
    String getAppliesToProductSetId();

    TaxCalculationPhase getCalculationPhase();

    String getId();

    TaxInclusionType getInclusionType();

    String getName();

    @Nullable
    String getPercentage();

    boolean getAppliesToCustomAmounts();
}
