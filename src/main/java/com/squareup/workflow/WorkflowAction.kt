package com.squareup.workflow

/**
 * A change to a workflow's state in the earlier API, run by the runtime against the state current
 * when it is applied, that may also emit one output. Implement [Updater.apply], or the older
 * [Mutator.apply] that returns the output.
 */
interface WorkflowAction<StateT, out OutputT> {

  /**
   * What an action works on: the [nextState] to replace, and the [output] to emit (set directly,
   * or by [setOutput]); a null output emits nothing.
   */
  class Updater<S, in O>(var nextState: S) {
    internal var maybeOutput: Output<@UnsafeVariance O>? = null
      private set

    @set:JvmName("setOutputOrNone")
    var output: @UnsafeVariance O?
      get() = maybeOutput?.value
      set(value) {
        maybeOutput = value?.let { Output(it) }
      }

    /** Emits [output] once the action is applied; a later call replaces it. */
    fun setOutput(output: O) {
      maybeOutput = Output(output)
    }
  }

  /** What an action of the older form works on: the [state] to replace. */
  class Mutator<S>(var state: S)

  /** An output set by an action, wrapped to tell a null output from none. */
  class Output<out O> internal constructor(val value: O)

  fun Updater<StateT, @UnsafeVariance OutputT>.apply() {
    val mutator = Mutator(nextState)
    val output = mutator.apply()
    nextState = mutator.state
    if (output != null) setOutput(output)
  }

  fun Mutator<StateT>.apply(): OutputT? =
    throw UnsupportedOperationException("${this@WorkflowAction} must override one of the apply functions")

  companion object {
    /** An action that changes nothing and emits nothing. */
    @Suppress("UNCHECKED_CAST")
    fun <StateT, OutputT> noAction(): WorkflowAction<StateT, OutputT> =
      NoAction as WorkflowAction<StateT, OutputT>

    /** An action that moves to [newState], and emits [emittingOutput] unless it is null. */
    fun <StateT, OutputT> enterState(
      newState: StateT,
      emittingOutput: OutputT? = null
    ): WorkflowAction<StateT, OutputT> = action("enterState($newState)") {
      nextState = newState
      if (emittingOutput != null) setOutput(emittingOutput)
    }

    /** An action that emits [output] and leaves the state as it is. */
    fun <StateT, OutputT> emitOutput(output: OutputT): WorkflowAction<StateT, OutputT> =
      action("emitOutput($output)") { setOutput(output) }
  }

  private object NoAction : WorkflowAction<Any?, Nothing> {
    override fun Updater<Any?, Nothing>.apply() = Unit

    override fun toString(): String = "WorkflowAction.noAction()"
  }
}

/** Runs this action against [state]: the new state, and the output if one was set. */
internal fun <StateT, OutputT> WorkflowAction<StateT, OutputT>.applyTo(state: StateT): Pair<StateT, WorkflowAction.Output<OutputT>?> {
  val updater = WorkflowAction.Updater<StateT, OutputT>(state)
  with(this) { updater.apply() }
  return Pair(updater.nextState, updater.maybeOutput)
}

/** An action running [update]; [name] shows in its [toString]. */
fun <StateT, OutputT> action(
  name: String = "",
  update: WorkflowAction.Updater<StateT, OutputT>.() -> Unit
): WorkflowAction<StateT, OutputT> = object : WorkflowAction<StateT, OutputT> {
  override fun WorkflowAction.Updater<StateT, OutputT>.apply() = update()

  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"
}
