/*
 * Supplies an InputMethodManager to Dagger. get takes the Application from the provider on each
 * call and hands it to the static provideInputMethodManager, which asks AndroidUtilModule for the
 * manager.
 */
package com.squareup.android.util

import android.app.Application
import android.view.inputmethod.InputMethodManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class AndroidUtilModule_ProvideInputMethodManagerFactory(
  private val param0: Provider<Application>,
) : Factory<InputMethodManager> {
  public override fun `get`(): InputMethodManager = provideInputMethodManager(param0.`get`())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Application>):
        AndroidUtilModule_ProvideInputMethodManagerFactory =
        AndroidUtilModule_ProvideInputMethodManagerFactory(param0)

    // Wrapping the module call in checkNotNull turns a null into an immediate NullPointerException
    // with the message below.
    @JvmStatic
    public fun provideInputMethodManager(param0: Application): InputMethodManager =
        Preconditions.checkNotNull(AndroidUtilModule.provideInputMethodManager(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
