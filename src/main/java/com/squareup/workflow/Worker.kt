package com.squareup.workflow

import kotlin.reflect.KType
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Asynchronous work of the earlier API that a workflow runs while its render passes ask for it;
 * each value of [run] becomes an action through the handler given to
 * [RenderContext.runningWorker].
 */
interface Worker<out OutputT> {
  fun run(): Flow<OutputT>

  /** Whether [otherWorker] may be left to this one; by default any worker of the same class may. */
  fun doesSameWorkAs(otherWorker: Worker<*>): Boolean = otherWorker::class == this::class

  companion object {
    /** Emits [Unit] after [delayMs] milliseconds; timers with other [key]s are different work. */
    fun timer(delayMs: Long, key: String = ""): Worker<Unit> = TimerWorker(delayMs, key)

    /**
     * Runs [block] once when it starts, for its side effects, and emits nothing; while render
     * passes keep asking for a side effect under the same key it is not run again.
     */
    fun createSideEffect(block: suspend () -> Unit): Worker<Nothing> = SideEffectWorker(block)

    /** Emits what [block] returns, once; workers of the same output type do the same work. */
    inline fun <reified OutputT> from(noinline block: suspend () -> OutputT): Worker<OutputT> =
      TypedWorker(kotlin.reflect.typeOf<OutputT>(), flow { emit(block()) })
  }
}

/** A worker emitting what [work] emits; workers of the same output [type] do the same work. */
class TypedWorker<OutputT>(
  private val type: KType,
  private val work: Flow<OutputT>
) : Worker<OutputT> {
  override fun run(): Flow<OutputT> = work

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is TypedWorker<*> && otherWorker.type == type

  override fun toString(): String = "TypedWorker($type)"
}

/** A worker that emits what this flow emits. */
inline fun <reified OutputT> Flow<OutputT>.asWorker(): Worker<OutputT> =
  TypedWorker(kotlin.reflect.typeOf<OutputT>(), this)

/**
 * A worker that emits nothing: [onStarted] is called when it starts running, [onStopped] when
 * render passes stop asking for it.
 */
abstract class LifecycleWorker : Worker<Nothing> {
  open fun onStarted() = Unit

  open fun onStopped() = Unit

  final override fun run(): Flow<Nothing> = flow {
    try {
      onStarted()
      awaitCancellation()
    } finally {
      onStopped()
    }
  }
}

private class TimerWorker(private val delayMs: Long, private val key: String) : Worker<Unit> {
  override fun run(): Flow<Unit> = flow {
    delay(delayMs)
    emit(Unit)
  }

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is TimerWorker && otherWorker.key == key

  override fun toString(): String = "Worker.timer($delayMs, key=$key)"
}

private class SideEffectWorker(private val block: suspend () -> Unit) : Worker<Nothing> {
  override fun run(): Flow<Nothing> = flow { block() }

  override fun toString(): String = "Worker.createSideEffect"
}
