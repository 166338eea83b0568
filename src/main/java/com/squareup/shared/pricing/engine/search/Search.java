package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.search.JunctionSet;
import com.squareup.shared.cart.search.Provider;
import com.squareup.shared.cart.search.Rollup;
import com.squareup.shared.cart.search.Source;
import com.squareup.shared.catalogFacade.models.DiscountFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.catalogFacade.models.TimePeriodFacade;
import com.squareup.shared.pricing.engine.rules.RuleApplication;
import com.squareup.shared.pricing.engine.rules.RuleApplicationImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * Picks the pricing rules for a cart. It repeatedly commits the best line-item application until
 * none is left, then weighs that whole set against the single best whole-purchase application.
 * Each commit changes what later bestApplication calls return.
 */
public class Search {
  // Used to find the Source objects from the ClientServerIds
  private final Map<ClientServerIds, Source> sources;

  // Maps product set ids to their JunctionSet counterparts
  private final Map<String, JunctionSet> junctions;

  // Maps item ids, variation ids, category ids, items, and custom-items
  // to their Rollup objects
  private final Map<String, Rollup> rollups;

  private final MetricsInProgress metrics;

  // Maps rule ids to a RuleNode
  private final Map<String, RuleNode> ruleNodes;

  private final Map<String, ProductSetFacade> productSets;

  private final Map<String, TimePeriodFacade> periods;

  private final Map<String, DiscountFacade> discounts;

  public Search(
          MetricsInProgress metrics,
          Map<String, RuleNode> ruleNodes,
          Map<ClientServerIds, Source> sources,
          Map<String, JunctionSet> junctions,
          Map<String, Rollup> rollups,
          Map<String, ProductSetFacade> productSets,
          Map<String, TimePeriodFacade> periods,
          Map<String, DiscountFacade> discounts) {

    this.productSets = productSets;
    this.periods = periods;
    this.discounts = discounts;
    this.metrics = metrics;
    this.ruleNodes = ruleNodes;
    this.sources = sources;
    this.junctions = junctions;
    this.rollups = rollups;
  }

  /**
   * Each id in getApplied needs an entry in getOffsets, or stripTrailingZeros is called on null.
   * Stripping gives equal amounts one scale, e.g. 2.50 becomes 2.5 and 100 becomes 1E+2.
   */
  private List<RuleApplication> convert(List<ProspectiveRuleApplication> applications) {
    List<RuleApplication> rules = new ArrayList<>();
    for (ProspectiveRuleApplication a: applications) {
      RuleApplicationImpl.Builder builder = new RuleApplicationImpl.Builder()
              .setRule(a.getRule());

      for (ClientServerIds id: a.getApplied().keySet()) {
        BigDecimal price = a.getApplied().get(id).stripTrailingZeros();
        BigDecimal offset = a.getOffsets().get(id).stripTrailingZeros();
        builder.addApplication(id, offset, price);
      }

      rules.add(builder.build());
    }

    return rules;
  }

  // Given an application to the search, make future searches be aware
  private void commitRuleApplication(ProspectiveRuleApplication application) {
    // The rule node and every matched source must be present in the maps, or this throws
    // NullPointerException.
    ruleNodes.get(application.getRule().getId()).commitMatch(application);

    for (Map.Entry<ClientServerIds, BigDecimal> app: application.getMatched().entrySet()) {
      sources.get(app.getKey()).commitMatch(application.getRule(), app.getValue());
    }

    // Record metrics
    metrics.recordRuleApplied(application.getRule(), discounts, productSets, periods);
    metrics.recordDiscountImproved(application.getTotalValue());
  }

