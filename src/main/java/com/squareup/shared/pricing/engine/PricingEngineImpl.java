/*
 * Works out which pricing rules apply to a cart and returns them through a callback. applyRules
 * returns empty lists at once for a cart with nothing to search. Otherwise it runs
 * loadRulesAndSearch on the local catalog. That step loads the candidate rules, filters them by
 * subtotal and customer group, and builds a Search. The search picks the best applications, which
 * are then split into line-item and whole-purchase results. Two pieces of state outlive a single
 * call: the blocklist, changed only by blocklist and clearBlocklist, and an LRU cache of
 * time-period checks. Both are passed to every search build.
 */
package com.squareup.shared.pricing.engine;

import com.squareup.shared.cart.models.AttachedPricingRuleFacade;
import com.squareup.shared.cart.models.CartDetails;
import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.util.Comparator;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.i18n.Localizer;
import com.squareup.shared.pricing.engine.analytics.PricingAnalytics;
import com.squareup.shared.pricing.engine.config.PricingEngineConfig;
import com.squareup.shared.pricing.engine.rules.ApplicationWholeBlock;
import com.squareup.shared.pricing.engine.rules.RuleApplication;
import com.squareup.shared.pricing.engine.rules.RuleSetImpl;
import com.squareup.shared.pricing.engine.rules.RuleSetLoader;
import com.squareup.shared.pricing.engine.rules.RuleSetLoaderImpl;
import com.squareup.shared.pricing.engine.rules.VersionedRuleIdSet;
import com.squareup.shared.pricing.engine.search.MetricsInProgress;
import com.squareup.shared.pricing.engine.search.Search;
import com.squareup.shared.pricing.engine.search.SearchLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

public class PricingEngineImpl implements PricingEngine {
  private final SearchLoader searchLoader;
  private final RuleSetLoader ruleSetLoader;
  private final PricingAnalytics analytics;
  private final Clock clock;
  private final Localizer localizer;

  /**
   * Maps a discount ID to the itemization IDs it must not apply to. Entries stay across applyRules
   * calls until clearBlocklist runs.
   */
  private final Map<String, Set<ClientServerIds>> blocklist;
  /**
   * Passed to SearchLoader.load on every call so results carry over between calls. An
   * access-ordered LinkedHashMap changes its order even on get, so every access, reads included,
   * goes through the synchronized wrapper.
   */
  private final Map<String, Boolean> timePeriodVerificationCache = Collections.synchronizedMap(
      new SimpleLRUMap<String, Boolean>(30000, 0.75f, true));

  /**
   * An LRU map: in access order the eldest entry is the one used least recently. Since
   * removeEldestEntry runs after each insert, the map never holds more than capacity entries; with
   * capacity 30000, the 30001st key evicts the coldest one.
   */
  private class SimpleLRUMap<K, V> extends LinkedHashMap<K, V> {

    final int capacity;

    /**
     * The capacity also serves as the initial table size, so the table does not rehash before
     * eviction begins.
     */
    public SimpleLRUMap(final int capacity, final float loadFactor, final boolean accessOrder) {
      super(capacity, loadFactor, accessOrder);

      this.capacity = capacity;
    }

    @Override protected boolean removeEldestEntry(final Map.Entry<K, V> eldest) {
      return size() > this.capacity;
    }
  }

  public PricingEngineImpl(
      RuleSetLoader ruleSetLoader, SearchLoader searchLoader,
      Clock clock, PricingAnalytics analytics, Localizer localizer) {
    this.ruleSetLoader = ruleSetLoader;
    this.searchLoader = searchLoader;
    this.clock = clock;
    this.analytics = analytics;

    this.blocklist = new HashMap<>();
    this.localizer = localizer;
  }

  public PricingEngineImpl(RuleSetLoader ruleSetLoader, SearchLoader searchLoader, Clock clock,
      PricingAnalytics analytics) {
    // Delegates with a null localizer.
    this(ruleSetLoader, searchLoader, clock, analytics, null);
  }

  /**
   * Wires in the default rule-set and search loaders.
   */
  public static PricingEngineImpl newPricingEngine(Clock clock, PricingAnalytics analytics) {
    return new PricingEngineImpl(
        new RuleSetLoaderImpl(), new SearchLoader(), clock, analytics);
  }

