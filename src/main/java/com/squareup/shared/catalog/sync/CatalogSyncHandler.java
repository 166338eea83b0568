/*
 * send asks each message for its request, keys the messages by request id and wraps them in an
 * Exchange that holds all the state for the batch. Control then passes from the HTTP task to
 * readNext on the file thread, to deliver on the main thread, into the message's onResponse, and
 * through its callback back to readNext. Each delivered response removes its message from the
 * unanswered map, and the first error or throwable seen is kept in the Exchange. Every exit leads
 * to finish: a transport error, a throw, or the end of the response stream.
 */
package com.squareup.shared.catalog.sync;

import com.squareup.shared.catalog.CatalogEndpoint;
import com.squareup.shared.catalog.ProgressiveResponseBatchDecoder;
import com.squareup.shared.catalog.logging.CatalogLogger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import shadow.com.squareup.api.rpc.Request;
import shadow.com.squareup.api.rpc.RequestBatch;
import shadow.com.squareup.api.rpc.Response;
import shadow.com.squareup.api.rpc.ResponseBatch;

/**
 * Sends a batch of catalog messages to the endpoint in one request and hands each response to
 * its message. The request runs on the HTTP thread; the responses are decoded one at a time on
 * the file thread and delivered on the main thread, each once the previous message finished with
 * its own. When all are delivered every message hears whether the batch succeeded, and the
 * callback gets the first error, if any, without waiting for the messages to finish completing.
 */
public class CatalogSyncHandler implements CatalogMessage.Handler {
  private final CatalogEndpoint endpoint;
  /**
   * Delivery and finishing are posted to mainThread, so onResponse, onError and onComplete are all
   * invoked from main-thread tasks.
   */
  private final Executor mainThread;
  private final Executor fileThread;
  private final Executor httpThread;

  public CatalogSyncHandler(CatalogEndpoint endpoint, Executor mainThread, Executor fileThread,
      Executor httpThread) {
    this.endpoint = endpoint;
    this.mainThread = mainThread;
    this.fileThread = fileThread;
    this.httpThread = httpThread;
  }

  @Override public void send(List<CatalogMessage> messages, SyncCallback<Void> callback) {
    // A LinkedHashMap keeps send order, so unanswered messages hear onError in the order they were
    // sent. A second request with an id already present replaces the earlier message's entry, and
    // that earlier message then hears only onComplete.
    final Map<Long, CatalogMessage> messagesById = new LinkedHashMap<>();
    List<Request> requests = new ArrayList<>();
    for (CatalogMessage message : messages) {
      Request request = message.startRequest();
      requests.add(request);
      messagesById.put(request.id, message);
    }
    final Exchange exchange = new Exchange(messages, messagesById, callback);
    final RequestBatch batch = new RequestBatch.Builder().request(requests).build();
    httpThread.execute(new Runnable() {
      @Override public void run() {
        SyncResult<InputStream> result;
        try {
          result = endpoint.executeRequest(batch);
          // A transport error ends the batch before any decoding. Every message is still
          // unanswered, so each gets onError and then onComplete(false).
          if (result.error != null) {
            exchange.finish(result.error, null);
            return;
          }
          // The decoder is assigned before readNext posts the file-thread task that uses it.
          exchange.decoder = new ProgressiveResponseBatchDecoder(result.get());
        } catch (Throwable t) {
          // A throw from the request or from building the decoder becomes the failure, which
          // outranks any error in the final callback.
          exchange.finish(null, t);
          return;
        }
        exchange.readNext();
      }
    });
  }

  /** The state of one batch while its responses are delivered. */
  private final class Exchange {
    private final List<CatalogMessage> messages;
    /**
     * This is the same map send filled. Each response removes its message, and whatever remains
     * when finish runs gets onError.
     */
    private final Map<Long, CatalogMessage> unanswered;
    private final SyncCallback<Void> callback;
    /**
     * This is set once on the HTTP thread before the first readNext.
     */
    private ProgressiveResponseBatchDecoder decoder;
    /**
     * Only the first value of each kind is kept. A failure outranks an error when the callback is
     * told.
     */
    private SyncError firstError;
    private Throwable firstFailure;

    Exchange(List<CatalogMessage> messages, Map<Long, CatalogMessage> unanswered,
        SyncCallback<Void> callback) {
      this.messages = messages;
      this.unanswered = unanswered;
      this.callback = callback;
    }

