package com.squareup.shared.pricing.engine.config;

/**
 * PricingEngineConfig is used to store configuration options for the Pricing Engine.
 *
 * <p>All options except attached pricing rules default to disabled; use the Builder to set them.
 */
public class PricingEngineConfig {
  private final boolean excludeAutomaticPricingRules;
  private final boolean enableCustomerBasedDiscounts;
  private final boolean enableAttachedPricingRules;
  private final boolean enableMultipleAttachmentPricingRules;

  /**
   * The argument order must match what build() passes; all four are booleans, so a swap still
   * compiles.
   */
  public PricingEngineConfig(boolean excludeAutomaticPricingRules,
                             boolean enableCustomerBasedDiscounts,
                             boolean enableAttachedPricingRules,
                             boolean enableMultipleAttachmentPricingRules) {
    this.excludeAutomaticPricingRules = excludeAutomaticPricingRules;
    this.enableCustomerBasedDiscounts = enableCustomerBasedDiscounts;
    this.enableAttachedPricingRules = enableAttachedPricingRules;
    this.enableMultipleAttachmentPricingRules = enableMultipleAttachmentPricingRules;
  }

  public boolean getExcludeAutomaticPricingRules() {
    return excludeAutomaticPricingRules;
  }

  /**
   * When false, shouldIncludeRule drops every rule restricted to customer groups.
   */
  public boolean getEnableCustomerBasedDiscounts() {
    return enableCustomerBasedDiscounts;
  }

  public boolean getEnableAttachedPricingRules() {
    return enableAttachedPricingRules;
  }

  public boolean getEnableMultipleAttachmentPricingRules() {
    return enableMultipleAttachmentPricingRules;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Builds a fresh instance on every call with the builder defaults: only attached pricing rules
   * enabled.
   */
  public static PricingEngineConfig getDefaultInstance() {
    return newBuilder().build();
  }

  public static class Builder {
    private boolean excludeAutomaticPricingRules = false;
    private boolean enableCustomerBasedDiscounts = false;
    /**
     * This is the only option that defaults to enabled. Pass false explicitly to turn attached
     * pricing rules off.
     */
    private boolean enableAttachedPricingRules = true;
    private boolean enableMultipleAttachmentPricingRules = false;

    /** Filter out automatic pricing rules when calculating discounts.
     */
    public Builder setExcludeAutomaticPricingRules(boolean excludeAutomaticPricingRules) {
      this.excludeAutomaticPricingRules = excludeAutomaticPricingRules;
      return this;
    }

    /** Enable or disable discounts restricted to customer groups.
     * CustomerGroupsAny attributes needs to match one of customer group IDs in the cart.
     */
    public Builder setEnableCustomerBasedDiscounts(boolean enableCustomerBasedDiscounts) {
      this.enableCustomerBasedDiscounts = enableCustomerBasedDiscounts;
      return this;
    }


    /** Enable or disable attached pricing rules to be applied when calculating discounts.
     */
    public Builder setEnableAttachedPricingRules(boolean enableAttachedPricingRules) {
      this.enableAttachedPricingRules = enableAttachedPricingRules;
      return this;
    }

    /** Enable or disable multiple attachment pricing rules.
     */
    public Builder setEnableMultipleAttachmentPricingRules(
        boolean enableMultipleAttachmentPricingRules) {
      this.enableMultipleAttachmentPricingRules = enableMultipleAttachmentPricingRules;
      return this;
    }

    /**
     * Each call creates a new config, so reusing a builder after changing one setter does not
     * alter configs already built.
     */
    public PricingEngineConfig build() {
      return new PricingEngineConfig(excludeAutomaticPricingRules, enableCustomerBasedDiscounts,
          enableAttachedPricingRules, enableMultipleAttachmentPricingRules);
    }
  }
}
