package com.squareup.foregroundservice;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;

/**
 * For when you have work that might still be running after the user has left the app.
 */
public interface ForegroundServiceStarter {
  /**
   * Measured from the app's start uptime. For example, a start requested 2,000 ms after app start
   * runs 3,000 ms later, at the 5,000 ms mark.
   */
  int MIN_APP_START_WAIT_BEFORE_STARTING_SERVICE_MS = 5_000;

  /**
   * Starts the service, but no sooner than {@link #MIN_APP_START_WAIT_BEFORE_STARTING_SERVICE_MS}
   * after app start.
   *
   * <p>While a start is still pending, further start calls are ignored, so the
   * {@link Bundle bundle of service parameters} sent to the first call is not overridden.
   */
  void start(Bundle serviceParameters);

  /**
   * Call this from your {@link Service#onStartCommand(Intent, int, int)} method.
   *
   * <p>If the service was started normally and not as a foreground service, does nothing.
   *
   * <p>Returns {@code true} iff the service was promoted to a foreground service.
   */
  boolean maybePromoteToForeground(Service service, Intent intent);
}
