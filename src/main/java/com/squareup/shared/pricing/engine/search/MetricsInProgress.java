/*
 * Collects the timings and counts for one rule search and packages them as a RuleSearchMetrics.
 * The clock methods must run in a fixed sequence: startClock, startLoader, stopLoader,
 * startSearch, stopSearch, stopClock. Each one checks clockState and throws a RuntimeException if
 * it is called out of sequence, and commit requires the final state. The recording methods set or
 * add to counters regardless of the clock state. Every mutator returns this so that calls can be
 * chained.
 */
package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.models.MonetaryAmount;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalogFacade.models.DiscountFacade;
import com.squareup.shared.catalogFacade.models.ObjectIdFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.catalogFacade.models.TimePeriodFacade;
import com.squareup.shared.pricing.engine.analytics.RuleSearchMetrics;
import com.squareup.shared.pricing.engine.rules.RuleSet;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class MetricsInProgress {

  /**
   * Used by recordRuleApplied to raise flags for each product set reached while walking nested
   * sets.
   */
  interface ProductSetVisitor {
    void visit(ProductSetFacade productSet);
  }

  /**
   * States only move forward in declaration order and none of the methods resets them, so one
   * instance measures a single search.
   */
  private enum ClockState {
    NOT_STARTED,
    TOTAL_STARTED,
    LOADER_STARTED,
    LOADER_FINISHED,
    SEARCH_STARTED,
    SEARCH_FINISHED,
    TOTAL_FINISHED
  }

  /**
   * Start readings come from clock.getUptimeMillis, and each duration is the difference between
   * two readings.
   */
  private long loaderStartMs;
  private long searchStartMs;
  private long totalStartMs;
  private final Clock clock;
  private ClockState clockState;

  /**
   * currency stays null until setCurrency is called, and commit passes whatever value it holds
   * into the MonetaryAmount.
   */
  public MetricsInProgress(Clock clock) {
    this.clock = clock;
    clockState = ClockState.NOT_STARTED;
    currency = null;
    searchDuration = 0;
    loaderDuration = 0;
    totalDuration = 0;
    countRulesLoaded = 0;
    largestRivalSet = 0;
    ruleEvaluations = 0;
    countItemizationsInCart = 0;
    countQuantityInCart = BigDecimal.ZERO;
    countRulesApplied = 0;
    countPercentDiscountRulesApplied = 0;
    countAmountDiscountRulesApplied = 0;
    totalAmountDiscounted = 0;
    countCategoryRulesApplied = 0;
    countItemRulesApplied = 0;
    countVolumeRulesApplied = 0;
    countComboRulesApplied = 0;
    countTimeRestrictedRulesApplied = 0;
    countRecurringRulesApplied = 0;
    countComplexRulesApplied = 0;
    countCustomerGroupsAnyRulesApplied = 0;
    automatic = true;
    passcodeUsed = false;
  }

  public MetricsInProgress setCurrency(Currency currency) {
    this.currency = currency;
    return this;
  }

  public MetricsInProgress startClock() {
    if (clockState != ClockState.NOT_STARTED) {
      throw new RuntimeException("Can only start if clock is not yet started");
    }
    totalStartMs = clock.getUptimeMillis();
    clockState = ClockState.TOTAL_STARTED;
    return this;
  }

  public MetricsInProgress startLoader() {
    if (clockState != ClockState.TOTAL_STARTED) {
      throw new RuntimeException("Can only startLoader in TOTAL_STARTED");
    }
    loaderStartMs = clock.getUptimeMillis();
    clockState = ClockState.LOADER_STARTED;
    return this;
  }

  public MetricsInProgress stopLoader() {
    if (clockState != ClockState.LOADER_STARTED) {
      throw new RuntimeException("Can only stopLoader in LOADER_STARTED");
    }
    // For example, a loader started at uptime 1000 and stopped at 1250 records 250 ms.
    loaderDuration = clock.getUptimeMillis() - loaderStartMs;
    clockState = ClockState.LOADER_FINISHED;
    return this;
  }

  public MetricsInProgress startSearch() {
    if (clockState != ClockState.LOADER_FINISHED) {
      throw new RuntimeException("Can only startSearch in LOADER_FINISHED");
    }
    searchStartMs = clock.getUptimeMillis();
    clockState = ClockState.SEARCH_STARTED;
    return this;
  }

  public MetricsInProgress stopSearch() {
    if (clockState != ClockState.SEARCH_STARTED) {
      throw new RuntimeException("Can only stopSearch in SEARCH_FINISHED");
    }
    searchDuration = clock.getUptimeMillis() - searchStartMs;
    clockState = ClockState.SEARCH_FINISHED;
    return this;
  }

  public MetricsInProgress stopClock() {
    if (clockState != ClockState.SEARCH_FINISHED) {
      throw new RuntimeException("Can only stopClock in SEARCH_FINISHED");
    }
    // The total runs from startClock, so it includes the loader and search phases plus any time
    // between them.
    totalDuration = clock.getUptimeMillis() - totalStartMs;
    clockState = ClockState.TOTAL_FINISHED;
    return this;
  }

  private Currency currency;

  private long searchDuration;
  private long loaderDuration;
  private long totalDuration;
  private int countRulesLoaded;
  private int largestRivalSet;

  private long ruleEvaluations;

  private int countItemizationsInCart;
  private BigDecimal countQuantityInCart;

  public MetricsInProgress recordRuleSet(RuleSet ruleSet) {
    // Overwrites rather than accumulates, so only the last rule set recorded is reported.
    countRulesLoaded = ruleSet.getRules().size();
    return this;
  }

  /**
   * Quantities are summed as BigDecimal so fractional quantities survive; for example, 1.5 + 2
   * gives 3.5, and commit reports both intValue (3) and the exact 3.5.
   */
  public MetricsInProgress recordItemizations(List<ItemizationDetails> itemizations) {
    countItemizationsInCart = itemizations.size();
    countQuantityInCart = BigDecimal.ZERO;
    for (ItemizationDetails itemization : itemizations) {
      countQuantityInCart = countQuantityInCart.add(itemization.getQuantity());
    }
    return this;
  }

  public MetricsInProgress recordRuleEvaluation() {
    ruleEvaluations++;
    return this;
  }

  private int countRulesApplied;
  private int countPercentDiscountRulesApplied;
  private int countAmountDiscountRulesApplied;
  private long totalAmountDiscounted;
  private int countCategoryRulesApplied;
  private int countItemRulesApplied;
  private int countVolumeRulesApplied;
  private int countComboRulesApplied;
  private int countTimeRestrictedRulesApplied;
  private int countRecurringRulesApplied;
  private int countComplexRulesApplied;
  public int countCustomerGroupsAnyRulesApplied;
  private boolean automatic;
  private boolean passcodeUsed;

  /**
   * Accumulates across calls, so each improvement amount should be passed only once.
   */
  public MetricsInProgress recordDiscountImproved(long amount) {
    totalAmountDiscounted += amount;
    return this;
  }

  public MetricsInProgress recordRuleApplied(PricingRuleFacade rule,
      Map<String, DiscountFacade> discounts,
      Map<String, ProductSetFacade> productSets,
      Map<String, TimePeriodFacade> timePeriods) {
    countRulesApplied++;

    // A rule with a discount id is counted as either percentage or amount; its discount must be
    // present in the map, because the looked-up value is dereferenced directly.
    if (rule.getDiscountId() != null) {
      DiscountFacade discount = discounts.get(rule.getDiscountId());
      if (discount.isPercentageDiscount()) {
        countPercentDiscountRulesApplied++;
      } else {
        countAmountDiscountRulesApplied++;
      }
    }

    // AtomicBoolean serves as a mutable holder, since the lambda can only capture effectively
    // final locals.
    AtomicBoolean anyNotGreedy = new AtomicBoolean(false);
    AtomicBoolean anyProductsAllMulti = new AtomicBoolean(false);
    ProductSetVisitor productSetVisitor = productSet -> {
      // A non-greedy set anywhere in the tree marks the rule as a volume rule, and a products-all
      // list with more than one entry marks it as a combo.
      if (!productSet.isGreedy()) {
        anyNotGreedy.set(true);
      }
      if (productSet.hasProductsAll() && productSet.getProductsAll().size() > 1) {
        anyProductsAllMulti.set(true);
      }
    };

    ProductSetFacade matchProductSet = productSets.get(rule.getMatchProductSetId());
    visitAllProductSets(matchProductSet, productSets, productSetVisitor);

    String ruleApply = rule.getApplyOrMatchProductSetId();
    // The apply set is walked only when it differs from the match set; walking the same set again
    // would just repeat the same flag checks.
    if (ruleApply != null && !ruleApply.equals(rule.getMatchProductSetId())) {
      ProductSetFacade applyProductSet = productSets.get(rule.getApplyOrMatchProductSetId());
      visitAllProductSets(applyProductSet, productSets, productSetVisitor);
    }

    if (anyNotGreedy.get()) {
      countVolumeRulesApplied++;
    }
    if (anyProductsAllMulti.get()) {
      countComboRulesApplied++;
    }

    // Any start bound, end bound or validity entry makes the rule count as time-restricted.
    if (rule.getValidFrom() != null || rule.getValidUntil() != null || !rule.getValidity().isEmpty()) {
      countTimeRestrictedRulesApplied++;
    }
    boolean anyRecurring = false;
    // The rule is recurring if at least one of its known validity periods has a non-empty RRule.
    for (String timePeriodId : rule.getValidity()) {
      // Unknown time periods are skipped.
      if (timePeriods.containsKey(timePeriodId)
          && !timePeriods.get(timePeriodId).getRRule().isEmpty()) {
        anyRecurring = true;
      }
    }
    if (anyRecurring) {
      countRecurringRulesApplied++;
    }

    if (!rule.getCustomerGroupsAny().isEmpty()) {
      countCustomerGroupsAnyRulesApplied++;
    }

    return this;
  }

  /**
   * Visits the given set and, through its product ids, any nested sets found in the map; a null
   * set, such as an id not found in the map, is skipped.
   */
  private void visitAllProductSets(ProductSetFacade productSet,
      Map<String, ProductSetFacade> productSets,
      ProductSetVisitor productSetVisitor) {
    // Each product id is looked up in the map; ids that are not product sets return null, which
    // ends that branch of the recursion.
    if (productSet == null) {
      return;
    }
    productSetVisitor.visit(productSet);
    for (ObjectIdFacade product : productSet.getProducts()) {
      visitAllProductSets(productSets.get(product.getId()), productSets, productSetVisitor);
    }
  }

  public RuleSearchMetrics commit() {
    if (clockState != ClockState.TOTAL_FINISHED) {
      throw new RuntimeException("Must start and stop clocks to get durations");
    }
    // The discounted total is paired with the currency set earlier, which may still be null if
    // setCurrency was never called.
    MonetaryAmount myTotalDiscount = new MonetaryAmount(totalAmountDiscounted, currency);

    return new RuleSearchMetrics(searchDuration, loaderDuration, totalDuration, countRulesLoaded,
        largestRivalSet, ruleEvaluations, countItemizationsInCart, countQuantityInCart.intValue(),
        countQuantityInCart, countRulesApplied, countPercentDiscountRulesApplied,
        countAmountDiscountRulesApplied, myTotalDiscount, countCategoryRulesApplied,
        countItemRulesApplied, countVolumeRulesApplied, countComboRulesApplied,
        countTimeRestrictedRulesApplied, countRecurringRulesApplied, countComplexRulesApplied,
        countCustomerGroupsAnyRulesApplied, automatic, passcodeUsed);
  }

}
