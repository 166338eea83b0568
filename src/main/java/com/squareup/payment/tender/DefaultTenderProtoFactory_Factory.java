/*
 * Supplies DefaultTenderProtoFactory instances for Dagger. get() takes a
 * ConnectedPeripheralsLogger from its provider and passes it through newInstance to the
 * constructor.
 */
package com.squareup.payment.tender;

import com.squareup.connectedperipherals.ConnectedPeripheralsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultTenderProtoFactory_Factory implements Factory<DefaultTenderProtoFactory> {
  private final Provider<ConnectedPeripheralsLogger> connectedPeripheralsLoggerProvider;

  public DefaultTenderProtoFactory_Factory(
      Provider<ConnectedPeripheralsLogger> connectedPeripheralsLoggerProvider) {
    this.connectedPeripheralsLoggerProvider = connectedPeripheralsLoggerProvider;
  }

  @Override
  public DefaultTenderProtoFactory get() {
    // Asks the provider each time, so whether loggers are shared depends on how the logger is
    // bound.
    return newInstance(connectedPeripheralsLoggerProvider.get());
  }

  public static DefaultTenderProtoFactory_Factory create(
      Provider<ConnectedPeripheralsLogger> connectedPeripheralsLoggerProvider) {
    return new DefaultTenderProtoFactory_Factory(connectedPeripheralsLoggerProvider);
  }

  public static DefaultTenderProtoFactory newInstance(
      ConnectedPeripheralsLogger connectedPeripheralsLogger) {
    return new DefaultTenderProtoFactory(connectedPeripheralsLogger);
  }
}
