/*
 * Declares the pricing rule view that PricingRuleWrapper implements, with its own enums for
 * application mode, target scope, exclusion strategy and stacking.
 */
package com.squareup.shared.catalogFacade.models;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Interface that represents a PricingRule.
 */
public interface PricingRuleFacade {
    /**
     * PricingRuleWrapper maps catalog enums onto these by constant name, so each catalog constant
     * needs an entry of the same name here; the same holds for the enums below.
     */
    enum ApplicationMode {
        AUTOMATIC,
        ATTACHED,
    }

    enum DiscountTargetScope {
        LINE_ITEM,
        WHOLE_PURCHASE,
    }

    enum ExcludeStrategy {
        LEAST_EXPENSIVE,
        MOST_EXPENSIVE,
    }

    enum Stackable {
        BASE,
        STACKABLE,
        EXCLUSIVE,
    }

    ApplicationMode getApplicationMode();

    String getApplyOrMatchProductSetId();

    @Nullable
    String getApplyProductSetId();

    List<String> getCustomerGroupsAny();

    @Nullable
    String getDiscountId();

    DiscountTargetScope getDiscountTargetScope();

    @Nullable
    String getExcludeProductSetId();

    ExcludeStrategy getExcludeStrategy();

    String getId();

    String getMatchProductSetId();

    /**
     * Meaningful only when hasMaxApplications returns true.
     */
    int getMaxApplications();

    BigDecimal getMinOrderSubTotal();

    String getName();

    Stackable getStackable();

    @Nullable
    String getValidFrom();

    @Nullable
    String getValidUntil();

    List<String> getValidity();

    boolean hasMaxApplications();
}
