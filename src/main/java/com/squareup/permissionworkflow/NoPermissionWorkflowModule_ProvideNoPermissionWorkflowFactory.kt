/*
 * Dagger factory for the deprecated PermissionWorkflow. The singleton object returns itself from
 * create, and get forwards to the static provider, which calls the module and rejects a null
 * result.
 */
package com.squareup.permissionworkflow

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object NoPermissionWorkflowModule_ProvideNoPermissionWorkflowFactory : Factory<PermissionWorkflow> {
  public override fun `get`(): PermissionWorkflow = provideNoPermissionWorkflow()

  @JvmStatic
  public fun create(): NoPermissionWorkflowModule_ProvideNoPermissionWorkflowFactory =
      this


  /**
   * checkNotNull throws with this message if the module returns null.
   */
  @JvmStatic
  public fun provideNoPermissionWorkflow(): PermissionWorkflow =
      Preconditions.checkNotNull(NoPermissionWorkflowModule.provideNoPermissionWorkflow(),
      "Cannot return null from a non-@Nullable @Provides method")
}
