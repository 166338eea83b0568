package com.squareup.server;

/**
 * Passes each outcome on to {@code delegate} until {@link #cancel} is called; after that, and
 * after the first outcome, it passes nothing more, so the delegate hears of a call once.
 */
public class CancelableSquareCallback<T> extends SquareCallback<T> {
  private final SquareCallback<T> delegate;
  private boolean done;

  public CancelableSquareCallback(SquareCallback<T> delegate) {
    this.delegate = delegate;
  }

  public synchronized void cancel() {
    done = true;
  }

  public synchronized boolean isCanceled() {
    return done;
  }

  private synchronized boolean finish() {
    if (done) return false;
    done = true;
    return true;
  }

  @Override public void call(T response) {
    if (finish()) delegate.call(response);
  }

  @Override public void clientError(T response, int statusCode) {
    if (finish()) delegate.clientError(response, statusCode);
  }

  @Override public void serverError(int statusCode) {
    if (finish()) delegate.serverError(statusCode);
  }

  @Override public void networkError() {
    if (finish()) delegate.networkError();
  }

  @Override public void sessionExpired() {
    if (finish()) delegate.sessionExpired();
  }

  @Override public void unexpectedError(Throwable e) {
    if (finish()) delegate.unexpectedError(e);
  }
}
