package com.squareup.shared.catalog;

import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.models.CatalogObject;

import java.util.Collection;
import java.util.List;

/**
 * Tells the rest of the app which catalog objects changed. The store reports changes as it
 * applies them and dispatches them once their transaction is marked successful; cleanUp drops
 * whatever was gathered, dispatched or not.
 */
public interface CatalogUpdateDispatcher {
  /** Records COGS objects changed by the write in progress. */
  void updateCogsObjects(Collection<? extends CatalogObject<?>> updated,
      Collection<? extends CatalogObject<?>> deleted);

  /** Records Connect V2 objects changed by the write in progress. */
  void updateConnectV2Objects(Collection<? extends CatalogConnectV2Object> updated,
      Collection<? extends CatalogConnectV2Object> deleted);

  /** Announces the recorded changes as local edits. */
  void dispatchLocalEdits();

  /** Announces the recorded changes as the result of a sync. */
  void dispatchSyncUpdates();

  /** Announces objects a sync is about to change, before they are written. */
  void dispatchObjectsToBeChanged(List<CatalogObject<?>> cogsUpdated,
      List<CatalogObject<?>> cogsDeleted, List<CatalogConnectV2Object> connectV2Updated,
      List<CatalogConnectV2Object> connectV2Deleted);

  /** Forgets the recorded changes. */
  void cleanUp();
}
