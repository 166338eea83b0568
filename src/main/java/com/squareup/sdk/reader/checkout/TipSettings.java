/*
 * Describes how tips are asked for as two flags and a list of percentages, set on a mutable
 * Builder and fixed by build(). Both flags start false and the list starts empty. build() copies
 * the builder's list into an unmodifiable one, so later changes to the builder never reach a
 * TipSettings already built.
 */
package com.squareup.sdk.reader.checkout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** How a checkout asks the buyer for a tip. */
public final class TipSettings {
  private final boolean showCustomTipField;
  private final boolean showSeparateTipScreen;
  private final List<Integer> tipPercentages;

  private TipSettings(Builder builder) {
    showCustomTipField = builder.showCustomTipField;
    showSeparateTipScreen = builder.showSeparateTipScreen;
    // Copying before wrapping matters: wrapping the builder's own list would let a later
    // tipPercentages(...) call change this object.
    tipPercentages = Collections.unmodifiableList(new ArrayList<>(builder.tipPercentages));
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public boolean getShowCustomTipField() {
    return showCustomTipField;
  }

  public boolean getShowSeparateTipScreen() {
    return showSeparateTipScreen;
  }

  /** At most three percentages offered to the buyer; empty for the seller's own. */
  public List<Integer> getTipPercentages() {
    return tipPercentages;
  }

  public static final class Builder {
    private static final int MAX_PERCENTAGES = 3;

    private boolean showCustomTipField;
    private boolean showSeparateTipScreen;
    private final List<Integer> tipPercentages = new ArrayList<>();

    private Builder() {
    }

    public Builder showCustomTipField(boolean showCustomTipField) {
      this.showCustomTipField = showCustomTipField;
      return this;
    }

    public Builder showSeparateTipScreen(boolean showSeparateTipScreen) {
      this.showSeparateTipScreen = showSeparateTipScreen;
      return this;
    }

    public Builder tipPercentages(Integer... tipPercentages) {
      // Each call replaces the earlier list instead of appending; since clearing comes first, a
      // call that throws leaves whatever values came before the bad one, so (15, 200) leaves [15].
      this.tipPercentages.clear();
      for (Integer percentage : tipPercentages) {
        if (percentage == null) throw new NullPointerException("tip percentage == null");
        if (percentage < 0 || percentage > 100) {
          throw new IllegalArgumentException("Tip percentage out of 0..100: " + percentage);
        }
        this.tipPercentages.add(percentage);
      }
      // The count is checked after all values are added, so (10, 15, 20, 25) throws with four
      // values held; an empty call passes and clears the list.
      if (this.tipPercentages.size() > MAX_PERCENTAGES) {
        throw new IllegalArgumentException("At most " + MAX_PERCENTAGES + " tip percentages");
      }
      return this;
    }

    public TipSettings build() {
      return new TipSettings(this);
    }
  }
}
