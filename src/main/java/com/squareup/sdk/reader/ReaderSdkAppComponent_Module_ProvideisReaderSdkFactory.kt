/*
 * Supplies the graph's IsReaderSdkApp flag, which the module always sets to true. create() returns
 * the companion's one stateless instance.
 */
package com.squareup.sdk.reader

import dagger.internal.Factory

class ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory private constructor() : Factory<Boolean> {
  override fun get(): Boolean = provideisReaderSdk()

  companion object {
    private val INSTANCE = ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory()

    @JvmStatic
    fun create(): ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory = INSTANCE

    @JvmStatic
    fun provideisReaderSdk(): Boolean = ReaderSdkAppComponent.Module.provideisReaderSdk()
  }
}
