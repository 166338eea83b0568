/*
 * Declares the pricing engine: applyRules works out discount applications for a cart and hands
 * them to a callback, while blocklist and clearBlocklist add and drop per-discount exclusions.
 */
package com.squareup.shared.pricing.engine;

import com.squareup.shared.cart.models.CartDetails;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.pricing.engine.config.PricingEngineConfig;
import com.squareup.shared.pricing.engine.rules.VersionedRuleIdSet;

import java.util.TimeZone;

public interface PricingEngine {
  void applyRules(
      TimeZone timeZone,
      CatalogFacade catalog,
      CartDetails cart,
      VersionedRuleIdSet inventory,
      PricingEngineConfig pricingEngineConfig,
      CatalogCallback<PricingEngineResult> callback);

  /**
   * The two IDs name the itemization that should not receive the discount.
   */
  void blocklist(String discountId, String clientId, String serverId);

  void clearBlocklist();
}