  /**
   * Returns either the committed line-item applications or the one whole-purchase application,
   * never a mix. The whole-purchase candidate is computed first, so it is scored before
   * bestLineItemApplications commits any line-item matches.
   */
  public List<RuleApplication> bestApplications() {
    ProspectiveRuleApplication wholePurchaseRule = bestWholePurchaseApplication();
    List<ProspectiveRuleApplication> lineitemRules = bestLineItemApplications();

    // First handle the trivial case of wholePurchaseRule being null
    if (wholePurchaseRule == null) {
      return convert(lineitemRules);
    } else {

      // Add up the values of the line item rules
      long lineItemRulesValue = 0;
      for (ProspectiveRuleApplication p: lineitemRules) {
        lineItemRulesValue += p.getTotalValue();
      }

      // Line item rules win only if they are strictly more valuable than the whole purchase rule
      if (lineItemRulesValue > wholePurchaseRule.getTotalValue()) {
        return convert(lineitemRules);
      } else {
        return convert(Collections.<ProspectiveRuleApplication>singletonList(wholePurchaseRule));
      }
    }
  }

  // Get partitions of line item rules whose match sets are connected through the graph of
  // providers. Rules in different partitions don't affect each other, so they don't need to be
  // compared.
  public Map<Long, List<LineItemRuleNode>> getPartitions(Set<String> rulesToRemove) {
    // Maps each non-terminal provider reached by a walk to the partition number of the rule that
    // started that walk. Rules in rulesToRemove are left out entirely.
    Map<Provider, Long> providersToGroup = new HashMap<>();

    // Search each partition and store the RuleNode with it
    Map<Long, List<LineItemRuleNode>> partitions = new HashMap<>();

    List<LineItemRuleNode> nodes = new ArrayList<>();

    // SearchBuilder creates only LineItemRuleNode objects for LINE_ITEM scope, so this cast holds
    // for nodes built there.
    for (RuleNode node : getRuleNodesByDiscountTargetScope(PricingRuleFacade.DiscountTargetScope.LINE_ITEM)) {
      if (!rulesToRemove.contains(node.getRule().getId())) {
        nodes.add((LineItemRuleNode) node);
      }
    }

    Set<JunctionSet> rulesRoots = new HashSet<>();
    for (RuleNode node : nodes) {
      rulesRoots.add(junctions.get(node.getRule().getMatchProductSetId()));
    }

    // Only JunctionSets can be terminal. Rollups and Sources reached by a walk are always
    // expanded.
    Set<JunctionSet> terminalNodes = new HashSet<>();
    for (JunctionSet junction : junctions.values()) {
      // If the set has no children, it's a leaf
      // If the set has no parents and isn't the root of a rule, it's not applicable
      // In either of those two cases, the set cannot connect two different trees, so the
      // search stops there
      if (junction.getChildren().isEmpty() || (junction.getParents().isEmpty() && !rulesRoots.contains(junction))) {
        terminalNodes.add(junction);
      }
    }

    long currentPartition = 0;
    for (LineItemRuleNode node: nodes) {
      // This is the rule's plain match junction, not node.matchSet, which may be a custom-items
      // wrapper. A rule joins an earlier partition only when an earlier walk reached this
      // junction.
      JunctionSet rule = junctions.get(node.getRule().getMatchProductSetId());

      if (providersToGroup.containsKey(rule)) {
        long partition = providersToGroup.get(rule);
        addRuleNodeToPartition(partitions, partition, node);
      } else {
        // If we haven't seen the rule, assign it to the next partition
        addRuleNodeToPartition(partitions, currentPartition, node);

        Set<Provider> searched = new HashSet<>();

        // Breadth-first walk over children and parents, starting below matchSet. Every
        // non-terminal provider it reaches is tagged with currentPartition.
        Queue<Provider> searchFrom = new LinkedList<>(node.matchSet.children);
        while (!searchFrom.isEmpty()) {
          Provider provider = searchFrom.remove();
          // A provider is marked only when dequeued, so it can be queued twice before then. That
          // repeats work but changes no result.
          searched.add(provider);

          if (terminalNodes.contains(provider)) {
            continue;
          }

          providersToGroup.put(provider, currentPartition);

          List<Provider> toSearch = new ArrayList<>();

          toSearch.addAll(provider.getChildren());
          toSearch.addAll(provider.getParents());

          for (Provider provider1 : toSearch) {
            if (!searched.contains(provider1)) {
              searchFrom.add(provider1);
            }
          }
        }

        // Partition ids grow only when a new walk starts, so they run 0, 1, 2 and so on.
        currentPartition++;
      }
    }

    return partitions;
  }

