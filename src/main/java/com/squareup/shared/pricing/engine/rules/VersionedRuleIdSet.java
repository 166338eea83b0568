/*
 * Keeps a set of attached-rule records along with an index that groups them by version.
 * setVersionedRules rebuilds the index from scratch, and the add and remove methods update both
 * views together. The views stay in step only while callers change them through these methods.
 * Equality and hashing use the rule set alone.
 */
package com.squareup.shared.pricing.engine.rules;

import com.squareup.shared.cart.models.AttachedPricingRuleFacade;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Class representing a Set of PricingRule and version pairs, also grouped by version.
 */
public class VersionedRuleIdSet {

  private Set<AttachedPricingRuleFacade> versionedRules;

  private Map<Long, Set<AttachedPricingRuleFacade>> versionToRulesMap;

  public VersionedRuleIdSet(
      Set<AttachedPricingRuleFacade> rules) {
    setVersionedRules(rules);
  }

  public Set<AttachedPricingRuleFacade> getVersionedRules() {
    return versionedRules;
  }

  public void setVersionedRules(Set<AttachedPricingRuleFacade> versionedRules) {
    // Stores the caller's set itself, so later add and remove calls change that set as well, and
    // it must be mutable.
    this.versionedRules = versionedRules;
    this.versionToRulesMap = new HashMap<>();
    for (AttachedPricingRuleFacade rule : versionedRules) {
      if (!this.versionToRulesMap.containsKey(rule.getVersion())) {
        this.versionToRulesMap.put(rule.getVersion(), new HashSet<>());
      }
      this.versionToRulesMap.get(rule.getVersion()).add(rule);
    }
  }

  public Map<Long, Set<AttachedPricingRuleFacade>> getVersionToRulesMap() {
    return versionToRulesMap;
  }

  /**
   * Adds a rule to the set and to the group of its version.
   */
  public void addVersionedRule(AttachedPricingRuleFacade rule) {
    this.versionedRules.add(rule);
    Set<AttachedPricingRuleFacade> versionGroup =
        this.versionToRulesMap.getOrDefault(rule.getVersion(), new HashSet<>());
    versionGroup.add(rule);
    this.versionToRulesMap.put(rule.getVersion(), versionGroup);
  }

  /**
   * Removes a rule from the set and from the group of its version.
   */
  public void removeVersionedRule(AttachedPricingRuleFacade rule) {
    this.versionedRules.remove(rule);
    if (this.versionToRulesMap.containsKey(rule.getVersion())) {
      // A group that becomes empty stays in the map as an empty set.
      this.versionToRulesMap.get(rule.getVersion()).remove(rule);
    }
  }

  public Set<String> getRuleIds() {
    Set<String> ruleIds = new HashSet<>();
    for (AttachedPricingRuleFacade rule : this.versionedRules) {
      ruleIds.add(rule.getRuleId());
    }
    return ruleIds;
  }

  public static VersionedRuleIdSet createWithUnsetVersions(Collection<String> ruleIds) {
    Set<AttachedPricingRuleFacade> rules = new HashSet<>();
    for (String ruleId : ruleIds) {
      // The one-argument constructor gives every rule version 0 and quantity 1, so all of them
      // fall into the version-0 group.
      rules.add(new VersionedRuleId(ruleId));
    }
    return new VersionedRuleIdSet(rules);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    VersionedRuleIdSet that = (VersionedRuleIdSet) o;
    return getVersionedRules().equals(that.getVersionedRules());
  }

  @Override public int hashCode() {
    return Objects.hash(getVersionedRules());
  }

  @Override public String toString() {
    return versionedRules.toString();
  }
}
