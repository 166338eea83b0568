/*
 * Singleton Dagger factory for the module's empty section set: create returns the object itself,
 * and get calls the static provider method.
 */
package com.squareup.development.drawer

import dagger.internal.Factory
import dagger.internal.Preconditions

public object ReleaseDevelopmentDrawerModule_Companion_ContributeAppInfoSectionFactory :
    Factory<Set<DevDrawerSection>> {
  override fun get(): Set<DevDrawerSection> = contributeAppInfoSection()

  @JvmStatic
  public fun create():
      ReleaseDevelopmentDrawerModule_Companion_ContributeAppInfoSectionFactory = this

  @JvmStatic
  public fun contributeAppInfoSection(): Set<DevDrawerSection> =
      Preconditions.checkNotNull(ReleaseDevelopmentDrawerModule.contributeAppInfoSection(), "Cannot return null from a non-@Nullable @Provides method")
}