  /**
   * Once this runs, getParents is empty everywhere. Partitioning and the terminal-node test then
   * no longer link through parents.
   */
  public void breakCycles() {
    // Clear the parent links to break the reference cycles
    for (JunctionSet junction : junctions.values()) {
      junction.clearParents();
    }

    for (Rollup rollup : rollups.values()) {
      rollup.clearParents();
    }

    for (Source source : sources.values()) {
      source.clearParents();
    }
  }

  /**
   * Returns the highest getTotalValue among whole-purchase nodes, or null when none applies. On
   * equal values, the first node met in ruleNodes iteration order is kept.
   */
  private ProspectiveRuleApplication bestWholePurchaseApplication() {
    ProspectiveRuleApplication best = null;

    for (RuleNode node : getRuleNodesByDiscountTargetScope(PricingRuleFacade.DiscountTargetScope.WHOLE_PURCHASE)) {
      ProspectiveRuleApplication app = node.bestApplication();

      if (app == null) {
        continue;
      }

      if (best == null || app.getTotalValue() > best.getTotalValue()) {
        best = app;
      }
    }

    return best;
  }

  // Get an application for each partition. This involves going through each application in a
  // partition and comparing just with the other applications in that partition. Then, storing that
  // best and finally comparing with the other best applications in the other partitions.
  private List<ProspectiveRuleApplication> bestLineItemApplications() {
    // Returns the applications in commit order. Every pass recomputes the partitions and commits
    // one application overall.
    List<ProspectiveRuleApplication> applications = new ArrayList<>();

    // Certain rules might be entirely inapplicable. Keep track of those and don't search them again
    Set<String> rulesToRemove = new HashSet<>();

    // Repeatedly pick the best application across all partitions and commit it, until no
    // application is left
    while (true) {
      Map<Long, List<LineItemRuleNode>> partitions = getPartitions(rulesToRemove);

      // Keep track of what the best application in the partition is
      Map<Long, ProspectiveRuleApplication> bestApplications = new HashMap<>();

      // Loop across the partitions
      for (Map.Entry<Long, List<LineItemRuleNode>> partition : partitions.entrySet()) {
        long key = partition.getKey();
        List<LineItemRuleNode> rules = partition.getValue();

        // Put all the applications in this partition in a map
        // and accumulate the value of all stackable rules
        long stackableValue = 0;

        // stackableValue sums every applicable stackable rule in the partition, even ones whose
        // applications overlap. It is the bar an exclusive rule must beat.
        Map<String, ProspectiveRuleApplication> rulesAndApplications = new HashMap<>();
        for (RuleNode node : rules) {
          String ruleId = node.getRule().getId();

          if (rulesToRemove.contains(ruleId)) {
            continue;
          }

          ProspectiveRuleApplication rule = node.bestApplication();
          if (rule == null) {
            // If a rule is inapplicable, mark it for removal
            rulesToRemove.add(ruleId);
            continue;
          }

          // It's possible that the best applications for R rules could clobber each other, so store
          // them all in one map so we can process them further
          rulesAndApplications.put(ruleId, rule);

          if (node.getRule().getStackable() == PricingRuleFacade.Stackable.STACKABLE) {
            stackableValue += rule.getTotalValue();
          }
        }

        // Store the best rule stack-able and non-stack-able in the range
        // A partition might not have a stack-able rule or a non-stack-able rule
        ProspectiveRuleApplication bestStackable = null;
        ProspectiveRuleApplication bestNonStackable = null;

        // Scores of the best applications
        // NOTE: these values can be null
        BigDecimal bestStackableValue = null;
        BigDecimal bestNonStackableValue = null;

        // Find for this partition the best stackable and non-stackable value by comparing
        // the unit value and conflicts across the applications
        for(Map.Entry<String, ProspectiveRuleApplication> entry : rulesAndApplications.entrySet()) {
          String id = entry.getKey();

          // Only the largest single cost counts, not the sum, and it is floored at zero. Example:
          // unit value 500 with costs 120 and 300 from two others gives a score of 200.
          BigDecimal other = BigDecimal.ZERO;
          ProspectiveRuleApplication app = rulesAndApplications.get(id);

          // Find the largest cost any other application imposes on this one and subtract
          // it from the unit value
          for (Map.Entry<String, ProspectiveRuleApplication> otherApp : rulesAndApplications.entrySet()) {
            if (!id.equals(otherApp.getKey())) {
              other = other.max(app.getCost(otherApp.getValue()));
            }
          }

          BigDecimal value = BigDecimal.valueOf(app.getUnitValue()).subtract(other);

          // Look up the rule node in the search
          RuleNode node = ruleNodes.get(id);
          // Rules with any other Stackable value get no score and are never chosen here.
          switch (node.getRule().getStackable()) {
            case STACKABLE: {
              if (bestStackableValue == null || (value != null &&
                      compareApplicationsByScore(app, value, bestStackable, bestStackableValue) > 0)) {
                bestStackableValue = value;
                bestStackable = app;
              }
              break;
            }
            case EXCLUSIVE: {
              if (bestNonStackableValue == null || (value != null &&
                      compareApplicationsByScore(app, value, bestNonStackable, bestNonStackableValue) > 0)) {
                bestNonStackableValue = value;
                bestNonStackable = app;
              }
              break;
            }
            default:
              break;
          }
        }

        // Prefer the exclusive application if it's more valuable than all stackable ones together
        if (bestNonStackable != null && (bestNonStackable.getTotalValue() > stackableValue)) {
          bestApplications.put(key, bestNonStackable);
        } else if (bestStackable != null) {
          bestApplications.put(key, bestStackable);
        }
      }

      // We have the best applications in each partition, now compare them against each other to
      // find the top best
      ProspectiveRuleApplication bestApplication = null;

      for (ProspectiveRuleApplication application : bestApplications.values()) {
        if (bestApplication == null || ProspectiveRuleApplication.TOTAL_VALUE.compare(application, bestApplication) > 0) {
          bestApplication = application;
        }
      }

      if (bestApplication == null) {
        // No more applications -> no more iterations
        break;
      }

      // The application is committed before the next pass, so the next round of partitions and
      // bestApplication calls see it.
      applications.add(bestApplication);

      // Update data structures
      commitRuleApplication(bestApplication);
    }

    return applications;
  }

  protected List<RuleNode> getRuleNodesByDiscountTargetScope(PricingRuleFacade.DiscountTargetScope targetScope) {
    List<RuleNode> nodes = new ArrayList<>();

    for (RuleNode node : ruleNodes.values()) {
      if (node.getRule().getDiscountTargetScope() == targetScope) {
        nodes.add(node);
      }
    }

    return nodes;
  }

  private void addRuleNodeToPartition(Map<Long, List<LineItemRuleNode>> partitions,
                                      long partitionId, LineItemRuleNode node) {
    if (!partitions.containsKey(partitionId)) {
      partitions.put(partitionId, new ArrayList<LineItemRuleNode>());
    }

    partitions.get(partitionId).add(node);
  }

  /**
   * Only an exact compareTo tie, which includes 2.5 against 2.50, falls through to TIEBREAKERS.
   */
  private int compareApplicationsByScore(ProspectiveRuleApplication one, BigDecimal oneScore,
                                         ProspectiveRuleApplication two, BigDecimal twoScore) {
    int score = oneScore.compareTo(twoScore);

    if (score == 0) {
      return ProspectiveRuleApplication.TIEBREAKERS.compare(one, two);
    }

    return score;
  }
}
