package com.squareup.eventstream

import com.squareup.eventstream.EventStore.Companion.BATCH_SIZE

class RealBatchUploader<T>(
        private val queue: EventQueue<T>,
        private val batchUploader: EventBatchUploader<T>,
        private val logger: EventStreamLog,
        private val droppedEventCounter: DroppedEventCounter,
        private val droppedEventsFactory: DroppedEventsFactory<T>,
        private val esClientConfig: EventstreamClientConfig
) : BatchUploader {

    private val uploadLock = Any()

    override fun upload(): BatchUploader.UploadResult {
        // synchronized so that concurrent upload calls drain the queue serially
        synchronized(uploadLock) {
            var allDrained = false

            while (!allDrained) {
                // peek queue without removing events
                val nextProcessBatch = queue.peekBlocking(BATCH_SIZE)

                if (nextProcessBatch.isEmpty()) break

                val droppedEventsCount = droppedEventCounter.getCounts()
                // Append an event reporting the dropped event counts
                val allEventsToSend = nextProcessBatch.toMutableList().apply {
                    // Each batch sent has one extra event, so up to BATCH_SIZE + 1 events go out.
                    droppedEventsFactory.createDroppedEventsEvent(
                        droppedEventsCount,
                        nextProcessBatch.size,
                        esClientConfig.useWorkManager,
                        esClientConfig.flushOnStop,
                        esClientConfig.resumedUploadInterval,
                        esClientConfig.maxQueueSize
                    ).let { add(it) }
                }

                // A batch smaller than BATCH_SIZE is the last one in the queue
                allDrained = nextProcessBatch.size < BATCH_SIZE

                val result = try {
                    batchUploader.upload(allEventsToSend)
                } catch (e: RuntimeException) {
                    // Don't crash for errors in the event uploader implementation
                    logger.report(e)
                    // A failure here is treated like a rejected batch, so its events are removed
                    // and not retried.
                    EventBatchUploader.Result.FAILURE
                }

                if (result == EventBatchUploader.Result.RETRY) {
                    // Returns without removing the batch or clearing the dropped counts, so both
                    // are sent again on the next call.
                    return BatchUploader.UploadResult.RETRY
                }
                if (droppedEventsCount != null && result == EventBatchUploader.Result.SUCCESS) {
                    // Counts are only cleared after a successful send, so after a failure they are
                    // reported again with the next batch.
                    droppedEventCounter.remove(droppedEventsCount)
                }
                // Remove the sent events from the queue; failed batches are dropped as well.
                queue.remove(nextProcessBatch.size)
            }

            // Returned even when some batches failed.
            return BatchUploader.UploadResult.SUCCESS
        }
    }
}
