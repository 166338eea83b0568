package com.squareup.eventstream

import com.squareup.eventstream.scheduling.UploadScheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * A queue that stores events until the [UploadScheduler] triggers batch uploads via the [BatchUploader].
 *
 * When logging new events, the following logic is used to determine when to schedule batch uploads:
 *   - Calls to [log] will place log events into the queue.
 *   - When the first event is logged, [UploadScheduler.scheduleUpload] will be called to initiate a batch upload.
 *   - After that, new batch uploads will only be scheduled in the following scenarios:
 *       - A batch size of events is accumulated.
 *       - An event is logged that occurs after [MAX_QUEUE_AGE_MILLIS] since the last scheduled upload
 *         (to force an upload).
 *       - If [ensureUploadAtQueueMaxAge] is set, [MAX_QUEUE_AGE_MILLIS] after the last logged event.
 */
open class EventStore<T>(
        private val queue: EventQueue<T>,
        internal val scheduler: UploadScheduler,
        private val batchUploader: BatchUploader,
        private val clock: EventStore.Clock,
        private val ensureUploadAtQueueMaxAge: Boolean = false,
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    private val storeWorkScope: CoroutineScope = CoroutineScope(
            dispatcher + CoroutineName("Eventstream EventStore"),
    )

    // This job is set when an event is logged and ensureUploadAtQueueMaxAge is true. It is
    // cancelled/overwritten on event logging calls and on flushes.
    private var maxQueueAgeJob: Job? = null
    /**
     * Zero means no upload has been scheduled yet, so the first logged event always schedules one,
     * even while the hold is set.
     */
    private var lastBatchScheduleUptimeMillis = 0L

    // Set when an upload is scheduled with the queue at BATCH_SIZE. While set, no further uploads
    // are scheduled until the queue drops below BATCH_SIZE or MAX_BACK_OFF_AGE_MILLIS has passed
    // since the last scheduled upload.
    @Volatile
    private var holdForQueueFullAndUploaded = false

    open fun log(item: T) {
        // Counts the item before it is added at the end of this method, so the checks below see
        // the size after this log. For example, with 999 queued this is 1000, which schedules an
        // upload and sets the hold.
        val queueSize = queue.size() + 1 // currentSize + item size
        val timeSince = clock.uptimeMillis() - lastBatchScheduleUptimeMillis

        // Release the hold once the queue is no longer full, or adequate time has elapsed since
        // the last scheduled upload.
        val shouldResetHoldForUpload = queueSize < BATCH_SIZE || timeSince >= MAX_BACK_OFF_AGE_MILLIS

        if  (shouldResetHoldForUpload) {
            holdForQueueFullAndUploaded = false
        }

        // To prevent long lived queues, whenever an event is logged we enqueue a job to trigger an
        // upload after MAX_QUEUE_AGE_MILLIS -- most events will only enqueueing a new batch upload
        // if not at BATCH_SIZE. This logic is enabled/disabled by ensureUploadAtQueueMaxAge.
        if (lastBatchScheduleUptimeMillis == 0L || timeSince >= MAX_QUEUE_AGE_MILLIS || queueSize >= BATCH_SIZE) {
            // the max age job is not needed since an upload is scheduled now
            maxQueueAgeJob?.cancel()
            scheduleBatchUpload(queueSize)
        } else {
            scheduleBatchAgeUpload()
        }

        // Added only after scheduling, so an age job started above counts this item when it fires.
        queue.add(item)
    }

    open fun logBlocking(item: T) {
        queue.addBlocking(item)
        flushBlocking()
    }

    private fun scheduleBatchAgeUpload() {
        maxQueueAgeJob?.cancel()

        if (ensureUploadAtQueueMaxAge) {
            // delay is cancellable, so a later log or flush that cancels this job before
            // MAX_QUEUE_AGE_MILLIS has passed stops this upload.
            maxQueueAgeJob = storeWorkScope.launch {
                delay(MAX_QUEUE_AGE_MILLIS)
                // Uses the queue size at the time the job fires, not the size when it was
                // launched.
                scheduleBatchUpload()
            }
        }
    }

    private fun scheduleBatchUpload(queueSize: Int = queue.size()) {
        // Only process if this is the first attempt, or we are allowing an upload based on queueSize
        if (lastBatchScheduleUptimeMillis == 0L || holdForQueueFullAndUploaded == false) {

            // If this batch will detect the queueSize has reached BATCH_SIZE, we will disallow new
            // uploads until the batch upload is finished.
            if (queueSize >= BATCH_SIZE) {
                holdForQueueFullAndUploaded = true
            }

            // Restarts the MAX_QUEUE_AGE_MILLIS window. For example, with a 60_000 ms window, logs
            // within a minute of this point do not schedule another upload.
            lastBatchScheduleUptimeMillis = clock.uptimeMillis()
            scheduler.scheduleUpload()
        }
    }

    open fun flush() {
        maxQueueAgeJob?.cancel()
        // The timestamp is reset even if the hold stops scheduleBatchUpload from scheduling
        // anything.
        lastBatchScheduleUptimeMillis = clock.uptimeMillis()
        scheduleBatchUpload()
    }

    open fun flushBlocking() {
        maxQueueAgeJob?.cancel()
        lastBatchScheduleUptimeMillis = clock.uptimeMillis()
        // Blocks the calling thread until the upload returns.
        runBlocking(storeWorkScope.coroutineContext) {
            batchUploader.upload()
        }
    }

    fun shutdown() {
        // The scope is cancelled first so that a pending age job cannot schedule an upload after
        // the scheduler is cleaned up.
        storeWorkScope.cancel()
        queue.shutdown()
        scheduler.cleanup()
    }

    /** Used for injecting behavior that tracks "time" for the MAX_QUEUE_AGE_MILLIS check. */
    interface Clock {
        fun uptimeMillis(): Long

        companion object {
            @JvmField
            val REAL: Clock = object : Clock {
                // nanoTime is monotonic, so wall-clock changes do not affect the age checks. For
                // example, 1_500_000_000 ns gives 1500 ms.
                override fun uptimeMillis(): Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime())
            }
        }
    }

    companion object {
        /**
         * Also the number of events RealBatchUploader peeks per upload request.
         */
        const val BATCH_SIZE = 1000

        // Time since the last scheduled upload after which the hold on a full queue is released.
        const val MAX_BACK_OFF_AGE_MILLIS = 1_359_000_000L

        // Time since the last scheduled upload after which a logged event schedules another upload.
        @JvmField
        val MAX_QUEUE_AGE_MILLIS = TimeUnit.MINUTES.toMillis(1L)
    }
}
