/*
 * Adapts a catalog tax to TaxFacade. It passes on id, name, product set and percentage, converts
 * the amount through MonetaryAmountConverter, and maps calculation phase and inclusion type onto
 * the facade enums by constant name.
 */
package com.squareup.shared.catalogFacade.client;

import com.squareup.shared.cart.client.MonetaryAmountConverter;
import com.squareup.shared.cart.models.MonetaryAmount;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalogFacade.models.TaxFacade;

import javax.annotation.Nullable;

/**
 * Wrapper/Adaptor for CatalogTax.
 */
public class TaxWrapper implements TaxFacade {
    private CatalogTax catalogTax;
    public TaxWrapper(CatalogTax catalogTax) {
        this.catalogTax = catalogTax;
    }

    @Nullable
    @Override
    public MonetaryAmount getAmount() {
        return MonetaryAmountConverter.convert(catalogTax.getAmount());
    }

    @Nullable
    @Override
    public String getAppliesToProductSetId() {
        return catalogTax.getAppliesToProductSet();
    }

    @Override
    public TaxCalculationPhase getCalculationPhase() {
        // Enum.valueOf throws IllegalArgumentException if the catalog constant has no facade
        // constant of the same name; getInclusionType works the same way.
        return TaxCalculationPhase.valueOf(catalogTax.getCalculationPhase().name());
    }

    @Override
    public String getId() {
        return catalogTax.getId();
    }

    @Override
    public TaxInclusionType getInclusionType() {
        return TaxInclusionType.valueOf(catalogTax.getInclusionType().name());
    }

    @Override
    public String getName() {
        return catalogTax.getName();
    }

    @Nullable
    @Override
    public String getPercentage() {
        return catalogTax.getPercentage();
    }

    @Override
    public boolean getAppliesToCustomAmounts() {
        // The value comes from the catalog's appliesForCustomTypesOnIOS flag.
        return catalogTax.appliesForCustomTypesOnIOS();
    }

}
