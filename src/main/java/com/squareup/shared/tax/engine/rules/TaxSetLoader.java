package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.catalogFacade.CatalogFacade;

/** Loads the taxes an engine run considers. */
public interface TaxSetLoader {
  TaxSet load(CatalogFacade.Local catalogFacade);
}
