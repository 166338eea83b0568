package com.squareup.container

import com.squareup.container.NavigationLogger.DestinationLog
import com.squareup.container.NavigationLogger.NavigationLog
import com.squareup.util.Objects
import shadow.flow.History
import shadow.flow.Traversal

/**
 * Applies redirect steps until none changes the traversal, then logs the whole chain once. Throws
 * if a redirect returns to a destination and direction already seen.
 */
internal fun List<RedirectStep>.process(traversal: Traversal): Traversal {
  val traversalsSeen = mutableListOf(traversal)
  val destinationsLogs = mutableListOf(traversal.toDestinationForLogs())

  var current = traversal
  while (true) {
    val (nextTraversal, redirected, redirectStepLog) = processOnce(current)
    current = nextTraversal

    if (!redirected) break

    // Only destination and direction count here, so a differing origin cannot hide a loop.
    if (traversalsSeen.any { it.matches(nextTraversal) }) {
      throw IllegalStateException(
          "Redirect loop detected:\n" +
            "\treturned to: $nextTraversal\n" +
            "\tprevious:   $traversalsSeen"
      )
    }

    traversalsSeen += current
    // Each entry after the first records which step caused that redirect.
    destinationsLogs += nextTraversal.toDestinationForLogs(redirectStepLog)
  }
  NavigationLog(
      startScreen = traversal.origin.historyScreenToStringNamesForLogs(),
      originalBackStack = traversal.origin.historyScreenReadableNamesForLogs(),
      modifiedBackStack = destinationsLogs
  ).also {
    NavigationLogger.onNavigate(it)
  }

  return current
}

private fun Traversal.toDestinationForLogs(
  redirectStepLog: String = ""
): DestinationLog {
  return DestinationLog(
      direction = direction.name,
      historyScreenToStringNames = destination.historyScreenToStringNamesForLogs(),
      historyScreenReadableNames = destination.historyScreenReadableNamesForLogs(),
      redirectStepLog = redirectStepLog,
  )
}

private fun History.historyScreenToStringNamesForLogs() = framesFromBottom<Any>()
  .map { it.toString() }

private fun History.historyScreenReadableNamesForLogs() = framesFromBottom<Any>()
  .map {
    (it as? AnalyticsName)?.getLoggedAnalyticsName()
      ?: "Unmapped: ${Objects.getHumanClassName(it)}"
  }

/**
 * The first step whose command differs from the traversal wins. Later steps see only the
 * redirected traversal, on the next pass.
 */
private fun List<RedirectStep>.processOnce(traversal: Traversal): RedirectPipelineResult {
  loop@ for (redirect in this) {
    val result = redirect.maybeRedirect(traversal) ?: continue
    val command = result.command

    return if (!command.matches(traversal)) {
      RedirectPipelineResult(
          traversal = Traversal(
              traversal.origin,
              command.history,
              command.direction
          ),
          redirected = true,
          redirectStepLog = result.logString
      )
    } else {
      continue@loop // Redirect to same traversal; not actually a redirect. Keep looking.
    }
  }

  return RedirectPipelineResult(traversal, redirected = false)
}

private fun Command.matches(traversal: Traversal) =
  history == traversal.destination && direction == traversal.direction

/**
 * Origin is ignored, matching how Command.matches compares.
 */
private fun Traversal.matches(other: Traversal) =
  destination == other.destination && direction == other.direction

internal val Any.section: Class<*>?
  get() = (this as? ContainerTreeKey)?.let { Masters.getSection(it) }
