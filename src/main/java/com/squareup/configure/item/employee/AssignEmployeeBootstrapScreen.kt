package com.squareup.configure.item.employee

import com.squareup.configure.item.ConfigureItemScope
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.getWorkflowRunner
import com.squareup.dagger.SingleIn
import com.squareup.staff.assign.AssignStaffProps
import dagger.Binds
import dagger.Module
import dagger.Provides
import shadow.mortar.MortarScope

/** Starts the assign-staff workflow of [props] for the item of [configureItemScope]. */
class AssignEmployeeBootstrapScreen(
  private val configureItemScope: ConfigureItemScope,
  private val props: AssignStaffProps
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey() = AssignEmployeeScope(configureItemScope)

  override fun doRegister(scope: MortarScope) =
    scope.getWorkflowRunner<AssignEmployeeWorkflowRunner>(AssignEmployeeWorkflowRunner.NAME)
        .start(props)

  @Module
  abstract class AssignEmployeeModule {
    @Binds abstract fun bindRunner(
      runner: RealAssignEmployeeWorkflowRunner
    ): AssignEmployeeWorkflowRunner

    companion object {
      /** One for the configure-item scope: its runner reads what the workflow's runner emits. */
      @Provides @SingleIn(ConfigureItemScope::class) @JvmStatic
      fun provideLegacyOutputs() = AssignEmployeeLegacyOutputs()
    }
  }
}
