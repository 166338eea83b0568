/*
 * Turns a received endpoint response into calls on a progress and failure presenter plus caller
 * callbacks. showRetrofitProgress starts the presenter's progress when the single is subscribed,
 * and the consumer from handler then routes the response by outcome: accepted, rejected, network
 * error, client error, server error or expired session. Rejected bodies are turned into a title
 * and body by a parser strategy; the Factory supplies one that reads them from a SimpleResponse.
 */
package com.squareup.caller;

import com.squareup.receiving.FailureMessage;
import com.squareup.receiving.ReceivedMapper;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SessionExpiredHandler;
import com.squareup.server.SimpleResponse;

import io.reactivex.SingleTransformer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Glues together an endpoint call with a progress and failure presenter.
 *
 * <p>Use the {@link Factory} to obtain a glue object configured for your corresponding
 * response.
 */
@Deprecated
public class ProgressAndFailureRxGlue<T> {
  private final SessionExpiredHandler sessionExpiredHandler;
  private final ProgressAndFailureRxGlue.RejectedMessageParser<T> rejectedMessageParser;
  private final ProgressAndFailurePresenter<T> presenter;

  private ProgressAndFailureRxGlue(SessionExpiredHandler sessionExpiredHandler,
      ProgressAndFailurePresenter<T> presenter,
      ProgressAndFailureRxGlue.RejectedMessageParser<T> rejectedMessageParser) {
    this.sessionExpiredHandler = sessionExpiredHandler;
    this.rejectedMessageParser = rejectedMessageParser;
    this.presenter = presenter;
  }

  public SingleTransformer<ReceivedResponse<T>, ReceivedResponse<T>> showRetrofitProgress() {
    // Progress begins on subscription, before any response arrives, so the presenter shows it for
    // the whole call.
    return upstream -> upstream.doOnSubscribe(disposable -> {
      presenter.beginProgress();
    });
  }

  public Consumer<ReceivedResponse<T>> handler(Consumer<T> onSuccess) {
    // Without a failure callback, rejections are still reported to the presenter and then ignored.
    return handler(onSuccess, ignoreFailure());
  }

  public Consumer<ReceivedResponse<T>> handler(Consumer<T> onSuccess,
      Function3<T, String, String, Unit> onFailure) {
    return received -> received.map(new ReceivedMapper<T, Void>() {
      @Override public Void isAccepted(T body) {
        // The presenter is told first, then the caller's success callback runs with the same body.
        presenter.onSuccess(body);
        try {
          onSuccess.accept(body);
        } catch (Exception e) {
          // Errors from the success callback are passed on to the caller.
          throw Exceptions.propagate(e);
        }
        return null;
      }

      // The parsed title and body go first to the presenter and then to the caller's failure
      // callback, so both show the same text.
      @Override public Void isRejected(T body) {
        FailureMessage.Parts parts = rejectedMessageParser.parse(body);
        presenter.onFailure(parts.getTitle(), parts.getBody());
        onFailure.invoke(body, parts.getTitle(), parts.getBody());
        return null;
      }

      @Override public Void isNetworkError() {
        presenter.onNetworkError();
        return null;
      }

      // Only the presenter hears about client and server errors; the caller's callbacks are not
      // invoked.
      @Override public Void isClientError(T body, int code) {
        presenter.onClientError(body);
        return null;
      }

      @Override public Void isServerError(int code) {
        presenter.onServerError();
        return null;
      }

      @Override public Void isSessionExpired() {
        // An expired session is handed to the session handler instead of the presenter.
        sessionExpiredHandler.postSessionExpired();
        return null;
      }
    });
  }

  private static <R> Function3<R, String, String, Unit> ignoreFailure() {
    // Returns Unit because the Kotlin function type needs a value even when nothing is done.
    return (rejected, title, msg) -> Unit.INSTANCE;
  }

  public static class Factory {
    private final SessionExpiredHandler sessionExpiredHandler;

    @Inject public Factory(SessionExpiredHandler sessionExpiredHandler) {
      this.sessionExpiredHandler = sessionExpiredHandler;
    }

    public <T extends SimpleResponse>
    ProgressAndFailureRxGlue<T> forSimpleResponse(ProgressAndFailurePresenter<T> presenter) {
      return new ProgressAndFailureRxGlue<>(sessionExpiredHandler,
          presenter,
          rejected -> {
            // For simple responses, the failure title and body come straight from the response's
            // own title and message.
            return new FailureMessage.Parts(rejected.getTitle(), rejected.getMessage());
          });
    }
  }

  /** Strategy object for extracting failure messages from the rejected responses. */
  public interface RejectedMessageParser<T> {
    FailureMessage.Parts parse(T rejected);
  }
}
