/*
 * Supplies a WindowManager to dependency injection: each get call pulls the Application from the
 * held provider and passes it to provideWindowManager. That method delegates to AndroidUtilModule
 * and throws a NullPointerException with the given message if the result is null.
 */
package com.squareup.android.util

import android.app.Application
import android.view.WindowManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AndroidUtilModule_ProvideWindowManagerFactory(private val param0: Provider<Application>) : Factory<WindowManager> {

  override fun `get`(): WindowManager = provideWindowManager(param0.`get`())

  companion object {
    @JvmStatic
    fun create(param0: Provider<Application>): AndroidUtilModule_ProvideWindowManagerFactory =
        AndroidUtilModule_ProvideWindowManagerFactory(param0)

    @JvmStatic
    fun provideWindowManager(param0: Application): WindowManager =
        Preconditions.checkNotNull(
            AndroidUtilModule.provideWindowManager(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
