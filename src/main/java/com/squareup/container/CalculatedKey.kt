package com.squareup.container

import shadow.flow.Traversal

import shadow.flow.History

/**
 * A move that depends on the history when it runs: set on a flow, the container replaces it with
 * the [Command] that [calculate] makes from the history it is leaving.
 */
class CalculatedKey @JvmOverloads constructor(
  private val name: String = "",
  private val calculate: (History) -> Command
) {
  /** The history the command was calculated from, once it has been. */
  var precalcOrigin: History? = null
    private set

  /** The command for a move from [origin]. */
  fun calculate(origin: History): Command {
    precalcOrigin = origin
    return calculate.invoke(origin)
  }

  override fun toString(): String = "CalculatedKey($name)"

  companion object {
    /** The first step of the redirect pipeline: a [CalculatedKey] set on the flow becomes its command. */
    fun redirectToCalculatedCommand(traversal: Traversal): RedirectStep.Result? {
      val key = traversal.destination.top<Any>() as? CalculatedKey ?: return null
      return RedirectStep.Result("calculated $key", key.calculate(traversal.origin))
    }
  }
}
