/*
 * Exposes a hosted workflow's renderings as a stream of cardreaders, and stops the workflow by
 * cancelling its host.
 */
package com.squareup.cardreaders

import com.squareup.workflow.pos.rx2.RxWorkflow1Host
import io.reactivex.Observable

public class RealCardreaderWorkflowRunner(
    private val workflowHost: RxWorkflow1Host<Unit, Cardreader>,
) : CardreaderWorkflowRunner {
    /**
     * Snapshots are dropped, and distinctUntilChanged skips any rendering equal to the one just
     * before it.
     */
    override val cardreader: Observable<Cardreader> = workflowHost.renderingsAndSnapshots
        .map { it.rendering }
        .distinctUntilChanged()

    override fun stop() {
        workflowHost.cancel()
    }
}
