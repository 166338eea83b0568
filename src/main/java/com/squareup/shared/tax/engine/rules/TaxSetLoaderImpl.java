package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.catalogFacade.models.TaxFacade;

import java.util.Set;

/**
 * Implementation of TaxSetLoader. Reads taxes from the backend using the CatalogFacade.Local
 * class.
 * All taxes are considered valid for use, it is up to the search engine to determine whether or
 * not a tax should be applied.
 *
 */
public class TaxSetLoaderImpl implements TaxSetLoader {
  /**
   * Implementation of TaxSetLoader.load. This simply reads all the available taxes from the catalog
   * facade.
   *
   * @param catalogFacade The catalog facade to load taxes from
   */
  @Override
  public TaxSet load(CatalogFacade.Local catalogFacade) {
    // All taxes are passed on unfiltered. Unlike the rule loader, there is no validity check here.
    Set<TaxFacade> taxes = catalogFacade.readAllTaxes();
    return TaxSetImpl.newBuilder().setTaxes(taxes).build();
  }
}
