/*
 * Exposes a workflow's Cardreader as an Observable, with stop to end the workflow.
 */
package com.squareup.cardreaders

import io.reactivex.Observable

interface CardreaderWorkflowRunner {
    val cardreader: Observable<Cardreader>

    /**
     * Stops the workflow.
     */
    fun stop()
}
