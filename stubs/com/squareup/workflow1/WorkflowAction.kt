// Stand-in for the workflow library (core): WorkflowAction, its Updater, WorkflowOutput and the action builders.
package com.squareup.workflow1

/**
 * A change to a workflow's state, run by the runtime against the props and state current when it
 * is applied, that may also emit one output to the parent.
 */
abstract class WorkflowAction<PropsT, StateT, OutputT> {

  /** What [apply] works on: read [props], read and replace [state], emit through [setOutput]. */
  inner class Updater internal constructor(
    val props: PropsT,
    var state: StateT
  ) {
    internal var maybeOutput: WorkflowOutput<OutputT>? = null
      private set

    /** The same as [state]. */
    var nextState: StateT
      get() = state
      set(value) {
        state = value
      }

    /** Emits [output] to the parent once this action is applied; a later call replaces it. */
    fun setOutput(output: OutputT) {
      maybeOutput = WorkflowOutput(output)
    }
  }

  abstract fun Updater.apply()

  companion object {
    /** An action that changes nothing and emits nothing. */
    @Suppress("UNCHECKED_CAST")
    fun <PropsT, StateT, OutputT> noAction(): WorkflowAction<PropsT, StateT, OutputT> =
      NoAction as WorkflowAction<PropsT, StateT, OutputT>
  }

  private object NoAction : WorkflowAction<Any?, Any?, Any?>() {
    override fun Updater.apply() = Unit

    override fun toString(): String = "WorkflowAction.noAction()"
  }
}

/** An output emitted by an action; wrapping it tells a null output from none. */
class WorkflowOutput<out OutputT>(val value: OutputT) {
  override fun equals(other: Any?): Boolean = other is WorkflowOutput<*> && value == other.value

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "WorkflowOutput($value)"
}

/** Runs this action against [props] and [state]: the new state, and the output if one was set. */
fun <PropsT, StateT, OutputT> WorkflowAction<PropsT, StateT, OutputT>.applyTo(
  props: PropsT,
  state: StateT
): Pair<StateT, WorkflowOutput<OutputT>?> {
  val updater = Updater(props, state)
  updater.apply()
  return Pair(updater.state, updater.maybeOutput)
}

/** An action running [apply]; [name] shows in its [toString]. */
fun <PropsT, StateT, OutputT> action(
  name: String = "",
  apply: WorkflowAction<PropsT, StateT, OutputT>.Updater.() -> Unit
): WorkflowAction<PropsT, StateT, OutputT> = action({ name }, apply)

/** An action running [apply]; [name] is asked only when the action is printed. */
fun <PropsT, StateT, OutputT> action(
  name: () -> String,
  apply: WorkflowAction<PropsT, StateT, OutputT>.Updater.() -> Unit
): WorkflowAction<PropsT, StateT, OutputT> = object : WorkflowAction<PropsT, StateT, OutputT>() {
  override fun Updater.apply() = apply.invoke(this)

  override fun toString(): String = "action(${name()})@${hashCode()}"
}

/** The older name of [action]. */
fun <PropsT, StateT, OutputT> workflowAction(
  name: String = "",
  apply: WorkflowAction<PropsT, StateT, OutputT>.Updater.() -> Unit
): WorkflowAction<PropsT, StateT, OutputT> = action({ name }, apply)
