/*
 * Holds the tax applications from one engine run and offers them collated by Collator.collateTax,
 * with the true flag for getBlocks and false for getSurchargeBlocks. Collation is recomputed on
 * each call rather than cached.
 */
package com.squareup.shared.tax.engine;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.search.Collator;
import com.squareup.shared.tax.engine.rules.TaxApplication;
import com.squareup.shared.tax.engine.rules.TaxApplicationBlock;

import java.util.List;
import java.util.Map;

/**
 * The result model for tax engine.
 */
public class TaxEngineResult {
  private final List<TaxApplication> applications;

  public TaxEngineResult(List<TaxApplication> applications) {
    this.applications = applications;
  }

  public List<TaxApplication> getApplications() {
    return applications;
  }

  public Map<ClientServerIds, List<TaxApplicationBlock>> getBlocks() {
    return Collator.collateTax(applications, true);
  }

  public Map<ClientServerIds, List<TaxApplicationBlock>> getSurchargeBlocks() {
    return Collator.collateTax(applications, false);
  }
}
