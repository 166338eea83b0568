/*
 * Supplies a String to Dagger from AndroidUtilModule.provideAndroidSerial, fed with the
 * Application the provider yields on each get call.
 */
package com.squareup.android.util

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class AndroidUtilModule_ProvideAndroidSerialFactory(
  private val param0: Provider<Application>,
) : Factory<String> {
  public override fun `get`(): String = provideAndroidSerial(param0.`get`())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Application>): AndroidUtilModule_ProvideAndroidSerialFactory =
        AndroidUtilModule_ProvideAndroidSerialFactory(param0)

    // Returns the value as the module gives it, with no Preconditions.checkNotNull wrapper.
    @JvmStatic
    public fun provideAndroidSerial(param0: Application): String =
        AndroidUtilModule.provideAndroidSerial(param0)
  }
}
