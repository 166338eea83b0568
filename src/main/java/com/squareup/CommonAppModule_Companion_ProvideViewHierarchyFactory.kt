/*
 * Supplies a String from CommonAppModule.provideViewHierarchy; a null from the module throws with
 * the fixed message instead of being injected.
 */
package com.squareup

import dagger.internal.Factory
import dagger.internal.Preconditions

public object CommonAppModule_Companion_ProvideViewHierarchyFactory : Factory<String> {

  override fun get(): String {
    return provideViewHierarchy()
  }

  @JvmStatic
  public fun create(): CommonAppModule_Companion_ProvideViewHierarchyFactory = this

  @JvmStatic
  public fun provideViewHierarchy(): String = Preconditions.checkNotNull(CommonAppModule.provideViewHierarchy(),
      "Cannot return null from a non-@Nullable @Provides method")
}
