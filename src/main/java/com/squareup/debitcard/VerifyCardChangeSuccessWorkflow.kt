package com.squareup.debitcard

import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/** Tells the seller the new card is linked; done emits Unit. */
class VerifyCardChangeSuccessWorkflow @Inject constructor() :
  StatelessWorkflow<Unit, Unit, VerifyCardChangeSuccessScreen>() {
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ) = VerifyCardChangeSuccessScreen(onDone = context.eventHandler { setOutput(Unit) })
}
