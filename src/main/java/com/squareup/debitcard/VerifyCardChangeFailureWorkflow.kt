package com.squareup.debitcard

import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/** Tells the seller why the card change failed; done emits Unit. */
class VerifyCardChangeFailureWorkflow @Inject constructor() :
  StatelessWorkflow<VerifyCardChangeFailureProps, Unit, VerifyCardChangeFailureScreen>() {
  override fun render(
    renderProps: VerifyCardChangeFailureProps,
    context: RenderContext
  ) = VerifyCardChangeFailureScreen(
      renderProps.title,
      renderProps.message,
      onDone = context.eventHandler { setOutput(Unit) }
  )
}
