/*
 * Supplies an InputManager to Dagger. create wraps the Application provider, and get resolves it
 * and defers to the static provideInputManager.
 */
package com.squareup.android.util

import android.app.Application
import android.hardware.input.InputManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class AndroidUtilModule_ProvideInputManagerFactory(
  private val param0: Provider<Application>,
) : Factory<InputManager> {
  public override fun `get`(): InputManager = provideInputManager(param0.`get`())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Application>): AndroidUtilModule_ProvideInputManagerFactory =
        AndroidUtilModule_ProvideInputManagerFactory(param0)

    // get and direct callers share this method, so both see the same NullPointerException when
    // AndroidUtilModule returns null.
    @JvmStatic
    public fun provideInputManager(param0: Application): InputManager =
        Preconditions.checkNotNull(AndroidUtilModule.provideInputManager(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
