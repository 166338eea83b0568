/*
 * Keeps the last best Location in memory and mirrors it to a Persistent string as JSON. get()
 * reads the stored JSON on its first call and caches the result, even null. set() updates the
 * cache at once and queues the write on the file-thread executor, so the disk write runs off the
 * caller's thread. Both methods are synchronized on the store.
 */
package com.squareup.core.location;

import android.location.Location;

import com.google.gson.Gson;
import com.squareup.persistent.Persistent;

import java.util.concurrent.Executor;

import shadow.timber.log.Timber;

/**
 * Provides last-best-location persistence without hitting the network or location providers.
 */
public class LastBestLocationStore {
  private final Gson gson;
  private final Persistent<String> delegate;
  private final Executor fileThreadExecutor;
  /**
   * Separates "not loaded yet" from "loaded and null", so a missing or unreadable stored value is
   * read only once.
   */
  private boolean locationSet = false;
  private Location location;

  public LastBestLocationStore(Gson gson, Persistent<String> delegate, Executor fileThreadExecutor) {
    this.gson = gson;
    this.delegate = delegate;
    this.fileThreadExecutor = fileThreadExecutor;
  }

  /** Returns the cached location from persistent storage, if available. Otherwise returns null. */
  public synchronized Location get() {
    if (!locationSet) {
      location = locationFromString(delegate.getSynchronous());
      locationSet = true;
    }
    return location;
  }

  /** Persists a new last-best location. */
  public synchronized void set(final Location location) {
    // The comparison is by identity: passing the same Location object again after a load skips the
    // write, but an equal copy is written again.
    if (!locationSet || this.location != location) {
      locationSet = true;
      this.location = location;
      fileThreadExecutor.execute(() -> delegate.setSynchronous(locationToString(location)));
    }
  }

  private String locationToString(Location location) {
    if (location == null) {
      return null;
    }
    return gson.toJson(new LocationStruct(location));
  }

  private Location locationFromString(String json) {
    if (json == null) {
      return null;
    }
    try {
      return gson.fromJson(json, LocationStruct.class).toLocation();
    } catch (Throwable e) {
      Timber.tag("LastBestLocationStore").d("Ignoring incompatible JSON: %s", json);
      return null;
    }
  }

  static class LocationStruct {
    final double latitude;
    final double longitude;
    final float accuracy;
    final String provider;
    final long time;

    LocationStruct(Location location) {
      this.latitude = location.getLatitude();
      this.longitude = location.getLongitude();
      this.accuracy = location.getAccuracy();
      this.provider = location.getProvider();
      this.time = location.getTime();
    }

    Location toLocation() {
      // Only provider, accuracy, latitude, longitude and time are restored; any other Location
      // data is not kept in the JSON.
      final Location location = new Location(provider);
      location.setAccuracy(accuracy);
      location.setLatitude(latitude);
      location.setLongitude(longitude);
      location.setTime(time);
      return location;
    }
  }
}
