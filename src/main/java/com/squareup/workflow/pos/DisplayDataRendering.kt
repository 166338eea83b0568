package com.squareup.workflow.pos

/**
 * Interface for rendering that only implements [matches] based on display data.
 */
interface DisplayDataRendering<D> {
    /**
     * This value and the concrete class decide whether a rendering counts as changed.
     */
    val displayData: D
}
