package com.squareup.server;

import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.SuccessOrFailure;

/**
 * Hears how a server call ended: {@link #call} with an answer the server gave, or one of the
 * error methods. {@link #accept} sorts a {@link ReceivedResponse} into them.
 */
public abstract class SquareCallback<T> {
  /** The server answered, accepting or rejecting the call; the answer tells which. */
  public abstract void call(T response);

  /** A 4xx answer, with its body when it could be read. */
  public abstract void clientError(T response, int statusCode);

  /** A 5xx answer. */
  public abstract void serverError(int statusCode);

  /** The call did not reach the server or its answer did not come back. */
  public abstract void networkError();

  /** The session is no longer valid. */
  public abstract void sessionExpired();

  /** Something failed outside the HTTP exchange; by default the error is thrown on. */
  public void unexpectedError(Throwable e) {
    if (e instanceof RuntimeException) throw (RuntimeException) e;
    if (e instanceof Error) throw (Error) e;
    throw new RuntimeException(e);
  }

  @SuppressWarnings("unchecked")
  public void accept(ReceivedResponse<? extends T> received) {
    if (received instanceof ReceivedResponse.Okay) {
      call(((ReceivedResponse.Okay<T>) received).getResponse());
    } else if (received instanceof ReceivedResponse.Error.ClientError) {
      ReceivedResponse.Error.ClientError<T> error = (ReceivedResponse.Error.ClientError<T>) received;
      clientError(error.getResponse(), error.getStatusCode());
    } else if (received instanceof ReceivedResponse.Error.ServerError) {
      serverError(((ReceivedResponse.Error.ServerError) received).getStatusCode());
    } else if (received instanceof ReceivedResponse.Error.SessionExpired) {
      sessionExpired();
    } else {
      networkError();
    }
  }

  @SuppressWarnings("unchecked")
  public void accept(SuccessOrFailure<? extends T> result) {
    if (result instanceof SuccessOrFailure.HandleSuccess) {
      call(((SuccessOrFailure.HandleSuccess<T>) result).getResponse());
    } else {
      accept(((SuccessOrFailure.ShowFailure<T>) result).getReceived());
    }
  }
}
