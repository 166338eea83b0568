/*
 * Implements the assisted GatekeepersRootWorkflow.Factory by forwarding create to the generated
 * factory's get. It is exposed as a Provider through InstanceFactory, which always hands back this
 * single implementation instance.
 */
package com.squareup.ui.main

import com.squareup.workflow1.Workflow
import dagger.internal.InstanceFactory
import javax.inject.Provider

class GatekeepersRootWorkflow_Factory_Impl(
  private val delegateFactory: GatekeepersRootWorkflow_Factory
) : GatekeepersRootWorkflow.Factory {
  override fun create(wrappedRoot: Workflow<Unit, Nothing, Any>): GatekeepersRootWorkflow {
    return delegateFactory.get(wrappedRoot)
  }

  companion object {
    @JvmStatic
    fun create(delegateFactory: GatekeepersRootWorkflow_Factory):
        Provider<GatekeepersRootWorkflow.Factory> {
      return InstanceFactory.create(
          GatekeepersRootWorkflow_Factory_Impl(delegateFactory)
      )
    }
  }
}
