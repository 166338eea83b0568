/*
 * Dagger factory for the activity-scoped ActivityVisibilityPresenter; it holds no state, so it is
 * a single object and create() returns that same object.
 */
package com.squareup.ui.main

import com.squareup.visibilitypresenter.ActivityVisibilityPresenter
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object CommonMainActivityModule_Companion_ProvideActivityVisibilityPresenterFactory :
    Factory<ActivityVisibilityPresenter> {
  public override fun `get`(): ActivityVisibilityPresenter = provideActivityVisibilityPresenter()

  @JvmStatic
  public fun create():
      CommonMainActivityModule_Companion_ProvideActivityVisibilityPresenterFactory = this

  /**
   * Each call builds a new presenter through the module; reuse within the activity comes from the
   * scoping, not from here.
   */
  @JvmStatic
  public fun provideActivityVisibilityPresenter(): ActivityVisibilityPresenter =
      Preconditions.checkNotNull(CommonMainActivityModule.provideActivityVisibilityPresenter(),
      "Cannot return null from a non-@Nullable @Provides method")
}
