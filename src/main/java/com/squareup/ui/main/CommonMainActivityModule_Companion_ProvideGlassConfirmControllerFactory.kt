/*
 * Stateless Dagger factory; get() returns whatever GlassConfirmController.instance() hands back,
 * passed through a null check.
 */
package com.squareup.ui.main

import com.squareup.container.GlassConfirmController
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object CommonMainActivityModule_Companion_ProvideGlassConfirmControllerFactory :
    Factory<GlassConfirmController> {
  public override fun `get`(): GlassConfirmController = provideGlassConfirmController()

  @JvmStatic
  public fun create():
      CommonMainActivityModule_Companion_ProvideGlassConfirmControllerFactory = this

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if the module returns
   * null.
   */
  @JvmStatic
  public fun provideGlassConfirmController(): GlassConfirmController =
      Preconditions.checkNotNull(CommonMainActivityModule.provideGlassConfirmController(),
      "Cannot return null from a non-@Nullable @Provides method")
}