  /**
   * The metrics "loader" phase covers the subtotal, rule loading, filtering and search
   * construction. The "search" phase times only bestApplications.
   */
  private PricingEngineResult loadRulesAndSearch(
      CatalogFacade.Local catalog, CartDetails cart,
      Set<AttachedPricingRuleFacade> attachedPricingRules,
      MetricsInProgress metrics, TimeZone timeZone, PricingEngineConfig pricingEngineConfig) {

    List<ItemizationDetails> itemizationDetails = cart.getItemizationDetails();
    Date earliestTimeStamp = cart.getEarliestAdded();
    Date latestTimeStamp = cart.getLatestAdded();

    metrics.startLoader();

    // Get the basic info needed to filter the rules from the catalog
    BigDecimal subTotal = BigDecimal.ZERO;
    // The subtotal is the sum of unit amount × quantity. Items at 250 × 2 and 100 × 1.5 give 500 +
    // 150 = 650, which is then compared with each rule's minimum order subtotal.
    for (ItemizationDetails item : itemizationDetails) {
      subTotal = subTotal.add(
          new BigDecimal(item.getUnitPrice().getAmount().longValue())
          .multiply(item.getQuantity()));
    }

    Set<String> customerGroupIds = new HashSet<>();
    // With no buyer info the group set stays empty, so any rule limited to customer groups is
    // filtered out.
    if (cart.getBuyerInfoDetails() != null) {
      customerGroupIds.addAll(cart.getBuyerInfoDetails().getCustomerGroups());
    }

    // If the cart has attached rules, use them. Otherwise,
    // fall back on the set passed in.
    Set<AttachedPricingRuleFacade> attachedRules = cart.getAttachedPricingRules().isEmpty()
            ? attachedPricingRules
            : cart.getAttachedPricingRules();

    // Load the required rules into memory
    Set<PricingRuleFacade> allRules = ruleSetLoader.load(
        catalog, timeZone, attachedRules, earliestTimeStamp, latestTimeStamp,
        pricingEngineConfig);

    // Filtering happens after loading, so the loader may return rules this cart cannot qualify
    // for.
    Set<PricingRuleFacade> rules = filterRules(allRules, subTotal, customerGroupIds, pricingEngineConfig);

    RuleSetImpl rulesSet = RuleSetImpl.newBuilder()
        .setStart(earliestTimeStamp)
        .setEnd(latestTimeStamp)
        .setRules(rules)
        .build();
    metrics.recordRuleSet(rulesSet);

    // The cart's own blocklisted discount IDs are given to the search along with the engine-wide
    // blocklist map.
    Set<String> blocklistedDiscountIds = cart.getBlocklistedDiscountIds();

    // Load the search for the rules
    Search search = searchLoader.load(catalog, rulesSet, timePeriodVerificationCache).build(
        metrics, itemizationDetails, timeZone, clock, blocklist, blocklistedDiscountIds);
    metrics.stopLoader();
    metrics.startSearch();
    // Only this call is timed as the search phase.
    List<RuleApplication> chosen = search.bestApplications();
    metrics.stopSearch();

    // Each chosen application is sorted by its rule's target scope, and the order from the search
    // is kept within each list.
    List<RuleApplication> lineItemApplications = getLineItemApplications(chosen);
    List<ApplicationWholeBlock> wholePurchaseApplications = getWholePurchaseApplications(cart,
        chosen);

    // break up all the cycles so the memory can be garbage collected
    search.breakCycles();

    // The whole-purchase list is the first constructor argument and the line-item list the second.
    return new PricingEngineResult(wholePurchaseApplications, lineItemApplications);
  }

  private Set<PricingRuleFacade> filterRules(
      Set<PricingRuleFacade> allRules,
      BigDecimal subTotal, Set<String> customerGroupIds, PricingEngineConfig pricingEngineConfig) {
    // Builds a new set, so the loader's set is left unchanged.
    Set<PricingRuleFacade> rules = new HashSet<>();
    for (PricingRuleFacade rule : allRules) {
      if (shouldIncludeRule(rule, subTotal, customerGroupIds, pricingEngineConfig)) {
        rules.add(rule);
      }
    }
    return rules;
  }

  /**
   * Whether a pricing rule may apply to the current cart.
   *
   * @param rule Pricing rule being considered
   * @param subTotal Current subtotal of the cart
   * @param customerGroupIds Customer group IDs taken from the buyer profile in the cart
   */
  private boolean shouldIncludeRule(
      PricingRuleFacade rule,
      BigDecimal subTotal, Set<String> customerGroupIds, PricingEngineConfig pricingEngineConfig) {

    // If the rule has a minimum subtotal, check that the current subtotal is
    // above that minimum
    if (rule.getMinOrderSubTotal().longValue() > 0 && rule.getMinOrderSubTotal().compareTo(
        subTotal) > 0) {
      // The minimum applies only when it is above zero, and the check is strict. With a minimum of
      // 1000, a subtotal of 999 is excluded and a subtotal of exactly 1000 is kept.
      return false;
    }

    // If the rule has a customer group restriction, filter if disabled or no intersection between
    // discount customer group list and customers group list in cart
    Set<String> rulesCustomerGroups = new HashSet<>(rule.getCustomerGroupsAny());
    // An empty group list means the rule has no customer restriction, and it passes.
    if (!rulesCustomerGroups.isEmpty()) {
      if (pricingEngineConfig.getEnableCustomerBasedDiscounts()) {
        // The rule needs at least one shared group. Rule {A, B} with cart {B} is kept; with cart
        // {C} or an empty cart it is dropped.
        if (Collections.disjoint(rulesCustomerGroups, customerGroupIds)) {
          return false;
        }
      } else {
        // When customer-based discounts are disabled, every group-restricted rule is dropped,
        // whatever groups the cart holds.
        return false;
      }
    }

    return true;
  }

