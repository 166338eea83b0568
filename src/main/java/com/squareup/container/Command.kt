package com.squareup.container

import shadow.flow.Direction
import shadow.flow.History

/**
 * A move of the container: the [history] to show and the [direction] to animate in.
 */
class Command(
  val history: History,
  val direction: Direction
) {
  override fun toString(): String = "Command($direction to $history)"

  companion object {
    /**
     * Goes to [screen]: back to it when [history] holds an equal key, forward onto it otherwise.
     */
    @JvmStatic
    fun set(
      history: History,
      screen: Any
    ): Command {
      val builder = history.buildUpon()
      var depth = 0
      for (frame in history.framesFromTop<Any>()) {
        if (frame == screen) {
          builder.pop(depth)
          return Command(builder.build(), if (depth == 0) Direction.REPLACE else Direction.BACKWARD)
        }
        depth++
      }
      return Command(builder.push(screen).build(), Direction.FORWARD)
    }

    /** Pops the top of [history]. */
    @JvmStatic
    fun goBack(history: History): Command =
      Command(history.buildUpon().pop(1).build(), Direction.BACKWARD)

    @JvmStatic
    fun setHistory(
      history: History,
      direction: Direction
    ): Command = Command(history, direction)

    /** See [History.pushStack]. */
    @JvmStatic
    fun pushStack(
      history: History,
      newTop: List<ContainerTreeKey>
    ): Command = history.pushStack(newTop).let { (newHistory, direction) ->
      Command(newHistory, direction)
    }

    /** See [History.pushLayeredStack]. */
    @JvmStatic
    fun pushLayeredStack(
      history: History,
      newStack: List<ContainerTreeKey>
    ): Command = history.pushLayeredStack(newStack).let { (newHistory, direction) ->
      Command(newHistory, direction)
    }
  }
}
