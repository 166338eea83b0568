/*
 * Lets Dagger build RealCardreaderWorkflowRunnerFactory, either through create and get with a
 * provider or through newInstance with a ready workflow factory.
 */
package com.squareup.cardreaders

import dagger.internal.Factory
import javax.inject.Provider

public class RealCardreaderWorkflowRunnerFactory_Factory(
    private val param0: Provider<CardreaderWorkflowFactory>
) : Factory<RealCardreaderWorkflowRunnerFactory> {
  /**
   * The workflow factory is fetched from the provider on every get, and a new runner factory is
   * built each time.
   */
  public override fun `get`(): RealCardreaderWorkflowRunnerFactory =
      newInstance(param0.`get`())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<CardreaderWorkflowFactory>):
        RealCardreaderWorkflowRunnerFactory_Factory =
        RealCardreaderWorkflowRunnerFactory_Factory(param0)

    @JvmStatic
    public fun newInstance(param0: CardreaderWorkflowFactory): RealCardreaderWorkflowRunnerFactory =
        RealCardreaderWorkflowRunnerFactory(param0)
  }
}
