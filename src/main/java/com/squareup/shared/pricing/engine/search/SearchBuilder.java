package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.search.ConjunctiveSet;
import com.squareup.shared.cart.search.DisjunctiveSet;
import com.squareup.shared.cart.search.JunctionSet;
import com.squareup.shared.cart.search.Provider;
import com.squareup.shared.cart.search.Rollup;
import com.squareup.shared.cart.search.Source;
import com.squareup.shared.cart.search.SourceCandidateItemizationDetails;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalogFacade.models.DiscountFacade;
import com.squareup.shared.catalogFacade.models.ObjectIdFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.catalogFacade.models.TimePeriodFacade;
import com.squareup.shared.pricing.engine.rules.RuleSet;
import com.squareup.shared.pricing.engine.search.helpers.DiscountHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Builds the provider graph for one cart: a Source per itemization, Rollups for variations, items,
 * categories and custom items, a JunctionSet per product set, and a RuleNode per usable rule.
 * containsCustomItemInTheCart is set during build.
 */
public class SearchBuilder {

  // A prefix used to denote the DisjunctiveSet that sits above custom item and the rest
  // of the search
  private final static String PARENT_PRODUCT_SET_PREFIX = "ParentPS_";
  /**
   * One rollup key is shared by every itemization not backed by a catalog variation.
   * prepareMatchSet reads it back.
   */
  private final static String CUSTOM_ITEMS_KEY = "custom_items";

  private final RuleSet ruleSet;

  private boolean containsCustomItemInTheCart = false;

  private final Map<String, ProductSetFacade> productSets;

  private final Map<String, TimePeriodFacade> periods;
  // Key: TimePeriodFacade.recurrenceRuleValueKey + the itemization's addedAt time;
  // caches the results of TimePeriodFacade.activeAt
  private final Map<String, Boolean> timePeriodVerificationCache;

  private final Map<String, DiscountFacade> discounts;

  public SearchBuilder(Map<String, ProductSetFacade> productSets,
                       Map<String, TimePeriodFacade> periods,
                       Map<String, DiscountFacade> discounts,
                       RuleSet ruleSet,
                       Map<String, Boolean> timePeriodVerificationCache) {

    this.productSets = productSets;
    this.periods = periods;
    this.discounts = discounts;
    this.ruleSet = ruleSet;
    this.timePeriodVerificationCache = timePeriodVerificationCache;
  }

