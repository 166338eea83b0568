/*
 * Dagger factory for the runner that NoX2MonitorWorkflowRunnerModule provides; one stateless
 * object serves all requests.
 */
package com.squareup.x2

import dagger.internal.Factory
import dagger.internal.Preconditions

public object NoX2MonitorWorkflowRunnerModule_ProvideX2MonitorWorkflowRunnerFactory :
    Factory<X2MonitorWorkflowRunner> {
  override fun `get`(): X2MonitorWorkflowRunner = provideX2MonitorWorkflowRunner()

  @JvmStatic
  public fun create(): NoX2MonitorWorkflowRunnerModule_ProvideX2MonitorWorkflowRunnerFactory = this

  /**
   * Preconditions checks the module's result and throws NullPointerException when it is null.
   */
  @JvmStatic
  public fun provideX2MonitorWorkflowRunner(): X2MonitorWorkflowRunner =
      Preconditions.checkNotNull(NoX2MonitorWorkflowRunnerModule.provideX2MonitorWorkflowRunner(),
      "Cannot return null from a non-@Nullable @Provides method")
}
