package com.squareup.shared.catalog;

import com.squareup.shared.catalog.sync.SyncResult;
import com.squareup.shared.catalog.utils.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import shadow.com.squareup.api.rpc.Request;
import shadow.com.squareup.api.rpc.RequestBatch;
import shadow.com.squareup.api.sync.CatalogFeature;
import shadow.com.squareup.api.sync.CreateSessionRequest;
import shadow.com.squareup.api.sync.GetRequest;
import shadow.com.squareup.api.sync.ObjectWrapper;
import shadow.com.squareup.api.sync.PutRequest;
import shadow.com.squareup.api.sync.WritableSessionState;

/**
 * The COGS sync service of one merchant location: builds the RPC requests of a sync and sends
 * batches of them.
 */
public abstract class CatalogEndpoint {
  private final String name;
  private final List<CatalogFeature> supportedFeatures;
  private final String userToken;
  private final boolean canUpdateItems;

  /**
   * @param name names the service; the local store lives under it.
   * @param supportedFeatures the catalog features this client syncs.
   * @param userToken the merchant location the catalog belongs to.
   * @param canUpdateItems whether this client may write catalog objects.
   */
  public CatalogEndpoint(String name, List<CatalogFeature> supportedFeatures, String userToken,
      boolean canUpdateItems) {
    this.name = name;
    this.supportedFeatures = Collections.unmodifiableList(supportedFeatures);
    this.userToken = userToken;
    this.canUpdateItems = canUpdateItems;
  }

  public List<CatalogFeature> getSupportedFeatures() {
    return supportedFeatures;
  }

  public boolean canUpdateItems() {
    return canUpdateItems;
  }

  /** The store's path under the user's directory: the service, then the location when known. */
  public String getDatabasePath() {
    return StringUtils.isBlank(userToken) ? name : name + File.separator + userToken;
  }

  public Request createCreateSessionRequest(long id) {
    return new Request.Builder()
        .id(id)
        .create_session_request(new CreateSessionRequest.Builder().build())
        .build();
  }

  public Request createGetRequest(long id, GetRequest getRequest) {
    return new Request.Builder().id(id).get_request(getRequest).build();
  }

  /** A write of the objects in the given session; deletes are id-only wrappers marked deleted. */
  public Request createPutRequest(List<ObjectWrapper> objects, WritableSessionState sessionState) {
    return new Request.Builder()
        .writable_session_state(sessionState)
        .put_request(new PutRequest.Builder().objects(objects).build())
        .build();
  }

  /** Sends the batch and waits for the encoded ResponseBatch. */
  public abstract SyncResult<InputStream> executeRequest(RequestBatch requestBatch);
}