  private List<RuleApplication> getLineItemApplications(List<RuleApplication> chosen) {
    List<RuleApplication> lineItemApplications = new ArrayList<>();

    for (RuleApplication ruleApplication : chosen) {
      if (ruleApplication.getRule().getDiscountTargetScope()
          == PricingRuleFacade.DiscountTargetScope.LINE_ITEM) {
        lineItemApplications.add(ruleApplication);
      }
    }
    return lineItemApplications;
  }

  private List<ApplicationWholeBlock> getWholePurchaseApplications(
          CartDetails cart, List<RuleApplication> chosen) {
    List<ApplicationWholeBlock> wholePurchaseApplications = new ArrayList<>();
    for (RuleApplication ruleApplication : chosen) {
      if (ruleApplication.getRule().getDiscountTargetScope()
              == PricingRuleFacade.DiscountTargetScope.WHOLE_PURCHASE) {
        // For a whole-purchase discount, this collects the IDs of every itemization whose own
        // blocklisted discounts include the discount ID. If two of three items block discount D,
        // the ApplicationWholeBlock for D carries those two IDs.
        Set<ClientServerIds> blocklisted = new HashSet<>();
        for (ItemizationDetails itemizationDetails : cart.getItemizationDetails()) {
          if (itemizationDetails.getBlocklistedDiscounts()
                  .contains(ruleApplication.getRule().getDiscountId())) {
            blocklisted.add(itemizationDetails.getClientServerIds());
          }
        }
        wholePurchaseApplications.add(new ApplicationWholeBlock(
                ruleApplication.getRule().getId(),
                ruleApplication.getRule().getDiscountId(),
                blocklisted));
      }
    }
    return wholePurchaseApplications;
  }

  @Override
  public void applyRules(
      final TimeZone timeZone,
      final CatalogFacade catalog, final CartDetails cart,
      final VersionedRuleIdSet inventory,
      final PricingEngineConfig pricingEngineConfig,
      final CatalogCallback<PricingEngineResult> callback) {

    // The clock starts before the empty-cart check. The early return below never stops it and
    // never reports analytics.
    final MetricsInProgress metrics = new MetricsInProgress(clock);
    metrics.startClock();

    if (cart.hasNoSearchableContents()) {
      PricingEngineResult result =
          new PricingEngineResult(
              Collections.emptyList(), Collections.emptyList());
      // Returns empty lists to the callback directly, without going through the catalog.
      callback.call(() -> result);
      return;
    }

    // These rules are used only if the cart carries no attached pricing rules of its own.
    Set<AttachedPricingRuleFacade> rules = inventory.getVersionedRules();
    List<ItemizationDetails> itemizationDetails = cart.getItemizationDetails();
    metrics.setCurrency(cart.getCurrency());
    metrics.recordItemizations(itemizationDetails);

    // The lambda runs with the local catalog, and catalog.execute sends its return value to the
    // callback. Metrics are stopped and reported inside it, so analytics is called only for carts
    // that were actually searched, and only when analytics is non-null.
    catalog.execute(catalogResolver -> {
      PricingEngineResult result =
          loadRulesAndSearch(catalogResolver, cart, rules,
              metrics, timeZone, pricingEngineConfig);
      metrics.stopClock();
      if (analytics != null) {
        analytics.onRuleSearch(metrics.commit());
      }
      return result;
    }, callback);
  }

  @Override
  public void blocklist(String discountId, String clientId, String serverId) {

    if (!blocklist.containsKey(discountId)) {
      // The first blocklist entry for a discount creates a TreeSet ordered by forClientServerIds.
      // IDs that this comparator treats as equal are stored once.
      blocklist.put(discountId, new TreeSet<>(Comparator::forClientServerIds));
    }

    ClientServerIds ids = new ClientServerIds(clientId, serverId);
    blocklist.get(discountId).add(ids);
  }

  @Override
  public void clearBlocklist() {
    // Removes all discounts at once. Searches built after this see no engine-wide blocklist.
    blocklist.clear();
  }
}
