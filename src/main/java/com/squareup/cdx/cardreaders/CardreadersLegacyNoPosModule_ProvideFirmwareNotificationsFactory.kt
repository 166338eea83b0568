/*
 * Dagger factory for the firmware notification starter. get() delegates to the static
 * provideFirmwareNotifications, which calls CardreadersLegacyNoPosModule and throws on a null
 * result, so callers never receive a null starter.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.dipper.FirmwareUpdateNotificationServiceStarter
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNull

public object CardreadersLegacyNoPosModule_ProvideFirmwareNotificationsFactory : Factory<FirmwareUpdateNotificationServiceStarter> {
  override fun get(): FirmwareUpdateNotificationServiceStarter = provideFirmwareNotifications()

  /**
   * Returns this same object, because the factory holds no dependencies and one instance serves
   * every caller.
   */
  @JvmStatic
  public fun create(): CardreadersLegacyNoPosModule_ProvideFirmwareNotificationsFactory = this

  @JvmStatic
  public fun provideFirmwareNotifications(): FirmwareUpdateNotificationServiceStarter =
      checkNotNull(CardreadersLegacyNoPosModule.provideFirmwareNotifications(),
      "Cannot return null from a non-@Nullable @Provides method")
}
