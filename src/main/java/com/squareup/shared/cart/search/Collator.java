/*
 * Turns per-target rule or tax applications, each an offset and a quantity along the target, into
 * consecutive blocks that list which rules or taxes cover each stretch. Each application is
 * recorded as a start event and an end event on its target's position-sorted event list.
 * eventsToBlocks then sweeps that list, keeping a count per id group; it emits a new block when
 * the active set changes and lengthens the last block while the set stays the same. Stretches with
 * nothing active are squeezed out, so block offsets are packed rather than raw positions.
 * collateDiscount and collateTax wrap this sweep and convert the shared block type to the discount
 * or tax output type.
 */
package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.util.MapUtils;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.shared.pricing.engine.rules.ApplicationBlock;
import com.squareup.shared.pricing.engine.rules.RuleApplication;
import com.squareup.shared.tax.engine.rules.TaxApplication;
import com.squareup.shared.tax.engine.rules.TaxApplicationBlock;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/*
 * Utility class for converting RuleApplications to ApplicationBlocks and TaxApplications to TaxApplicationBlocks
 */
public class Collator {
  /**
   * One point on a target's line, recording how many applications of each id group start and end
   * exactly there.
   */
  private static class Event {
    private interface Modifier {
      void modify(Event event);
    }

    /**
     * Identifies what an application belongs to. Rule applications carry an empty tax id, and tax
     * applications carry empty rule and discount ids, so one type serves both sweeps. ruleId and
     * taxId must be non-null because compareTo and equals call methods on them, while a null
     * discountId compares as empty.
     */
    private static class IdGroup implements Comparable<IdGroup> {
      public final String ruleId;
      public final String discountId;
      public final String taxId;

      IdGroup(String ruleId, String discountId, String taxId) {
        this.ruleId = ruleId;
        this.discountId = discountId;
        this.taxId = taxId;
      }

      @Override
      public int compareTo(IdGroup other) {
        int c = ruleId.compareTo(other.ruleId);
        if (c != 0) {
          return c;
        }
        c = StringUtils.nullToEmpty(discountId).compareTo(StringUtils.nullToEmpty(other.discountId));
        if (c != 0) {
          return c;
        }
        return taxId.compareTo(other.taxId);
      }

      @Override
      public boolean equals(Object o) {
        if (!(o instanceof IdGroup)) {
          return false;
        }
        IdGroup other = (IdGroup)o;
        return ruleId.equals(other.ruleId) && StringUtils.nullToEmpty(discountId).equals(StringUtils.nullToEmpty(other.discountId)) &&  taxId.equals(other.taxId);
      }

      @Override
      public int hashCode() {
        return Objects.hash(ruleId, discountId, taxId);
      }
    }

    final BigDecimal position;
    final Map<IdGroup, Integer> rulesOrTaxesIn;
    final Map<IdGroup, Integer> rulesOrTaxesOut;

    Event(BigDecimal position) {
      // Rejects null or negative positions, so application offsets and their ends must be at least
      // zero.
      if (position == null || position.compareTo(BigDecimal.ZERO) < 0) {
        throw new IllegalArgumentException("position may not be null or negative");
      }
      this.position = position;
      rulesOrTaxesIn = new TreeMap<>();
      rulesOrTaxesOut = new TreeMap<>();
    }

    private void log(String ruleId, String discountId, String taxId, Map<IdGroup, Integer> ids) {
      IdGroup idGroup = new IdGroup(ruleId, discountId, taxId);
      // Counts repeats starting from 0, so two identical applications starting at the same point
      // count as 2 and need two ends to close.
      ids.put(idGroup, MapUtils.getOrDefault(ids, idGroup, () -> 0) + 1);
    }

    void logIn(String ruleId, String discountId, String taxId) {
      log(ruleId, discountId, taxId, rulesOrTaxesIn);
    }

    void logOut(String ruleId, String discountId, String taxId) {
      log(ruleId, discountId, taxId, rulesOrTaxesOut);
    }
  }

  /**
   * Inserts the event in the list in position order
   * If necessary, creates an event with the position. Then calls modifier.modify on the event
   */
  private static void insertEvent(List<Event> events, BigDecimal position, Event.Modifier m) {
    // Scans linearly over a list kept ascending by position. Positions are matched with compareTo,
    // so 2 and 2.00 share one event. A new event goes before the first later one, which keeps at
    // most one event per position.
    int i = 0;
    while (i < events.size()) {
      Event event = events.get(i);
      if (event.position.compareTo(position) == 0) {
        m.modify(event);
        return;
      }
      if (event.position.compareTo(position) > 0) {
        break;
      }
      i++;
    }
    Event event = new Event(position);
    events.add(i, event);
    m.modify(event);
  }

  private static Map<ClientServerIds, List<Event>> ruleApplicationsToEvents(List<RuleApplication> rules) {
    Map<ClientServerIds, List<Event>> events = new HashMap<>();
    for (RuleApplication rule : rules) {
      String ruleId = rule.getRule().getId();
      String discountId = rule.getRule().getDiscountId();
      for (RuleApplication.Target application : rule.getApplications()) {
        recordEvent(events, ruleId, discountId, "", application.getTarget(), application.getOffset(),
            application.getQuantity());
      }
    }
    return events;
  }

