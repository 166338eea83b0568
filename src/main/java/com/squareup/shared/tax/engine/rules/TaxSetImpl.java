/*
 * An unmodifiable TaxSet whose Builder collects taxes in insertion order and copies them when
 * build is called.
 */
package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.catalogFacade.models.TaxFacade;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class TaxSetImpl implements TaxSet {
  private final Set<TaxFacade> taxes;

  TaxSetImpl(Set<TaxFacade> taxes) {
    this.taxes = Collections.unmodifiableSet(taxes);
  }

  @Override public Set<TaxFacade> getTaxes() {
    return taxes;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder {
    private final Set<TaxFacade> taxes = new LinkedHashSet<>();

    /** Keeps the order the taxes come in. */
    public Builder setTaxes(Set<TaxFacade> taxes) {
      // This adds to any taxes already set rather than replacing them.
      this.taxes.addAll(taxes);
      return this;
    }

    public TaxSetImpl build() {
      // The copy keeps later setTaxes calls from changing a set that has already been built.
      return new TaxSetImpl(new LinkedHashSet<>(taxes));
    }
  }
}
