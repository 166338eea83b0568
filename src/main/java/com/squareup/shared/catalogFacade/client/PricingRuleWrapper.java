/*
 * Presents a catalog pricing rule through the PricingRuleFacade interface, passing most getters
 * straight to the wrapped rule. Enum values are translated by constant name. The application cap
 * is scaled by how many times the rule is attached.
 */
package com.squareup.shared.catalogFacade.client;

import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Wrapper for PricingRule.
 */
public class PricingRuleWrapper implements PricingRuleFacade {
    /**
     * Wrapped rule; every getter reads it on each call and nothing is cached.
     */
    private CatalogPricingRule rule;
    private int attachmentQuantity;
    public PricingRuleWrapper(CatalogPricingRule rule) {
        // Uses a single attachment, so getMaxApplications equals the rule's per-attachment cap.
        this(rule, 1);
    }
    public PricingRuleWrapper(CatalogPricingRule rule, int attachmentQuantity) {
        this.rule = rule;
        this.attachmentQuantity = attachmentQuantity;
    }

    @Override
    public ApplicationMode getApplicationMode() {
        // Enum.valueOf finds the facade constant with the same name as the catalog one and throws
        // IllegalArgumentException if there is none; the other enum getters map the same way.
        return ApplicationMode.valueOf(rule.getApplicationMode().name());
    }

    @Override
    public String getApplyOrMatchProductSetId() {
        return rule.getApplyOrMatchProductSetId();
    }

    @Nullable
    @Override
    public String getApplyProductSetId() {
        return rule.getApplyProductSetId();
    }

    @Override
    public List<String> getCustomerGroupsAny() {
        return rule.getCustomerGroupsAny();
    }

    @Nullable
    @Override
    public String getDiscountId() {
        return rule.getDiscountId();
    }

    @Override
    public DiscountTargetScope getDiscountTargetScope() {
        return DiscountTargetScope.valueOf(rule.getDiscountTargetScope().name());
    }

    @Nullable
    @Override
    public String getExcludeProductSetId() {
        return rule.getExcludeProductSetId();
    }

    @Override
    public ExcludeStrategy getExcludeStrategy() {
        return ExcludeStrategy.valueOf(rule.getExcludeStrategy().name());
    }

    @Override
    public String getId() {
        return rule.getId();
    }

    @Override
    public String getMatchProductSetId() {
        return rule.getMatchProductSetId();
    }

    @Override
    public int getMaxApplications() {
        // The cap scales with attachments: 3 attachments with 2 applications each gives 6. Check
        // hasMaxApplications first, because with the -1 value the product is negative, e.g. 3 * -1
        // = -3.
        return attachmentQuantity * rule.getMaxApplicationsPerAttachment();
    }

    @Override
    public BigDecimal getMinOrderSubTotal() {
        return rule.getMinOrderSubtotal();
    }

    @Override
    public String getName() {
        return rule.getName();
    }

    @Override
    public Stackable getStackable() {
        return Stackable.valueOf(rule.getStackable().name());
    }

    @Nullable
    @Override
    public String getValidFrom() {
        return rule.getValidFrom();
    }

    @Override
    public List<String> getValidity() {
        return rule.getValidity();
    }

    @Nullable
    @Override
    public String getValidUntil() {
        return rule.getValidUntil();
    }

    @Override
    public boolean hasMaxApplications() {
        // A per-attachment value of -1 marks a rule with no application cap.
        return rule.getMaxApplicationsPerAttachment() != -1;
    }
}
