/*
 * Routes Dagger's requests for a CrashNotificationDisplay to the NoOpModule object's provider
 * method and checks the result before handing it on.
 */
package com.squareup.log;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory with no dependencies: every caller shares one factory, and each get asks the
 * module for a new display.
 */
public final class CrashNotificationDisplay_NoOpModule_ProvideCrashNotificationDisplayFactory
    implements Factory<CrashNotificationDisplay> {
  @Override
  public CrashNotificationDisplay get() {
    return provideCrashNotificationDisplay();
  }

  public static CrashNotificationDisplay_NoOpModule_ProvideCrashNotificationDisplayFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CrashNotificationDisplay provideCrashNotificationDisplay() {
    // A null from the module's method throws here with this message, so the caller never receives
    // a null display.
    return Preconditions.checkNotNull(
        CrashNotificationDisplay.NoOpModule.INSTANCE.provideCrashNotificationDisplay(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazy holder: the one factory is built when create first touches it.
   */
  private static final class InstanceHolder {
    private static final CrashNotificationDisplay_NoOpModule_ProvideCrashNotificationDisplayFactory
        INSTANCE = new CrashNotificationDisplay_NoOpModule_ProvideCrashNotificationDisplayFactory();
  }
}
