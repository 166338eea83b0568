/*
 * Turns the connection state stream from ConnectionEvents into a workflow Worker. It buffers every
 * state when the consumer falls behind.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ble.ConnectionEvents
import com.squareup.cardreader.ble.ConnectionState
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.PublisherWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

internal class ConnectionStateWorker(
  private val events: ConnectionEvents
) : PublisherWorker<ConnectionState>() {

  override fun runPublisher(): Flowable<ConnectionState> =
    events.connectionState.toFlowable(BackpressureStrategy.BUFFER)

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
    // Identity comparison, so a new worker over the same events counts as different work.
    return otherWorker === this
  }
}
