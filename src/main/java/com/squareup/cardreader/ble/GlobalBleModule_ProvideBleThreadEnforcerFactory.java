/*
 * Builds the BLE ThreadEnforcer for Dagger: get() resolves the BLE thread and passes it to the
 * module's static method, so the enforcer checks against the thread the BLE Handler runs on. No
 * module instance is held as the method is static; a null result throws.
 */
package com.squareup.cardreader.ble;

import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GlobalBleModule_ProvideBleThreadEnforcerFactory implements Factory<ThreadEnforcer> {
  private final Provider<Thread> bleThreadProvider;

  public GlobalBleModule_ProvideBleThreadEnforcerFactory(Provider<Thread> bleThreadProvider) {
    this.bleThreadProvider = bleThreadProvider;
  }

  @Override
  public ThreadEnforcer get() {
    return provideBleThreadEnforcer(bleThreadProvider.get());
  }

  public static GlobalBleModule_ProvideBleThreadEnforcerFactory create(Provider<Thread> bleThreadProvider) {
    return new GlobalBleModule_ProvideBleThreadEnforcerFactory(bleThreadProvider);
  }

  public static ThreadEnforcer provideBleThreadEnforcer(Thread bleThread) {
    return Preconditions.checkNotNullFromProvides(GlobalBleModule.provideBleThreadEnforcer(bleThread));
  }
}
