package com.squareup.settings.server;

import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.CatalogTaxRule;

import java.util.List;

/** Posted on the bus when the catalog's taxes, tax rules or discounts change. */
public final class FeesUpdate {
  public final List<CatalogTax> taxes;
  public final List<CatalogTaxRule> taxRules;
  public final List<CatalogDiscount> discounts;
  /** Whether the app was in the foreground when they changed. */
  public final boolean inForeground;

  public FeesUpdate(List<CatalogTax> taxes, List<CatalogTaxRule> taxRules,
      List<CatalogDiscount> discounts, boolean inForeground) {
    this.taxes = taxes;
    this.taxRules = taxRules;
    this.discounts = discounts;
    this.inForeground = inForeground;
  }
}
