/*
 * Stands in for the loyalty enrollment workflow: it holds no state, ignores its props and renders
 * no screens.
 */
package com.squareup.loyalty.enrollment

import com.squareup.container.PosLayering
import com.squareup.workflow.RenderContext
import com.squareup.workflow.StatelessWorkflow
import com.squareup.workflow.pos.legacy.Screen

/** No-op implementation of [LoyaltyEnrollmentWorkflow] interface. */
class NoopLoyaltyEnrollmentWorkflow : StatelessWorkflow<LoyaltyEnrollmentProps, LoyaltyEnrollmentOutput, Map<PosLayering, Screen<*, *>>>(),
    LoyaltyEnrollmentWorkflow {

  override fun render(
    props: LoyaltyEnrollmentProps,
    context: RenderContext<Nothing, LoyaltyEnrollmentOutput>
  ): Map<PosLayering, Screen<*, *>> {
    // An empty layering map means no screen is shown, and this render never emits an output.
    return emptyMap()
  }
}
