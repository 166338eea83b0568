/*
 * A retrofit task with no work to do: execute reports success to the callback at once, inject
 * ignores its arguments, and the log-safe copy is the task itself.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;

import shadow.mortar.MortarScope;

public class NoOp implements RetrofitTask<Object> {
  private static final long serialVersionUID = 1L;

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    // Success is reported synchronously, without any request.
    callback.call(new SimpleResponse(true));
  }

  @Override public void inject(Object component, MortarScope scope) {
    // Do nothing
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return this;
  }
}
