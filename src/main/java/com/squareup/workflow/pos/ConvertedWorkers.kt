/*
 * Wraps a worker of either workflow API as one of the other: run hands back the wrapped flow, and
 * two wrappers match when their wrapped workers do.
 */
package com.squareup.workflow.pos

import kotlinx.coroutines.flow.Flow

/** A v1 worker running as a v0 one. */
internal class ConvertedWorker0<T>(
  val worker1: com.squareup.workflow1.Worker<T>
) : com.squareup.workflow.Worker<T> {
  override fun run(): Flow<T> = worker1.run()

  override fun doesSameWorkAs(otherWorker: com.squareup.workflow.Worker<*>): Boolean =
    otherWorker is ConvertedWorker0<*> && worker1.doesSameWorkAs(otherWorker.worker1)

  override fun toString(): String = "ConvertedWorker0($worker1)"
}

/** A v0 worker running as a v1 one. */
internal class ConvertedWorker1<T>(
  val worker0: com.squareup.workflow.Worker<T>
) : com.squareup.workflow1.Worker<T> {
  override fun run(): Flow<T> = worker0.run()

  /**
   * An unwrapped v1 worker never matches, even one doing the same work as the wrapped v0 worker.
   */
  override fun doesSameWorkAs(otherWorker: com.squareup.workflow1.Worker<*>): Boolean =
    otherWorker is ConvertedWorker1<*> && worker0.doesSameWorkAs(otherWorker.worker0)

  override fun toString(): String = "ConvertedWorker1($worker0)"
}
