package com.squareup.cardreaders

import kotlin.coroutines.CoroutineContext

/**
 * Each create call returns its own runner for one identifier, running in the context the caller
 * supplies.
 */
interface CardreaderWorkflowRunnerFactory {
    /**
     * Starts a cardreader workflow in the given coroutine context.
     */
    fun create(
        identifier: CardreaderIdentifier,
        context: CoroutineContext,
        cardreaderInitParameters: CardreaderInitParameters,
    ): CardreaderWorkflowRunner
}
