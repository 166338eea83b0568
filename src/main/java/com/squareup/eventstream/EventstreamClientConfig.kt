/*
 * Immutable holder of four client settings, which RealBatchUploader passes into each batch's
 * dropped-events event.
 */
package com.squareup.eventstream

data class EventstreamClientConfig(
        val useWorkManager: Boolean,
        val flushOnStop: Boolean,
        val resumedUploadInterval: Long,
        val maxQueueSize: Int
)
