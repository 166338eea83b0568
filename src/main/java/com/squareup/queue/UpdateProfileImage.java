package com.squareup.queue;

import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;

import shadow.mortar.MortarScope;

/**
 * A retired task: the profile image is now sent with the merchant profile. It stays so that
 * queues written before still read; it has nothing to inject and ends at once as done.
 */
public class UpdateProfileImage implements QueueModule.LoggedInQueueModuleTask {
  private static final long serialVersionUID = 1L;

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    callback.call(new SimpleResponse(true));
  }

  @Override public void inject(QueueModule.Component component, MortarScope scope) {
    component.inject(this);
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return "UpdateProfileImage";
  }
}
