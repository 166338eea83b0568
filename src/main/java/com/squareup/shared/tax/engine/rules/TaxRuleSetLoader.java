package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.catalogFacade.CatalogFacade;

/** Loads the tax rules an engine run considers. */
public interface TaxRuleSetLoader {
  TaxRuleSet load(CatalogFacade.Local catalogFacade);
}
