/*
 * Hands the graph the SDK's application id. get() forwards to the module's applicationId(), and
 * create() returns the single stateless instance kept in the companion.
 */
package com.squareup.sdk.reader

import dagger.internal.Factory

class ReaderSdkAppComponent_Module_ApplicationIdFactory private constructor() : Factory<String> {
  override fun get(): String = applicationId()

  companion object {
    private val INSTANCE = ReaderSdkAppComponent_Module_ApplicationIdFactory()

    @JvmStatic
    fun create(): ReaderSdkAppComponent_Module_ApplicationIdFactory = INSTANCE

    @JvmStatic
    fun applicationId(): String = ReaderSdkAppComponent.Module.applicationId()
  }
}
