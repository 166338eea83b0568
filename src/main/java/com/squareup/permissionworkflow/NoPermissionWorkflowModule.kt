/*
 * Provides both permission workflow interfaces as the no-prompt workflow; the newer interface is
 * met by an object that delegates everything to its asWorkflow1 form.
 */
package com.squareup.permissionworkflow

import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow
import dagger.Module
import dagger.Provides

@Module
object NoPermissionWorkflowModule {
  @Provides fun provideNoPermissionWorkflow(): PermissionWorkflow = NoPermissionWorkflow
  /**
   * Kotlin delegation with `by` forwards every Workflow member to the adapted object.
   */
  @Provides fun provideNoPermissionWorkflow1(): PermissionWorkflow1 =
      object : PermissionWorkflow1,
          Workflow<PermissionRequestInput, PermissionRequestOutput, LayerRendering> by NoPermissionWorkflow.asWorkflow1() {}
}
