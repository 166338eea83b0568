package com.squareup.account;

import com.squareup.logging.RemoteLogger;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;

import io.reactivex.Observable;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import shadow.com.squareup.mortar.MortarScopes;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Calculates the current time using the server's clock.
 *
 * The server's clock can be used to avoid problems where a device's clock is
 * set incorrectly. The difference between the server time and the elapsed
 * realtime is used to derive the current time.
 *
 * The device's system clock is respected if it is within a minute of the
 * server's clock. We deem that to be close enough.
 *
 * If the computed time is negative, it is logged and replaced with
 * {@link #UNRELIABLE_CLOCK_TIME}.
 */
public class ServerClock implements Scoped {

  private static final long THRESHOLD_MILLIS = TimeUnit.MINUTES.toMillis(1);
  private static final long UNRELIABLE_CLOCK_TIME = 0;

  private final Observable<Long> serverTimeMinusElapsedRealtime;
  private final Clock clock;
  private final RemoteLogger logger;
  private final ThreadEnforcer threadEnforcer;
  private final AtomicLong bootTimeMillis;

  public ServerClock(Observable<Long> serverTimeMinusElapsedRealtime, Clock clock,
      RemoteLogger logger, @Main ThreadEnforcer threadEnforcer) {
    this.serverTimeMinusElapsedRealtime = serverTimeMinusElapsedRealtime;
    this.clock = clock;
    this.logger = logger;
    this.threadEnforcer = threadEnforcer;
    // Starts from the device clock, so getCurrentTime returns device time until the server
    // reports. For example, device time 1,000,000 and elapsed 400,000 give a boot time of 600,000.
    this.bootTimeMillis = new AtomicLong(clock.getCurrentTimeMillis() - clock.getElapsedRealtime());
  }

  @Override public void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope, serverTimeMinusElapsedRealtime.subscribe(serverTime -> {
      // Updates are expected on the main thread only.
      threadEnforcer.confine();
      // The value is server time minus elapsed realtime, so adding elapsed realtime later gives
      // server-based time.
      bootTimeMillis.set(serverTime);
    }));
  }

  /**
   * Nothing to release; the subscription is disposed through disposeOnExit when the scope exits.
   */
  @Override public void onExitScope() {

  }

  public Date getCurrentTime() {
    long currentTimeMillis = clock.getCurrentTimeMillis();
    long currentTime = bootTimeMillis.get() + clock.getElapsedRealtime();
    // For example, a derived time of 10:00:30 against a device time of 10:00:00 differs by 30 s,
    // so the device time wins. A difference of exactly 60,000 ms keeps the derived time.
    if (Math.abs(currentTime - currentTimeMillis) < THRESHOLD_MILLIS) {
      currentTime = currentTimeMillis;
    }
    // A negative result is logged and clamped to 0, the Unix epoch.
    if (currentTime < UNRELIABLE_CLOCK_TIME) {
      logger.w(new IllegalStateException("Unexpected system clock value: " + currentTimeMillis),
          String.format("currentTimeMillis: %d, elapsedRealtime: %d", clock.getCurrentTimeMillis(),
              clock.getElapsedRealtime()));
      currentTime = UNRELIABLE_CLOCK_TIME;
    }
    return new Date(currentTime);
  }
}
