package com.squareup.core.location.monitors;

import android.location.Location;

import io.reactivex.Observable;

import shadow.mortar.Scoped;

/** A location monitor that keeps receiving updates between start() and pause(). */
public interface ContinuousLocationMonitor extends LocationMonitor, Scoped {
  void setInterval(LocationInterval interval);

  void start();

  boolean isRunning();

  void pause();

  /** Each new best location, as it arrives. */
  Observable<Location> onLocation();
}
