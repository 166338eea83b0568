package com.squareup.shared.catalog.connectv2.sync;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse;
import com.squareup.shared.catalog.sync.SyncResult;
import com.squareup.shared.catalog.sync.SyncResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Fetches the Connect V2 objects of the supported types during a catalog sync. The search runs on
 * the HTTP thread; the handler hears of it on the main thread.
 */
public class ConnectV2SyncHandler {
  /** The Connect V2 object types this client keeps. */
  public final List<CatalogObjectType> supportedObjectTypes;

  private final CatalogConnectV2Endpoint endpoint;
  private final Executor mainThread;
  private final Executor httpThread;

  public ConnectV2SyncHandler(CatalogConnectV2Endpoint endpoint, Executor mainThread,
      Executor httpThread, List<CatalogObjectType> supportedObjectTypes) {
    this.endpoint = endpoint;
    this.mainThread = mainThread;
    this.httpThread = httpThread;
    this.supportedObjectTypes = Collections.unmodifiableList(new ArrayList<>(supportedObjectTypes));
  }

  /**
   * Searches the catalog and hands the handler the objects of the supported types, then completes
   * it. With no supported types nothing is sent and the handler completes at once.
   *
   * @param lastServerVersion the COGS version applied before this sync.
   * @param currentServerVersion the COGS version this sync applies.
   * @param syncedObjectTypes the types the store holds already.
   */
  public void sync(long lastServerVersion, long currentServerVersion,
      List<CatalogObjectType> syncedObjectTypes, final SearchCatalogObjectResponseHandler handler) {
    if (supportedObjectTypes.isEmpty()) {
      handler.complete(true);
      return;
    }
    httpThread.execute(new Runnable() {
      @Override public void run() {
        final SyncResult<SearchCatalogObjectsResponse> result =
            endpoint.search(new SearchCatalogObjectsRequest.Builder().build());
        final SyncResult<SearchCatalogObjectsResponse> supported =
            result.error != null ? result : SyncResults.of(onlySupportedTypes(result.get()));
        mainThread.execute(new Runnable() {
          @Override public void run() {
            handler.handle(supported);
            handler.complete(supported.error == null);
          }
        });
      }
    });
  }

  private SearchCatalogObjectsResponse onlySupportedTypes(SearchCatalogObjectsResponse response) {
    List<CatalogObject> objects = new ArrayList<>();
    for (CatalogObject object : response.objects) {
      if (supportedObjectTypes.contains(object.type)) {
        objects.add(object);
      }
    }
    return response.newBuilder().objects(objects).build();
  }

  /** Hears the pages of a sync's search, then whether it succeeded. */
  public interface SearchCatalogObjectResponseHandler {
    void handle(SyncResult<SearchCatalogObjectsResponse> result);

    void complete(boolean isSuccessful);
  }
}
