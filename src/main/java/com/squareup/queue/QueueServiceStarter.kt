package com.squareup.queue

/** Starts the service that runs the queued tasks. */
interface QueueServiceStarter {
  /** Starts the queue service, unless a start is already on its way; [reason] is logged. */
  fun start(reason: String)

  /**
   * True while the service has stopped working through the queues on purpose (it waits for a
   * connection or a scheduled retry); tasks pile up meanwhile.
   */
  fun isPaused(): Boolean
}
