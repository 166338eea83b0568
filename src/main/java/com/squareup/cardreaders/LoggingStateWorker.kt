package com.squareup.cardreaders

import com.squareup.cardreader.ble.ConnectionEvents
import com.squareup.cardreader.ble.R12State
import com.squareup.workflow1.Worker
import com.squareup.workflow1.rx2.PublisherWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * The low-level states a Bluetooth reader goes through while connecting, as its connection
 * reports them.
 */
internal class LoggingStateWorker(
  private val events: ConnectionEvents
) : PublisherWorker<R12State>() {

  override fun runPublisher(): Flowable<R12State> =
    events.loggingState.toFlowable(BackpressureStrategy.BUFFER)

  // Like ConnectionStateWorker: a new worker instance subscribes again.
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean = otherWorker === this
}