  /**
   * For each application, its associated targets must be recorded,
   * for the quantity that they were given, and the region of the container they were laid down into.
   */
  private static Map<ClientServerIds, List<Event>> taxApplicationsToEvents(List<TaxApplication> taxes) {
    Map<ClientServerIds, List<Event>> events = new HashMap<>();
    for (TaxApplication tax : taxes) {
      // Falls back to the surcharge id only when no item id is set.
      ClientServerIds id = tax.getItemId() != null ? tax.getItemId() : tax.getSurchargeId();
      for (TaxApplication.Target application : tax.getApplications()) {
        recordEvent(events, "", "", application.getTaxId(), id, application.getOffset(),
            application.getQuantity());
      }
    }
    return events;
  }

  private static void recordEvent(Map<ClientServerIds, List<Event>> events, String ruleId, String discountId, String taxId,
                                  ClientServerIds targetId, BigDecimal offset, BigDecimal quantity) {
    // A zero quantity makes end equal to offset, so both the start and the end are logged on the
    // same event.
    BigDecimal end = offset.add(quantity);
    List<Event> targetEvents = MapUtils.getOrDefault(events, targetId, ArrayList::new);
    insertEvent(targetEvents, offset, (event) -> event.logIn(ruleId, discountId, taxId));
    insertEvent(targetEvents, end, (event) -> event.logOut(ruleId, discountId, taxId));
  }

  private static Map<String, String> toRuleIdToDiscountIdMap(Set<Event.IdGroup> idGroups) {
    TreeMap<String, String> ruleIdToDiscountId = new TreeMap<>();
    for (Event.IdGroup group : idGroups) {
      String ruleId = group.ruleId;
      String discountId = group.discountId;
      // Tax groups have an empty rule id and are skipped. Two active groups that share a rule id,
      // such as one rule with different discount ids, throw.
      if (ruleId.isEmpty()) {
        continue;
      } else if (ruleIdToDiscountId.containsKey(ruleId)) {
        throw new IllegalArgumentException("rule collisions not allowed when collating");
      } else {
        // maps each rule id to its discount id
        ruleIdToDiscountId.put(ruleId, discountId);
      }
    }

    return ruleIdToDiscountId;
  }

  private static Set<String> toTaxIdsSet(Set<Event.IdGroup> idGroups) {
    Set<String> taxIds = new HashSet<>();
    for (Event.IdGroup group : idGroups) {
      String taxId = group.taxId;
      // Rule groups carry an empty tax id and are skipped, so sweeps of rule applications produce
      // empty tax sets.
      if (taxId.isEmpty()) {
        continue;
      } else {
        taxIds.add(taxId);
      }
    }

    return taxIds;
  }

  private static Map<ClientServerIds, List<RuleOrTaxApplicationBlock>> eventsToBlocks(
      Map<ClientServerIds, List<Event>> events) {
    Map<ClientServerIds, List<RuleOrTaxApplicationBlock>> intermedBlocks = new HashMap<>();

    for (Map.Entry<ClientServerIds, List<Event>> entry : events.entrySet()) {
      // Collate the applications in this sequence of events into application blocks

      ClientServerIds id = entry.getKey();
      List<Event> eventsList = entry.getValue();

      // every recorded application adds a start and an end event
      if (eventsList.size() < 2) {
        // A target whose only applications have zero quantity gets a single event and reaches this
        // exception.
        throw new IllegalStateException("Must have at least 2 events");
      }

      List<RuleOrTaxApplicationBlock> blocks = new ArrayList<>();
      intermedBlocks.put(id, blocks);

      // offset starts at the first position and grows by every empty stretch. Subtracting it from
      // a position gives the packed block offset.
      BigDecimal offset = eventsList.get(0).position;
      BigDecimal lastPosition = eventsList.get(0).position;
      // Holds the counts of groups active just after the current event. It is seeded from the
      // first event's starts, and each later event's starts and ends are applied only after the
      // stretch before that event has become a block.
      Map<Event.IdGroup, Integer> counters = new HashMap<>(eventsList.get(0).rulesOrTaxesIn);
      Set<Event.IdGroup> lastCounters = Collections.emptySet();

      for (int idx = 1; idx < eventsList.size(); idx++) {
        Event event = eventsList.get(idx);

        // add all of the deltas between this event and the last one
        BigDecimal delta = event.position.subtract(lastPosition);
        Set<Event.IdGroup> curCounters = MapUtils.nonzeroKeys(counters);
        // Example: A on 0..2 and B on 5..6, with nothing active over 2..5. That stretch adds 3 to
        // offset, so B's block starts at 5 - 3 = 2 with quantity 1, right after A's block of
        // quantity 2.
        if (curCounters.isEmpty()) {
          // nothing is applied over this stretch, so it is left out of the block offsets
          offset = offset.add(delta);
        } else {
          Map<String, String> ruleIdToDiscountId = toRuleIdToDiscountIdMap(curCounters);
          Set<String> taxIds = toTaxIdsSet(curCounters);

          // Example: A on 0..2 and again on 1..3 gives events at 0, 1, 2 and 3. The set stays {A}
          // throughout, so the first block of quantity 1 grows to 2 and then 3, leaving one block
          // at 0 with quantity 3.
          if (curCounters.equals(lastCounters)) {
            // extend the previous block while the same ids are still active
            RuleOrTaxApplicationBlock lastBlock = blocks.get(blocks.size() - 1);
            blocks.set(blocks.size() - 1, new RuleOrTaxApplicationBlock(lastBlock.getOffset(),
                lastBlock.getQuantity().add(delta), ruleIdToDiscountId, taxIds));
          } else {
            // create a block that represents the elapsed time and rules
            blocks.add(new RuleOrTaxApplicationBlock(lastPosition.subtract(offset), delta,
                ruleIdToDiscountId, taxIds));
          }
        }
        lastPosition = event.position;

        // Starts and ends at this event take effect only for the next stretch, so an application
        // on 0..2 is counted over 0..2 but not past 2.
        MapUtils.incrementMap(counters, event.rulesOrTaxesIn, 1);
        MapUtils.incrementMap(counters, event.rulesOrTaxesOut, -1);
        lastCounters = curCounters;
      }
    }

    return intermedBlocks;
  }

