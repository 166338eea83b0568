/*
 * Worker whose flow completes without emitting, so running it hides nothing.
 */
package com.squareup.statusbar.workers

import com.squareup.workflow.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * A [HideStatusBarWorker] that never hides the status bar.
 */
class NoHideStatusBarWorker @Inject constructor() : HideStatusBarWorker {
  override fun run(): Flow<Nothing> = emptyFlow()

  /**
   * Any two instances count as the same work.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>) = otherWorker is NoHideStatusBarWorker
}
