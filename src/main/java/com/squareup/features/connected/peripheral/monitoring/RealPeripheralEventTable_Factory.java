/*
 * Supplies RealPeripheralEventTable for injection through one shared factory returned by create.
 */
package com.squareup.features.connected.peripheral.monitoring;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealPeripheralEventTable_Factory implements Factory<RealPeripheralEventTable> {
  @Override
  public RealPeripheralEventTable get() {
    return newInstance();
  }

  public static RealPeripheralEventTable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each get calls this, so the factory itself keeps no table: every call builds a new one.
  public static RealPeripheralEventTable newInstance() {
    return new RealPeripheralEventTable();
  }

  private static final class InstanceHolder {
    private static final RealPeripheralEventTable_Factory INSTANCE =
        new RealPeripheralEventTable_Factory();
  }
}
