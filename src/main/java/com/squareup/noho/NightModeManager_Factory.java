/*
 * Dagger factory for a NightModeManager that has no dependencies, so get and newInstance both
 * build a new manager on each call.
 */
package com.squareup.noho;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightModeManager_Factory implements Factory<NightModeManager> {
  @Override
  public NightModeManager get() {
    return newInstance();
  }

  public static NightModeManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NightModeManager newInstance() {
    return new NightModeManager();
  }

  // The holder class makes the single shared factory load lazily, on the first call to create.
  private static final class InstanceHolder {
    private static final NightModeManager_Factory INSTANCE = new NightModeManager_Factory();
  }
}
