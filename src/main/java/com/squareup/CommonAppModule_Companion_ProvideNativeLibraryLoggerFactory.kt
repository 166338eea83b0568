/*
 * Supplies a LibraryLoader.NativeLibraryLogger from CommonAppModule.provideNativeLibraryLogger. It
 * has no dependencies, so it is a single object that create() returns as is.
 */
package com.squareup

import com.squareup.cardreader.loader.LibraryLoader

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

object CommonAppModule_Companion_ProvideNativeLibraryLoggerFactory : Factory<LibraryLoader.NativeLibraryLogger> {
  override fun get(): LibraryLoader.NativeLibraryLogger {
    return provideNativeLibraryLogger()
  }

  @JvmStatic
  fun create(): CommonAppModule_Companion_ProvideNativeLibraryLoggerFactory {
    return this
  }

  @JvmStatic
  fun provideNativeLibraryLogger(): LibraryLoader.NativeLibraryLogger {
    // Each get() runs the module method again, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(CommonAppModule.provideNativeLibraryLogger(), "Cannot return null from a non-@Nullable @Provides method")
  }
}