  /**
   * rulesToItemizations and itemsToRules are checked against the rule's discount id, not its rule
   * id.
   */
  public Search build(
          MetricsInProgress metrics,
          List<ItemizationDetails> itemizations,
          TimeZone timeZone,
          Clock clock,
          Map<String, Set<ClientServerIds>> rulesToItemizations,
          Set<String> itemsToRules) {

    containsCustomItemInTheCart = false;
    // Used to find the Source objects from the ClientServerIds
    final Map<ClientServerIds, Source> sources = new HashMap<>();

    // Maps item ids, variation ids, category ids, items, or custom-items to their Rollup objects
    final Map<String, Rollup> rollups = new HashMap<>();
    final Map<ClientServerIds, String> variationToRollup = new HashMap<>();
    final Map<String, String> variationToItem = new HashMap<>();
    final Map<String,String> itemToCategory = new HashMap<>();
    final Map<ClientServerIds, String> customItemToRollup = new HashMap<>();

    // Construct objects per itemization
    for (ItemizationDetails item : itemizations) {
      ClientServerIds clientServerIds = item.getClientServerIds();

      // Construct a wrapper for the itemization details and construct a Source for the item
      SourceCandidateItemizationDetails sourceCandidateItemizationDetails = new SourceCandidateItemizationDetails(item);
      // A later itemization with equal ClientServerIds replaces the earlier Source.
      sources.put(clientServerIds, new Source(sourceCandidateItemizationDetails));

      // Map the client-server id of the item to its variation
      if (item.getVariationID() != null) {
        // An itemization without a variation id gets no variation rollup. It is reachable only
        // through the custom-items rollup or an all-products set.
        variationToRollup.put(clientServerIds, item.getVariationID());
      }

      // Map variation to items
      if (item.getVariationID() != null && item.getItemID() != null) {
        // Only one item per variation and one category per item is kept; a later itemization
        // overwrites the earlier mapping.
        variationToItem.put(item.getVariationID(), item.getItemID());
      }

      // Map items to categories
      if (item.getItemID() != null && item.getCategoryID() != null) {
        itemToCategory.put(item.getItemID(), item.getCategoryID());
      }

      // Check if there's a custom amount item in the cart
      if (item.getBackingType() != ItemizationDetails.BackingType.ITEMS_SERVICE_ITEM_VARIATION) {
        // Set the client-server Id of the custom-amount item to the custom-amount Rollup
        customItemToRollup.put(clientServerIds, CUSTOM_ITEMS_KEY);
        containsCustomItemInTheCart = true;
      }
    }

    // Link up the itemizations and variations
    linkRollups(rollups, sources, variationToRollup);
    // Link up the items to the variations
    linkRollups(rollups, rollups, variationToItem);
    linkRollups(rollups, rollups, itemToCategory);

    // If there is a custom item, link the source to the custom item rollup
    linkRollups(rollups, sources, customItemToRollup);

    // Construct the junctions for all the product sets, linked to the rollups and to each other
    // as the product set objects describe

    final Map<String, JunctionSet> junctions = new HashMap<>();

    // All rollups must exist first, because linkJunction attaches rollups by id and skips ids it
    // cannot find.
    for (Map.Entry<String, ProductSetFacade> productSet : productSets.entrySet()) {
      linkJunction(junctions, rollups, sources, productSets, productSet.getValue());
    }

    // Construct RuleNode objects for each of the rules
    final Map<String, RuleNode> ruleNodes = new HashMap<>();

    // Line item rule nodes collected during construction
    List<LineItemRuleNode> nodes = new ArrayList<>();

    // Construct a node for each rule
    for (PricingRuleFacade rule : ruleSet.getRules()) {
      String id = rule.getDiscountId();

      if (!discounts.containsKey(id)) {
        // Skip rules whose discount wasn't loaded
        continue;
      }

      DiscountFacade discount = discounts.get(id);

      if (discount.getAmount() == null && discount.getPercentage() == null) {
        // This discount is not applicable since it isn't a valid type,
        // that is, it is neither an amount-type or percentage-type discount.
        continue;
      }

      JunctionSet match = junctions.get(rule.getMatchProductSetId());

      // Check to see whether the cart contains at least one custom item and the custom amounts
      // apply to the rule as well
      boolean rulesMatchCustom = getApplyToCustom(rule.getMatchProductSetId());

      // Include the custom items in the match set if they apply to the rule
      JunctionSet matchSet = prepareMatchSet(match, rulesMatchCustom, rollups,
              rule.getMatchProductSetId());

      JunctionSet applySet = null;
      if (rule.getApplyProductSetId() != null) {
        applySet = junctions.get(rule.getApplyProductSetId());
      }

      // Get exclude product sets
      JunctionSet excludeSet = null;
      if (rule.getExcludeProductSetId() != null) {
        excludeSet = junctions.get(rule.getExcludeProductSetId());
      }

      switch (rule.getDiscountTargetScope()) {
        case LINE_ITEM:

          LineItemRuleNode discountRule = new LineItemRuleNode(
                  rule,
                  matchSet,
                  excludeSet,
                  applySet,
                  sources,
                  rulesMatchCustom);

          ruleNodes.put(rule.getId(), discountRule);
          nodes.add(discountRule);
          break;

        case WHOLE_PURCHASE:

          ruleNodes.put(rule.getId(), new WholePurchaseRuleNode(
                  rule,
                  discount,
                  matchSet,
                  new HashSet<>(itemizations))
          );

          break;

        default:
          // The throw happens before any source is registered, so an unknown scope fails the whole
          // build.
          throw new IllegalArgumentException(
                  String.format("Unknown discount target scope %s", rule.getDiscountTargetScope()));
      }

      // Register the rules to all sources
      for (ItemizationDetails item : itemizations) {
        // Every rule is registered with every itemization's source. The flag is false when no
        // listed period is active at the item's addedAt, or when the discount is blocklisted for
        // that item.
        boolean validityCriteria = ruleActive(rule.getValidity(), item, periods, timeZone);
        long discountValue = DiscountHelper.getDiscountValueForAmount(discount,
                item.getUnitPrice().getAmount());
        Source source = sources.get(item.getClientServerIds());

        if (source != null) {

          source.registerRule(rule, discountValue, validityCriteria &&
                  !isBlocklistedDiscount(item, id, itemsToRules, rulesToItemizations));
        }
      }
    }

    return new Search(metrics, ruleNodes, sources, junctions, rollups, productSets, periods, discounts);
  }

  /**
   * Decides whether any of the time periods is active for the item, using the cache to avoid
   * calling {@link TimePeriodFacade#activeAt(Date, TimeZone)} where possible.
   */
  private boolean ruleActive(List<String> validity, ItemizationDetails item,
                             Map<String, TimePeriodFacade> periods, TimeZone tz) {
    // True when no periods are listed. Ids without a loaded period are skipped, so a list made
    // only of unknown ids yields false.
    boolean result = true; // when no periods, then ACTIVE

    if (validity == null || validity.isEmpty()) return result;
    for (String ident : validity) {

      if (!periods.containsKey(ident)) {
        continue;
      }

      TimePeriodFacade timePeriodFacade = periods.get(ident);
      Date date = item.getAddedAt();

      // Skip to call a costly TimePeriodFacade.activeAt
      String recurrenceRuleValueKey = timePeriodFacade.recurrenceRuleValueKey() + date.getTime();
      if (timePeriodVerificationCache.get(recurrenceRuleValueKey) != null) {
        result = timePeriodVerificationCache.get(recurrenceRuleValueKey);
      } else {
        result = timePeriodFacade.activeAt(date, tz);
        timePeriodVerificationCache.put(recurrenceRuleValueKey, result);
      }

      // The first active time period makes the rule active
      if (result) return true;
    }
    return false;
  }

