/*
 * Activity-scoped LockScreenWorkflow binding that takes no props and can emit no output, since its
 * output type is Nothing. It renders null on every pass, so it supplies no layered lock screen.
 */
package com.squareup.teammanagement.auth.lockscreen

import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class, boundType = LockScreenWorkflow::class)
object NoopLockScreenWorkflow : StatelessWorkflow<Unit, Nothing, Map<PosLayering, Screen<*, *>>?>(),
  LockScreenWorkflow {
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>>? {
    return null
  }
}
