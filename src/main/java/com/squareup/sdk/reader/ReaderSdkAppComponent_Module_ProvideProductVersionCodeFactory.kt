/*
 * Supplies the graph's product version code, which the module takes from its VERSION_CODE
 * constant. create() returns the single stateless instance, and each get() reads the module anew.
 */
package com.squareup.sdk.reader

import dagger.internal.Factory

class ReaderSdkAppComponent_Module_ProvideProductVersionCodeFactory private constructor() : Factory<Int> {
  override fun get(): Int = provideProductVersionCode()

  companion object {
    private val INSTANCE = ReaderSdkAppComponent_Module_ProvideProductVersionCodeFactory()

    @JvmStatic
    fun create(): ReaderSdkAppComponent_Module_ProvideProductVersionCodeFactory = INSTANCE

    @JvmStatic
    fun provideProductVersionCode(): Int = ReaderSdkAppComponent.Module.provideProductVersionCode()
  }
}
