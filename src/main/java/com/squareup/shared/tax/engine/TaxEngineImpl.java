/*
 * Runs the tax engine against a catalog. applyRules and preFetchTaxes each start a metrics timer
 * and answer empty input at once with an empty result; otherwise they do their work inside
 * catalogFacade.execute together with the callback. Work runs in two timed phases: loading (the
 * tax set, then the rule set, then building a Search) and then the search itself. The blocklist
 * map is state shared across calls: blocklist adds to it, clearBlocklist empties it, and each
 * search built in applyRules reads it.
 */
package com.squareup.shared.tax.engine;

import com.squareup.shared.cart.models.CartDetails;
import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.models.SurchargeDetails;
import com.squareup.shared.cart.util.Comparator;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.logging.SharedLogger;
import com.squareup.shared.tax.engine.analytics.RuleSearchMetrics;
import com.squareup.shared.tax.engine.analytics.TaxAnalytics;
import com.squareup.shared.tax.engine.rules.TaxApplication;
import com.squareup.shared.tax.engine.rules.TaxRuleSet;
import com.squareup.shared.tax.engine.rules.TaxRuleSetLoader;
import com.squareup.shared.tax.engine.rules.TaxRuleSetLoaderImpl;
import com.squareup.shared.tax.engine.rules.TaxSet;
import com.squareup.shared.tax.engine.rules.TaxSetLoader;
import com.squareup.shared.tax.engine.rules.TaxSetLoaderImpl;
import com.squareup.shared.tax.engine.search.MetricsInProgress;
import com.squareup.shared.tax.engine.search.Search;
import com.squareup.shared.tax.engine.search.SearchLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Implementation of the Tax Engine with catalog and cart.
 */
public class TaxEngineImpl implements TaxEngine {

  private final TaxSetLoader taxSetLoader;
  private final SearchLoader searchLoader;
  private final TaxRuleSetLoader taxRuleSetLoader;
  private final TaxAnalytics analytics;
  private final Clock clock;

  /**
   * Maps a rule id to the application id pairs that must not receive it; each set is a TreeSet
   * ordered by Comparator.forClientServerIds, so pairs that compare equal are stored once.
   */
  private final Map<String, Set<ClientServerIds>> blocklist;

  public TaxEngineImpl(
      TaxAnalytics analytics,
      Clock clock,
      TaxSetLoader taxSetLoader,
      SearchLoader searchLoader,
      TaxRuleSetLoader taxRuleSetLoader) {
    this.analytics = analytics;
    this.clock = clock;

    this.taxSetLoader = taxSetLoader;
    this.searchLoader = searchLoader;
    this.taxRuleSetLoader = taxRuleSetLoader;
    this.blocklist = new HashMap<>();
  }

  /**
   * Builds the default loader implementations instead of taking them as arguments.
   */
  public TaxEngineImpl(TaxAnalytics analytics, Clock clock) {
    this.analytics = analytics;
    this.clock = clock;

    this.taxSetLoader = new TaxSetLoaderImpl();
    this.searchLoader = new SearchLoader();
    this.taxRuleSetLoader = new TaxRuleSetLoaderImpl();
    this.blocklist = new HashMap<>();
  }

  @Override
  public void applyRules(CatalogFacade catalogFacade,
                         CartDetails cart,
                         CatalogCallback<TaxEngineResult> callback) {
    SharedLogger.Logger.debug("Starting Tax Engine Execution");
    final MetricsInProgress metrics = new MetricsInProgress(clock);

    metrics.startClock();
    TaxEngineResult emptyResult = new TaxEngineResult(Collections.emptyList());
    // An empty cart is answered directly with an empty result, without touching the catalog and
    // without committing metrics.
    if (cart.hasNoSearchableContents()) {
      callback.call(() -> emptyResult);
      return;
    }

    metrics.setCurrency(cart.getCurrency());
    metrics.recordItemizations(cart.getItemizationDetails());

    // loadTaxesAndSearch runs inside execute against a local catalog view; the clock stops only
    // after it returns, so the total duration covers both load and search.
    catalogFacade.execute(local -> {
      TaxEngineResult result = loadTaxesAndSearch(local, cart, metrics);

      metrics.stopClock();

      // Metrics are committed only when an analytics sink was supplied, so the three duration logs
      // below appear only in that case.
      if (analytics != null) {
        RuleSearchMetrics analyticsData = metrics.commit();
        analytics.onRuleSearch(analyticsData);
        SharedLogger.Logger.debug("Tax Engine load duration %d ms",
            analyticsData.loaderDuration);
        SharedLogger.Logger.debug("Tax Engine search duration %d ms",
            analyticsData.searchDuration);
        SharedLogger.Logger.debug("Tax Engine total duration %d ms",
            analyticsData.totalDuration);
      }

      return result;
    }, callback);
  }

  @Override
  public void preFetchTaxes(
      CatalogFacade catalogFacade,
      Set<String> taxIds,
      CatalogCallback<Set<String>> callback) {
    final MetricsInProgress metrics = new MetricsInProgress(clock);

    metrics.startClock();
    Set<String> emptySet = Collections.emptySet();
    // A null or empty id set is answered immediately with an empty set, skipping the catalog.
    if (taxIds == null || taxIds.size() == 0) {
      callback.call(() -> emptySet);
      return;
    }

    catalogFacade.execute(local -> {
      Set<String> returnSet = prefetchTaxSearch(local, taxIds, metrics);
      metrics.stopClock();

      if (analytics != null) {
        analytics.onRuleSearch(metrics.commit());
      }

      return returnSet;
    }, callback);
  }

