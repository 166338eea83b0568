/*
 * Dagger factory for PermissionWorkflow1. The singleton object returns itself from create, and get
 * forwards to the static provider, which calls the module and rejects a null result.
 */
package com.squareup.permissionworkflow

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object NoPermissionWorkflowModule_ProvideNoPermissionWorkflow1Factory : Factory<PermissionWorkflow1> {
  public override fun `get`(): PermissionWorkflow1 = provideNoPermissionWorkflow1()

  @JvmStatic
  public fun create(): NoPermissionWorkflowModule_ProvideNoPermissionWorkflow1Factory =
      this


  /**
   * checkNotNull throws with this message if the module returns null.
   */
  @JvmStatic
  public fun provideNoPermissionWorkflow1(): PermissionWorkflow1 =
      Preconditions.checkNotNull(NoPermissionWorkflowModule.provideNoPermissionWorkflow1(),
      "Cannot return null from a non-@Nullable @Provides method")
}
