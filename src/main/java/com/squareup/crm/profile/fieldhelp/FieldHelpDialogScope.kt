/*
 * Builds the Mortar scope that hosts the field-help dialog's workflow runner, taking the runner
 * from the parent scope's component.
 */
package com.squareup.crm.profile.fieldhelp

import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import kotlinx.parcelize.Parcelize
import shadow.mortar.MortarScope

/**
 * Scope for instances of [FieldHelpDialogWorkflowRunner]
 */
@Parcelize
object FieldHelpDialogScope : InMainActivityScope() {
  interface ParentComponent {
    fun fieldHelpDialogWorkflowRunner(): FieldHelpDialogWorkflowRunner
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val runner = Components.component(parentScope, ParentComponent::class.java)
      .fieldHelpDialogWorkflowRunner()
    return super.buildScope(parentScope).apply {
      // The runner registers its services on the builder before the builder is returned, so they
      // exist in the built scope.
      runner.registerServices(this)
    }
  }
}
