/*
 * Computes which taxes apply to each itemization and surcharge of a cart, and separately picks
 * which tax ids are worth prefetching for a set of product ids. getApplications first seeds one
 * result entry per cart line, then runs each tax in tax-set order: it exhausts that tax's
 * exemption rule nodes, lets the tax node write its targets into the shared result map, and resets
 * every Source before the next tax. The filled map is then turned into TaxApplication objects. The
 * full-search constructor supplies the nodes and sources; the three-argument constructor supplies
 * only what prefetchTaxIds reads.
 */
package com.squareup.shared.tax.engine.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.models.SurchargeDetails;
import com.squareup.shared.cart.search.Source;
import com.squareup.shared.cart.search.SourceCandidateDetails;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.catalogFacade.models.TaxFacade;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;
import com.squareup.shared.tax.engine.rules.TaxApplication;
import com.squareup.shared.tax.engine.rules.TaxApplicationImpl;
import com.squareup.shared.tax.engine.rules.TaxRuleSet;
import com.squareup.shared.tax.engine.rules.TaxSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Search {

  private final TaxSet taxSet;

  private final TaxRuleSet taxRuleSet;

  private final Map<String, ProductSetFacade> productSets;
  /**
   * Maps a tax id to product ids that make the tax worth prefetching; only the three-argument
   * constructor sets it, and only prefetchTaxIds reads it.
   */
  private final Map<String, Set<String>> productsForTaxes;

  private final Map<String, TaxNode> taxNodes;

  private final Map<String, TaxRuleNode> taxRuleNodes;

  /**
   * One entry per cart line key, shared with the tax and tax rule nodes during runSearch; its
   * insertion order makes results follow itemizations first, then surcharges, in input order.
   */
  private Map<ClientServerIds, MutableTaxApplicationData> objToTaxMap;
  private final Map<String, List<TaxRuleFacade>> exemptionMap;

  private final Map<ClientServerIds, Source> sources;
  /**
   * Cart lines named here are reported even when no tax target is recorded for them.
   */
  private final Set<ClientServerIds> priceDependentItems;

  /**
   * Full-search constructor; prefetchTaxIds relies on productsForTaxes, which stays null here.
   */
  public Search(Map<String, ProductSetFacade> productSets, TaxSet taxSet, TaxRuleSet taxRuleSet,
      Map<String, TaxNode> taxNodes, Map<String, TaxRuleNode> taxRuleNodes,
      Map<String, List<TaxRuleFacade>> exemptionMap, Map<ClientServerIds, Source> sources,
      Set<ClientServerIds> priceDependentItems) {
    this.productSets = productSets;
    this.taxSet = taxSet;
    this.taxRuleSet = taxRuleSet;
    this.taxNodes = taxNodes;
    this.taxRuleNodes = taxRuleNodes;
    objToTaxMap = new LinkedHashMap<>();
    this.exemptionMap = exemptionMap;
    this.sources = sources;
    this.priceDependentItems = priceDependentItems;
    this.productsForTaxes = null;
  }

  /**
   * Prefetch-only constructor; the node maps, sources and exemption map stay null, so
   * getApplications needs the other constructor.
   */
  public Search(
      Map<String, ProductSetFacade> productSets, Map<String, Set<String>> productsForTaxes,
      TaxSet taxSet) {
    this.productSets = productSets;
    this.productsForTaxes = productsForTaxes;
    this.taxSet = taxSet;
    objToTaxMap = new LinkedHashMap<>();

    this.taxRuleSet = null;
    this.taxNodes = null;
    this.taxRuleNodes = null;
    this.exemptionMap = null;
    this.sources = null;
    this.priceDependentItems = null;
  }

  /**
   * Seeding must come before runSearch, because the nodes record their results into the entries
   * created here.
   */
  public List<TaxApplication> getApplications(
      List<ItemizationDetails> itemizations,
      List<SurchargeDetails> surchargeDetails) {
    for (ItemizationDetails details : itemizations) {
      initObjToTaxMap(details.getClientServerIds());
    }
    for (SurchargeDetails details : surchargeDetails) {
      initObjToTaxMap(details.getClientServerIds());
    }
    runSearch();
    return fetchApplications();
  }

  public Set<String> prefetchTaxIds(Set<String> productIdsInOrder) {
    Set<String> taxesWithAllProducts = new LinkedHashSet<>();
    Set<String> taxesToPrefetch = new LinkedHashSet<>();

    // First group taxes with allProductQuantification
    for (TaxFacade tax : taxSet.getTaxes()) {
      String taxId = tax.getId();
      String productSetId = tax.getAppliesToProductSetId();
      // Any product set id a tax names must be present in productSets. For example, a tax whose
      // product set has the all-products flag is prefetched whatever the order contains.
      if (productSetId != null && productSets.get(productSetId).getFlagAllProducts()) {
        taxesWithAllProducts.add(taxId);
      }
    }

    // Prefetch taxes which has specified item in productToTaxes map or has
    // allProductsQuantification
    for (TaxFacade tax : taxSet.getTaxes()) {
      String taxId = tax.getId();
      if (taxesWithAllProducts.contains(taxId)) {
        taxesToPrefetch.add(taxId);
      } else if (isTaxInProductsForTaxes(taxId, productIdsInOrder)) {
        taxesToPrefetch.add(taxId);
      }
    }

    return taxesToPrefetch;
  }

  private void runSearch() {

    // Taxes without a node are skipped, as are their exemption rules.
    for (TaxFacade tax : taxSet.getTaxes()) {
      if (!taxNodes.containsKey(tax.getId())) {
        continue;
      }
      // Each tax with a node needs a list in exemptionMap. Its rules run before the tax itself so
      // that they can use up eligible lines first.
      for (TaxRuleFacade taxRule : exemptionMap.get(tax.getId())) {
        if (taxRuleNodes.containsKey(taxRule.getId())) {
          taxRuleNodes.get(taxRule.getId())
              .exhaustTaxRule(objToTaxMap);
        }
      }
      taxNodes.get(tax.getId()).buildTaxApplication(objToTaxMap);
      // Resetting clears per-tax source state, so the next tax starts from fresh sources.
      for (Map.Entry<ClientServerIds, Source> source : sources.entrySet()) {
        source.getValue().reset();
      }
    }
  }

  private List<TaxApplication> fetchApplications() {
    List<TaxApplication> out = new ArrayList<>();
    for (Map.Entry<ClientServerIds, MutableTaxApplicationData> entry : objToTaxMap.entrySet()) {
      MutableTaxApplicationData data = entry.getValue();
      // Lines with neither targets nor the price-dependent flag produce no TaxApplication.
      if (data.applications.size() > 0 || data.isPriceDependent) {
        // Every key here was seeded from a cart line, so it needs a matching Source to decide
        // whether it is an item id or a surcharge id.
        SourceCandidateDetails.SourceType sourceType = sources.get(entry.getKey()).getSourceType();
        TaxApplicationImpl.Builder builder =
            TaxApplicationImpl.newBuilder()
                .addApplication(data.applications)
                .setIsPriceDependent(data.isPriceDependent);
        if (sourceType == SourceCandidateDetails.SourceType.ITEMIZATION) {
          builder.setItemId(entry.getKey());
        } else if (sourceType == SourceCandidateDetails.SourceType.SURCHARGE) {
          builder.setSurchargeId(entry.getKey());
        }

        out.add(builder.build());
      }
    }
    return out;
  }

  private boolean isTaxInProductsForTaxes(String taxId, Set<String> productIdsInOrder) {
    if (productsForTaxes.containsKey(taxId)) {
      for (String productId : productsForTaxes.get(taxId)) {
        if (productIdsInOrder.contains(productId)) {
          return true;
        }
      }
    }
    return false;
  }

  private void initObjToTaxMap(ClientServerIds key) {
    // A duplicate key keeps its existing entry, so any results already recorded there are never
    // lost.
    if (!objToTaxMap.containsKey(key)) {
      objToTaxMap.put(key, new MutableTaxApplicationData());
    }
    // The flag is only ever set here, never cleared.
    if (priceDependentItems.contains(key)) {
      objToTaxMap.get(key).isPriceDependent = true;
    }
  }

  /**
   * Mutable per-line accumulator written during runSearch; the set drops duplicate targets and
   * keeps them in the order they were added.
   */
  public static class MutableTaxApplicationData {
    Set<TaxApplication.Target> applications = new LinkedHashSet<>();
    boolean isPriceDependent = false;

    MutableTaxApplicationData() {}
  }
}