  private TaxEngineResult loadTaxesAndSearch(CatalogFacade.Local local,
                                             CartDetails cart,
                                             MetricsInProgress metrics) {
    metrics.startLoader();

    long startTime = clock.getUptimeMillis();
    TaxSet taxSet = taxSetLoader.load(local);
    long endTime = clock.getUptimeMillis();
    SharedLogger.Logger.debug("Tax Engine catalog load tax set duration %d ms",
        endTime - startTime);

    // With no taxes loaded, the rule set and search are skipped; the search phase is still started
    // and stopped so that metrics record both phases.
    if (taxSet.getTaxes().size() == 0) {
      List<TaxApplication> applications = new ArrayList<>();
      metrics.stopLoader();
      metrics.startSearch();
      metrics.stopSearch();
      return new TaxEngineResult(applications);
    }

    startTime = clock.getUptimeMillis();
    TaxRuleSet taxRuleSet = taxRuleSetLoader.load(local);
    endTime = clock.getUptimeMillis();
    SharedLogger.Logger.debug("Tax Engine catalog load tax rule set duration %d ms",
        endTime - startTime);

    metrics.recordTaxSet(taxSet);
    metrics.recordTaxRuleSet(taxRuleSet);

    List<ItemizationDetails> itemizations = cart.getItemizationDetails();
    List<SurchargeDetails> surcharges = cart.getSurchargeDetails();

    // Gift card lines are removed before the search, so they never receive tax applications; only
    // the non-null item ids of the remaining lines go to the loader.
    List<ItemizationDetails> newItemizations = filterItemization(itemizations);

    List<String> itemIDs = new ArrayList<>();
    for (ItemizationDetails itemizationDetails : newItemizations) {
      if (itemizationDetails.getItemID() != null) {
        itemIDs.add(itemizationDetails.getItemID());
      }
    }

    // The search is loaded for these item ids, then built with the filtered lines, the surcharges,
    // the engine's blocklist and the cart's own blocklisted tax ids.
    Search activeSearch = searchLoader.load(
        local,
        taxSet,
        taxRuleSet,
        itemIDs,
        metrics,
        clock,
        false).build(metrics,
          newItemizations,
          surcharges,
          blocklist,
          cart.getBlocklistedTaxIds());

    // The loader phase ends only after the Search is built, so build time counts as loading rather
    // than searching.
    metrics.stopLoader();
    metrics.startSearch();

    List<TaxApplication> taxApplications = activeSearch.getApplications(
        newItemizations,
        surcharges);
    logApplications(taxApplications);
    metrics.recordTaxApplied(taxApplications);

    metrics.stopSearch();

    return new TaxEngineResult(taxApplications);
  }

  /**
   * Returns a new list and leaves the cart's list unchanged; for example, [item, gift card, item]
   * becomes [item, item].
   */
  private List<ItemizationDetails> filterItemization(List<ItemizationDetails> itemizations) {
    List<ItemizationDetails> newItemizations = new ArrayList<>();
    for (ItemizationDetails itemizationDetails : itemizations) {
      if (itemizationDetails.getItemType() != ItemizationDetails.ItemType.GIFT_CARD) {
        newItemizations.add(itemizationDetails);
      }
    }
    return newItemizations;
  }

  /**
   * The prefetch path loads only the tax set, with no rule set, and returns whatever the resulting
   * Search's prefetchTaxIds yields for taxIds.
   */
  private Set<String> prefetchTaxSearch(CatalogFacade.Local local,
                                        Set<String> taxIds,
                                        MetricsInProgress metrics) {
    metrics.startLoader();
    TaxSet taxSet = taxSetLoader.load(local);
    metrics.recordTaxSet(taxSet);
    Search activeSearch = searchLoader.load(local, taxSet, metrics);

    metrics.stopLoader();
    metrics.startSearch();

    Set<String> taxApplications = activeSearch.prefetchTaxIds(taxIds);
    metrics.stopSearch();

    return taxApplications;
  }

  @Override
  public void blocklist(String taxId, ClientServerIds applicationIdPair) {
    // The id set for a rule is created on first use, so repeated calls for the same id add to one
    // set.
    if (!blocklist.containsKey(taxId)) {
      Set<ClientServerIds> ids = new TreeSet<>(Comparator::forClientServerIds);
      blocklist.put(taxId, ids);
    }
    blocklist.get(taxId).add(applicationIdPair);
  }

  @Override
  public void clearBlocklist() {
    // Empties the blocklist for every rule, so later applyRules calls build their searches with no
    // engine-level blocklist entries.
    blocklist.clear();
  }

  private void logApplications(List<TaxApplication> applications) {
    for (TaxApplication application: applications) {
      // Applications without an item id are identified in the log by their surcharge id.
      ClientServerIds id = (application.getItemId() == null)
              ? application.getSurchargeId() : application.getItemId();
      for (TaxApplication.Target target : application.getApplications()) {
        SharedLogger.Logger.debug("TaxApplication: %s, taxId: %s, quantity: %s, offset: %s",
                id.toString(),
                target.getTaxId(),
                target.getQuantity().toString(),
                target.getOffset().toString());
      }
    }
  }
}
