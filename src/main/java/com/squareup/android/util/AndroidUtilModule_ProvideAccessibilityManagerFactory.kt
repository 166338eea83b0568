/*
 * Supplies an AccessibilityManager to Dagger from the Application behind the injected provider.
 * get resolves that Application on every call and keeps no instance of its own, and the static
 * companion method does the real work.
 */
package com.squareup.android.util

import android.app.Application
import android.view.accessibility.AccessibilityManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class AndroidUtilModule_ProvideAccessibilityManagerFactory(
  private val param0: Provider<Application>,
) : Factory<AccessibilityManager> {
  public override fun `get`(): AccessibilityManager =
      provideAccessibilityManager(param0.`get`())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Application>): AndroidUtilModule_ProvideAccessibilityManagerFactory =
        AndroidUtilModule_ProvideAccessibilityManagerFactory(param0)

    // A null from AndroidUtilModule stops here as a NullPointerException with the message below.
    @JvmStatic
    public fun provideAccessibilityManager(param0: Application): AccessibilityManager =
        Preconditions.checkNotNull(AndroidUtilModule.provideAccessibilityManager(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
