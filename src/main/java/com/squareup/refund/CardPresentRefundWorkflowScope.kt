/*
 * Mortar container key for the card-present refund workflow, placed under the given
 * RegisterTreeKey. When its scope is built, it gets the runner from the parent scope's
 * ParentComponent and has it register its services into the new builder.
 */
package com.squareup.refund

import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey

import shadow.mortar.MortarScope

/**
 * Container key that hosts the Card-Present Refund Workflow, registering the services of its
 * runner in the scope it builds.
 */
class CardPresentRefundWorkflowScope(
  private val parentScope: RegisterTreeKey,
  private val idempotenceId: String
) : ContainerTreeKey(), MaybePersistent {

  override fun getParentKey(): Any = parentScope

  /**
   * Appending idempotenceId gives refunds with different ids different scope names.
   */
  override fun getName(): String = super.getName() + "-" + idempotenceId

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    return super.buildScope(parentScope).also {
      val parentComponent = Components.component(parentScope, ParentComponent::class.java)
      // This runs after the base builder is created, so the runner's services go into the builder
      // that this method returns.
      parentComponent.cardPresentRefundWorkflowRunner().registerServices(it)
    }
  }

  interface ParentComponent {
    fun cardPresentRefundWorkflowRunner(): CardPresentRefundWorkflowRunner
  }
}
