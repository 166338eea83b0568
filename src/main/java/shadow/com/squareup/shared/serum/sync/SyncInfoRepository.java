/*
 * Builds a SyncInfo snapshot from SerumSyncLocal on the file scheduler. The snapshot holds the
 * lock state, whether synthetic tables need rebuilding, metadata for every service, and the
 * pending write requests. The constructor reduces the endpoints to their service names.
 * readSyncInfo defers createSyncInfo to the file scheduler, and createSyncInfo fills in missing
 * metadata before it checks that storage matches those names.
 */
package shadow.com.squareup.shared.serum.sync;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import shadow.com.squareup.shared.serum.concurrency.ThreadsEnforcer;
import shadow.com.squareup.shared.serum.network.SerumEndpoint;
import shadow.com.squareup.shared.serum.storage.SyncServiceMetaData;

/**
 * A repository of basic data about the state of the sync database.
 */
public class SyncInfoRepository {

  private final Scheduler fileScheduler;
  private final SerumSyncLocal serumSyncLocal;
  private final ThreadsEnforcer threadsEnforcer;
  /**
   * Ordered set of the endpoint service names; duplicate names collapse to one, and the stored
   * metadata keys must equal this set.
   */
  private final Set<String> serviceNames;
  private final String writableServiceName;

  @Inject public SyncInfoRepository(Scheduler fileScheduler,
      Set<SerumEndpoint> endpoints,
      SerumSyncLocal serumSyncLocal,
      ThreadsEnforcer threadsEnforcer,
      String writableServiceName) {
    this.fileScheduler = fileScheduler;
    this.serumSyncLocal = serumSyncLocal;
    this.threadsEnforcer = threadsEnforcer;
    this.writableServiceName = writableServiceName;

    // Extract a set consisting of just the endpoints' names.
    serviceNames = new LinkedHashSet<>();
    for (SerumEndpoint endpoint : endpoints) {
      serviceNames.add(endpoint.serviceName());
    }
  }

  Single<SyncInfo> readSyncInfo() {
    // The work runs in map on the file scheduler at subscription time, so nothing is read until
    // the Single is subscribed.
    return Single.just(serumSyncLocal)
        .map(this::createSyncInfo)
        .subscribeOn(fileScheduler);
  }

  private SyncInfo createSyncInfo(SerumSyncLocal syncDatabase) {
    // Checks the current thread before any database read, so calling this directly off the file
    // thread fails immediately.
    threadsEnforcer.enforceFileThread("Cannot read sync info from outside of file I/O thread.");
    boolean syncLocked = syncDatabase.locked();
    boolean requiresSyntheticTableRebuild = syncDatabase.requiresSyntheticTableRebuild();

    Map<String, SyncServiceMetaData> serviceMetadata = syncDatabase.readAllServiceMetaData();
    // An empty metadata table counts as a first run: rows are created for every service and then
    // read again.
    if (serviceMetadata.isEmpty()) {
      syncDatabase.initializeServiceMetadata(serviceNames);
      serviceMetadata = syncDatabase.readAllServiceMetaData();
    }
    Set<String> serviceNamesInDb = serviceMetadata.keySet();
    // If services were added or removed since the table was filled, the sets differ and this
    // throws instead of syncing with mismatched metadata.
    if (!serviceNamesInDb.equals(serviceNames)) {
      throw new AssertionError(serviceNamesInDb + " in the metadata table doesn't match "
          + serviceNames );
    }

    List<SerumEndpoint.PutRequest> putRequests = Collections.emptyList();
    SyncServiceMetaData writableServiceMetadata = serviceMetadata.get(writableServiceName);
    // Pending writes are read only when a writable service exists and has a session ID; otherwise
    // the list stays empty. With no writable endpoint the name is null, get returns null, and no
    // writes are read.
    if (writableServiceMetadata != null
        && (writableServiceMetadata.sessionId() != null)) {
      putRequests = syncDatabase.readPendingWriteRequests();
    }

    return SyncInfo.create(
        syncLocked,
        requiresSyntheticTableRebuild,
        serviceMetadata,
        putRequests);
  }
}
