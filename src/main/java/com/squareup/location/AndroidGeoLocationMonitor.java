/*
 * Runs continuous location updates from GPS, network and passive sources by handing all three
 * update managers to BaseLocationMonitor and pushing each location it reports into a PublishRelay.
 * start() and pause() toggle the running flag around requestLocationUpdates() and removeUpdates(),
 * and setInterval() restarts updates so that getMinTime() takes effect. pause() does not stop
 * updates at once: it schedules removal on the main thread after GRACE_PERIOD. A start() during
 * that window cancels the removal by bumping the start counter. Subscribers to onLocation() only
 * see locations emitted after they subscribe.
 */
package com.squareup.location;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.core.location.comparer.LocationComparer;
import com.squareup.core.location.monitors.BaseLocationMonitor;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.core.location.monitors.LocationInterval;
import com.squareup.core.location.providers.GpsLocationUpdateManager;
import com.squareup.core.location.providers.SimpleLocationUpdateManager;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;

import io.reactivex.Observable;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.timber.log.Timber;

/**
 * A thin facade over a GpsLocationUpdateManager and two SimpleLocationUpdateManagers
 * (network and passive).
 * See the individual UpdateManagers for more details on each.
 */
public class AndroidGeoLocationMonitor extends BaseLocationMonitor implements
    ContinuousLocationMonitor {
  private static final String TAG = "AndroidGeoLocationMonitor";

  /**
   * Grace period before terminating the location subscription.
   */
  private static final long GRACE_PERIOD = 5000L;

  private final MainThread mainThread;
  /**
   * A PublishRelay keeps no last value, so a late subscriber waits for the next fix.
   */
  private final PublishRelay<Location> onLocation = PublishRelay.create();

  // Counts start() calls, so a delayed pause can tell whether start() was called again.
  private int starts = 0;

  private LocationInterval locationInterval;
  private boolean running = false;

  @Inject
  public AndroidGeoLocationMonitor(Application context, LocationManager locationManager,
      MainThread mainThread, LocationComparer comparer, Analytics analytics, Clock clock,
      @Main ThreadEnforcer mainThreadEnforcer) {
    super(context, //
        new GpsLocationUpdateManager(context, locationManager, analytics, clock,
            mainThreadEnforcer), //
        new SimpleLocationUpdateManager(context, locationManager, LocationManager.NETWORK_PROVIDER),
        new SimpleLocationUpdateManager(context, locationManager, LocationManager.PASSIVE_PROVIDER),
        locationManager, comparer);
    this.mainThread = mainThread;
    // Starts non-null, so setInterval's equality check can never let a null through.
    locationInterval = LocationInterval.STANDARD;
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
  }

  // ================================ [Continuous] Methods ================================ //
  @Override public void setInterval(LocationInterval interval) {
    // Same interval is a no-op; any different value, null included, passes to the null check and
    // throws.
    if (locationInterval == interval) return;
    if (interval == null) throw new NullPointerException("interval");
    Timber.tag(TAG).d("changing location interval to %d", interval.interval());
    locationInterval = interval;

    // getMinTime() reads locationInterval, so re-requesting while running re-registers listeners
    // with the new minimum time.
    if (running) forceStart();
  }

  @Override public void start() {
    starts++;

    // Counting happens before this early return, so a start() during pause's grace period still
    // changes starts and cancels the pending removal.
    if (running) return;

    forceStart();
  }

  private void forceStart() {
    requestLocationUpdates();
    running = true;
  }

  @Override public boolean isRunning() {
    return running;
  }

  @Override public void pause() {
    if (!running) return;

    // Example: starts is 3 at pause; if start() runs within 5000 ms it becomes 4, the check fails
    // and updates keep running.
    final int savedStarts = starts;
    mainThread.executeDelayed(() -> {
      if (starts == savedStarts) {
        Timber.tag(TAG).d("activity that requires location is no longer visible, killing updates.");
        removeUpdates();
      }
    }, GRACE_PERIOD);
  }

  @Override protected long getMinTime() {
    return locationInterval.interval();
  }

  @Override protected void notifyLocationChanged(Location location) {
    onLocation.accept(location);
  }

  @Override public Observable<Location> onLocation() {
    return onLocation;
  }

  /**
   * Clearing running here lets the next start() call forceStart() again after a grace-period
   * removal.
   */
  @Override protected void removeUpdates() {
    super.removeUpdates();
    running = false;
  }

  /**
   * False marks the monitor as continuous rather than stopping after one location.
   */
  @Override protected boolean isSingleShot() {
    return false;
  }
}
