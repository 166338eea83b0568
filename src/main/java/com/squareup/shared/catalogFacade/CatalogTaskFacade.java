package com.squareup.shared.catalogFacade;

/** Work done against the catalog through its facade. */
public interface CatalogTaskFacade<T> {
    T perform(CatalogFacade.Local local);
}
