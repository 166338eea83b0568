/*
 * Holds the result of one pricing run: whole-purchase applications, each with the itemizations
 * blocked from it, and line-item rule applications. getBlocks regroups the line-item ones per
 * itemization.
 */
package com.squareup.shared.pricing.engine;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.search.Collator;
import com.squareup.shared.pricing.engine.rules.ApplicationBlock;
import com.squareup.shared.pricing.engine.rules.ApplicationWholeBlock;
import com.squareup.shared.pricing.engine.rules.RuleApplication;

import java.util.List;
import java.util.Map;

public class PricingEngineResult {
  private final List<ApplicationWholeBlock> wholePurchaseApplications;
  private final List<RuleApplication> applications;

  public PricingEngineResult(List<ApplicationWholeBlock> wholePurchaseApplications, List<RuleApplication> applications) {
    this.wholePurchaseApplications = wholePurchaseApplications;
    this.applications = applications;
  }

  public List<ApplicationWholeBlock> getWholePurchaseApplications() {
    return wholePurchaseApplications;
  }

  public List<RuleApplication> getApplications() {
    return applications;
  }

  /**
   * The map is recomputed on each call from the line-item applications alone. Whole-purchase
   * applications are not part of it.
   */
  public Map<ClientServerIds, List<ApplicationBlock>> getBlocks() {
    return Collator.collateDiscount(applications);
  }
}
