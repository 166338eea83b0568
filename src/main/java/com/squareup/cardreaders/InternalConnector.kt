/*
 * Connects an internal reader with no transport: on first render a one-shot worker emits Connected
 * with an empty comms version and an InternalBackendFactory, which the parent then uses to build
 * an InternalBackendWorkflow.
 */
package com.squareup.cardreaders

import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Single

internal class InternalConnector :
  StatelessWorkflow<CardreaderIdentifier, CardreaderConnectionStatus, Unit>(),
  CardreaderConnector {
  override fun disconnect() {
    // Uses the CardreaderConnector default disconnect.
    super<CardreaderConnector>.disconnect()
  }

  override fun render(
    renderProps: CardreaderIdentifier,
    context: RenderContext
  ): Unit = context.runningWorker(Single.just(Unit).asWorker(), "") {
    action {
      setOutput(
        CardreaderConnectionStatus.Connected(
          CardreaderConnectionStatus.EMPTY_COMMS_VERSION,
          InternalBackendFactory()
        )
      )
    }
  }
}
