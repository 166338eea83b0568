/*
 * Builds the Mortar scope for a secure touch workflow beneath the given register key. It starts
 * from the base container builder, fetches the secure touch runner from the parent scope's
 * component, and has that runner register its services on the new builder before returning it.
 */
package com.squareup.securetouch

import com.squareup.container.ContainerTreeKey
import com.squareup.container.MaybePersistent
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import shadow.mortar.MortarScope

/**
 * Tree key used for the lifetime of a secure touch input workflow.
 */
class SecureTouchWorkflowScope(private val parentScope: RegisterTreeKey) :
  ContainerTreeKey(), MaybePersistent {
  interface ParentComponent {
    fun secureTouchWorkflowRunner(): SecureTouchWorkflowRunner
  }

  override fun getParentKey() = parentScope

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val scopeBuilder = super.buildScope(parentScope)
    val parent = Components.component(
        parentScope,
        ParentComponent::class.java
    )

    parent.secureTouchWorkflowRunner().registerServices(scopeBuilder)

    return scopeBuilder
  }
}
