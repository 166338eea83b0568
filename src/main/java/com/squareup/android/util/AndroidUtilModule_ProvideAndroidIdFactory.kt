/*
 * Supplies a String to Dagger by passing the provided Application to
 * AndroidUtilModule.provideAndroidId each time get is called.
 */
package com.squareup.android.util

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class AndroidUtilModule_ProvideAndroidIdFactory(
  private val param0: Provider<Application>,
) : Factory<String> {
  public override fun `get`(): String = provideAndroidId(param0.`get`())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Application>): AndroidUtilModule_ProvideAndroidIdFactory
        = AndroidUtilModule_ProvideAndroidIdFactory(param0)

    // Unlike the manager providers here, this returns the module's result without a Preconditions
    // null check.
    @JvmStatic
    public fun provideAndroidId(param0: Application): String =
        AndroidUtilModule.provideAndroidId(param0)
  }
}
