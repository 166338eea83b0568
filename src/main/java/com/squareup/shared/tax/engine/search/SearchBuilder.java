/*
 * Turns a cart and catalog product sets into a ready-to-run Search. build wraps each itemization
 * and surcharge in a Source, then groups those sources into Rollups keyed by variation, item,
 * category, surcharge id, or a shared custom-items key. Product sets become junction sets over
 * these rollups, built recursively with nested sets linked first. Each tax, and each tax rule that
 * passes its checks, gets a node over a match set; every source is told whether that tax or rule
 * may apply to it. The custom-item flag is reset per build and read by prepareMatchSet, so that
 * method is only meaningful inside build.
 */
package com.squareup.shared.tax.engine.search;

import com.squareup.shared.cart.models.CartLineObjDetails;
import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.models.SurchargeDetails;
import com.squareup.shared.cart.search.ConjunctiveSet;
import com.squareup.shared.cart.search.DisjunctiveSet;
import com.squareup.shared.cart.search.JunctionSet;
import com.squareup.shared.cart.search.Provider;
import com.squareup.shared.cart.search.Rollup;
import com.squareup.shared.cart.search.Source;
import com.squareup.shared.cart.search.SourceCandidateDetails;
import com.squareup.shared.cart.search.SourceCandidateItemizationDetails;
import com.squareup.shared.cart.search.SourceCandidateSurchargeDetails;
import com.squareup.shared.catalogFacade.models.ObjectIdFacade;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.catalogFacade.models.TaxFacade;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;
import com.squareup.shared.tax.engine.rules.TaxRuleSet;
import com.squareup.shared.tax.engine.rules.TaxSet;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchBuilder {

  /**
   * Prefixed to a tax id to find an extra product set for that tax; the ISC_ prefix is used with a
   * tax rule id instead.
   */
  static final String IfmProductSetPrefix = "IFM_";
  static final String IscProductSetPrefix = "ISC_";

  /**
   * Names the disjunctive wrapper that prepareMatchSet builds when it has to combine several match
   * inputs.
   */
  private static final String ParentProductSetPrefix = "ParentPS_";
  static final String SfmProductSetPrefix = "SFM_";
  /**
   * Rollup key under which every itemization not backed by an item variation is grouped.
   */
  private static final String customItemsKey = "custom_items";
  /**
   * Reset at the start of each build call, so it reflects only the cart of the current build.
   */
  private boolean containsCustomItemInTheCart = false;
  private final Map<String, ProductSetFacade> productSets;
  private final TaxSet taxSet;
  private final TaxRuleSet taxRuleSet;

  private final Map<String, List<TaxRuleFacade>> exemptionMap;

  /**
   * When true, nodes are told not to apply to custom amounts, whatever the tax or rule says.
   */
  private final boolean doNotApplyCustom;

  public SearchBuilder(Map<String, ProductSetFacade> productSets, TaxSet taxSet,
      TaxRuleSet taxRuleSet, Map<String, List<TaxRuleFacade>> exemptionMap,
      boolean doNotApplyCustom) {
    this.productSets = productSets;
    this.taxSet = taxSet;
    this.taxRuleSet = taxRuleSet;
    this.exemptionMap = exemptionMap;
    this.doNotApplyCustom = doNotApplyCustom;
  }

  /**
   * The sources map built here is shared by every node and by the returned Search, so they all see
   * the same Source objects.
   */
  public Search build(MetricsInProgress progress, List<ItemizationDetails> itemizations,
      List<SurchargeDetails> surchargeDetails,
      Map<String, Set<ClientServerIds>> taxItemizationBlocklist,
      Set<String> taxIdsBlocklistedForAllObjects) {

    containsCustomItemInTheCart = false;
    Map<ClientServerIds, Source> sources = new HashMap<>();
    Map<String, Rollup> rollups = new HashMap<>();
    Map<ClientServerIds, String> itemizationToVariationMap = new HashMap<>();
    Map<String, String> variationToItemMap = new HashMap<>();
    Map<String, String> itemToCategoryMap = new HashMap<>();
    Map<ClientServerIds, String> itemizationToCustomItemMap = new HashMap<>();
    Map<ClientServerIds, String> surchargeToIdMap = new HashMap<>();
    Set<ClientServerIds> priceDependentItems = new HashSet<>();
    // 1. Build item junctions

    for (ItemizationDetails itemization : itemizations) {
      ClientServerIds key = itemization.getClientServerIds();
      SourceCandidateDetails candidate = new SourceCandidateItemizationDetails(itemization);
      sources.put(key, new Source(candidate));
      if (itemization.getVariationID() != null) {
        itemizationToVariationMap.put(key, itemization.getVariationID());
      }
      if (itemization.getVariationID() != null && itemization.getItemID() != null) {
        variationToItemMap.put(itemization.getVariationID(), itemization.getItemID());
      }
      if (itemization.getItemID() != null && itemization.getCategoryID() != null) {
        itemToCategoryMap.put(itemization.getItemID(), itemization.getCategoryID());
      }
      // Any other backing type, including custom amounts, counts as a custom item for rollup
      // purposes.
      if (itemization.getBackingType()
          != ItemizationDetails.BackingType.ITEMS_SERVICE_ITEM_VARIATION) {
        itemizationToCustomItemMap.put(key, customItemsKey);
        containsCustomItemInTheCart = true;
      }
    }

    for (SurchargeDetails surcharge : surchargeDetails) {
      ClientServerIds key = surcharge.getClientServerIds();
      SourceCandidateDetails candidate = new SourceCandidateSurchargeDetails(surcharge);
      sources.put(key, new Source(candidate));
      surchargeToIdMap.put(key, surcharge.getSurchargeId());
    }

    // Rollup up from customItems to Variations to Items to Categories
    linkRollups(rollups, sources, itemizationToVariationMap);
    linkRollups(rollups, rollups, variationToItemMap);
    linkRollups(rollups, rollups, itemToCategoryMap);
    linkRollups(rollups, sources, itemizationToCustomItemMap);
    linkRollups(rollups, sources, surchargeToIdMap);

    // Propagate up the junctions
    Map<String, JunctionSet> junctions = new HashMap<>();
    // linkJunction caches its results in junctions, so product sets already reached through
    // nesting are not built again.
    for (Map.Entry<String, ProductSetFacade> entry : productSets.entrySet()) {
      linkJunction(junctions, rollups, sources, productSets, entry.getValue());
    }

    Map<String, TaxNode> taxNodes = new HashMap<>();
    Map<String, TaxRuleNode> taxRuleNodes = new HashMap<>();
    for (TaxFacade tax : taxSet.getTaxes()) {
      String taxId = tax.getId();
      // A tax may have up to three match inputs (the IFM_ set, the SFM_ set and its applied
      // product set), plus the custom-items rollup; prepareMatchSet merges them.
      JunctionSet ifmJ =
          productSets.containsKey(IfmProductSetPrefix + taxId)
              ? junctions.get(IfmProductSetPrefix + taxId) : null;
      JunctionSet sfmJ =
          productSets.containsKey(SfmProductSetPrefix + taxId)
              ? junctions.get(SfmProductSetPrefix + taxId) : null;
      boolean appliesToCustomAmounts = tax.getAppliesToCustomAmounts();
      JunctionSet productSetJ = tax.getAppliesToProductSetId() != null
          ? junctions.get(tax.getAppliesToProductSetId()) : null;
      JunctionSet matchSet = prepareMatchSet(ifmJ, sfmJ, productSetJ, appliesToCustomAmounts,
          rollups, taxId);
      // A tax with no match inputs gets no node and is never registered on any source.
      if (matchSet != null) {
        TaxNode taxNode =
            new TaxNode(tax, matchSet, sources, !doNotApplyCustom && appliesToCustomAmounts);
        taxNodes.put(taxId, taxNode);

        for (ItemizationDetails itemization : itemizations) {
          ClientServerIds key = itemization.getClientServerIds();
          if (sources.containsKey(key)) {
            // The second argument is true when the tax is allowed on this line, so a blocklisted
            // tax is still registered but disabled.
            sources.get(key).registerTax(
                tax,
                !isBlocklisted(itemization, taxId, taxItemizationBlocklist,
                    taxIdsBlocklistedForAllObjects));
          }
        }
        for (SurchargeDetails surcharge : surchargeDetails) {
          ClientServerIds key = surcharge.getClientServerIds();
          if (sources.containsKey(key)) {
            sources.get(key).registerTax(
                tax,
                !isBlocklisted(surcharge, taxId, taxItemizationBlocklist,
                    taxIdsBlocklistedForAllObjects));
          }
        }
      }
    }

    // Build junctions for all the tax Rules associated to this merchant.
    for (TaxRuleFacade taxRule : taxRuleSet.getTaxRules()) {
      boolean appliesToCustomAmounts = false;
      Set<String> productsFromTaxRule = new LinkedHashSet<>();
      String iscProductSet = IscProductSetPrefix + taxRule.getId();
      JunctionSet iscProductSetJ =
          productSets.containsKey(iscProductSet) ? junctions.get(iscProductSet) : null;
      if (taxRule.getItemSetConfiguration() != null
          && taxRule.getItemSetConfiguration().getAppliesToCustomAmounts()) {
        appliesToCustomAmounts = true;
      }

      // In case of taxRules, include the item(s) which are pointed by the following
      // properties: 1.) Exempt_Product_Set, 2.) Item_Set
      JunctionSet exemptPSJ = null;
      boolean taxRuleAppliesToAll = false;
      // Without an exempt product set, the rule's ISC_ product set must exist; its leaf ids decide
      // eligibility, and isAllItems on the item set configuration decides whether every item
      // qualifies.
      if (taxRule.getExemptProductSetId() == null) {
        setUpTaxRuleSetForProductSet(productSets.get(iscProductSet), productsFromTaxRule);
        taxRuleAppliesToAll =
            taxRule.getItemSetConfiguration() != null
            && taxRule.getItemSetConfiguration().isAllItems();
      } else {
        ProductSetFacade productSet = productSets.get(taxRule.getExemptProductSetId());
        exemptPSJ = junctions.get(taxRule.getExemptProductSetId());
        setUpTaxRuleSetForProductSet(productSet, productsFromTaxRule);
        taxRuleAppliesToAll = productSet.getFlagAllProducts();
      }
      // For all the items associated to the current tax rule, if it is price dependent.
      for (ItemizationDetails item : itemizations) {
        // Price-dependent marking happens before the match-set and max-total checks, so a line can
        // be flagged even when this rule ends up with no node.
        if (taxRule.getIsPriceDependent()
            && doesTaxRuleApplyToItem(
                item, appliesToCustomAmounts, taxRuleAppliesToAll, productsFromTaxRule)) {
          priceDependentItems.add(item.getClientServerIds());
        }
      }
      JunctionSet matchSet = prepareMatchSet(iscProductSetJ,
          /* secondaryProductSetJ= */ null,
          exemptPSJ,
          appliesToCustomAmounts, rollups, taxRule.getId());
      // A rule with a max total amount only gets a node while the cart's eligible total stays
      // below that maximum.
      if (matchSet != null && checkWhetherMaxTotalAmountRuleIsActive(
            taxRule, itemizations, appliesToCustomAmounts,
            taxRuleAppliesToAll, productsFromTaxRule)) {
        TaxRuleNode ruleNode =
            new TaxRuleNode(taxRule, matchSet, sources,
                !doNotApplyCustom && appliesToCustomAmounts);
        taxRuleNodes.put(taxRule.getId(), ruleNode);
        // Find the items of cart items which are required for taxRule calculations.
        for (ItemizationDetails item : itemizations) {
          boolean isMatch = false;
          // Dining options take precedence; otherwise a max item price is checked before a min
          // item price, so when both are set only the max applies. For example, with a max of
          // 11000, a unit basis of 10000 matches but 11000 does not, because the comparison is
          // strict.
          if (taxRule.getDiningOptions().size() > 0) {
            String diningOptionID = item.getDiningOptionID();
            isMatch = diningOptionID != null
                        && taxRule.getDiningOptions().contains(diningOptionID);
          } else {
            if (taxRule.getMaxItemPrice() != null) {
              if (item.getUnitTaxBasis().getAmount().longValue()
                  < taxRule.getMaxItemPrice().getAmount().longValue()) {
                isMatch = true;
              }
            } else if (taxRule.getMinItemPrice() != null) {
              if (item.getUnitTaxBasis().getAmount().longValue()
                  > taxRule.getMinItemPrice().getAmount().longValue()) {
                isMatch = true;
              }
            } else {
              // For tax rules defined without any restriction - OptIn,
              // each item is elgible
              isMatch = true;
            }
          }
          Source source = sources.get(item.getClientServerIds());
          if (source != null) {
            // Registered for every itemization with a source, so isMatch also records the lines
            // this rule must skip.
            source.registerTaxRule(taxRule, isMatch);
          }
        }
      }
    }
    return new Search(productSets, taxSet, taxRuleSet, taxNodes, taxRuleNodes,
        exemptionMap, sources, priceDependentItems);
  }

  /**
   * For each child-to-parent entry, creates the parent Rollup on first use and adds the child
   * provider under it; several children may share one parent.
   */
  private <T> void linkRollups(
      Map<String, Rollup> rollups, Map<T, ? extends Provider> providers,
      Map<T, String> childToRollupMap) {
    for (Map.Entry<T, String> entry : childToRollupMap.entrySet()) {
      if (!rollups.containsKey(entry.getValue())) {
        rollups.put(entry.getValue(), new Rollup());
      }
      rollups.get(entry.getValue()).addChild(providers.get(entry.getKey()));
    }
  }

  private void linkJunction(Map<String, JunctionSet> junctions, Map<String, Rollup> rollups,
      Map<ClientServerIds, Source> sources,
      Map<String, ProductSetFacade> productSets, ProductSetFacade productSet) {

    // Acts as both the memo check and a guard against rebuilding sets reached through nesting.
    if (junctions.containsKey(productSet.getId())) {
      return;
    }
    JunctionSet junction = null;
    // An all-products set covers every itemization source directly, so surcharges never match it;
    // productsAny can add further rollups, such as surcharge ids.
    if (productSet.getFlagAllProducts()) {
      junction = new DisjunctiveSet(productSet.getId(), productSet.getEffectiveMin(),
          productSet.getEffectiveMax());
      for (Source source : sources.values()) {
        if (source.getSourceType() == SourceCandidateDetails.SourceType.ITEMIZATION) {
          junction.addChild(source);
        }
      }

      for (ObjectIdFacade id : productSet.getProductsAny()) {
        if (rollups.containsKey(id.getId())) {
          junction.addChild(rollups.get(id.getId()));
        }
      }
    } else {
      // Conjunctive when the set requires all of its products, disjunctive otherwise; both receive
      // the set's effective min and max.
      if (productSet.hasProductsAll()) {
        junction =
            new ConjunctiveSet(productSet.getId(), productSet.getEffectiveMin(),
                productSet.getEffectiveMax(), productSet.getProducts().size(),
                productSet.isProductAllTokensBeenCascadeDelete());
      } else {
        junction =
            new DisjunctiveSet(productSet.getId(), productSet.getEffectiveMin(),
                productSet.getEffectiveMax());
      }
      // Ids that name another product set are linked recursively first; ids that match a rollup
      // are added directly; any other id is ignored.
      for (ObjectIdFacade id : productSet.getProducts()) {
        if (productSets.containsKey(id.getId())) {
          linkJunction(junctions, rollups, sources, productSets, productSets.get(id.getId()));
          junction.addChild(junctions.get(id.getId()));
        } else if (rollups.containsKey(id.getId())) {
          junction.addChild(rollups.get(id.getId()));
        }
      }
    }

    junctions.put(productSet.getId(), junction);
  }

  /**
   * Sums unit tax basis times quantity over the lines the rule applies to. For example, lines of
   * 500 × 2 and 300 × 1 give 1300, which is active under a max of 1500 but not under a max of
   * 1300. longValue drops any fraction before the comparison.
   */
  private boolean checkWhetherMaxTotalAmountRuleIsActive(
      TaxRuleFacade taxRule, List<ItemizationDetails> itemizations,
      boolean appliesToCustomAmounts, boolean taxRuleAppliesToAll, Set<String> productsFromTaxRule) {
    BigDecimal eligibleAmount = BigDecimal.ZERO;
    if (taxRule.getMaxTotalAmount() == null) {
      // If no max total amount specified, no need to check the result when find the match
      return true;
    }
    long actualValue = taxRule.getMaxTotalAmount().getAmount();
    for (ItemizationDetails item : itemizations) {
      if (doesTaxRuleApplyToItem(item,
          appliesToCustomAmounts, taxRuleAppliesToAll, productsFromTaxRule)) {
        eligibleAmount =
            eligibleAmount.add(
                new BigDecimal(item.getUnitTaxBasis().getAmount().longValue())
                .multiply(item.getQuantity()));
      }
    }
    return eligibleAmount.longValue() < actualValue;
  }

  // This method determines whether or not a specific tax rule should apply to an itemization
  // based on the item's relation to the tax rule.
  private boolean doesTaxRuleApplyToItem(
      ItemizationDetails itemization,
      boolean appliesToCustomAmounts,
      boolean taxRuleAppliesToAll,
      Set<String> productsFromTaxRule) {
    String itemId = itemization.getItemID();
    String categoryId = itemization.getCategoryID();
    // We have special handling around custom items and amounts. These special cases
    // roll up to all custom items.
    boolean customItemsApplyToRule =
        (itemization.getBackingType() == ItemizationDetails.BackingType.CUSTOM_AMOUNT
            || itemization.getBackingType()
                == ItemizationDetails.BackingType.CUSTOM_ITEM_VARIATION)
        && appliesToCustomAmounts;

    // Custom lines qualify only when the rule covers custom amounts; otherwise they fall through
    // to the same all-items and product checks as other lines.
    if (customItemsApplyToRule) {
      return true;
    } else if (!taxRuleAppliesToAll) {
      return doesTaxRuleProductSetApplyToItem(itemId, categoryId, productsFromTaxRule);
    }

    return true;
  }

  // This method determines whether the tax rule product set applies to a particular item.
  // If the product set that the tax rule defines contains the item id or category id
  // then we will return true, false otherwise.
  private boolean doesTaxRuleProductSetApplyToItem(
      String itemId, String categoryId, Set<String> productsFromTaxRule) {

    // Check in Products belong to tax rule if itemId/categoryId is one of them or not
    if (productsFromTaxRule.contains(itemId)) {
      return true;
    }

    if (categoryId != null && productsFromTaxRule.contains(categoryId)) {
      return true;
    }

    return false;
  }

  private void setUpTaxRuleSetForProductSet(
      ProductSetFacade productSet, Set<String> productsFromProductSet) {
    // Flattens the set into leaf ids: nested product set ids are expanded recursively, other ids
    // are kept, and null lists are skipped.
    if (productSet.getProductsAny() != null) {
      for (ObjectIdFacade product : productSet.getProductsAny()) {
        String productId = product.getId();
        if (productSets.containsKey(productId)) {
          setUpTaxRuleSetForProductSet(productSets.get(productId), productsFromProductSet);
        } else {
          productsFromProductSet.add(productId);
        }
      }
    }
    if (productSet.getProductsAll() != null) {
      for (ObjectIdFacade product : productSet.getProductsAll()) {
        String productId = product.getId();
        if (productSets.containsKey(productId)) {
          setUpTaxRuleSetForProductSet(productSets.get(productId), productsFromProductSet);
        } else {
          productsFromProductSet.add(productId);
        }
      }
    }
  }

  private JunctionSet prepareMatchSet(JunctionSet ifmJ, JunctionSet sfmJ, JunctionSet productSetJ,
      boolean appliesToCustomAmounts, Map<String, Rollup> rollups, String taxId) {
    // The custom-items rollup exists only if the cart holds a custom item, so it is added only in
    // that case.
    boolean addCustomItemsRoll =
        containsCustomItemInTheCart && appliesToCustomAmounts;
    if (ifmJ == null && sfmJ == null && productSetJ == null && !addCustomItemsRoll) {
      return null;
    } else if (!addCustomItemsRoll) {
      if (sfmJ == null && productSetJ == null) {
        return ifmJ;
      } else if (ifmJ == null && productSetJ == null) {
        return sfmJ;
      } else if (ifmJ == null && sfmJ == null) {
        return productSetJ;
      }
    }
    // In every other case the inputs are wrapped in an unbounded disjunctive set, so matching any
    // one of them is enough. For example, an IFM_ set together with a product set gives a parent
    // with two children.
    JunctionSet disJ =
        new DisjunctiveSet(ParentProductSetPrefix + taxId, null /* min */, null/* max */);
    if (addCustomItemsRoll) {
      disJ.addChild(rollups.get(customItemsKey));
    }
    if (ifmJ != null) {
      disJ.addChild(ifmJ);
    }
    if (sfmJ != null) {
      disJ.addChild(sfmJ);
    }
    if (productSetJ != null) {
      disJ.addChild(productSetJ);
    }
    return disJ;
  }

  private boolean isBlocklisted(CartLineObjDetails cartLineObjDetails, String taxId,
      Map<String, Set<ClientServerIds>> taxItemizationBlocklist,
      Set<String> taxIdsBlocklistedForAllObjects) {
    // Checked in order: blocked for every object, blocked for this specific line key, then the
    // line's own blocklisted taxes.
    if (taxIdsBlocklistedForAllObjects.contains(taxId)) {
      return true;
    } else if (taxItemizationBlocklist.containsKey(taxId)) {
      Set<ClientServerIds> itemizationIds = taxItemizationBlocklist.get(taxId);
      ClientServerIds key = cartLineObjDetails.getClientServerIds();
      if (itemizationIds.contains(key)) {
        return true;
      }
    }
    return cartLineObjDetails.getBlocklistedTaxes().contains(taxId);
  }
}
