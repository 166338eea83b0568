package com.squareup.cogs;

import com.squareup.badbus.BadEventSink;
import com.squareup.shared.catalog.CatalogUpdateDispatcher;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.thread.executor.MainThread;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Gathers the objects the catalog store changes (on the file thread) and posts them as one
 * {@link CatalogUpdateEvent} on the main thread when their write is dispatched. A sync announced
 * beforehand with its objects (one batch) posts them; a sync the server sent in several batches,
 * which isn't announced, posts an event that says so instead of its objects.
 */
final class RealCatalogUpdateDispatcher implements CatalogUpdateDispatcher {
  private final BadEventSink eventSink;
  private final MainThread mainThread;

  private final List<CatalogModelObject<? extends Message<?, ?>>> updated = new ArrayList<>();
  private final List<CatalogModelObject<? extends Message<?, ?>>> deleted = new ArrayList<>();
  private boolean announcedSingleBatch;

  RealCatalogUpdateDispatcher(BadEventSink eventSink, MainThread mainThread) {
    this.eventSink = eventSink;
    this.mainThread = mainThread;
  }

  @Override public synchronized void updateCogsObjects(
      Collection<? extends CatalogObject<?>> updated,
      Collection<? extends CatalogObject<?>> deleted) {
    this.updated.addAll(updated);
    this.deleted.addAll(deleted);
  }

  @Override public synchronized void updateConnectV2Objects(
      Collection<? extends CatalogConnectV2Object> updated,
      Collection<? extends CatalogConnectV2Object> deleted) {
    this.updated.addAll(updated);
    this.deleted.addAll(deleted);
  }

  @Override public synchronized void dispatchLocalEdits() {
    post(false);
  }

  @Override public synchronized void dispatchSyncUpdates() {
    post(!announcedSingleBatch);
  }

  @Override public synchronized void dispatchObjectsToBeChanged(
      List<CatalogObject<?>> cogsUpdated, List<CatalogObject<?>> cogsDeleted,
      List<CatalogConnectV2Object> connectV2Updated, List<CatalogConnectV2Object> connectV2Deleted) {
    announcedSingleBatch = true;
  }

  @Override public synchronized void cleanUp() {
    updated.clear();
    deleted.clear();
    announcedSingleBatch = false;
  }

  private void post(boolean hasMultipleUpdateBatches) {
    if (updated.isEmpty() && deleted.isEmpty()) {
      cleanUp();
      return;
    }
    CatalogUpdateEvent event = CatalogUpdateEvent.of(new ArrayList<>(updated),
        new ArrayList<>(deleted), hasMultipleUpdateBatches);
    cleanUp();
    mainThread.execute(() -> eventSink.post(event));
  }
}
