package com.squareup.payment;

import com.squareup.checkout.CartItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What applying the pricing engine's discounts did to a cart: how many discounts it added and
 * removed, how many items it split, and the items that took the place of each changed item (by
 * the changed item's client id).
 */
public final class ApplyAutomaticDiscountsResult {
  private final int added;
  private final int removed;
  private final int split;
  private final Map<String, List<CartItem>> replacements;

  private ApplyAutomaticDiscountsResult(Builder builder) {
    this.added = builder.added;
    this.removed = builder.removed;
    this.split = builder.split;
    this.replacements = Collections.unmodifiableMap(new LinkedHashMap<>(builder.replacements));
  }

  public int getAdded() {
    return added;
  }

  public int getRemoved() {
    return removed;
  }

  public int getSplit() {
    return split;
  }

  public Map<String, List<CartItem>> getReplacements() {
    return replacements;
  }

  public static final class Builder {
    private int added;
    private int removed;
    private int split;
    private final Map<String, List<CartItem>> replacements = new LinkedHashMap<>();

    public void incrementAdded() {
      added++;
    }

    public void incrementRemoved() {
      removed++;
    }

    public void incrementSplit() {
      split++;
    }

    public void addReplacement(String clientId, CartItem item) {
      List<CartItem> items = replacements.get(clientId);
      if (items == null) {
        items = new ArrayList<>();
        replacements.put(clientId, items);
      }
      items.add(item);
    }

    public ApplyAutomaticDiscountsResult build() {
      return new ApplyAutomaticDiscountsResult(this);
    }
  }
}
