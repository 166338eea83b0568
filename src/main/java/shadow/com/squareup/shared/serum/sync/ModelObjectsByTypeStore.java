/*
 * A Store keyed by model object type that returns all stored objects of that type as an Observable
 * list. It takes them from the database's queryAll and moves the subscription onto the file
 * scheduler.
 */
package shadow.com.squareup.shared.serum.sync;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

import shadow.com.squareup.shared.serum.model.ModelObject;
import shadow.com.squareup.shared.serum.model.ModelObjectType;
import shadow.com.squareup.shared.serum.storage.SyncDatabase;
import shadow.com.squareup.shared.serum.store.Store;

/**
 * An implementation of {@link Store} that returns the list of
 * model objects of a type.
 */
public class ModelObjectsByTypeStore implements Store<ModelObjectType, List<ModelObject<?>>> {

  private final SyncDatabase syncDatabase;
  private final Scheduler fileScheduler;

  @Inject public ModelObjectsByTypeStore(SyncDatabase syncDatabase, Scheduler fileScheduler) {
    this.syncDatabase = syncDatabase;
    this.fileScheduler = fileScheduler;
  }

  @Override
  public Observable<List<ModelObject<?>>> get(ModelObjectType key) {
    // queryAll itself runs on the caller's thread when get is called. Subscribing to the returned
    // Observable, and any work done at subscription, happens on fileScheduler.
    return syncDatabase.queryAll(key).subscribeOn(fileScheduler);
  }
}
