/*
 * Builds one CoreDumpWorkflow per reader connection. All workflows share the injected upload
 * service, while each gets its own messenger and a logger tagged with that reader's identifier and
 * connection id.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReportCoredumpService
import com.squareup.cardreader.SingleCardreaderMessenger
import javax.inject.Inject

open class CoreDumpWorkflowFactory @Inject constructor(
  private val loggerFactory: StateLoggerFactory,
  private val reportCoreDumpService: ReportCoredumpService
) {
  fun create(
    messenger: SingleCardreaderMessenger,
    cardreaderId: CardreaderConnectionId,
    cardreaderIdentifier: CardreaderIdentifier
  ): CoreDumpWorkflow {
    // The logger is scoped to this reader's identifier and connection id, so its state logs can be
    // told apart from other readers'.
    val logger: StateLogger =
      loggerFactory.create("CoreDumpWorkflow", cardreaderIdentifier, cardreaderId.id)
    return CoreDumpWorkflow(messenger, logger, reportCoreDumpService)
  }
}