  /**
   * Applications are grouped by target, and each target's packed blocks come back in position
   * order.
   */
  public static Map<ClientServerIds, List<ApplicationBlock>> collateDiscount(
      List<RuleApplication> ruleApplications) {
    Map<ClientServerIds, List<ApplicationBlock>> applicationBlocks = new HashMap<>();
    Map<ClientServerIds, List<RuleOrTaxApplicationBlock>> blocks = eventsToBlocks(
        ruleApplicationsToEvents(ruleApplications));
    for (Map.Entry<ClientServerIds, List<RuleOrTaxApplicationBlock>> entry : blocks.entrySet()) {
      List<ApplicationBlock> blockList = new ArrayList<>();
      for (RuleOrTaxApplicationBlock block : entry.getValue()) {
        blockList.add(block.toApplicationBlock());
      }
      applicationBlocks.put(entry.getKey(), blockList);
    }
    return applicationBlocks;
  }

  /**
   * @param includeItem true if should only add Tax Application for item taxes
   */
  public static Map<ClientServerIds, List<TaxApplicationBlock>> collateTax(
      List<TaxApplication> taxApplications, boolean includeItem) {
    // Applications with neither an item id nor a surcharge id are dropped in both modes. With
    // includeItem false, only applications that have a surcharge id remain.
    List<TaxApplication> filteredApplications = new ArrayList<>();
    for (TaxApplication taxApplication : taxApplications) {
      if (includeItem && taxApplication.getItemId() != null) {
        filteredApplications.add(taxApplication);
      } else if (!includeItem && taxApplication.getSurchargeId() != null) {
        filteredApplications.add(taxApplication);
      }
    }

    Map<ClientServerIds, List<TaxApplicationBlock>> applicationBlocks = new HashMap<>();
    Map<ClientServerIds, List<RuleOrTaxApplicationBlock>> blocks = eventsToBlocks(
        taxApplicationsToEvents(filteredApplications));
    for (Map.Entry<ClientServerIds, List<RuleOrTaxApplicationBlock>> entry : blocks.entrySet()) {
      List<TaxApplicationBlock> blockList = new ArrayList<>();
      for (RuleOrTaxApplicationBlock block : entry.getValue()) {
        blockList.add(block.toTaxApplicationBlock());
      }
      applicationBlocks.put(entry.getKey(), blockList);
    }
    return applicationBlocks;
  }

  /**
   * Holds both a rule map and a tax set so that one sweep serves both kinds. Each conversion keeps
   * only the part its output type needs.
   */
  private static class RuleOrTaxApplicationBlock {
    private final BigDecimal offset;
    private final BigDecimal quantity;
    private final Map<String, String> ruleIdToDiscountId;
    private final Set<String> taxIds;

    RuleOrTaxApplicationBlock(BigDecimal offset, BigDecimal quantity,
        Map<String, String> ruleIdToDiscountId, Set<String> taxIds) {
      this.offset = offset;
      this.quantity = quantity;
      this.ruleIdToDiscountId = ruleIdToDiscountId;
      this.taxIds = taxIds;
    }

    public BigDecimal getOffset() {
      return offset;
    }

    public BigDecimal getQuantity() {
      return quantity;
    }

    public ApplicationBlock toApplicationBlock() {
      return new ApplicationBlock(offset, quantity, ruleIdToDiscountId);
    }

    public TaxApplicationBlock toTaxApplicationBlock() {
      return new TaxApplicationBlock(offset, quantity, taxIds);
    }
  }
}
