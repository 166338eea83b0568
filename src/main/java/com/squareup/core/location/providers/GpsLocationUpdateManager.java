/*
 * Wraps the GPS provider of an Android LocationManager and hands its callbacks to one
 * caller-supplied listener. requestLocationUpdate stores that listener and registers two
 * listeners: the internal one for fixes, and an NMEA one that parses RMC sentences. removeUpdates
 * unregisters both. Parsed NMEA times are kept in the inner listener's nmeaTime field, which the
 * NMEA callback and the fix callback share under the inner instance's lock. A fix stamped more
 * than a minute past the clock gets the latest unused NMEA time before it is forwarded, and a
 * request must come before any callback because the forwarders call the stored listener without a
 * null check.
 */
package com.squareup.core.location.providers;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.core.location.Locations;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.systempermissions.SystemPermission;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;

import java.util.Calendar;

import shadow.timber.log.Timber;

/**
 * Centralized point for all GPS location updates.  GPS location updates should
 * be handled by this class and never by anything else.
 */
public class GpsLocationUpdateManager implements LocationUpdateManager {

  private final LocationManager locationManager;
  /**
   * Fixed at construction: if the device lists no GPS provider, every request on this object is
   * silently ignored.
   */
  private final boolean available;

  /**
   * Replaced on each successful request and not cleared by removeUpdates; every forwarding method
   * of the inner listener calls it directly.
   */
  private LocationListener externalListener;
  private final InternalGpsListener internalListener;
  private final NMEAEventListener nmeaListener;
  private final Analytics analytics;
  private final Clock clock;
  private final Context context;

  /**
   * Limits the analytics error event to the first corrected fix per manager instance.
   */
  private boolean loggedInvalidTimestamp = false;

  public GpsLocationUpdateManager(Context context, LocationManager locationManager,
      Analytics analytics, Clock clock, ThreadEnforcer mainThreadEnforcer) {
    this.context = context;
    this.locationManager = locationManager;
    this.available = locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
    this.internalListener = new InternalGpsListener();
    // The NMEA parser reports times back into the same internal listener that receives fixes,
    // which is where the two streams meet.
    this.nmeaListener = new NMEAEventListener(internalListener, mainThreadEnforcer);
    this.analytics = analytics;
    this.clock = clock;
  }

  /**
   * Returns without registering anything, and without reaching the null check below, when the
   * provider is absent or location permission is missing.
   */
  @Override public void requestLocationUpdate(LocationListener listener, long timeInterval,
      float distanceInterval) {
    // If we don't have the available provider or the proper permissions, don't even bother.
    if (!available || !SystemPermission.LOCATION.hasPermission(context)) return;

    if (listener == null) {
      throw new NullPointerException("externalListener must not be null!");
    }

    // Stored before registration so that callbacks arriving right after requestLocationUpdates
    // find a listener to forward to.
    this.externalListener = listener;
    LocationManagerKt.addNmeaListener(locationManager, nmeaListener);
    locationManager.requestLocationUpdates( //
        LocationManager.GPS_PROVIDER, timeInterval, distanceInterval, internalListener);
  }

  @Override public void requestLocationUpdate(LocationListener listener, long timeInterval) {
    requestLocationUpdate(listener, timeInterval, DEFAULT_DISTANCE_DELTA);
  }

  /**
   * Does nothing at all without permission, so in that case both listeners stay registered.
   */
  @Override public void removeUpdates() {
    if (!SystemPermission.LOCATION.hasPermission(context)) return;
    LocationManagerKt.removeNmeaListener(locationManager, nmeaListener);
    locationManager.removeUpdates(internalListener);
  }

  private class InternalGpsListener
      implements LocationListener, NMEAEventListener.Listener {

    private static final String TAG = "GpsLocationUpdateManager";

    /**
     * One minute in milliseconds; fixes no further ahead of the clock than this keep their own
     * time.
     */
    private static final int FUTURE_THRESHOLD_MS = 60 * 1000;

    private Calendar nmeaTime;

    @Override public void onLocationChanged(Location location) {
      Timber.tag(TAG).d("GPS location update: %s", Locations.getLocationString(location));

      // takeNmeaTime runs only for future fixes, so a stored NMEA time waits until such a fix
      // consumes it; if none has arrived yet, nmea is null and the fix passes on unchanged.
      Calendar nmea = inTheFuture(location) ? takeNmeaTime() : null;
      if (nmea != null) {
        Timber.tag(TAG).d("GPS fix from the future, adjust to NMEA: %s", nmea.getTime());

        if (!loggedInvalidTimestamp) {
          analytics.logEvent(new WrongLocationTimestampEvent());
          loggedInvalidTimestamp = true;
        }

        // Only the time is replaced; coordinates and other fields are forwarded as reported.
        location.setTime(nmea.getTimeInMillis());
      }
      externalListener.onLocationChanged(location);
    }

    /**
     * Reads and clears in one locked step, so each parsed NMEA time corrects at most one fix and a
     * later fix cannot reuse it.
     */
    private synchronized Calendar takeNmeaTime() {
      Calendar taken = nmeaTime;
      nmeaTime = null;
      return taken;
    }

    private boolean inTheFuture(Location location) {
      // This compares wall time values. With the clock at 1,000,000 ms, a
      // fix at 1,070,000 ms is more than 60,000 ms ahead and counts as future.
      long locationTime = location.getTime();
      return locationTime > clock.getCurrentTimeMillis() + FUTURE_THRESHOLD_MS;
    }

    /**
     * Each new sentence overwrites any time not yet taken, so only the most recent one is kept.
     */
    @Override public synchronized void gotNMEADate(Calendar calendar) {
      this.nmeaTime = calendar;
    }

    /**
     * Status and provider events are passed through unchanged.
     */
    @Override public void onStatusChanged(String provider, int status, Bundle extras) {
      externalListener.onStatusChanged(provider, status, extras);
    }

    @Override public void onProviderEnabled(String provider) {
      externalListener.onProviderEnabled(provider);
    }

    @Override public void onProviderDisabled(String provider) {
      externalListener.onProviderDisabled(provider);
    }
  }

  /**
   * Error-stream event, logged at most once per manager, for a fix whose time had to be corrected.
   */
  private static class WrongLocationTimestampEvent extends EventStreamEvent {
    private WrongLocationTimestampEvent() {
      super(EventStream.Name.ERROR, "Wrong location timestamp");
    }
  }
}
