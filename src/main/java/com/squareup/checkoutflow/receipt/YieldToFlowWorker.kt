package com.squareup.checkoutflow.receipt

import com.squareup.thread.Main
import com.squareup.workflow.Worker

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.yield

/**
 * Yield the main thread once to allow flow subscribers to collect any upstream values which may
 * already be present in their collection context.
 */
class YieldToFlowWorker @Inject constructor(
  @param:Main private val mainDispatcher: CoroutineDispatcher
) : Worker<Unit> {
  override fun run(): Flow<Unit> {
    return flow {
      // Suspends once on the main dispatcher so work already queued there runs first. The flow
      // then emits a single Unit and completes.
      yield()
      emit(Unit)
    }.flowOn(mainDispatcher)
  }

  override fun toString(): String {
    return "YieldToFlowWorker"
  }
}
