/*
 * Bundles several child candidates into one indivisible candidate of quantity one, whose prices,
 * value, quantities and applications are aggregated from the children. Children can be added with
 * join after canJoin checks that the combined applications stay within the children's caps. take
 * hands out the whole bundle and leaves this one at quantity zero. filter rebuilds the bundle from
 * filtered children, spending the available applications child by child.
 */
package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.util.MapUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CombinedCandidate implements Candidate {
  private final String cogsID;
  private final List<Candidate> children;
  private BigDecimal quantity;

  public CombinedCandidate(String cogsID, List<Candidate> children) {
    this.cogsID = cogsID;
    this.children = children;
    this.quantity = BigDecimal.ONE;
  }

  /**
   * Here and in getMaxUnitPrice, children with zero unit quantity are ignored. If none remain,
   * including when there are no children, an IllegalStateException is thrown.
   */
  @Override
  public long getMinUnitPrice() {
    Long runningMin = null;
    for (Candidate c : children) {
      if (c.getUnitQuantity().compareTo(BigDecimal.ZERO) == 0) {
        continue;
      }
      long p = c.getMinUnitPrice();
      if (runningMin == null || p < runningMin) {
        runningMin = p;
      }
    }
    if (runningMin == null) {
      throw new IllegalStateException("Empty candidate has no min unit price");
    }
    return runningMin;
  }

  @Override
  public long getMaxUnitPrice() {
    Long runningMax = null;
    for (Candidate c : children) {
      if (c.getUnitQuantity().compareTo(BigDecimal.ZERO) == 0) {
        continue;
      }
      long p = c.getMaxUnitPrice();
      if (runningMax == null || p > runningMax) {
        runningMax = p;
      }
    }
    if (runningMax == null) {
      throw new IllegalStateException("Empty candidate has no max unit price");
    }
    return runningMax;
  }

  @Override
  public BigDecimal getQuantity() {
    return quantity;
  }

  @Override
  public long getUnitValue() {
    // Each child's value is weighted by its quantity and cut to a long, so a child at quantity 1.5
    // with unit value 3 adds 4.
    long v = 0;
    for (Candidate c : children) {
      v += c.getQuantity().multiply(BigDecimal.valueOf(c.getUnitValue())).longValue();
    }
    return v;
  }

  @Override
  public BigDecimal getUnitQuantity() {
    BigDecimal q = BigDecimal.ZERO;
    for (Candidate c : children) {
      q = q.add(c.getUnitQuantity().multiply(c.getQuantity()));
    }
    return q;
  }

  @Override
  public boolean getFractional() {
    return false;
  }

  @Override
  public boolean getPreMatched() {
    for (Candidate c : children) {
      if (c.getPreMatched()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean canSplit() {
    return false;
  }

  @Override
  public Map<ClientServerIds, BigDecimal> getApplications() {
    // Sums quantities per application id across children; for example, 1 and 2 for the same id
    // give 3.
    Map<ClientServerIds, BigDecimal> result = new HashMap<>();
    for (Candidate c : children) {
      for (Map.Entry<ClientServerIds, BigDecimal> entry : c.getApplications().entrySet()) {
        ClientServerIds application = entry.getKey();
        BigDecimal applicationQuantity = entry.getValue();
        if (!result.containsKey(application)) {
          result.put(application, applicationQuantity);
        } else {
          result.put(application, applicationQuantity.add(result.get(application)));
        }
      }
    }
    return result;
  }

  @Override
  public Map<ClientServerIds, BigDecimal> getOffsets() {
    // When children share an id, the last child's offset replaces the earlier ones.
    Map<ClientServerIds, BigDecimal> result = new HashMap<>();
    for (Candidate c : children) {
      for (Map.Entry<ClientServerIds, BigDecimal> entry : c.getOffsets().entrySet()) {
        ClientServerIds application = entry.getKey();
        BigDecimal applicationQuantity = entry.getValue();
        result.put(application, applicationQuantity);
      }
    }
    return result;
  }

  @Override
  public String getTiebreakers() {
    return cogsID;
  }

  @Override
  public boolean alreadyHasAutoDiscount(String autoDiscountId) {
    // True only when there is at least one child and every child already has the discount.
    if (children.isEmpty()) {
      return false;
    }
    for (Candidate c : children) {
      if (!c.alreadyHasAutoDiscount(autoDiscountId)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public Candidate take(BigDecimal qty) {
    if (qty.compareTo(BigDecimal.ONE) != 0) {
      throw new UnsupportedOperationException("A combined candidate can only be taken whole");
    }
    // This bundle is spent. The returned one has quantity one and shares the same children list.
    quantity = BigDecimal.ZERO;
    return new CombinedCandidate(cogsID, children);
  }

  @Override
  public Candidate filter(Map<ClientServerIds, BigDecimal> applications) {
    List<Candidate> filteredChildren = new ArrayList<>();
    for (Candidate c : children) {
      Candidate filteredChild = c.filter(applications);
      if (filteredChild != null) {
        filteredChildren.add(filteredChild);
        // Each kept child's applications are taken out of the budget before the next child is
        // filtered, so earlier children get first claim.
        applications = MapUtils.subtractFloor(applications, filteredChild.getApplications());
      }
    }
    return new CombinedCandidate(cogsID, filteredChildren);
  }

  @Override
  public Map<ClientServerIds, BigDecimal> getCaps() {
    // start with empty
    Map<ClientServerIds, BigDecimal> maxCaps = new HashMap<>();
    // Caps for the same id across children are combined with BigDecimal.max.
    for (Candidate c : children) {
      maxCaps = MapUtils.merge(maxCaps, c.getCaps(), BigDecimal::max);
    }
    return maxCaps;
  }

  public boolean canJoin(Candidate candidate) {
    // Example: a cap of 3 for an id, with 2 already applied and 2 more from the candidate, leaves
    // -1, so the candidate cannot join.
    Map<ClientServerIds, BigDecimal> available = MapUtils.subtract(getCaps(), MapUtils.add(getApplications(), candidate.getApplications()));
    for (Map.Entry<ClientServerIds, BigDecimal> entry : available.entrySet()) {
      if (entry.getValue().compareTo(BigDecimal.ZERO) < 0) {
        return false;
      }
    }
    return true;
  }

  public void join(Candidate candidate) {
    // Appends without checking caps; canJoin is the separate check, and the children list must be
    // mutable.
    children.add(candidate);
  }
}
