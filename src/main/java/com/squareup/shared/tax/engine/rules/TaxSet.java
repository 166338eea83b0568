package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.catalogFacade.models.TaxFacade;

import java.util.Set;

/**
 * Defines methods for reading taxes in a facade on to a search engine.
 */
public interface TaxSet {

  /**
   * @return The set of all taxes as supplied by a TaxFacade.
   */
  Set<TaxFacade> getTaxes();
}
