/*
 * Adapts a Catalog to CatalogFacade. execute wraps each Catalog.Local handed to the task in a
 * CatalogLocalWrapper, so the task sees only facade types.
 */
package com.squareup.shared.catalogFacade.client;

import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.catalogFacade.CatalogTaskFacade;

public class CatalogWrapper implements CatalogFacade {
    private final Catalog catalog;

    public CatalogWrapper(Catalog catalog) {
        this.catalog = catalog;
    }

    public <T> void execute(final CatalogTaskFacade<T> task, final CatalogCallback<T> callback) {
        // Once a close is enqueued, the task is not run and the callback is never handed to the
        // catalog.
        if (!this.catalog.isCloseEnqueued()) {
            this.catalog.execute(local -> task.perform(new CatalogLocalWrapper(local)), callback);
        }
    }

    public Catalog getCatalog() {
        return this.catalog;
    }
}
