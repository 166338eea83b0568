package com.squareup.shared.catalog.sync.pendingrequests;

import com.squareup.shared.catalog.PendingRequest;
import com.squareup.shared.catalog.utils.UUID;

import java.util.Collections;
import java.util.List;

/**
 * A list of requests that can be sent to an API in a single batch.
 */
public class RequestBatch {
  public final List<PendingRequest> requests;
  public final String idempotencyKey;

  /**
   * Each batch built this way gets a newly generated idempotency key.
   */
  public RequestBatch(List<PendingRequest> requests) {
    this(requests, UUID.generateId());
  }

  public RequestBatch(List<PendingRequest> requests, String idempotencyKey) {
    this.requests = requests;
    this.idempotencyKey = idempotencyKey;
  }

  /**
   * Used as nextBatchForRetry by results that are not retried; no key is generated for it.
   */
  public static RequestBatch emptyBatch() {
    return new RequestBatch(Collections.<PendingRequest>emptyList(), "");
  }
}
