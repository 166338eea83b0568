/*
 * Starts a cardreader workflow for one reader identifier in the given coroutine context. It wraps
 * the resulting Rx host in a runner that callers observe and stop.
 */
package com.squareup.cardreaders

import com.squareup.workflow.pos.rx2.RxWorkflow1Host
import com.squareup.workflow.pos.rx2.runAsRx
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

public class RealCardreaderWorkflowRunnerFactory
  @Inject
  constructor(
    private val cardreaderWorkflowFactory: CardreaderWorkflowFactory,
  ) : CardreaderWorkflowRunnerFactory {
    public override fun create(
      identifier: CardreaderIdentifier,
      context: CoroutineContext,
      cardreaderInitParameters: CardreaderInitParameters
    ): CardreaderWorkflowRunner {
        // flowOf emits one CardreaderInput carrying the identifier and then completes, so the
        // workflow gets no later input updates.
        val input: Flow<CardreaderInput> = flowOf(CardreaderInput(identifier))
        val workflow: CardreaderWorkflow = cardreaderWorkflowFactory.create(identifier, cardreaderInitParameters)
        val workflowHost: RxWorkflow1Host<Unit, Cardreader> = runAsRx(
            inputs = input,
            workflow = workflow,
            scope = context
        )

        return RealCardreaderWorkflowRunner(workflowHost)
    }
}
