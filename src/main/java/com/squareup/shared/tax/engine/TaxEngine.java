/*
 * Contract for applying taxes to a cart and for pre-fetching tax ids, with each result delivered
 * through a CatalogCallback. It also keeps a per-rule blocklist of application id pairs that
 * callers can add to and clear.
 */
package com.squareup.shared.tax.engine;

import com.squareup.shared.cart.models.CartDetails;
import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalogFacade.CatalogFacade;

import java.util.Set;

/**
 * Interface for the tax engine.
 */
public interface TaxEngine {
  void applyRules(CatalogFacade catalogFacade,
                  CartDetails cart,
                  CatalogCallback<TaxEngineResult> callback);

  void preFetchTaxes(CatalogFacade catalogFacade,
                     Set<String> taxIds,
                     CatalogCallback<Set<String>> callback);

  void blocklist(String ruleId, ClientServerIds applicationIdPair);

  void clearBlocklist();
}
