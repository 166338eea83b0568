package com.squareup.print

/**
 * The print jobs not yet printed, kept across restarts: jobs waiting for their printer and jobs
 * whose last attempt failed, in the order they were enqueued. Used on the file thread.
 */
interface PrintJobQueue {
  fun enqueueNewJob(job: PrintJob)

  /** Stores the latest attempt of [job], which is already in the queue. */
  fun updateJob(job: PrintJob)

  fun removeJob(jobId: String)

  /** The jobs for the target [targetId], oldest first. */
  fun retrieveJobsForTarget(targetId: String): List<PrintJob>

  /** All the jobs, oldest first. */
  fun retrieveAllJobs(): List<PrintJob>

  /** The jobs whose last attempt failed, oldest first. */
  fun retrieveFailedJobs(): List<PrintJob>

  /** Closes the queue's store, at the end of the session it belongs to. */
  fun close()
}
