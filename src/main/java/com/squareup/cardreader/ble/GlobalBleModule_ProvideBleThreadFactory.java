/*
 * Builds the BLE Thread binding for Dagger: get() resolves the Handler and passes it to the
 * module's static method, which returns the thread of the Handler's looper. No module instance is
 * held; a null result throws.
 */
package com.squareup.cardreader.ble;

import android.os.Handler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GlobalBleModule_ProvideBleThreadFactory implements Factory<Thread> {
  private final Provider<Handler> bleExecutorProvider;

  public GlobalBleModule_ProvideBleThreadFactory(Provider<Handler> bleExecutorProvider) {
    this.bleExecutorProvider = bleExecutorProvider;
  }

  @Override
  public Thread get() {
    return provideBleThread(bleExecutorProvider.get());
  }

  public static GlobalBleModule_ProvideBleThreadFactory create(Provider<Handler> bleExecutorProvider) {
    return new GlobalBleModule_ProvideBleThreadFactory(bleExecutorProvider);
  }

  public static Thread provideBleThread(Handler bleExecutor) {
    return Preconditions.checkNotNullFromProvides(GlobalBleModule.provideBleThread(bleExecutor));
  }
}
