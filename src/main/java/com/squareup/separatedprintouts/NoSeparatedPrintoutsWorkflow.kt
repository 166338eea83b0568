/*
 * A SeparatedPrintoutsWorkflow that must never run. Rendering it always throws, so its only role
 * is to fill the injected binding.
 */
package com.squareup.separatedprintouts

import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput
import com.squareup.separatedprintouts.api.SeparatedPrintoutsResult
import com.squareup.separatedprintouts.api.SeparatedPrintoutsWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Anvil binds it as the SeparatedPrintoutsWorkflow within ActivityScope. Being stateless, it keeps
 * nothing between renders.
 */
@ContributesBinding(ActivityScope::class, boundType = SeparatedPrintoutsWorkflow::class)
class NoSeparatedPrintoutsWorkflow @Inject constructor()
  : StatelessWorkflow<SeparatedPrintoutsInput, SeparatedPrintoutsResult, Map<PosLayering, Screen<*, *>>>(),
    SeparatedPrintoutsWorkflow {

  override fun render(
    props: SeparatedPrintoutsInput,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Every render fails with UnsupportedOperationException, so no screen map or result is ever
    // produced and callers must not start it.
    throw UnsupportedOperationException("This workflow should never be launched!")
  }
}