  // Construct tied Rollups for the different levels
  private <T> void linkRollups(Map<String, Rollup> rollups,
                               Map<T, ? extends Provider> provided,
                               Map<T, String> providedToRollup) {
    // Creates a rollup for each target key the first time it is seen, then adds the provided
    // object as its child.
    for (Map.Entry<T, String> entry : providedToRollup.entrySet()) {

      if (!rollups.containsKey(entry.getValue())) {
        rollups.put(entry.getValue(), new Rollup());
      }

      rollups.get(entry.getValue()).addChild(provided.get(entry.getKey()));
    }
  }

  // Recursively construct the junction from product set to leaves using rollups
  // Cached by product set object
  private void linkJunction(Map<String, JunctionSet> junctions,
                            Map<String, Rollup> rollups,
                            Map<ClientServerIds, Source> sources,
                            Map<String, ProductSetFacade> allProductSets,
                            ProductSetFacade facade) {

    // Returns at once for ids already built, which also lets shared nested sets be reused. Product
    // sets must not contain each other in a cycle: an id is stored only after its children are
    // linked, so a cycle recurses until the stack overflows.
    if (junctions.containsKey(facade.getId())) {
      // Let's not redundantly construct objects

    } else if (facade.getFlagAllProducts()) {
      // AllProducts products imply a Disjunction to all leaves
      JunctionSet set = new DisjunctiveSet(
              facade.getId(),
              facade.getEffectiveMin(),
              facade.getEffectiveMax()
      );

      // All-products sets attach every source directly, bypassing rollups, so they also cover
      // custom items and itemizations without a variation.
      for (Source source : sources.values()) {
        set.addChild(source);
      }

      junctions.put(facade.getId(), set);
    } else {
      JunctionSet set;

      // Product sets that need all their products become conjunctions, the others disjunctions
      if (facade.hasProductsAll()) {
        // The product count includes ids that end up attached to nothing in this cart.
        set = new ConjunctiveSet(
                facade.getId(),
                facade.getEffectiveMin(),
                facade.getEffectiveMax(),
                facade.getProducts().size(),
                facade.isProductAllTokensBeenCascadeDelete()
        );

      } else {
        set = new DisjunctiveSet(
                facade.getId(),
                facade.getEffectiveMin(),
                facade.getEffectiveMax()
        );
      }

      // Connect the junction to the respective children
      for (ObjectIdFacade product : facade.getProducts()) {
        // An id is tried as a nested product set first, then as a rollup. Ids that are neither,
        // such as catalog objects absent from this cart, are left out.
        if (allProductSets.containsKey(product.getId())) {
          linkJunction(junctions, rollups, sources, allProductSets, allProductSets.get(product.getId()));
          set.addChild(junctions.get(product.getId()));
        } else if (rollups.containsKey(product.getId())) {
          set.addChild(rollups.get(product.getId()));
        }
      }

      junctions.put(facade.getId(), set);
    }
  }

  /**
   * False for a null id or a cart with no custom item. Otherwise the product set must be in
   * productSets, or this throws NullPointerException.
   */
  private boolean getApplyToCustom(String id) {
    if (id == null) {
      return false;
    }

    if (!containsCustomItemInTheCart) {
      return false;
    }

    ProductSetFacade match = productSets.get(id);

    return match.applyToCustomAmount();
  }

  // Wrap any product set that accepts custom items in a disjunctive set above
  private JunctionSet prepareMatchSet(JunctionSet match,
                                      boolean rulesMatchCustom,
                                      Map<String, Rollup> rollups,
                                      String id) {

    if (!rulesMatchCustom) {
      return match;
    }

    // The wrapper has no min or max and is never stored in junctions, so each rule gets its own,
    // reachable only through its node.
    JunctionSet matchSet = new DisjunctiveSet(
            PARENT_PRODUCT_SET_PREFIX + id,
            null,
            null
    );

    // rulesMatchCustom is true only when the cart has a custom item, and linkRollups created this
    // rollup for it, so the lookup finds it.
    matchSet.addChild(rollups.get(CUSTOM_ITEMS_KEY));
    matchSet.addChild(match);

    return matchSet;
  }

  /**
   * Blocked when the discount is listed in itemsToRules, in the item's own blocklist, or for this
   * itemization in rulesToItemizations.
   */
  private boolean isBlocklistedDiscount(ItemizationDetails item, String discountId,
                                        Set<String> itemsToRules,
                                        Map<String, Set<ClientServerIds>> rulesToItemizations) {
    if (itemsToRules.contains(discountId)) {
      return true;
    }

    if (item.getBlocklistedDiscounts().contains(discountId)) {
      return true;
    }

    if (rulesToItemizations.containsKey(discountId) &&
            rulesToItemizations.get(discountId).contains(item.getClientServerIds())) {
      return true;
    }

    return false;
  }
}
