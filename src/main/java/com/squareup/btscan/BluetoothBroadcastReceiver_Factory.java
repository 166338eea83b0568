/*
 * Builds BluetoothBroadcastReceiver instances for the dependency graph from the Application that
 * its provider supplies. get() asks the provider on every call, create() wraps a provider in a new
 * factory, and newInstance() builds from an Application already in hand.
 */
package com.squareup.btscan;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new BluetoothBroadcastReceiver.
 */
public final class BluetoothBroadcastReceiver_Factory implements Factory<BluetoothBroadcastReceiver> {
  private final Provider<Application> arg0Provider;

  public BluetoothBroadcastReceiver_Factory(Provider<Application> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public BluetoothBroadcastReceiver get() {
    return newInstance(arg0Provider.get());
  }

  public static BluetoothBroadcastReceiver_Factory create(Provider<Application> arg0Provider) {
    return new BluetoothBroadcastReceiver_Factory(arg0Provider);
  }

  public static BluetoothBroadcastReceiver newInstance(Application arg0) {
    return new BluetoothBroadcastReceiver(arg0);
  }
}
