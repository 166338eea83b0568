/*
 * Holds one search's measurements as public final fields, each set once by the constructor and
 * never changed afterwards. PricingAnalytics.onRuleSearch receives one of these per search.
 */
package com.squareup.shared.pricing.engine.analytics;

import com.squareup.shared.cart.models.MonetaryAmount;

import java.math.BigDecimal;

/**
 * The metrics of one pricing rule search: durations in milliseconds, what was loaded and what
 * the applied rules were like.
 */
public class RuleSearchMetrics {
  /**
   * Durations are in milliseconds. They are stored exactly as passed in, and the constructor does
   * not derive any of them from the others.
   */
  public final long searchDuration;
  public final long loaderDuration;
  public final long totalDuration;
  public final int countRulesLoaded;
  public final int largestRivalSet;
  /**
   * This field is a long, unlike the int counts around it.
   */
  public final long ruleEvaluations;
  public final int countItemizationsInCart;
  /**
   * This count is an int, but exactQuantityInCart below is a BigDecimal and so can carry
   * fractional quantities.
   */
  public final int countQuantityInCart;
  public final BigDecimal exactQuantityInCart;
  public final int countRulesApplied;
  public final int countPercentDiscountRulesApplied;
  public final int countAmountDiscountRulesApplied;
  /**
   * This is a MonetaryAmount object, not a primitive, so it may be null if the caller passes null.
   */
  public final MonetaryAmount totalDiscount;
  public final int countCategoryRulesApplied;
  public final int countItemRulesApplied;
  public final int countVolumeRulesApplied;
  public final int countComboRulesApplied;
  public final int countTimeRestrictedRulesApplied;
  public final int countRecurringRulesApplied;
  public final int countComplexRulesApplied;
  public final int countCustomerGroupsAnyRulesApplied;
  /**
   * These two flags describe how the search was run and are stored as given.
   */
  public final boolean automatic;
  public final boolean passcodeUsed;

  /**
   * There are 23 parameters, in the same order as the fields, and many of them are adjacent ints.
   * Swapping two counts at a call site still compiles, so match each argument to its name.
   */
  public RuleSearchMetrics(long searchDuration,
      long loaderDuration,
      long totalDuration,
      int countRulesLoaded,
      int largestRivalSet,
      long ruleEvaluations,
      int countItemizationsInCart,
      int countQuantityInCart,
      BigDecimal exactQuantityInCart,
      int countRulesApplied,
      int countPercentDiscountRulesApplied,
      int countAmountDiscountRulesApplied,
      MonetaryAmount totalDiscount,
      int countCategoryRulesApplied,
      int countItemRulesApplied,
      int countVolumeRulesApplied,
      int countComboRulesApplied,
      int countTimeRestrictedRulesApplied,
      int countRecurringRulesApplied,
      int countComplexRulesApplied,
      int countCustomerGroupsAnyRulesApplied,
      boolean automatic,
      boolean passcodeUsed) {
    this.searchDuration = searchDuration;
    this.loaderDuration = loaderDuration;
    this.totalDuration = totalDuration;
    this.countRulesLoaded = countRulesLoaded;
    this.largestRivalSet = largestRivalSet;
    this.ruleEvaluations = ruleEvaluations;
    this.countItemizationsInCart = countItemizationsInCart;
    this.countQuantityInCart = countQuantityInCart;
    this.exactQuantityInCart = exactQuantityInCart;
    this.countRulesApplied = countRulesApplied;
    this.countPercentDiscountRulesApplied = countPercentDiscountRulesApplied;
    this.countAmountDiscountRulesApplied = countAmountDiscountRulesApplied;
    this.totalDiscount = totalDiscount;
    this.countCategoryRulesApplied = countCategoryRulesApplied;
    this.countItemRulesApplied = countItemRulesApplied;
    this.countVolumeRulesApplied = countVolumeRulesApplied;
    this.countComboRulesApplied = countComboRulesApplied;
    this.countTimeRestrictedRulesApplied = countTimeRestrictedRulesApplied;
    this.countRecurringRulesApplied = countRecurringRulesApplied;
    this.countComplexRulesApplied = countComplexRulesApplied;
    this.countCustomerGroupsAnyRulesApplied = countCustomerGroupsAnyRulesApplied;
    this.automatic = automatic;
    this.passcodeUsed = passcodeUsed;
  }
}
