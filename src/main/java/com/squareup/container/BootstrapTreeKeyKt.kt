package com.squareup.container

import shadow.flow.Direction
import shadow.flow.Traversal
import shadow.mortar.MortarScope

/**
 * Redirect step that bootstraps a [BootstrapTreeKey] on top of the destination and replaces it
 * with [WaitForBootstrap]; for other destinations it drops [WaitForBootstrap] screens from the
 * history.
 */
fun executeAndPopBlockingBootstrapTreeKey(workflowScope: MortarScope) = RedirectStep { traversal ->
  when (val currentlyExecutingKey: Any = traversal.destination.top()) {
    // Swap the bootstrap screen for WaitForBootstrap.
    is BootstrapTreeKey -> {
      // The key is bootstrapped before the history is rewritten. The pop below removes exactly
      // this key, since it is the top.
      workflowScope.bootstrap(currentlyExecutingKey)
      val newHistory = traversal.destination.buildUpon().run {
        pop<Any?>() // pop the bootstrap screen
        push(WaitForBootstrap)
        build()
      }
      RedirectStep.Result(
        "Invoked and popped $currentlyExecutingKey",
        Command.setHistory(newHistory, traversal.direction)
      )
    }

    // Fail on bootstrap keys in the back stack and drop WaitForBootstrap screens.
    !is WaitForBootstrap -> {
      // The whole history is rebuilt from the bottom. Any BootstrapTreeKey lower down throws
      // IllegalStateException. A WaitForBootstrap on top falls to the else branch and is kept.
      val newHistory = traversal.destination
        .buildUpon()
        .clear()
        .addAll(traversal.destination
          .framesFromBottom<Any>()
          .filter { screen ->
            check(screen !is BootstrapTreeKey) { "BootstrapTreeKey must not be in the back stack: ${traversal.destination}" }
            screen !is WaitForBootstrap
          }
        )
        .build()

      // Only a shorter history means something was dropped. Otherwise null, and no redirect.
      if (newHistory.size() < traversal.destination.size()) // filtered!
        RedirectStep.Result("Filtered WaitForBootstrap screens", Command.setHistory(newHistory, traversal.direction))
      else null
    }
    else -> null
  }
}

/**
 * Redirect step that takes the bootstrap keys off the top of a history going back or being
 * replaced when the history left already held them, so that they don't run again (a new one,
 * as a reset to a request's history brings, runs); a history of nothing but bootstrap keys is
 * left alone.
 */
internal fun nukeBootstrapScreenOnBackwardOrReplaceDirectionWhenAppropriate(
  traversal: Traversal
): RedirectStep.Result? {
  if (traversal.direction == Direction.FORWARD) return null
  val alreadyRun = traversal.origin?.framesFromBottom<Any>()?.toSet().orEmpty()
  fun Any?.isRemovableBootstrap() =
    this is ContainerTreeKey && this !is WaitForBootstrap && isBootstrapKey() && this in alreadyRun
  if (!traversal.destination.top<Any>().isRemovableBootstrap()) return null

  val builder = traversal.destination.buildUpon()
  while (!builder.isEmpty && builder.peek<Any>().isRemovableBootstrap()) builder.pop<Any>()
  if (builder.isEmpty) return null
  return RedirectStep.Result(
    "Removed bootstrap keys going ${traversal.direction}",
    Command.setHistory(builder.build(), traversal.direction)
  )
}
