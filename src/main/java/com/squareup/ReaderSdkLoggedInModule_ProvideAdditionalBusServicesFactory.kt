/*
 * Hands Dagger the empty BadBusRegistrant set declared by ReaderSdkLoggedInModule. Being a Kotlin
 * object, it is one shared instance, and create() returns that object.
 */
package com.squareup

import com.squareup.badbus.BadBusRegistrant
import dagger.internal.Factory
import dagger.internal.Preconditions

public object ReaderSdkLoggedInModule_ProvideAdditionalBusServicesFactory : Factory<Set<BadBusRegistrant>> {
  public override fun `get`(): Set<BadBusRegistrant> = provideAdditionalBusServices()

  @JvmStatic
  public fun create(): ReaderSdkLoggedInModule_ProvideAdditionalBusServicesFactory = this

  /**
   * Goes through the module on every call. checkNotNull throws with the quoted message if the
   * module returns null.
   */
  @JvmStatic
  public fun provideAdditionalBusServices(): Set<BadBusRegistrant> = Preconditions.checkNotNull(ReaderSdkLoggedInModule.provideAdditionalBusServices(),
      "Cannot return null from a non-@Nullable @Provides method")
}
