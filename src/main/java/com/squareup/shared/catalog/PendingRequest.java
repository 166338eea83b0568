/*
 * Base type for queued write requests read back from storage: each one holds its row id and the
 * decoded Wire message. decode picks the subclass from a PendingRequestType and parses the bytes
 * with that message's ADAPTER, so the stored type must describe the stored bytes. Subclasses add
 * only their type tag, which CatalogStore can filter on through readPendingWriteRequestsWithType.
 */
package com.squareup.shared.catalog;

import com.squareup.protos.connect.v2.merchant_catalog.service.BatchDeleteCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsRequest;
import com.squareup.shared.catalog.utils.ObjectUtils;
import com.squareup.wire.Message;

import shadow.com.squareup.api.rpc.Request;

/**
 * A stored write request waiting to be sent, along with its id in the database.
 */
public abstract class PendingRequest<RequestMessage extends Message> {

  public final long id;
  public final RequestMessage request;

  public PendingRequest(long id, RequestMessage request) {
    this.id = id;
    this.request = request;
  }

  /**
   * @return The pending request type.
   */
  public abstract PendingRequestType getRequestType();

  /**
   * Equality depends only on id and request, and hashCode combines the same two fields, so the two
   * stay consistent.
   */
  @Override public boolean equals(Object other) {
    return (other != null && other instanceof PendingRequest)
        && id == ((PendingRequest) other).id
        && request.equals(((PendingRequest) other).request);
  }

  @Override public int hashCode() {
    return ObjectUtils.hashCode(id, request);
  }

  /**
   * Prints only the class and the id, so the message body stays out of the string.
   */
  @Override public String toString() {
    return getClass() + "{id=" + id + '}';
  }

  /**
   * Given a PendingRequest type, bytes array and its id in the database, decode it to a
   * PendingRequest.
   */
  public static PendingRequest decode(byte[] bytes,
      long pendingRequestId,
      PendingRequestType pendingRequestType)
      throws Exception {
    // Errors thrown by ADAPTER.decode pass up through the throws clause. A null type throws
    // NullPointerException at this switch.
    switch (pendingRequestType) {
      case COGS_WRITE_REQUEST:
        Request request = Request.ADAPTER.decode(bytes);
        return new PendingCogsWriteRequest(pendingRequestId, request);

      case CONNECT_UPSERT_REQUEST:
        BatchUpsertCatalogObjectsRequest batchUpsert = BatchUpsertCatalogObjectsRequest.ADAPTER.decode(bytes);
        return new PendingConnectUpsertRequest(pendingRequestId, batchUpsert);

      case CONNECT_DELETE_REQUEST:
        BatchDeleteCatalogObjectsRequest batchDelete = BatchDeleteCatalogObjectsRequest.ADAPTER.decode(bytes);
        return new PendingConnectDeleteRequest(pendingRequestId, batchDelete);

      // Reached only by a constant that has no case above.
      default:
        throw new IllegalArgumentException("Invalid request type " + pendingRequestType);
    }
  }
}