    /** Decodes the next response on the file thread and delivers it on the main thread. */
    void readNext() {
      fileThread.execute(new Runnable() {
        @Override public void run() {
          final Response response;
          try {
            response = decoder.nextResponse();
          } catch (Throwable t) {
            decoder.cleanUp();
            finish(null, t);
            return;
          }
          // A null response means no responses are left. The remaining batch envelope may still
          // carry a batch-level error, which becomes a SyncError whose type comes from the RPC
          // error.
          if (response == null) {
            ResponseBatch rest = decoder.getResponseBatchWithoutResponses();
            decoder.cleanUp();
            finish(rest.error == null ? null : new SyncError(
                SyncError.ErrorType.fromRpcError(rest.error),
                "Catalog request batch failed: " + rest.error.description,
                new SyncError.Cause.CogsError(rest.error)), null);
            return;
          }
          // Delivery moves to the main thread, so onResponse runs there and no further response is
          // decoded until that message calls back.
          mainThread.execute(new Runnable() {
            @Override public void run() {
              deliver(response);
            }
          });
        }
      });
    }

    private void deliver(Response response) {
      // Removing the entry marks the message answered. A repeated or unknown response id finds
      // nothing, is logged and skipped, and reading moves on.
      CatalogMessage message = unanswered.remove(response.id);
      if (message == null) {
        CatalogLogger.Logger.warn("Catalog: response %s answers no message.", response.id);
        readNext();
        return;
      }
      try {
        // The next read starts only from this callback, so messages handle their responses one
        // after another, and each message must call back for the batch to reach finish.
        message.onResponse(response, new SyncCallback<Void>() {
          @Override public void call(SyncResult<Void> result) {
            record(result);
            readNext();
          }
        });
      } catch (Throwable t) {
        // A throw from onResponse ends the batch: the remaining responses are not read, and their
        // messages get onError in finish.
        decoder.cleanUp();
        finish(null, t);
      }
    }

    private void record(SyncResult<Void> result) {
      // A later error never replaces the first one.
      if (result.error != null && firstError == null) {
        firstError = result.error;
      }
      try {
        // get() is called only for what it throws, and the first throwable becomes the failure.
        result.get();
      } catch (Throwable t) {
        if (firstFailure == null) {
          firstFailure = t;
        }
      }
    }

    /** Tells the unanswered messages, then every message, then the callback, on the main thread. */
    void finish(final SyncError error, final Throwable failure) {
      mainThread.execute(new Runnable() {
        @Override public void run() {
          // Values recorded from message responses win over these arguments, so a batch-level
          // error passed here is dropped when a message already reported one.
          if (firstError == null) {
            firstError = error;
          }
          if (firstFailure == null) {
            firstFailure = failure;
          }
          // Messages still waiting get onError, for example the third of three when the second
          // one's onResponse threw. A throw from onError becomes the failure if none is set yet.
          for (CatalogMessage message : unanswered.values()) {
            try {
              message.onError("No response to catalog request " + message.getRequestId());
            } catch (Throwable t) {
              if (firstFailure == null) {
                firstFailure = t;
              }
            }
          }
          unanswered.clear();
          // This is computed after the onError loop, so an onError that throws also marks the
          // batch failed.
          boolean succeeded = firstError == null && firstFailure == null;
          // Every sent message gets onComplete with the same flag, answered or not. Failures while
          // completing are only logged and never reach the callback, which does not wait for these
          // completions.
          for (CatalogMessage message : messages) {
            try {
              message.onComplete(succeeded, new SyncCallback<Void>() {
                @Override public void call(SyncResult<Void> result) {
                  try {
                    result.get();
                  } catch (Throwable t) {
                    CatalogLogger.Logger.remoteLog(t, "Catalog: error completing a sync message.");
                  }
                }
              });
            } catch (Throwable t) {
              CatalogLogger.Logger.remoteLog(t, "Catalog: error completing a sync message.");
            }
          }
          // When both exist, the callback sees only the throwable, not the SyncError.
          if (firstFailure != null) {
            callback.call(new SyncTasks.SyncFailure<Void>(firstFailure));
          } else if (firstError != null) {
            callback.call(SyncResults.<Void>error(firstError));
          } else {
            callback.call(SyncResults.<Void>empty());
          }
        }
      });
    }
  }
}
