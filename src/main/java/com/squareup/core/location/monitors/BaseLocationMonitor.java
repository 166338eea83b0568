/*
 * Base for location monitors built on Android's LocationManager. requestLocationUpdates registers
 * one shared internal listener with the gps, network and passive update managers. Each fix the
 * listener receives is stored as the latest for its provider, and the comparer picks the best
 * among those and the current location. A non-null winner becomes currentLocation and goes to the
 * subclass's notifyLocationChanged, after updates are removed if the subclass is single shot.
 */
package com.squareup.core.location.monitors;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.provider.Settings;

import com.squareup.core.location.Locations;
import com.squareup.core.location.comparer.LocationComparer;
import com.squareup.core.location.providers.LocationUpdateManager;
import com.squareup.logging.RemoteLog;
import com.squareup.systempermissions.SystemPermission;

import shadow.timber.log.Timber;

import static java.util.concurrent.TimeUnit.MINUTES;

/** Location monitor that's backed by Android's API. */
public abstract class BaseLocationMonitor implements LocationMonitor {
  /**
   * Provider name matched in onLocationChanged so fused fixes are kept in lastFused instead of
   * being rejected as unknown.
   */
  private static final String FUSED_PROVIDER = "fused";

  protected final Context context;
  protected final LocationUpdateManager gpsUpdateManager;
  protected final LocationUpdateManager networkUpdateManager;
  protected final LocationUpdateManager passiveUpdateManager;
  protected final LocationListener internalListener;
  protected final LocationManager locationManager;
  protected final LocationComparer locationComparer;
  /**
   * Best location chosen so far; returned by getBestLastKnownLocation and passed back into every
   * comparison so it competes with each new fix.
   */
  protected Location currentLocation;
  // Remember the most recent location from each provider so they can participate in the
  // location comparisons done inside of InternalLocationListener.
  private Location lastGps;
  private Location lastNetwork;
  private Location lastPassive;
  private Location lastFused;

  public BaseLocationMonitor(Context context, LocationUpdateManager gpsUpdateManager,
      LocationUpdateManager networkUpdateManager, LocationUpdateManager passiveUpdateManager,
      LocationManager locationManager, LocationComparer locationComparer) {
    this.context = context;
    this.gpsUpdateManager = gpsUpdateManager;
    this.networkUpdateManager = networkUpdateManager;
    this.passiveUpdateManager = passiveUpdateManager;
    this.locationManager = locationManager;
    this.locationComparer = locationComparer;
    internalListener = new InternalLocationListener();
    currentLocation = getBestLastKnownLocation();
  }

  @Override
  public boolean hasPermission() {
    return SystemPermission.LOCATION.hasPermission(context);
  }

  @Override
  public boolean isEnabled() {
    try {
      // Any location mode other than off counts as enabled; a missing setting is logged and
      // reported as disabled.
      int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
      return mode != Settings.Secure.LOCATION_MODE_OFF;
    } catch (Settings.SettingNotFoundException e) {
      RemoteLog.w(e, "Could not find location settings");
      return false;
    }
  }

  @Override
  public boolean isNetworkEnabled() {
    try {
      return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    } catch (IllegalArgumentException ignored) {
      return false;
    }
  }

  @Override
  public boolean isGpsEnabled() {
    try {
      return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    } catch (IllegalArgumentException ignored) {
      // Same handling as for the network provider: the exception means gps is reported as off.
      return false;
    }
  }

  @Override
  public Location getBestLastKnownLocation() {
    return currentLocation;
  }

  protected abstract boolean isSingleShot();

  protected void requestLocationUpdates() {
    Timber.tag("BaseLocationMonitor").d("Requesting location updates from network and gps");
    // One minimum interval, one minute unless a subclass overrides getMinTime, is shared by all
    // three update managers.
    long minTime = getMinTime();
    networkUpdateManager.requestLocationUpdate(internalListener, minTime);
    gpsUpdateManager.requestLocationUpdate(internalListener, minTime);
    passiveUpdateManager.requestLocationUpdate(internalListener, minTime);
  }

  protected void removeUpdates() {
    Timber.tag("BaseLocationMonitor").d("Stopping location updates until requested again");
    // LocationManager.removeUpdates is called only when location permission is held, while the
    // three update managers are told to stop in every case.
    if (hasPermission()) {
      locationManager.removeUpdates(internalListener);
    }
    gpsUpdateManager.removeUpdates();
    networkUpdateManager.removeUpdates();
    passiveUpdateManager.removeUpdates();
  }

  protected long getMinTime() {
    return MINUTES.toMillis(1);
  }

  protected abstract void notifyLocationChanged(Location location);

  private class InternalLocationListener implements LocationListener {
    @SuppressWarnings("MissingPermission")
    @Override
    public void onLocationChanged(Location location) {
      Timber.tag("BaseLocationMonitor").d("received location: %s", Locations.getLocationString(location));

      // A fix with a null provider fills no slot, so it takes no part in the comparison, though
      // the comparison still runs and may notify. A fix from an unrecognized provider is logged
      // and dropped before any comparison.
      final String provider = location.getProvider();
      if (provider != null) {
        switch (provider) {
          case LocationManager.GPS_PROVIDER:
            lastGps = location;
            break;
          case LocationManager.NETWORK_PROVIDER:
            lastNetwork = location;
            break;
          case LocationManager.PASSIVE_PROVIDER:
            lastPassive = location;
            break;
          case FUSED_PROVIDER:
            lastFused = location;
            break;
          default:
            RemoteLog.w(
                new IllegalArgumentException("Location from unknown provider: " + provider));
            return;
        }
      }
      // The comparer sees the previous best plus the latest fix from each provider; for example, a
      // new network fix is weighed against the last gps fix and the old best instead of replacing
      // them outright.
      currentLocation =
          locationComparer.getBestLocation(currentLocation, lastGps, lastNetwork, lastPassive,
              lastFused);

      if (currentLocation != null) {
        // Single-shot monitors remove updates before notifying, so updates stop once the first
        // non-null best location is found.
        if (isSingleShot()) {
          removeUpdates();
        }
        notifyLocationChanged(currentLocation);
      }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
      String value = "Available";
      // Any status other than these two, such as AVAILABLE, is logged as "Available".
      if (status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
        value = "Temporarily Unavailable";
      } else if (status == LocationProvider.OUT_OF_SERVICE) {
        value = "Out of Service";
      }
      Timber.tag("BaseLocationMonitor").d("status changed: %s for provider %s", value, provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
      Timber.tag("BaseLocationMonitor").d("onProviderEnabled: %s", provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
      Timber.tag("BaseLocationMonitor").d("onProviderDisabled: %s", provider);
    }
  }
}
