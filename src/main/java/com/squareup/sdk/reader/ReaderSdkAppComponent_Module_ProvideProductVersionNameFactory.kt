/*
 * Supplies the graph's product version name, which the module takes from its VERSION_NAME
 * constant. create() returns the single stateless instance, and each get() reads the module anew.
 */
package com.squareup.sdk.reader

import dagger.internal.Factory

class ReaderSdkAppComponent_Module_ProvideProductVersionNameFactory private constructor() : Factory<String> {
  override fun get(): String = provideProductVersionName()

  companion object {
    private val INSTANCE = ReaderSdkAppComponent_Module_ProvideProductVersionNameFactory()

    @JvmStatic
    fun create(): ReaderSdkAppComponent_Module_ProvideProductVersionNameFactory = INSTANCE

    @JvmStatic
    fun provideProductVersionName(): String = ReaderSdkAppComponent.Module.provideProductVersionName()
  }
}
