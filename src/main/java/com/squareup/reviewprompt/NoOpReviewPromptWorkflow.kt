/*
 * Supplies the activity-scoped ReviewPromptWorkflow binding with a stateless workflow that takes
 * no props, emits no output and always renders an empty layering map, so it never contributes any
 * screen.
 */
package com.squareup.reviewprompt

import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(ActivityScope::class, boundType = ReviewPromptWorkflow::class)
class NoOpReviewPromptWorkflow @Inject constructor() :
  StatelessWorkflow<Unit, Nothing, Map<PosLayering, Screen<*, *>>>(), ReviewPromptWorkflow {
  override fun render(
    props: Unit,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = mapOf()
}
