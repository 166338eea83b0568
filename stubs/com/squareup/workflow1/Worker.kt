// Stand-in for the workflow library (core): Worker, its builders, Flow.asWorker, LifecycleWorker and the workflow that runs workers.
package com.squareup.workflow1

import kotlin.reflect.KType
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Asynchronous work that a workflow runs while its render passes ask for it (see runningWorker);
 * each value of [run] becomes an action through the handler given there.
 */
interface Worker<out OutputT> {
  fun run(): Flow<OutputT>

  /**
   * Whether [otherWorker], asked for where this one runs, may be left to this one. By default
   * any worker of the same class does the same work.
   */
  fun doesSameWorkAs(otherWorker: Worker<*>): Boolean = otherWorker::class == this::class

  companion object {
    /** Runs [block] once and emits nothing. */
    fun createSideEffect(block: suspend () -> Unit): Worker<Nothing> = SideEffectWorker(block)

    /** Emits the result of [block], once. */
    fun <OutputT> from(block: suspend () -> OutputT): Worker<OutputT> = FromWorker(block)

    /** Emits [Unit] after [delayMs] milliseconds; timers with other [key]s are different work. */
    fun timer(delayMs: Long, key: String = ""): Worker<Unit> = TimerWorker(delayMs, key)
  }
}

/** A worker that emits what this flow emits. */
fun <OutputT> Flow<OutputT>.asWorker(): Worker<OutputT> = FlowWorker(this)

/**
 * A worker that emits nothing: [onStarted] is called when it starts running, [onStopped] when
 * render passes stop asking for it (or the runtime ends).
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

private class SideEffectWorker(private val block: suspend () -> Unit) : Worker<Nothing> {
  override fun run(): Flow<Nothing> = flow { block() }

  override fun toString(): String = "Worker.createSideEffect()"
}

private class FromWorker<OutputT>(private val block: suspend () -> OutputT) : Worker<OutputT> {
  override fun run(): Flow<OutputT> = flow { emit(block()) }

  override fun toString(): String = "Worker.from()"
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

private class FlowWorker<OutputT>(private val flow: Flow<OutputT>) : Worker<OutputT> {
  override fun run(): Flow<OutputT> = flow

  override fun toString(): String = "FlowWorker($flow)"
}

/**
 * Hosts one running worker as a child workflow: its props are the latest worker asked for, its
 * state counts how often the work changed, and each change restarts the side effect that
 * collects the worker.
 */
internal class WorkerWorkflow<OutputT>(
  private val workerType: KType,
  private val key: String
) : StatefulWorkflow<Worker<OutputT>, Int, OutputT, Unit>(), ImpostorWorkflow {

  override val realIdentifier: WorkflowIdentifier = WorkflowIdentifier.ofType(workerType)

  override fun initialState(props: Worker<OutputT>, snapshot: Snapshot?): Int = 0

  override fun onPropsChanged(old: Worker<OutputT>, new: Worker<OutputT>, state: Int): Int =
    if (old.doesSameWorkAs(new)) state else state + 1

  override fun render(renderProps: Worker<OutputT>, renderState: Int, context: RenderContext) {
    val base = context.baseContext
    context.runningSideEffect(renderState.toString()) {
      renderProps.run().collect { output ->
        val emit = EmitWorkerOutputAction<Worker<OutputT>, Int, OutputT>(renderProps, key, output)
        if (base is RealRenderContext) base.sendAndAwaitApplication(emit) else base.actionSink.send(emit)
      }
    }
  }

  override fun snapshotState(state: Int): Snapshot? = null

  override fun toString(): String = "WorkerWorkflow($workerType, key=$key)"
}

/** Emits one output of a worker to the handler the worker was run with. */
internal class EmitWorkerOutputAction<PropsT, StateT, OutputT>(
  private val worker: Worker<*>,
  private val renderKey: String,
  private val output: OutputT
) : WorkflowAction<PropsT, StateT, OutputT>() {
  override fun Updater.apply() = setOutput(output)

  override fun toString(): String = "${javaClass.name}(worker=$worker, key=\"$renderKey\")"
}
